package com.norvinex.tc5.engine;

import android.content.Context;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The photo-search (OCR) quota kept by the server: check asks whether the user may recognise
 * one more picture, updateRecord counts one use. A refusal carries the server's code: "206" free
 * uses spent (offer VIP), "205" bought uses spent (offer renewal), "4" login no longer valid.
 */
public class OCRLimiter {

    public interface OnCheckListner {
        void onStartCheck();

        void avilable();

        void unavilable(String msg, String code);
    }

    public OCRLimiter(Context context) {
    }

    /**
     * @param sign the request token: sign(username, userid, iden)
     */
    public void check(String username, String userid, String iden, String sign, final OnCheckListner listener) {
        // Called before the request so the caller can show progress.
        listener.onStartCheck();
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "ask/CheckPhotoNumber.ashx", params(username, userid, iden, sign),
                new OkHttpManager.ResultCallback<BaseResp<Object>>() {
                    @Override
                    public void onSuccess(BaseResp<Object> response) {
                        // Any reply passing OkHttpManager's CodeID check counts as allowed; the
                        // body is not read.
                        listener.avilable();
                    }

                    @Override
                    public void onError(String msg, String code, Exception e) {
                        // code is the server's CodeID, such as "206", "205" or "4"; see the class
                        // note.
                        listener.unavilable(msg, code);
                    }
                });
    }

    /**
     * Counts one recognised picture against the quota.
     */
    public void updateRecord(String username, String userid, String iden, String sign) {
        // No listener: the outcome of counting the use is not passed back to the caller.
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "ask/UsePhotoNumber.ashx", params(username, userid, iden, sign),
                new OkHttpManager.ResultCallback<BaseResp<Object>>() {
                    @Override
                    public void onSuccess(BaseResp<Object> response) {
                    }

                    @Override
                    public void onError(String msg, String code, Exception e) {
                    }
                });
    }

    private Map<String, String> params(String username, String userid, String iden, String sign) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("userid", userid);
        params.put("iden", iden);
        // The server takes the signature under the key token.
        params.put("token", sign);
        return params;
    }
}
