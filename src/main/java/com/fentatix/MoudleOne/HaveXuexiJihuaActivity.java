/*
 * Shows the user's study plan for the subject stored in preferences and starts the next plan exam.
 * On each onResume it posts device, user and subject parameters to GetUserStudyPlan. A reply
 * containing a plan is stored in studyPlan, fills the day and item counts and the two circular
 * progress views, and enables or greys out the submit button. Submit sends that plan's
 * study-record id to StudyPlanPaperTest, decrypts the returned questions when the reply flags them
 * as encrypted, and opens StartExamActivity with them.
 */
package com.fentatix.MoudleOne;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleWidget.common.CircleProgress2;
import com.fentatix.bean.StartExamBean;
import com.fentatix.bean.StudyPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HaveXuexiJihuaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.circle_pro_jindu)
    CircleProgress2 circle_pro_jindu;
    @BindView(R.id.circle_pro_zhengque)
    CircleProgress2 circle_pro_zhengque;
    @BindView(R.id.tv_xuewan_01)
    TextView tv_xuewan_01;
    @BindView(R.id.tv_xuewan_02)
    TextView tv_xuewan_02;
    @BindView(R.id.tv_ts_num)
    TextView tv_ts_num;
    @BindView(R.id.tv_tl_num)
    TextView tv_tl_num;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Holds the last plan returned by the server; it stays null until the first reply that
     * contains a plan.
     */
    private StudyPlan studyPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        tv_class_name.setText((String) PreferenceUtils.get("subject_name", ""));
        // Both circles start at zero, so nothing stale shows while the first request is in flight.
        circle_pro_jindu.setType(0);
        circle_pro_zhengque.setType(0);
        circle_pro_jindu.setmSubCurProgress(0);
        circle_pro_zhengque.setmSubCurProgress(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the counts and the button state every time this screen comes
        // back into view, for example after the exam it launched.
        getStudyPlan();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_have_xuexi_jihua;
    }

    @OnClick({R.id.tv_xiugai_jihua,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xiugai_jihua:
                // Finishing after opening the plan editor removes this screen from the back stack,
                // so Back from the editor does not return here.
                openActivity(JianliXuexiPlanActivity.class);
                finish();
                break;
            case R.id.tv_submit:
                // Ignored until a plan with a study record has loaded, since the record id is the
                // paper id sent to the server.
                if (studyPlan != null && studyPlan.getUserStudyRecord() != null)
                    getPaperTestList(studyPlan.getUserStudyRecord().getId() + "");
                break;
        }
    }

    private void getStudyPlan() {
        // The button stays unclickable until a reply with a plan enables it again; after an error
        // or an empty reply it remains disabled.
        tv_submit.setClickable(false);
        showProgress();
        Map<String, String> map = new HashMap<>();
        final String uuid = getDeviceToken();

        String userid;
        StorageUser user_2 = BaseApplication.getAppContext().getUser_2();
        // Without a stored user, the request still goes out with userid "0", an empty username and
        // an empty token.
        if (user_2 != null) {
            userid = String.valueOf(user_2.getUserid());
        } else {
            userid = "0";
        }
        String username;
        if (user_2 != null) {
            username = String.valueOf(user_2.getUsername());
        } else {
            username = "";
        }
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        // An empty sid or tid is sent as "0" rather than as an empty string.
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        if (TextUtils.isEmpty(tid)) {
            tid = "0";
        }
        map.put("tid", tid);
        map.put("userid", userid);
        map.put("username", username);
        map.put("iden", uuid);
        map.put("sid", sid);
        map.put("token", user_2 != null ? user_2.token : "");
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");

        String url = Constant.BASE_URL + "exam/GetUserStudyPlan";
        okManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<StudyPlan>>() {
            @Override
            public void onError(String errMsg, String errCode, Exception err) {
                toast(errMsg);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<StudyPlan> baseResp) {
                hideProgress();

                if (baseResp.data != null && baseResp.data.getUserStudyPlan() != null) {
                    studyPlan = baseResp.data;
                    tv_ts_num.setText(studyPlan.getLeftday() + "");
                    tv_tl_num.setText(studyPlan.getUserStudyPlan().getItemnum() + "");

                    if (!TextUtils.isEmpty(studyPlan.getUserStudyPlan().getRightrate())) {
                        // The rate arrives as a string; it is parsed as a double and truncated, so
                        // "87.9" shows as 87.
                        circle_pro_zhengque.setmSubCurProgress((int) Double.valueOf(studyPlan.getUserStudyPlan().getRightrate()).doubleValue());
                    }
                    //完成率就是日积月累完成的试题/茶盘提取的试卷总量
                    circle_pro_jindu.setmSubCurProgress(studyPlan.getPlanTotalNum() == 0 ? 0 : studyPlan.getUserStudyPlan().getPaperitem_num() * 100/studyPlan.getPlanTotalNum());
                    // The completion percentage above uses integer arithmetic on this same count:
                    // 30 of 120 gives 30 * 100 / 120 = 25, and a total of 0 gives 0 instead of
                    // dividing by zero.
                    tv_xuewan_01.setText(studyPlan.getUserStudyPlan().getPaperitem_num() + "");
                    tv_xuewan_02.setText("/" + studyPlan.getPlanTotalNum());
                    if (studyPlan.getUserStudyPlan().getPaperitem_num()== studyPlan.getPlanTotalNum()){//当日积月累完成的试题=茶盘提取的试卷总量，则已完成一轮学习，也就按钮就该灰色不能点
                        // The grey style and the disabled click are set together, and the else
                        // branch restores both, because the same view is updated on every reload.
                        tv_submit.setBackground(getResources().getDrawable(R.drawable.arc_gray1_bg_10dp));
                        tv_submit.setTextColor(Color.parseColor("#a8a8a8"));
                        tv_submit.setClickable(false);
                    }else{
                        tv_submit.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg20));
                        tv_submit.setTextColor(Color.parseColor("#ffffff"));
                        tv_submit.setClickable(true);
                    }
                }
            }
        });
    }

    private void getPaperTestList(String id) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String userid = "0";
        String username = "";
        String sid;

        StorageUser user_2 = BaseApplication.getAppContext().getUser_2();
        if (user_2 != null) {
            userid = String.valueOf(user_2.getUserid());
        }
        if (user_2 != null) {
            username = String.valueOf(user_2.getUsername());
        }
        String sid1 = (String) PreferenceUtils.get("subject_sid", "");
        if (!TextUtils.isEmpty(sid1)) {
            sid = sid1;
        } else {
            sid = "0";
        }
        final String uuid = getDeviceToken();

        // The plan request sends the user's stored token. This request instead sends a token built
        // by getParamSign from the paper id, user id and device token.
        String token = getParamSign(id, userid, uuid);
        // "1" asks for encrypted questions; the reply's own isDataEncry flag decides below whether
        // they get decrypted.
        map.put("isDataEncry", "1");
        map.put("pid", id);
        map.put("username", username);
        map.put("userid", userid);
        map.put("iden", uuid);
        map.put("type", getDeviceModel());
        map.put("token", token);
        map.put("sid", sid);
        map.put("GlobalAppType", "206");

        String url = Constant.BASE_URL + "exam/StudyPlanPaperTest";
        okManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {
            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(message, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<StartExamBean> baseResp) {
                hideProgress();
                StartExamBean data = baseResp.data;
                // A missing body, or an empty question list further down, goes through onError, so
                // the user sees the same error toast as for a failed request.
                if (baseResp.data == null) {
                    onError("数据返回空错误", "976", new Exception());
                    return;
                }

                ArrayList<StartExamBean.StlistBean> subjects = (ArrayList<StartExamBean.StlistBean>) data.getStlist();

                // Each bean is decrypted in place before the empty check and before the list goes
                // into the Intent, so the exam screen receives decrypted questions.
                if (data.getIsDataEncry() == 1 && subjects != null) {
                    for (StartExamBean.StlistBean bean : subjects) {
                        bean.decrypt(mContext);
                    }
                }

                String recId = String.valueOf(data.getRecid());

                if (subjects == null || subjects.size() <= 0) {
                    onError("没有找到相关试题", "976", new Exception());
                    return;
                }

                // 开始考试
                Intent intent = new Intent(mContext, StartExamActivity.class);
                intent.putExtra("paperSubjects", subjects);
                intent.putExtra("paperMode", 2);
                intent.putExtra("type_", 2);
                // paperId is the study-record id sent above and paperTestId is the recid from this
                // reply. studyPlan is non-null here because submit checks it before calling.
                intent.putExtra("paperId", id);
                intent.putExtra("paperTitle", studyPlan.getUserStudyRecord().getTaskname());
                intent.putExtra("paperTestId", recId);
                intent.putExtra("xuexijihua", "xuexijihua");
                PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                PreferenceUtils.put("sxb_etpd", (long) 0);
                startActivity(intent);
                // freshScore is posted for any subscriber; this screen refreshes its own numbers
                // through onResume when it returns.
                rxPost("freshScore","");
            }
        });
    }
}
