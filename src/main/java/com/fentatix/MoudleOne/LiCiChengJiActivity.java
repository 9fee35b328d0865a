/*
 * Shows the user's past real-exam scores and starts a new real exam. Each time the screen resumes,
 * getDayTask posts the stored subject ids and user identity to the exam list endpoint. It fills
 * the max, min and accuracy labels, pads or trims the returned scores to exactly six entries in
 * listData and rebuilds a horizontal bar-chart adapter over them. Tapping tv_sure runs a two-step
 * chain: requestPaperId stores a paper id in the paperId field, then generatePaper uses that field
 * to fetch the questions, decrypt them if flagged, and hand them to StartExamActivity.
 */
package com.fentatix.MoudleOne;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.SinglePaperIdResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleWidget.common.CommonRecyclerViewAdapter;
import com.fentatix.MoudleWidget.common.CommonRecyclerViewHolder;
import com.fentatix.bean.ChengjiBean;
import com.fentatix.bean.StartExamBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiCiChengJiActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_max_fen)
    TextView tv_max_fen;
    @BindView(R.id.tv_min_fen)
    TextView tv_min_fen;
    @BindView(R.id.tv_zhengquelv)
    TextView tv_zhengquelv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Backs the bar chart; getDayTask clears and refills it with exactly six entries, and the
     * adapter built in initdata reads this same list.
     */
    private List<ChengjiBean.LstBean> listData = new ArrayList<>();
    /**
     * Replaced with a new adapter on each successful load, since initdata runs from every
     * getDayTask success.
     */
    private CommonRecyclerViewAdapter hrTdAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the scores each time the user returns
        // to this screen, including coming back from the exam it launches.
        getDayTask();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_li_ci_cheng_ji;
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The login check lives inside requestPaperId, so the tap itself needs no guard.
                requestPaperId();
                break;
        }
    }

    private void initdata() {
        // Horizontal so the six fixed-width cells sit side by side as a bar chart.
        recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        hrTdAdapter = new CommonRecyclerViewAdapter<ChengjiBean.LstBean>(mContext, listData, R.layout.item_lici_cji) {

            @Override
            public void convert(CommonRecyclerViewHolder holder, final ChengjiBean.LstBean mData, int position, boolean isScrolling) {
                // intValue truncates the score, so 87.9 shows as 87 and anything under 1 shows as
                // 0.
                holder.setText(R.id.tv_fenshu, (new Double(mData.getScore())).intValue() + "");
                holder.setText(R.id.tv_index, mData.getTopn() + "");

                // The same truncation decides visibility: a score of 0.6 counts as zero and hides
                // the bar block, which is also how the padded empty slots disappear.
                if ((new Double(mData.getScore())).intValue() == 0) {
                    holder.getView(R.id.ll_fenshu).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_fenshu).setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams ps = holder.getView(R.id.tv_tuxing).getLayoutParams();
                    // Bar height scales the score by 1.5 before dip2px converts it: a score of 80
                    // gives 80 * 150 / 100 = 120, and a score of 100 gives 150.
                    ps.height = UIHelper.dip2px(LiCiChengJiActivity.this.mContext, (new Double(mData.getScore() * 150.0 / 100.0)).intValue());
                    holder.getView(R.id.tv_tuxing).setLayoutParams(ps);
                }

                ViewGroup.LayoutParams parmes = holder.getView(R.id.rl_parent).getLayoutParams();
                // Splits the screen width, less dip2px(90), into six equal cells so all six slots
                // fit without scrolling; with a width of 1080 and dip2px(90) returning 270, each
                // cell is (1080 - 270) / 6 = 135.
                parmes.width = (UIHelper.getScreenWidth(LiCiChengJiActivity.this.mContext) - UIHelper.dip2px(LiCiChengJiActivity.this.mContext, 90)) / 6;
                holder.getView(R.id.rl_parent).setLayoutParams(parmes);
            }
        };
        recycleview.setAdapter(hrTdAdapter);
    }

    private void getDayTask() {
        // Cleared first so that repeated resumes don't append a second set of six entries.
        listData.clear();
        showProgress();
        String Cid = (String) PreferenceUtils.get("subject_cid", "");
        String Sid = (String) PreferenceUtils.get("subject_sid", "");
        String Tid = (String) PreferenceUtils.get("subject_tid", "");
        // Missing subject ids fall back to "0", so both the request and its signature carry a
        // value for each one.
        if (TextUtils.isEmpty(Cid)) {
            Cid = "0";
        }
        if (TextUtils.isEmpty(Sid)) {
            Sid = "0";
        }
        if (TextUtils.isEmpty(Tid)) {
            Tid = "0";
        }
        // A logged-out user is sent as an empty username and user id "0" instead of blocking the
        // list request.
        String username = "";
        if (null != user) {
            username = user.getUsername();
        }
        String userId = "0";
        if (null != user) {
            userId = String.valueOf(user.getUserid());
        }
        String iden = getDeviceToken();
        // The signature is built from userId, Cid, Sid, Tid and iden in this order, so changing
        // any of these values after this line would put the token out of step with the params.
        String token = getParamSign(userId, Cid, Sid, Tid, iden);
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("cid", Cid);
        params.put("sid", Sid);
        params.put("tid", Tid);
        params.put("username", username);
        params.put("userid", userId);
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "exam/RealExamList", params, new OkHttpManager.ResultCallback<BaseResp<ChengjiBean>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<ChengjiBean> response) {
                hideProgress();
                // The labels take the server strings as they are; with no data they keep whatever
                // text they had.
                if (null != response) {
                    if (response.data != null) {
                        tv_max_fen.setText(response.data.getMaxs());
                        tv_min_fen.setText(response.data.getMins());
                        tv_zhengquelv.setText(response.data.getAvgRightRate());
                    }
                }
                // Exactly six slots are built, with topn 1 to 6. A list of three scores fills
                // slots 1 to 3 and leaves 4 to 6 at 0.0, entries past the sixth are ignored, and
                // an empty or missing list yields six zero slots.
                if (null != response && null != response.data && null != response.data.getLst() && !response.data.getLst().isEmpty()) {
                    for (int i = 0; i < 6; i++) {
                        ChengjiBean.LstBean lstBean = new ChengjiBean.LstBean();
                        lstBean.setTopn(i + 1);
                        if (i < response.data.getLst().size()) {
                            lstBean.setScore(response.data.getLst().get(i).getScore());
                        } else {
                            lstBean.setScore(0.0);
                        }
                        listData.add(lstBean);
                    }
                } else {
                    for (int i = 0; i < 6; i++) {
                        ChengjiBean.LstBean lstBean = new ChengjiBean.LstBean();
                        lstBean.setTopn(i + 1);
                        lstBean.setScore(0.0);
                        listData.add(lstBean);
                    }
                }
                // initdata runs only here, after listData is filled, so the chart is built from
                // either the real scores or the zero fallback; the error path never calls it.
                initdata();
            }
        });
    }

    /**
     * Set by requestPaperId's success and read by prepareFastParam and by the exam intent, so
     * generatePaper must run only after this field is filled.
     */
    private String paperId;

    private void requestPaperId() {
        // This check also covers preparePaperIdParam and prepareFastParam, which read user without
        // testing it for null.
        if (null == user) {
            toast("请先登录");
            return;
        }
        showProgress();
        okManager.doPost(Constant.BASE_URL + "exam/t_ItemSelectRate", preparePaperIdParam(), new OkHttpManager.ResultCallback<BaseResp<SinglePaperIdResp>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // Code "312" opens the membership dialog with the server message; any other error
                // is shown as a plain toast.
                if ("312".equals(code))
                    popVipCharge(msg);
                else
                    toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<SinglePaperIdResp> response) {
                hideProgress();
                SinglePaperIdResp paperInfo = response.data;
                // Without paper data the chain stops quietly once the spinner is hidden.
                if (paperInfo != null) {
                    // Stored before generatePaper is called, because that method's params and the
                    // launched exam both read this field.
                    paperId = paperInfo.pid;
                    generatePaper();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private void generatePaper() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_TestKDItemTestView_Sign.ashx", prepareFastParam(), new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<StartExamBean> response) {
                hideProgress();
                StartExamBean paperEntity = response.data;
                if (paperEntity == null) return;
                ArrayList<StartExamBean.StlistBean> stlist = (ArrayList<StartExamBean.StlistBean>) paperEntity.getStlist();
                // Questions are decrypted in place only when the response flags encryption with 1,
                // and this happens before they go into the intent, so the exam screen receives the
                // decrypted items.
                if (paperEntity.getIsDataEncry() == 1 && stlist != null)
                    for (StartExamBean.StlistBean bean : stlist)
                        bean.decrypt(mContext);
                final String paperTestId = paperEntity.getRecid() + "";
                if (stlist != null && stlist.size() > 0) {
                    Intent intent = new Intent(mContext, StartExamActivity.class);
                    intent.putExtra("paperSubjects", stlist);
                    intent.putExtra("paperMode", 2);
                    intent.putExtra("type_", 2);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("zhentikaoshi", "zhentikaoshi");
                    intent.putExtra("paperTitle", "真题考试");
                    intent.putExtra("paperTestId", paperTestId);
                    // Both keys are written just before startActivity: the current time in
                    // milliseconds under sxb_etb and zero under sxb_etpd.
                    PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                    PreferenceUtils.put("sxb_etpd", 0L);
                    startActivity(intent);
                } else {
                    // Calls this callback's own onError, so an empty question list hides nothing
                    // further and shows the message as a toast with the local code "976", the same
                    // way a server error does.
                    onError("没有找到相关试题", "976", new Exception());
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private Map<String, String> prepareFastParam() {
        Map<String, String> paramMap = new HashMap<>();
        // Copies the field set by requestPaperId, which must already have succeeded.
        String paperId = this.paperId;
        String userId = String.valueOf(user.getUserid());
        String username = user.getUsername();
        String iden = getDeviceToken();
        // Requests encrypted questions. The same "1" is both signed and sent, and generatePaper
        // decrypts when the response flags encryption.
        String isDataEncry = "1";
        String token = getParamSign(isDataEncry, paperId, username, userId, iden);
        paramMap.put("isDataEncry", isDataEncry);
        paramMap.put("pid", paperId);
        paramMap.put("Userid", userId);
        paramMap.put("username", username);
        paramMap.put("iden", iden);
        paramMap.put("type", getDeviceModel());
        paramMap.put("token", token);
        return paramMap;
    }

    private Map<String, String> preparePaperIdParam() {
        Map<String, String> params = new HashMap<>();
        // Sid and Tid go through String.valueOf without the "0" fallback that Cid gets, so an
        // empty preference is sent as an empty string.
        String Sid = String.valueOf(PreferenceUtils.get("subject_sid", ""));
        String Tid = String.valueOf(PreferenceUtils.get("subject_tid", ""));
        String Cid = (String) PreferenceUtils.get("subject_cid", "");
        if (TextUtils.isEmpty(Cid)) {
            Cid = "0";
        }
        String userid = String.valueOf(user.getUserid());
        String username = user.getUsername();
        String iden = getDeviceToken();
        // Cid is sent but left out of the signature, which covers userid, Sid, Tid and iden in
        // that order.
        String token = getParamSign(userid, Sid, Tid, iden);
        params.put("sid", Sid);
        params.put("tid", Tid);
        params.put("cid", Cid);
        params.put("userid", userid);
        params.put("username", username);
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);
        params.put("useritemtype", "1");
        params.put("examTestType", "1");
        return params;
    }

    //弹出该窗提示开通会员
    private void popVipCharge(String msg) {
        // The positive button opens KaiTongVipActivity with needJump2Update set to true; the
        // negative button only dismisses the dialog.
        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                        intent.putExtra("needJump2Update", true);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
