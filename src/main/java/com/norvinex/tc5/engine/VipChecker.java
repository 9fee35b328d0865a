/*
 * Decides subscription tiers by deriving expected tokens from the user id with
 * NativeClass.aesEncrypt and comparing them with tokens stored on the user. A null user yields
 * false.
 */
package com.norvinex.tc5.engine;

import android.content.Context;

import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.utils.NativeClass;

public class VipChecker {
    /**
     * 判断是否是 基础扫描123充值用户
     */
    public static boolean isAnswerVip(Context mContext, StorageUser user) {
        if (user != null) {
            // Either a "yes" or a "forever" token counts. The comparison runs on the derived
            // string, so a null ps gives false.
            String s1 = NativeClass.aesEncrypt(mContext, "yes" + user.getUserid());
            String s2 = NativeClass.aesEncrypt(mContext, "forever" + user.getUserid());
           return s1.equals(user.ps)||s2.equals(user.ps);
        }
        return false;
    }

    public static boolean isTikuVip(Context mContext, StorageUser user){
        if(user!=null){
            // The second tier uses the "have" prefix and is checked against ps2.
            String s = NativeClass.aesEncrypt(mContext, "have" + user.getUserid());
            return s.equals(user.ps2);
        }else{
            return false;
       }
    }

    /**
     * @return 只具有基础扫描123充值而不具有题库充值的用户
     */
    public static boolean onlyAskVip(Context mContext, StorageUser user){
        // Runs the encryption three times per call.
        return isAnswerVip(mContext, user)&&!isTikuVip(mContext,user);
    }
}
