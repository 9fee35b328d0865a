/*
 * Lets the user pick one of three options, then fetches a practice paper in two requests and opens
 * StartExamActivity with it. The pageType extra chooses the mode. In error-redo mode the options
 * choose the loid sent; in the other modes they are relabelled and choose useritemtype, while loid
 * comes from the examPointId extra. Pressing start posts the selection to get a paper id and
 * stores it in paperId. It then posts that id to fetch the paper's questions, which are decrypted
 * when the reply flags them. A "312" error code on the first request opens a VIP dialog instead of
 * a toast.
 */
package com.fentatix.MoudleOne;

import android.content.DialogInterface;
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
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.SinglePaperIdResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.bean.StartExamBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CuoTiChongzuoActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_juzifanyi)
    TextView tv_juzifanyi;
    @BindView(R.id.tv_yueduxuanzeti)
    TextView tv_yueduxuanzeti;
    @BindView(R.id.tv_yufa)
    TextView tv_yufa;

    /**
     * Values of the pageType extra; any other value, including the default -1, takes the non-error
     * branches and gets no default paper title.
     */
    public static final int PAGE_REAL_FAST = 1;
    public static final int PAGE_EXAM_POINT = 2;
    public static final int PAGE_ERROR_SUBJECT = 3;
    private int pageType;
    /**
     * Sent as useritemtype outside error-redo mode; "1" together with choiceId starting at yufaId
     * matches the state after tapping tv_yufa.
     */
    private String currentType = "1";
    private int examPointId;
    /**
     * Written by requestPaperId's success callback and read by prepareFastParam, so the question
     * request must only follow a successful id request.
     */
    private String paperId;
    private String paperTitle;

    /**
     * loid values sent in error-redo mode for the three options; choiceId holds whichever one was
     * tapped last.
     */
    private int yufaId = 4977;

    private int juziId = 109427;
    private int yueduId = 109423;

    private int choiceId = 4977;

    /**
     * Endpoint that returns the questions for paperId; yueduUrl replaces the id endpoint, not this
     * one, in exam-point mode with examPointId 4973.
     */
    private String fastUrl = "BaDaYuan/BDY_TestKDItemTestView_Sign.ashx";

    private String yueduUrl = "exam/t_ItemSelectMaterial";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both extras default to -1 when absent, and outside error-redo mode that examPointId is
        // sent as loid "-1".
        pageType = getIntent().getIntExtra("pageType", -1);
        examPointId = getIntent().getIntExtra("examPointId", -1);

        // Error-redo mode uses fixed labels; the other modes take the title from the "title"
        // extra. The option views stay the same, and only the parameter they drive in
        // preparePaperIdParam differs.
        if (pageType == PAGE_ERROR_SUBJECT) {
            tv_title.setText("错题重做");
            tv_yufa.setText("语法");
            tv_juzifanyi.setText("句子翻译");
            tv_yueduxuanzeti.setText("阅读选择题");
        } else {
            tv_title.setText(getIntent().getStringExtra("title"));
            tv_yufa.setText("未做试题");
            tv_juzifanyi.setText("已做试题");
            tv_yueduxuanzeti.setText("错误试题");
        }


    }


    @Override
    public int getContentView() {
        return R.layout.activity_cuo_ti_chongzuo;
    }


    @OnClick({R.id.tv_start, R.id.tv_juzifanyi, R.id.tv_yufa, R.id.tv_yueduxuanzeti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // Start passes an empty string, which requestPaperId hands on to generatePaper.
                requestPaperId("");
                break;
            case R.id.tv_yufa:
                // Each option sets both currentType and choiceId whatever the mode, then marks
                // itself with the select icon and the main color while the other two get the
                // unselected icon and #333333.
                currentType = "1";
                choiceId = yufaId;

                UIHelper.setCompoundDrawable(mContext, tv_yufa, 2, R.mipmap.ctcz_select);
                UIHelper.setCompoundDrawable(mContext, tv_juzifanyi, 2, R.mipmap.ctcz_notselect);
                UIHelper.setCompoundDrawable(mContext, tv_yueduxuanzeti, 2, R.mipmap.ctcz_notselect);
                tv_yufa.setTextColor(getResources().getColor(R.color.main));
                tv_juzifanyi.setTextColor(Color.parseColor("#333333"));
                tv_yueduxuanzeti.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_juzifanyi:
                currentType = "2";
                choiceId = juziId;
                UIHelper.setCompoundDrawable(mContext, tv_yufa, 2, R.mipmap.ctcz_notselect);
                UIHelper.setCompoundDrawable(mContext, tv_juzifanyi, 2, R.mipmap.ctcz_select);
                UIHelper.setCompoundDrawable(mContext, tv_yueduxuanzeti, 2, R.mipmap.ctcz_notselect);
                tv_yufa.setTextColor(Color.parseColor("#333333"));
                tv_juzifanyi.setTextColor(getResources().getColor(R.color.main));
                tv_yueduxuanzeti.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_yueduxuanzeti:
                currentType = "3";
                choiceId = yueduId;
                UIHelper.setCompoundDrawable(mContext, tv_yufa, 2, R.mipmap.ctcz_notselect);
                UIHelper.setCompoundDrawable(mContext, tv_juzifanyi, 2, R.mipmap.ctcz_notselect);
                UIHelper.setCompoundDrawable(mContext, tv_yueduxuanzeti, 2, R.mipmap.ctcz_select);
                tv_yufa.setTextColor(Color.parseColor("#333333"));
                tv_juzifanyi.setTextColor(Color.parseColor("#333333"));
                tv_yueduxuanzeti.setTextColor(getResources().getColor(R.color.main));
                break;
        }
    }

    /**
     * Shows the server message in a dialog whose positive button starts KaiTongVipActivity with
     * needJump2Update true; the negative button has no listener, so it only closes the dialog.
     */
    private void popVipCharge(String message) {
        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                        intent.putExtra("needJump2Update", true);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * Expects user to be set, since its id and name are read directly.
     */
    private Map<String, String> preparePaperIdParam() {
        Map<String, String> paramsMap = new HashMap<>();
        // sid and tid go through String.valueOf while cid is cast to String, and only cid falls
        // back to "0" when empty.
        String sid = String.valueOf(PreferenceUtils.get("subject_sid", ""));
        String tid = String.valueOf(PreferenceUtils.get("subject_tid", ""));
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        String userId = String.valueOf(user.getUserid());
        String userName = user.getUsername();
        String iden = getDeviceToken();
        // The token signs user id, sid, tid and device token; loid, useritemtype and cid are not
        // part of it.
        String token = getParamSign(userId, sid, tid, iden);
        paramsMap.put("sid", sid);
        paramsMap.put("tid", tid);
        paramsMap.put("username", userName);
        paramsMap.put("iden", iden);
        paramsMap.put("type", getDeviceModel());
        paramsMap.put("token", token);
        // loid and useritemtype are set first from the mode-neutral fields and then overwritten in
        // error-redo mode. Example: in error-redo mode after tapping tv_juzifanyi, loid is
        // "109427" and useritemtype "3"; in exam-point mode with examPointId 12 after the same
        // tap, loid is "12" and useritemtype "2".
        paramsMap.put("loid", String.valueOf(examPointId));
        if (pageType == PAGE_ERROR_SUBJECT) {
            paramsMap.put("loid", String.valueOf(choiceId));
        }
        paramsMap.put("useritemtype", currentType);
        if (pageType == PAGE_ERROR_SUBJECT) {
            paramsMap.put("useritemtype", "3");
        }
        paramsMap.put("examTestType", "");
        // The same condition picks yueduUrl in requestPaperId, so only that endpoint gets a
        // lowercase userid key plus cid, while every other case sends Userid; the two checks must
        // change together.
        if (pageType == PAGE_EXAM_POINT && examPointId == 4973) {
            paramsMap.put("userid", userId);
            paramsMap.put("cid", cid);
        } else {
            paramsMap.put("Userid", userId);
        }
        return paramsMap;
    }

    /**
     * 请求试卷的id
     */
    private void requestPaperId(final String token) {
        showProgress();

        String sublink = "BaDaYuan/BDY_TestKDItemSelectSubmit.ashx";
        if (pageType == PAGE_EXAM_POINT && examPointId == 4973) {
            sublink = yueduUrl;
        }
        okManager.doPost(Constant.BASE_URL + sublink, preparePaperIdParam(), new OkHttpManager.ResultCallback<BaseResp<SinglePaperIdResp>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // Code "312" goes to popVipCharge with the server message; any other error is only
                // toasted.
                if ("312".equals(code)) {
                    popVipCharge(msg);
                } else {
                    toast(msg);
                }
            }

            @Override
            public void onSuccess(BaseResp<SinglePaperIdResp> response) {
                hideProgress();
                SinglePaperIdResp paperIdResp = response.data;
                if (paperIdResp == null) {
                    return;
                }
                // paperId must be stored before generatePaper runs, because prepareFastParam reads
                // the field rather than taking the id as an argument.
                paperId = paperIdResp.pid;
                generatePaper(token);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }


    /**
     * 快速组卷
     */
    private void generatePaper(String token) {
        showProgress();
        okManager.doPost(Constant.BASE_URL + fastUrl,
                prepareFastParam(), new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {

                    @Override
                    public void onError(String msg, String code, Exception e) {
                        hideProgress();
                        // In error-redo mode every failure shows the same fixed message instead of
                        // the server's, including the empty-list case raised below with code
                        // "976".
                        if (pageType == PAGE_ERROR_SUBJECT) {
                            toast("抱歉，当前科目中暂无你的错题记录.");
                        } else {
                            toast(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp<StartExamBean> response) {
                        hideProgress();

                        StartExamBean examBean = response.data;
                        if (examBean == null) {
                            return;
                        }
                        ArrayList<StartExamBean.StlistBean> paperSubjects = (ArrayList<StartExamBean.StlistBean>) examBean.getStlist();
                        // Items are decrypted in place only when the reply sets isDataEncry to 1,
                        // and the same list objects are then put into the intent.
                        if (examBean.getIsDataEncry() == 1 && paperSubjects != null) {
                            for (StartExamBean.StlistBean item : paperSubjects) {
                                item.decrypt(mContext);
                            }
                        }

                        String paperTestId = examBean.getRecid() + "";


                        if (paperSubjects != null && paperSubjects.size() > 0) {
                            Intent intent = new Intent(mContext,
                                    StartExamActivity.class);
                            intent.putExtra("paperSubjects", paperSubjects);
                            intent.putExtra("paperMode", 2);
                            intent.putExtra("type_", 2);
                            intent.putExtra("paperId", paperId);


                            // The title defaults by pageType, and a non-empty "paperTitle" extra
                            // overrides it; with another pageType and no extra, the field keeps
                            // its previous value, which is null on the first run.
                            if (pageType == PAGE_REAL_FAST) {
                                paperTitle = "快速练习";
                            } else if (pageType == PAGE_EXAM_POINT) {
                                paperTitle = "考点练习";
                            } else if (pageType == PAGE_ERROR_SUBJECT) {
                                paperTitle = "错题重做";
                            }

                            if (!StringUtils.isEmpty(getIntent().getStringExtra("paperTitle"))) {
                                paperTitle = getIntent().getStringExtra("paperTitle");
                            }

                            // Only the presence of a non-empty "zhishidian" extra is forwarded,
                            // always with the literal value "zhishidian".
                            if (!StringUtils.isEmpty(getIntent().getStringExtra("zhishidian"))) {
                                intent.putExtra("zhishidian", "zhishidian");
                            }

                            intent.putExtra("paperTitle", paperTitle);

                            intent.putExtra("paperTestId", paperTestId);
                            // A current timestamp under sxb_etb and a zero under sxb_etpd are
                            // stored just before the exam screen starts.
                            PreferenceUtils.put("sxb_etb",
                                    System.currentTimeMillis());
                            PreferenceUtils.put("sxb_etpd",
                                    0L);
                            startActivity(intent);
                        } else {
                            // A null or empty list reuses onError, so the progress indicator is
                            // hidden again and the user sees a message instead of an empty exam.
                            onError("没有找到相关试题", "976", new Exception());
                        }
                    }

                    @Override
                    public boolean needVarifyResult() {
                        return true;
                    }
                });
    }

    /**
     * 准备快速练习模考的参数
     */
    private Map<String, String> prepareFastParam() {
        // Builds the body for the question request from paperId and the current user; the request
        // always asks with isDataEncry "1", while the reply's own flag decides whether items are
        // decrypted.
        Map<String, String> paramsMap = new HashMap<>();
        String pid = paperId;
        String userId = String.valueOf(user.getUserid());
        String userName = user.getUsername();
        String iden = getDeviceToken();
        // The signature starts with the same "1" that is sent as isDataEncry, followed by pid,
        // user name, user id and device token.
        String token = getParamSign("1", pid, userName, userId, iden);
        paramsMap.put("isDataEncry", "1");
        paramsMap.put("pid", pid);
        paramsMap.put("Userid", userId);
        paramsMap.put("username", userName);
        paramsMap.put("iden", iden);
        paramsMap.put("type", getDeviceModel());
        paramsMap.put("token", token);
        return paramsMap;
    }
}
