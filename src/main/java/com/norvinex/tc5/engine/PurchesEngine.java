/*
 * Starts a payment by building a GET URL and opening it in PayActivity with the payment type. The
 * purchase kind (TYPE_IMG, TYPE_VIP, TYPE_PINTUAN) is set at construction or through setType. It
 * chooses the endpoint and how the token is computed. setImgRenewExtra and setVipPurchesExtra
 * store values that prepareParam later writes into the common parameters. doGetPrepayOrderId first
 * checks that the chosen wallet app is installed and a package is selected, then adds per-call
 * fields over the common ones.
 */
package com.norvinex.tc5.engine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.features.PayActivity;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class PurchesEngine {

    public static final int TYPE_IMG = 0;
    public static final int TYPE_VIP = 1;
    public static final int TYPE_PINTUAN = 2;

    private BaseActivity mContext;

    private int type;

    public PurchesEngine(BaseActivity activity, int type) {
        this.mContext = activity;
        this.type = type;
    }

    /**
     * Treats the Alipay app as installed when any activity resolves the alipays scheme URI.
     */
    private static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    private StorageUser user;
    public void setType(int type) {
        this.type = type;
    }

    public void setImgRenewExtra(int imgNumId, int count) {
        this.PhotoNumberID = imgNumId;
        this.PhotoCount = count;
    }

    public void setVipPurchesExtra(String viptype) {
        this.viptype = viptype;
    }

    /**
     * Same as the full overload with an empty coupon code.
     */
    public void doGetPrepayOrderId(String orderId, int payType, String payValue, StorageUser userInfo, int... numAndCount) {
        doGetPrepayOrderId(orderId, "", payType, payValue, userInfo, numAndCount);
    }

    public void doGetPrepayOrderId(String orderId, String couponcode, int payType, final String payValue, StorageUser u, int... numAndCount) {
        // payType 1 requires Alipay and 2 requires WeChat; other values skip the check. These
        // early returns happen before user is stored, so the previous user stays in place.
        if (payType == 1 && !checkAliPayInstalled(mContext)) {
            Toast.makeText(mContext, "你尚未安装支付宝，请切换支付方式或安装支付宝后再试一次", Toast.LENGTH_SHORT).show();
            return;
        } else if (payType == 2 && !AppUtils.isWXAppInstalled(mContext)) {
            Toast.makeText(mContext, "你尚未安装微信，请切换支付方式或安装微信后再试一次", Toast.LENGTH_SHORT).show();
            return;
        }
        user = u;

        if (TextUtils.isEmpty(payValue)) {
            mContext.toast("请选择购买的套餐");
            return;
        }

        Map<String, String> params = prepareParam(payType, payValue);
        String h5pay = "";
        // No varargs means a package purchase. VIP and group buying pick their endpoints, while
        // TYPE_IMG leaves h5pay empty.
        if (numAndCount == null || numAndCount.length == 0) {
            if (type == TYPE_VIP) {
                h5pay = "H5Pay/TKVIPPay";
            } else if (type == TYPE_PINTUAN) {
                h5pay = "H5Pay/GroupBuyingPay";
            }
            params.put("goumai_leixing", "0");
        } else {
            // A photo purchase needs at least two varargs; these values replace the PhotoNumberID
            // and PhotoCount that prepareParam took from setImgRenewExtra.
            params.put("goumai_leixing", "1");
            params.put("PhotoNumberID", numAndCount[0] + "");
            params.put("PhotoCount", numAndCount[1] + "");
            h5pay = "H5Pay/PhotoPay";
        }
        // Overwrites the empty couponCode set by prepareParam.
        params.put("couponCode", couponcode);
        if (orderId != null) {
            params.put("orderid", orderId);
        }

        StringBuilder urlStringBuilder = new StringBuilder(Constant.BASE_URL + h5pay + "?");
        // Values are URL encoded. Key order follows HashMap iteration and is not
        // fixed.
        for (String key : params.keySet()) {
            urlStringBuilder.append(key).append("=").append(Uri.encode(params.get(key))).append("&");
        }
        // Drops the final '&'. The map always holds entries, so the last character is always an
        // '&'.
        StringBuilder stringBuilder = new StringBuilder(urlStringBuilder.substring(0, urlStringBuilder.length() - 1));
        Intent webIntent = new Intent(mContext, PayActivity.class);
        webIntent.putExtra("type", payType);
        webIntent.putExtra("url", stringBuilder.toString());
        mContext.startActivity(webIntent);
    }

    private String viptype;
    private int PhotoNumberID;
    private int PhotoCount;

    /**
     * Builds the parameters shared by all purchase kinds. A missing user gives an empty name and
     * id "0", and a missing subject id gives "0". TYPE_IMG sends the photo fields; the other kinds
     * send viptype instead.
     */
    private Map<String, String> prepareParam(int payType, final String payValue) {
        String iden = mContext.getDeviceToken(true);
        String username = user == null ? "" : user.getUsername();
        String usererid = user == null ? "0" : String.valueOf(user.getUserid());
        String subjectId = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(subjectId)) {
            subjectId = "0";
        }
        String paytype = String.valueOf(payType);
        String viptype2 = String.valueOf(viptype);
        String phNumId = String.valueOf(PhotoNumberID);
        String phCount = String.valueOf(PhotoCount);

        String token = "";
        Map<String, String> params = new HashMap<>();
        params.put("GlobalAppType", "206");
        params.put("test", "1");
        params.put("sid", subjectId);
        params.put("iden", iden);
        params.put("type", mContext.getDeviceModel());
        params.put("username", username);
        params.put("userid", usererid);
        params.put("price", payValue);
        params.put("paytype", paytype);
        params.put("couponCode", "");
        params.put("isOnlyAsk", "1");
        if (type == TYPE_IMG) {
            params.put("PhotoNumberID", phNumId);
            params.put("PhotoCount", phCount);
        } else {
            params.put("viptype", viptype2);
        }

        // TYPE_IMG signs with the stored user token, so it needs a non-null user despite the
        // fallbacks above. VIP and group buying sign different field lists, and any other type
        // sends an empty token.
        if (type == TYPE_IMG) {
            token = user.getToken();
        } else if (type == TYPE_VIP) {
            token = mContext.getParamSign(username, usererid, payValue, paytype, iden);
        } else if (type == TYPE_PINTUAN) {
            token = mContext.getParamSign(usererid, viptype2, paytype);
        }
        params.put("token", token);
        return params;
    }
}
