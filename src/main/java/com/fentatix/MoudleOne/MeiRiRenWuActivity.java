/*
 * Shows the four daily tasks with their completion state and sends each task row to the screen
 * that performs it. onResume posts the stored subject ids and user data to exam/DayTaskList. The
 * reply sets each status label to 去完成 or 已完成, along with its colour and background. onViewClicked
 * reads those labels back, so a row whose label says 已完成 does nothing. Other rows either post a
 * tab key and close this screen, or first fetch data (whether a study plan exists, or the
 * knowledge-point list) and open a screen chosen from the reply.
 */
package com.fentatix.MoudleOne;

import android.content.Intent;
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
import com.norvinex.tc5.features.exam.FastPricticeActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.bean.DayTask;
import com.fentatix.bean.HomeLore;
import com.fentatix.bean.StudyPlan;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

//每日任务
public class MeiRiRenWuActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_status_jh)
    TextView tv_status_jh;
    @BindView(R.id.tv_status_zj)
    TextView tv_status_zj;
    @BindView(R.id.tv_status_mn)
    TextView tv_status_mn;
    @BindView(R.id.tv_status_zt)
    TextView tv_status_zt;

    /**
     * Holds the count taken from the task list reply; it is left as it was when the reply's list
     * is missing or empty.
     */
    @BindView(R.id.tv_renwu_num)
    TextView tv_renwu_num;

    @Override
    public int getContentView() {
        return R.layout.activity_mei_ri_ren_wu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The task list is reloaded on every resume, so a status changed while the user was in a
        // screen opened from here shows when they come back.
        getDayTask();
    }

    /**
     * Each case compares the trimmed label text with 已完成, so the strings written in getDayTask
     * also record which tasks are done. If the strings are changed in one place but not the other,
     * finished rows become clickable again.
     */
    @OnClick({R.id.ll_zt, R.id.ll_mn, R.id.ll_zj, R.id.ll_jh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jh:
                if ("已完成".equals(tv_status_jh.getText().toString().trim())) {
                    return;
                }
                getStudyPlan();//获取是否存在学习计划
                break;
            case R.id.ll_mn:
                if ("已完成".equals(tv_status_mn.getText().toString().trim())) {
                    return;
                }
                // The mock-exam and past-paper rows hand a tab key to the base class's rxPost and
                // then finish this screen, with no request of their own.
                rxPost("TAB_TIKU_TAB", "");//模拟考试
                finish();
                break;
            case R.id.ll_zj:
                if ("已完成".equals(tv_status_zj.getText().toString().trim())) {
                    return;
                }
                getZhishidian();//获取知识点练习
                break;
            case R.id.ll_zt:
                if ("已完成".equals(tv_status_zt.getText().toString().trim())) {
                    return;
                }
                rxPost("TAB_ZHENTI_TAB", "");//历年真题
                finish();
                break;
        }
    }

    /**
     * 每日任务列表
     */
    private void getDayTask() {
        showProgress();
        // When the inherited user field is null, username stays empty and userid becomes "0", and
        // the request is still sent.
        String username = "";
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");

        // An empty stored subject id is sent as "0". For example, with no saved subject_sid, sid
        // is "0" both in params and in the signature.
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        if (user != null) {
            username = user.getUsername();
        }
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";

        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        // The token is computed from userid, cid, sid, tid, the app type 206 and the device token,
        // in that order. These must be the same values put into params below.
        String token = getParamSign(userid, cid, sid, tid, "206", iden);
        params.put("cid", cid);
        params.put("sid", sid);
        params.put("tid", tid);
        params.put("username", username);
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "exam/DayTaskList", params, new OkHttpManager.ResultCallback<BaseResp<DayTask>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<DayTask> baseBean) {
                hideProgress();
                // A null reply, null data, or a missing or empty list returns here, leaving every
                // label and the count unchanged.
                if (baseBean == null || baseBean.data == null || baseBean.data.getLst() == null || baseBean.data.getLst().isEmpty()) {
                    return;
                }
                tv_renwu_num.setText(baseBean.data.getUtask());

                // Each entry is matched by task type: 1 drives the past-paper row (zt), 0 the
                // mock-exam row (mn), 2 the knowledge-point row (zj) and 4 the study-plan row
                // (jh). Status 0 means not done; any other status marks the row done. Types
                // outside these four are ignored, and if a type appears twice, the later entry
                // decides the row.
                for (DayTask.LstBean lstBean : baseBean.data.getLst()) {

                    if (lstBean.getTasktype() == 1) {
                        if (lstBean.getStatus() == 0) {
                            tv_status_zt.setText("去完成");
                            tv_status_zt.setTextColor(getResources().getColor(R.color.main));
                            tv_status_zt.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg19));
                        } else {
                            tv_status_zt.setText("已完成");
                            tv_status_zt.setTextColor(getResources().getColor(R.color.text_hui));
                            tv_status_zt.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg45));
                        }
                    }
                    if (lstBean.getTasktype() == 0) {
                        if (lstBean.getStatus() == 0) {
                            tv_status_mn.setText("去完成");
                            tv_status_mn.setTextColor(getResources().getColor(R.color.main));
                            tv_status_mn.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg19));
                        } else {
                            tv_status_mn.setText("已完成");
                            tv_status_mn.setTextColor(getResources().getColor(R.color.text_hui));
                            tv_status_mn.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg45));
                        }
                    }
                    if (lstBean.getTasktype() == 2) {
                        if (lstBean.getStatus() == 0) {
                            tv_status_zj.setText("去完成");
                            tv_status_zj.setTextColor(getResources().getColor(R.color.main));
                            tv_status_zj.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg19));
                        } else {
                            tv_status_zj.setText("已完成");
                            tv_status_zj.setTextColor(getResources().getColor(R.color.text_hui));
                            tv_status_zj.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg45));
                        }
                    }
                    if (lstBean.getTasktype() == 4) {
                        if (lstBean.getStatus() == 0) {
                            tv_status_jh.setText("去完成");
                            tv_status_jh.setTextColor(getResources().getColor(R.color.main));
                            tv_status_jh.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg19));
                        } else {
                            tv_status_jh.setText("已完成");
                            tv_status_jh.setTextColor(getResources().getColor(R.color.text_hui));
                            tv_status_jh.setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg45));
                        }
                    }

                }
            }
        });
    }

    /**
     * Asks exam/GetUserStudyPlan whether the current user already has a plan. It opens
     * HaveXuexiJihuaActivity when one exists and JianliXuexiPlanActivity otherwise.
     */
    private void getStudyPlan() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        //用户信息
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        //科目信息
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        params.put("tid", tid);
        params.put("userid", userid);
        params.put("username", username);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", user != null ? user.token : "");
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        String url = Constant.BASE_URL + "exam/GetUserStudyPlan";

        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<StudyPlan>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<StudyPlan> studyPlanBaseResp) {
                hideProgress();
                // A reply without data only hides the progress and opens nothing.
                if (studyPlanBaseResp.data == null) {
                    return;
                }
                if (studyPlanBaseResp.data.isIsExistPlan()) {
                    openActivity(HaveXuexiJihuaActivity.class);
                } else {
                    openActivity(JianliXuexiPlanActivity.class);
                }

            }
        });
    }

    /**
     * Loads the knowledge-point list from Lore/LoadHomeLores and starts a quick practice on one
     * point picked at random.
     */
    private void getZhishidian() {
        showProgress();
        Map<String, String> params = new HashMap<>();

        String iden = getDeviceToken();
        //用户信息
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        //科目信息
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        // loid is fixed at 0, and the token is signed over userid, cid, sid, that loid and the
        // device token. tid is sent in params but is not part of the signature.
        int loid = 0;
        String token = getParamSign(userid, cid, sid, String.valueOf(loid), iden);
        params.put("userid", userid);
        params.put("username", username);
        params.put("iden", iden);
        params.put("cid", cid);
        params.put("sid", sid);
        params.put("tid", tid);
        params.put("loid", String.valueOf(loid));
        params.put("token", token);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "Lore/LoadHomeLores", params, new OkHttpManager.ResultCallback<BaseResp<HomeLore>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<HomeLore> baseBean) {
                hideProgress();
                // A missing or empty list stops here, so neither the practice screen nor the login
                // screen opens.
                if (baseBean.data == null || baseBean.data.getLorelist() == null || baseBean.data.getLorelist().size() == 0) {
                    return;
                }
                //知识点随机数
                int position = new Random().nextInt(baseBean.data.getLorelist().size());

                // Login is checked only after the list arrives. A user who is not logged in still
                // sends the request with userid "0" and is then sent to LoginWeixinActivity
                // instead of practice.
                if (BaseApplication.getAppContext().getUser_2() == null) {  //未登录去登录页面
                    openActivity(LoginWeixinActivity.class);
                } else {
                    //开始随机题
                    Intent intent;
                    intent = new Intent(mContext, FastPricticeActivity.class);
                    // pageType 2 and the zhishidian marker are passed as extras for
                    // FastPricticeActivity. examPointId and paperTitle both come from the same
                    // randomly chosen entry.
                    intent.putExtra("pageType", 2);
                    intent.putExtra("examPointId", baseBean.data.getLorelist().get(position).getId());
                    intent.putExtra("paperTitle", baseBean.data.getLorelist().get(position).getLoname());
                    intent.putExtra("zhishidian", "zhishidian");
                    startActivity(intent);
                }
            }
        });
    }

}
