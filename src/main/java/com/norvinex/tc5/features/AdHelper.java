/*
 * Loads the list of ads for one ad space and reports ad clicks, using the activity given to the
 * constructor for the progress spinner, toasts, device token, current user and request signing.
 * requestAd sends the parameters built by prepareParamAd and hands a non-null list to the caller's
 * CallBack. clickAd sends the click report built by prepare, and only after it succeeds does it
 * open either a web page or a detail screen for the ad.
 */
package com.norvinex.tc5.features;

import android.content.Intent;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.fentatix.MoudleFour.TuanGouDetail01Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdHelper {
    private BaseActivity mActivity;

    public AdHelper(BaseActivity context) {
        this.mActivity = context;
    }

    /**
     * Ad space "4" loads without the spinner, but both callbacks still call hideProgress. The
     * caller hears back only through callBack, and only when the list arrives.
     */
    public void requestAd(String adSpaceId,CallBack callBack) {
        if(!"4".equals(adSpaceId)){
            mActivity.showProgress();
        }

        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "Ad/LoadAdList", prepareParamAd(adSpaceId), new OkHttpManager.ResultCallback<BaseResp<List<AdResp>>>() {
            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                // On failure the message is only toasted, and callBack is never invoked.
                mActivity.hideProgress();
                mActivity.toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<List<AdResp>> resp) {
                mActivity.hideProgress();
                // A response with no data ends quietly, so the caller gets no call at all rather
                // than an empty list.
                if(resp.data == null){
                    return;
                }
                callBack.adList(resp.data);
            }
        });

    }

    private Map<String,String> prepareParamAd(String adSpaceId) {
        Map<String,String> params = new HashMap<>();
        // The subject ids come from preferences and default to "" when nothing is stored.
        String cid = (String )PreferenceUtils.get("subject_cid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String iden = mActivity.getDeviceToken();
        String username = mActivity.user == null ? "" : mActivity.user.getUsername();
        // With no logged-in user, username is sent as "" and userid as "0".
        String userid = mActivity.user == null ? "0" : String.valueOf(mActivity.user.getUserid());
        // The signature is computed over the raw values in exactly this order, which differs from
        // the order they are put into the map. Changing either the order or any value changes the
        // token.
        String sign = mActivity.getParamSign(adSpaceId,cid,sid,tid,username,userid,iden);

        params.put("advertisingSpaceID",adSpaceId);
        params.put("cid",cid == null ? "" : cid);
        params.put("sid",sid == null ? "" : sid);
        params.put("tid",tid == null ? "" : tid);
        params.put("iden",iden);
        params.put("username",username);
        params.put("userid",userid);
        params.put("token",sign);

        return params;
    }

    public void clickAd(AdResp adResp){
        mActivity.showProgress();
        // The ad id is sent as a string, for example 17 becomes "17".
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "Ad/TriggerLiuLiang", prepare(String.valueOf(adResp.getId())), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                mActivity.hideProgress();
                // A failed report is only logged, and no page is opened.
                LogManager.i("error: " + msg);
            }

            @Override
            public void onSuccess(BaseResp<String> resp) {
                mActivity.hideProgress();
                String url = adResp.getAdlinkUrl();
                // For valuation method "2", tracking parameters are appended to the link. For
                // example, link L with ad id 5 becomes L?adid=5&GlobalAppType=206&iden=...
                // followed by the user values and a token signed over the device token alone.
                if(adResp.getValuationMethodID().equals("2")){
                    String username = mActivity.user == null ? "" : mActivity.user.getUsername();
                    String userid = mActivity.user == null ? "0" : String.valueOf(mActivity.user.getUserid());
                    url += "?adid=" + adResp.getId() + "&GlobalAppType=206&iden=" + mActivity.getDeviceToken() + "&username=" + username + "&userid=" + userid + "&token=" + mActivity.getParamSign(mActivity.getDeviceToken());
                }
                // With no link, only ads of type "PingTuan" navigate anywhere, to
                // TuanGouDetail01Activity with the ad id. Any other type does nothing.
                if(StringUtils.isEmpty(url)){
                    if("PingTuan".equals(adResp.getType())){
                        mActivity.startActivity(new Intent(mActivity, TuanGouDetail01Activity.class).putExtra("id",adResp.getId()));
                    }
                }else{
                    mActivity.startActivity(new Intent(mActivity, WebActivity.class).putExtra("title",adResp.getName()).putExtra("url",url));
                }
            }
        });
    }

    private Map<String,String> prepare(String adsId) {
        Map<String,String> params = new HashMap<>();
        String iden = mActivity.getDeviceToken();
        String username = mActivity.user == null ? "" : mActivity.user.getUsername();
        String userid = mActivity.user == null ? "0" : String.valueOf(mActivity.user.getUserid());
        // The token signs the ad id, the fixed operation type "1", username, userid and device
        // token, in that order. operationType below must stay "1" to match it.
        String sign = mActivity.getParamSign(adsId,"1",username,userid,iden);

        params.put("advertisementID",adsId);
        params.put("operationType","1");
        params.put("iden",iden);
        params.put("username",username);
        params.put("userid",userid);
        params.put("token",sign);
        return params;
    }
    /**
     * Receives the non-null ad list from requestAd on the main flow of its response callback.
     */
    public interface CallBack {
        void adList(List<AdResp> datas);
    }
}
