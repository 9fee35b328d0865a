/*
 * Shows a group-buying promotion and lets the user build a team from it and share that team. On
 * creation the activity posts the "id" extra to the detail endpoint and fills the banner, name and
 * two prices from the reply. Tapping the share view posts the same id to the team-building
 * endpoint and opens a ShareDialog with the share fields returned. Both requests build the same
 * parameter map from the stored user, the saved subject sid and device data. They differ only in
 * the endpoint and in which values are signed into the token. Each request shows a progress
 * indicator and hides it in both callbacks.
 */
package com.fentatix.MoudleFour;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ShareResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.ShareDialog;
import com.fentatix.bean.TuanGouDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团
 */
public class TuanGouDetail02Activity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar field is dereferenced right after super.onCreate, so the views must already
        // be bound by then; its navigation button only closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The share click reads the same "id" extra again, so the detail shown and the team built
        // refer to one promotion.
        getDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_tuan_gou_detail02;
    }

    @OnClick({R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                shareUrl(getIntent().getStringExtra("id"));
                break;
        }
    }

    //获取拼团
    private void getDetail(String id) {
        showProgress();
        Map<String, String> paramsMap = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // With no logged-in user the request still goes out, with user id "0" and an empty user
        // name.
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        // An unset subject preference is sent as "0" rather than as an empty string.
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        // Only the promotion id is signed here, whereas the share request signs both the id and
        // the user id.
        String token = getParamSign(id);

        paramsMap.put("Id", id);
        paramsMap.put("userid", userid);
        paramsMap.put("iden", iden);
        paramsMap.put("sid", sid);
        paramsMap.put("token", token);
        paramsMap.put("username", username);
        paramsMap.put("type", getDeviceModel());
        paramsMap.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "GroupBuying/GroupBuyingDetail", paramsMap, new OkHttpManager.ResultCallback<BaseResp<TuanGouDetail>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<TuanGouDetail> response) {
                hideProgress();
                // A missing body or missing data leaves the layout's placeholder content as it is;
                // the progress indicator has already been hidden.
                if (response == null || response.data == null) {
                    return;
                }
                TuanGouDetail detail = response.data;

                // The banner is loaded only when a picture URL is present, so an empty one keeps
                // whatever the layout shows by default.
                if (!StringUtils.isEmpty(detail.getPromotionPicUrl())) {
                    Glide.with(mContext).load(detail.getPromotionPicUrl()).into(iv_banner);
                }
                tv_title.setText("邀请拼团");
                tv_content.setText(detail.getPromotionName());
                // Both prices are shown as the plain String.valueOf of the getters, with no
                // currency sign or formatting added.
                tv_yuanjia.setText(String.valueOf(detail.getGoodsPrice()));
                tv_price.setText(String.valueOf(detail.getSalePrice()));
            }
        });
    }

    //创建拼团并获取分享链接
    private void shareUrl(String id) {
        showProgress();
        Map<String, String> paramsMap = new HashMap<>();

        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        // The signature also covers the user id, taken from the same userid string that goes into
        // the map, which is "0" when logged out.
        String token = getParamSign(id, userid);

        paramsMap.put("Id", id);
        paramsMap.put("userid", userid);
        paramsMap.put("iden", iden);
        paramsMap.put("sid", sid);
        paramsMap.put("token", token);
        paramsMap.put("username", username);
        paramsMap.put("type", getDeviceModel());
        paramsMap.put("GlobalAppType", "206");

        okManager.doPost(Constant.BASE_URL + "GroupBuying/BuildTeam", paramsMap, new OkHttpManager.ResultCallback<BaseResp<TuanGouDetail>>() {


            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<TuanGouDetail> response) {

                hideProgress();
                if (response == null || response.data == null) {
                    return;
                }
                TuanGouDetail detail = response.data;
                // The team-building reply carries the share title, description, logo and URL,
                // copied one to one into the ShareResp the dialog takes.
                ShareResp shareResp = new ShareResp();
                shareResp.setShare_title(detail.getShareTitle());
                shareResp.setShare_des(detail.getShareDesc());
                shareResp.setShare_logo(detail.getShareLogo());
                shareResp.setShare_url(detail.getShareUrl());

                // user is the value read when the request was built, possibly null, and it is
                // handed to the dialog as is.
                ShareDialog dialog = new ShareDialog(mContext, shareResp, user);
                dialog.show();

            }
        });
    }
}
