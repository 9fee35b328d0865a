/*
 * Shows a course's lecturer, HTML description and price, and sends the bottom button to either
 * study or purchase. On activity creation it posts the shipinid argument, together with user,
 * device and subject values, to the course detail endpoint. The success callback fills the views,
 * records whether the course is bought, and keeps the cid, sid and tid that the later purchase
 * check sends. A tap on the buy button reads that stored state, so its behaviour depends on a
 * detail response having arrived. A bus event tagged as a purchase success repeats the request, so
 * the view is refreshed from the server.
 */
package com.norvinex.tc5.povly;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.UrlBean;
import com.norvinex.tc5.bean.kecheng.KechengDetail;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.kecheng.QuerenDingdanActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CircleImageView;
import com.norvinex.tc5.widget.GlideLoadUtils;
import com.fentatix.MoudleFive.LoginWeixinActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PolyvSummaryFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_zongji)
    TextView tvZongji;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_goumai)
    TextView tvGoumai;
    @BindView(R.id.tv_renshu)
    TextView tv_renshu;
    /**
     * These ids are filled from the detail response and stay 0 until one arrives, so a buy tap
     * before then sends zeros to the lore check.
     */
    private int lecid = 0, ciid = 0, siid = 0, tiid = 0;
    /**
     * Set by the latest detail response; it decides whether the button starts study or starts a
     * purchase.
     */
    private boolean isHasBuy = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        getData();
    }

    private void getData() {
        // The progress shown here is hidden in both the error callback and the success callback.
        showProgress();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext()
                .getUser_2();
        // With no stored user the request still goes out, with userid "0" and an empty username.
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        // The subject id comes from preferences; a missing or empty value falls back to "0".
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        Map<String, String> map = new HashMap<>();
        // getArguments() must be non-null here. The int argument becomes text, so 1234 becomes
        // "1234" and an absent argument becomes "0", and that text is signed together with userid
        // and iden into token.
        String shipinid = getArguments().getInt("shipinid", 0) + "";
        String token = getParamSign(shipinid, userid, iden);
        map.put("shipinid", getArguments().getInt("shipinid", 0) + "");
        map.put("playid", "0");
        map.put("userid", userid);
        map.put("iden", iden);
        map.put("sid", sid);
        map.put("token", token);
        map.put("username", username);
        map.put("type", getDeviceModel());
        // checkAppType sends the same fixed GlobalAppType value.
        map.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadCourseDetail", map, new OkHttpManager.ResultCallback<BaseResp<KechengDetail>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<KechengDetail> response) {
                hideProgress();
                // The response is expected to carry data with both lectureinfo and
                // coursebasicinfo, and none of them is checked for null.
                KechengDetail data = response.data;
                lecid = data.getLectureinfo().getLec_id();
                GlideLoadUtils.getInstance().glideLoad(PolyvSummaryFragment.this, data.getLectureinfo().getLec_image(), ivHead);
                tvName.setText(data.getLectureinfo().getLec_name());
                tvZhiye.setText(data.getLectureinfo().getLec_des());
                // The description arrives as HTML and is rendered into styled text rather than
                // shown as raw markup.
                tvContent.setText(Html.fromHtml(data.getCoursebasicinfo().getDescription()));
                // In the bought branch the price texts are cleared and only the price and currency
                // views are hidden, so the old-price and buyer-count views stay in place but
                // empty.
                if (data.getCoursebasicinfo().isHasBuy()) {
                    isHasBuy = true;
                    tvGoumai.setText("开始学习");
                    tvPrice.setText("");
                    tvOldPrice.setText("");
                    tvZongji.setText("");
                    tv_renshu.setText("");
                    tvPrice.setVisibility(View.GONE);
                    tvZongji.setVisibility(View.GONE);
                } else {
                    isHasBuy = false;
                    tvGoumai.setText("购买");
                    // In the unbought branch the current price follows a currency sign and the fee
                    // is shown as the old price; for example, buy_times 35 shows "35人购买".
                    tvZongji.setText("￥");
                    tvPrice.setText(data.getCoursebasicinfo().getBuyprice() + "");
                    tvOldPrice.setText("￥" + data.getCoursebasicinfo().getFee());
                    tv_renshu.setText(data.getCoursebasicinfo().getBuy_times() + "人购买");
                    tvPrice.setVisibility(View.VISIBLE);
                    tvZongji.setVisibility(View.VISIBLE);
                }
                // The strike-through is applied on every response, whichever branch ran.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // These ids are kept for checkAppType when the buy button is tapped.
                ciid = data.getCoursebasicinfo().getCid();
                siid = data.getCoursebasicinfo().getSid();
                tiid = data.getCoursebasicinfo().getTid();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.polyv_fragment_tab_sum;
    }

    @OnClick({R.id.rl_detail, R.id.tv_goumai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The detail row is bound to this handler but has no action.
            case R.id.rl_detail:
                break;
            case R.id.tv_goumai:
                // With no user available the tap opens LoginWeixinActivity instead of studying or
                // buying.
                if (null == user) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    //判断是否购买
                    if (isHasBuy) {
                        // For a bought course the tap only posts "start_study" with "study"
                        // through rxPost, for whatever listens for it.
                        rxPost("start_study", "study");
                    } else {
                        // Type 2 is the only type that checkAppType acts on.
                        checkAppType(ciid, siid, tiid, 2);
                    }
                }
                break;
        }
    }


    /**
     * Posts the course's cid, sid and tid to the lore check. On success with type 2 it opens
     * QuerenDingdanActivity with the same shipinid whether haslore is true or false; any other
     * type does nothing.
     */
    private void checkAppType(int ciid, int siid, int tiid, int type) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("cid", ciid + "");
        map.put("sid", siid + "");
        map.put("tid", tiid + "");
        map.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/CheckHasLore", map, new OkHttpManager.ResultCallback<BaseResp<UrlBean>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<UrlBean> response) {
                hideProgress();
                if (response.data.isHaslore()) {
                    if (type == 2) {
                        //购买
                        Bundle bundle = new Bundle();
                        bundle.putInt("shipinid", getArguments().getInt("shipinid", 0));
                        openActivity(QuerenDingdanActivity.class, bundle);
                    }
                } else {
                    if (type == 2) {
                        //购买
                        Bundle bundle = new Bundle();
                        bundle.putInt("shipinid", getArguments().getInt("shipinid", 0));
                        openActivity(QuerenDingdanActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * This handler runs on the main thread, and only events tagged "personal_purches_ok" reload
     * the details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxPurchesOk(EvenBusBean event) {
        if (!event.isTag("personal_purches_ok")) {
            return;
        }
        // The event data must be an Integer, or this cast throws before the reload.
        int paytype = (int) event.getData();
        getData();
    }
}
