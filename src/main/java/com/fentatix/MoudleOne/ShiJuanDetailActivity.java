/*
 * Shows one exam paper's details and starts a test from it. On create it reads compatibleType from
 * the intent and posts the pid, device identity and a signature to fetch the paper. It then fills
 * the text views and keeps the result in paperDetail. The start button sends a user without a
 * login to the login screen; otherwise it posts a second signed request for the question list,
 * which needs paperDetail to be loaded first. On success it opens StartExamActivity with the
 * questions and paper data and finishes. Failure codes decide between a VIP dialog and an error
 * toast.
 */
package com.fentatix.MoudleOne;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.ExamPaperDetail;
import com.norvinex.tc5.bean.exam.ExamPaperDetailWrapper;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.bean.StartExamBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShiJuanDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.paper_title)
    TextView paperTitle;
    @BindView(R.id.paper_all_score)
    TextView paperAllScore;
    @BindView(R.id.paper_do_time)
    TextView paperDoTime;
    @BindView(R.id.paper_price_times)
    TextView paperPriceTimes;
    @BindView(R.id.paper_type)
    TextView paperType;
    @BindView(R.id.paper_has_answer)
    TextView paperHasAnswer;
    @BindView(R.id.tv_have_answer)
    TextView tv_have_answer;
    @BindView(R.id.paper_info)
    TextView paperInfo;

    /**
     * A value of 2 selects the day-paper endpoints and exam mode values; any other value,
     * including the default 1, selects the exam-paper ones.
     */
    private int compatibleType;
    /**
     * Set only by a successful detail request; getPaperTestList returns early while it is null, so
     * the start button does nothing until the details have loaded.
     */
    private ExamPaperDetail paperDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        compatibleType = intent.getIntExtra("compatibleType", 1);
        requestDetail();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_shi_juan_detail;
    }

    /**
     * The inherited user field is null when nobody is logged in, so the press goes to the login
     * screen instead of fetching questions.
     */
    @OnClick({R.id.btn_do_paper})
    public void onViewClicked(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_do_paper:
                if (user == null) {
                    JumpUtils.jumpToLogin(mContext);
                } else {
                    getPaperTestList();
                }
                break;
        }
    }

    /**
     * The signature is computed over pid and the device token in that order, so changing either
     * sent value without re-signing would break the token.
     */
    private Map<String, String> prepareParam() {
        Map<String, String> param = new HashMap<>();
        String pid = getIntent().getStringExtra("pid");
        String iden = getDeviceToken();
        String type = getDeviceModel();
        String token = getParamSign(pid, iden);

        param.put("pid", pid);
        param.put("iden", iden);
        param.put("type", type);
        param.put("token", token);

        return param;
    }

    /**
     * 请求试卷详情
     */
    private void requestDetail() {
        String url;
        // Both request methods use the same compatibleType test, so the detail and question
        // endpoints always come from the same family.
        if (compatibleType == 2) {
            url = Constant.BASE_URL + "BaDaYuan/BDY_TestDayPaperView.ashx";
        } else {
            url = Constant.BASE_URL + "BaDaYuan/BDY_TestExamPaperView.ashx";
        }
        showProgress();
        okManager.doPost(url, prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ExamPaperDetailWrapper>>() {
            @Override
            public void onSuccess(BaseResp<ExamPaperDetailWrapper> resp) {
                hideProgress();
                // A null response, data or paper leaves the views blank and paperDetail null
                // without any message, which keeps the start button inert.
                if (resp != null && resp.data != null && resp.data.paper != null) {

                    paperDetail = resp.data.paper;

                    if (paperDetail != null) {
                        paperTitle.setText(paperDetail.papername);
                        paperAllScore.setText(paperDetail.TotalPoint + "分");
                        paperDoTime.setText(paperDetail.testtime + "分钟");
                        paperPriceTimes.setText(paperDetail.testcount);
                        paperType.setText(paperDetail.papertype);
                        // An analyse value of "1" labels the row as analysis, any other value as
                        // answer; paperHasAnswer is set to "有" in both cases.
                        String format_have_answer =
                                "1".equals(paperDetail.analyse) ? "解    析: " : "答    案: ";
                        tv_have_answer.setText(format_have_answer);
                        paperHasAnswer.setText("有");
                        paperInfo.setText(paperDetail.paperDes);
                    }

                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(message, R.drawable.toast_error);
            }
        });
    }

    /**
     * 做试卷获取题目接口
     */
    private void getPaperTestList() {
        if (paperDetail == null)
            return;
        showProgress();
        String url;
        if (compatibleType == 2) {
            url = Constant.BASE_URL + "BaDaYuan/BDY_TestDayTest_Sign.ashx";
        } else {
            url = Constant.BASE_URL + "BaDaYuan/BDY_TestExamPaperTest_Sign.ashx";
        }
        okManager.doPost(url, preparePaperTestParam(), new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>
                () {
            @Override
            public void onSuccess(BaseResp<StartExamBean> resp) {
                hideProgress();
                StartExamBean bean = resp.data;
                // A null data block goes through onError with code "976", which matches no VIP
                // code and so ends in an error toast.
                if (resp.data == null) {
                    onError("数据返回空错误", "976", new Exception());
                    return;
                }
                ArrayList<StartExamBean.StlistBean> list = (ArrayList<StartExamBean.StlistBean>) bean.getStlist();

                // Each question is decrypted in place only when the server flags the payload with
                // 1, before the list is put into the intent.
                if (bean.getIsDataEncry() == 1 && list != null) {
                    for (StartExamBean.StlistBean stlistBean : list) {
                        stlistBean.decrypt(mContext);
                    }
                }

                // A null or empty list is also sent to onError as "976", so the user sees a toast
                // and stays on this screen.
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent(mContext, StartExamActivity.class);
                    intent.putExtra("paperSubjects", list);
                    // Day papers open with paperMode 4 and type_ 1; every other paper opens with
                    // paperMode 1 and type_ 3.
                    if (compatibleType == 2) {
                        intent.putExtra("paperMode", 4);
                        intent.putExtra("type_", 1);
                    } else {
                        intent.putExtra("paperMode", 1);
                        intent.putExtra("type_", 3);
                    }
                    intent.putExtra("paperId", getIntent().getStringExtra("pid"));
                    intent.putExtra("paperTitle", paperDetail.papername);
                    intent.putExtra("paperTestId", String.valueOf(bean.getRecid()));
                    intent.putExtra("leftminutes", paperDetail.testtime);
                    // The current time is stored under sxb_etb and sxb_etpd is reset to 0L before
                    // the exam screen starts.
                    PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                    PreferenceUtils.put("sxb_etpd", 0L);
                    startActivity(intent);
                    // The "freshScore" event is posted before finish(), so listeners get it while
                    // the exam screen is opening.
                    rxPost("freshScore", "");
                    finish();
                } else {
                    onError("没有找到相关试题", "976", new Exception());
                }

            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                // Codes 305 and 328 show fixed membership messages, while 327, 304, 307 and 306
                // show the server's own message in the VIP dialog. Every other code shows a toast.
                if ("305".equals(code)) {
                    popVipDialog( "抱歉！非会员1小时内最多只能免费练习3套试卷，开通题库会员将不受限制。");
                } else if ("328".equals(code)) {
                    popVipDialog( "每日一练往期试卷为会员专享，开通题库会员即可练习");
                }else if ("327".equals(code) || "304".equals(code)
                        || "307".equals(code)|| "306".equals(code)) {
                    popVipDialog(message);
                }else {
                    toast(message, R.drawable.toast_error);
                }
            }
        });
    }

    /**
     * Without a login the request sends an empty username and Userid "0". The signature covers
     * "1", pid, username, Userid and iden in that order, and its leading "1" is the same value
     * sent as isDataEncry.
     */
    private Map<String, String> preparePaperTestParam() {
        Map<String, String> param = new HashMap<>();
        String pid = getIntent().getStringExtra("pid");
        String username = "";
        String Userid = "0";
        if (user != null) {
            username = user.getUsername();
            Userid = String.valueOf(user.getUserid());
        }
        String iden = getDeviceToken();
        String type = getDeviceModel();
        String token = getParamSign("1", pid, username, Userid, iden);
        param.put("isDataEncry", "1");
        param.put("pid", pid);
        param.put("username", username);
        param.put("Userid", Userid);
        param.put("iden", iden);
        param.put("type", type);
        param.put("token", token);
        return param;
    }
}
