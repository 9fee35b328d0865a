/*
 * Shows one exam paper's details and starts practice on it, in exam mode or daily-practice mode as
 * chosen by the compatibleType extra. onCreate reads the extras, then requestDetail posts to the
 * matching detail endpoint; on success it stores the paper and fills the text views through
 * inflateData. Tapping the start button sends a logged-out user to login; otherwise
 * getPaperTestList posts a signed request, decrypts the returned questions when flagged, opens
 * RealExamActivity with them and finishes this screen. Server error codes become either a
 * membership dialog or a toast.
 */
package com.norvinex.tc5.features.exam;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.ExamPaperDetail;
import com.norvinex.tc5.bean.exam.ExamPaperDetailWrapper;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.PaperSubjectBeanWrapper;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExamPaperDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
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
    @BindView(R.id.btn_do_paper)
    Button btnDoPaper;
    @BindView(R.id.paper_info)
    TextView paperInfo;
    /**
     * Paper id from the "pid" extra, sent as pid in both requests and passed on as paperId to the
     * practice screen.
     */
    private String pid;
    private String name;
    private ExamPaperDetail paperDetail;
    private String paperTestId;
    private OkHttpManager okManager;
    /**
     * Detail endpoint for exam mode; urlDaily replaces it when compatibleType is 2, and either one
     * is appended to Constant.BASE_URL.
     */
    private final String urlNormal = "BaDaYuan/BDY_TestExamPaperView.ashx";
    private final String urlDaily = "BaDaYuan/BDY_TestDayPaperView.ashx";
    //兼容双模式标识 1:考试模式 2：每日一练模式
    private int compatibleType;

    private void initToolbar() {
        toolbar
                .setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before requestDetail, because the endpoint and the pid it sends both
        // come from them.
        getIntentData();
        initToolbar();
        okManager = OkHttpManager.getInstance();
        requestDetail();
    }


    private void getIntentData() {
        pid = getIntent().getStringExtra("pid");
        name = getIntent().getStringExtra("name");
        // Defaults to 1, so a missing extra or any value other than 2 takes the exam-mode branch
        // in every url and extra choice below.
        compatibleType = getIntent().getIntExtra("compatibleType",1);
        if (pid == null) {
            finish();
        }
    }
    private void requestDetail() {
        // For example, compatibleType 2 posts to BASE_URL + urlDaily, and 1 or 3 post to BASE_URL
        // + urlNormal.
        String url = compatibleType == 2? urlDaily:urlNormal;
        showProgress();
        okManager.doPost(Constant.BASE_URL + url, prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ExamPaperDetailWrapper>>() {
            @Override
            public void onError(String msg,String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<ExamPaperDetailWrapper> response) {
                hideProgress();
                // getPaperTestList does nothing while paperDetail is null, so a tap on the start
                // button before this response arrives is ignored.
                paperDetail = response.data.paper;
                inflateData();
            }
        });
    }

    /**
     * 获取对应试卷做题列表
     */
    private void getPaperTestList() {
        if (paperDetail != null) {
                if (user == null){
                    JumpUtils.jumpToLogin(mContext);
                } else {
                    showProgress();
                    // Same mode switch as requestDetail: 2 picks the daily test endpoint, any
                    // other value the exam endpoint.
                    String url = compatibleType == 2?"BaDaYuan/BDY_TestDayTest_Sign.ashx": "BaDaYuan/BDY_TestExamPaperTest_Sign.ashx";
                    okManager.doPost(Constant.BASE_URL + url, preparePaperTestParam(), new OkHttpManager.ResultCallback<BaseResp<PaperSubjectBeanWrapper>>() {

                        @Override
                        public void onError(String msg,final String code, Exception e) {
                            hideProgress();
                            // Codes 305 and 328 get fixed membership texts, while 327, 304, 307
                            // and 306 show the server's own message in the same dialog. Every
                            // other code, including the 976 raised locally below, ends as an error
                            // toast.
                            if ("305".equals(code)) {
                                popVipDialog("抱歉！非会员1小时内最多只能免费练习3套试卷，开通题库会员将不受限制。");
                            } else if ("328".equals(code)) {
                                popVipDialog("每日一练往期试卷为会员专享，开通题库会员即可练习");
                            } else if ("327".equals(code) || "304".equals(code) || "307".equals(code) || "306".equals(code)) {
                                popVipDialog(msg);
                            } else {
                                toast(msg, R.drawable.toast_error);
                            }
                        }

                        @Override
                        public void onSuccess(BaseResp<PaperSubjectBeanWrapper> response) {
                            hideProgress();
                            ArrayList<PaperSubjectBean> stlist = response.data.stlist;
                            PaperSubjectBeanWrapper data = response.data;
                            // Decryption runs only when the response reports isDataEncry 1, which
                            // preparePaperTestParam asks for. Each bean is changed in place before
                            // the list is put into the Intent.
                            if (data.getIsDataEncry() == 1 && stlist != null) {
                                for (PaperSubjectBean bean : stlist) {
                                    bean.decrypt(mContext);
                                }
                            }
                            String recid = data.recid;
                            if (stlist != null && stlist.size() > 0) {
                                Intent intent = new Intent(mContext, RealExamActivity.class);
                                // content_new is serialised to JSON and stored in content_newStr
                                // so it travels through the Intent as text; beans with null
                                // content_new keep content_newStr unchanged.
                                for(int i = 0;i<stlist.size();i++){
                                    if(stlist.get(i).content_new!=null){
                                        String json1 = new Gson().toJson(stlist.get(i).content_new);
                                        stlist.get(i).content_newStr = json1;
                                    }
                                }
                                intent.putParcelableArrayListExtra("paperSubjects", stlist);
                                // Daily mode sends paperMode 4 and type_ 1; exam mode sends
                                // paperMode 1 and type_ 3.
                                if (compatibleType == 2) {
                                    intent.putExtra("paperMode", 4);
                                    intent.putExtra("type_", 1);
                                } else {
                                    intent.putExtra("paperMode", 1);
                                    intent.putExtra("type_", 3);
                                }
                                intent.putExtra("paperId", pid);
                                intent.putExtra("paperTitle", paperDetail.papername);
                                intent.putExtra("paperTestId", recid);
                                // sid and cid are added only when the response carries non-empty
                                // values, so the started screen may receive neither.
                                if(!StringUtils.isEmpty(data.sid))
                                    intent.putExtra("paperSid",data.sid);
                                if(!StringUtils.isEmpty(data.cid))
                                    intent.putExtra("paperCid",data.cid);
                                // Stores the current time in milliseconds under sxb_etb and resets
                                // sxb_etpd to 0 just before the practice screen starts. The cast
                                // keeps the stored zero a long.
                                PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                                PreferenceUtils.put("sxb_etpd", (long)0);
                                startActivity(intent);
                                // Posts a freshScore event with an empty payload, then finish
                                // removes this detail screen, so going back from practice skips
                                // it.
                                rxPost("freshScore", "");
                                finish();
                            } else {
                                // A null or empty list goes through onError with code 976. That
                                // code matches none of the dialog branches, so the user sees the
                                // toast.
                                onError("没有找到相关试题","976",new Exception());
                            }
                        }

                        @Override
                        public boolean needVarifyResult() {
                            return true;
                        }
                    });
                }

        }
    }

    private Map<String, String> preparePaperTestParam() {
        final Map<String, String> map = new HashMap<>();
        String pid = this.pid;
        // With no user, username is empty and userId is "0".
        String username = user != null ? user.getUsername() : "";
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String iden = getDeviceToken();
        String type = "1";
        // The token is computed over the literal "1" together with pid, username, userId and iden.
        // The value sent under the type key is the device model, not that "1".
        String token = getParamSign(type, pid, username, userId, iden);
        map.put("isDataEncry", "1");
        map.put("pid", pid);
        map.put("username", username);
        map.put("Userid", userId);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }

    private Map<String, String> prepareParam() {
        final Map<String, String> map = new HashMap<>();
        String pid = this.pid;
        String iden = getDeviceToken();
        // Signs pid and then the device token. The device model sent as type is not part of the
        // signature.
        String token = getParamSign(pid, iden);
        map.put("pid", pid);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }

    private void inflateData() {
        if (paperDetail != null) {
            paperTitle.setText(paperDetail.papername);
            paperAllScore.setText(paperDetail.TotalPoint + "分");
            paperDoTime.setText(paperDetail.testtime + "分钟");
            paperPriceTimes.setText(paperDetail.testcount);
            paperType.setText(paperDetail.papertype);
            // analyse equal to "1" labels the row as analysis, and any other value, null included,
            // labels it as answer. The value row is set to "有" in both cases.
            tv_have_answer.setText("1".equals(paperDetail.analyse) ? "解    析: " : "答    案: ");
            paperHasAnswer.setText("有");
            paperInfo.setText(paperDetail.paperDes);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_exrm_paper_detail;
    }

    @OnClick(R.id.btn_do_paper)
    public void onViewClicked() {
        // The same login check is repeated inside getPaperTestList.
        if (user == null){
            JumpUtils.jumpToLogin(mContext);
        } else {
            getPaperTestList();
        }
    }
}
