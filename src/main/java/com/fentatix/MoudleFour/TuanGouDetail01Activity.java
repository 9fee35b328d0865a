/*
 * One request method serves two endpoints. Opening the screen fetches the offer and fills the
 * banner, text and prices. The button builds a team, and with share set the same response type
 * becomes a ShareResp for ShareDialog instead of updating the page. id is read once from the
 * extras and sent as "Id" in both calls, while the token is signed over id alone for the detail
 * and over id plus the user id for the team. Guests who tap the button are sent to
 * LoginWeixinActivity and no request is made.
 */
package com.fentatix.MoudleFour;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.bean.TuanGouDetail;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ShareResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.ShareDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团详情, opened from a group-buy ad with its "id": the offer (GroupBuying/GroupBuyingDetail) and
 * "发起拼团", which builds the user's team (GroupBuying/BuildTeam) and shares its link to invite
 * friends, as TuanGouDetail02Activity does for an existing team. Guests are sent to login.
 */
public class TuanGouDetail01Activity extends BaseActivity {
    /**
     * Set in onCreate before the first request; both requests read it.
     */
    private String id;

    @Override
    public int getContentView() {
        return R.layout.activity_tuan_gou_detail02;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("拼团详情");
        TextView tvShare = findViewById(R.id.tv_share);
        tvShare.setText("发起拼团");
        tvShare.setOnClickListener(v -> {
            if (user == null) {
                openActivity(LoginWeixinActivity.class);
            } else {
                // Signed over the offer id and the user's id. share=true sends the result to the
                // share dialog instead of the page.
                request("GroupBuying/BuildTeam", getParamSign(id, String.valueOf(user.getUserid())), true);
            }
        });
        // The ad passes its id as a number.
        id = String.valueOf(getIntent().getExtras().get("id"));
        request("GroupBuying/GroupBuyingDetail", getParamSign(id), false);
    }

    private void request(String path, String token, final boolean share) {
        showProgress();
        // A missing or empty sid preference is sent as "0".
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        // Guests send userid "0" and an empty username; only the detail call can run as a guest.
        params.put("userid", user != null ? String.valueOf(user.getUserid()) : "0");
        params.put("iden", getDeviceToken());
        params.put("sid", TextUtils.isEmpty(sid) ? "0" : sid);
        params.put("token", token);
        params.put("username", user != null ? String.valueOf(user.getUsername()) : "");
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + path, params, new OkHttpManager.ResultCallback<BaseResp<TuanGouDetail>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<TuanGouDetail> response) {
                hideProgress();
                // A response without data leaves the page unchanged and opens no dialog.
                if (response == null || response.data == null) {
                    return;
                }
                TuanGouDetail detail = response.data;
                // The share path returns before touching any view, so building a team never
                // overwrites the shown offer.
                if (share) {
                    ShareResp shareResp = new ShareResp();
                    shareResp.setShare_title(detail.getShareTitle());
                    shareResp.setShare_des(detail.getShareDesc());
                    shareResp.setShare_logo(detail.getShareLogo());
                    shareResp.setShare_url(detail.getShareUrl());
                    new ShareDialog(mContext, shareResp, user).show();
                    return;
                }
                // The banner loads only when a URL is given; otherwise the layout's image stays.
                if (!StringUtils.isEmpty(detail.getPromotionPicUrl())) {
                    Glide.with(mContext).load(detail.getPromotionPicUrl()).into((ImageView) findViewById(R.id.iv_banner));
                }
                // The description is added on its own line only when present. Name "A", teamCount
                // 3 and description "B" give "A\n3人成团\nB"; with no description the text is
                // "A\n3人成团".
                String des = StringUtils.isEmpty(detail.getDescription()) ? "" : "\n" + detail.getDescription();
                ((TextView) findViewById(R.id.tv_content)).setText(detail.getPromotionName() + "\n" + detail.getTeamCount() + "人成团" + des);
                ((TextView) findViewById(R.id.tv_yuanjia)).setText(String.valueOf(detail.getGoodsPrice()));
                ((TextView) findViewById(R.id.tv_price)).setText(String.valueOf(detail.getSalePrice()));
            }
        });
    }
}
