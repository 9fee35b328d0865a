/*
 * Shows the report for a finished practice paper and lets the user review it, redo it or open a
 * suggested course. On creation it reads the paper's identity from the intent and fetches the
 * scored result from an endpoint chosen by paperMode. It then groups the returned questions by
 * section into a list of green or red answer-sheet grids. Tapping a question, the analysis button
 * or the wrong-answers button first asks the server for analysis permission and then opens
 * StartExamActivity in review mode, with the VIP dialog as the fallback. A separate request loads
 * one course for the recommendation row.
 */
package com.fentatix.MoudleOne;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.ShouYeKc;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.norvinex.tc5.widget.NoScrollListView;
import com.norvinex.tc5.widget.V4;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.bean.StartExamBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShiJuanBaogaoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_wancheng_tishu)
    TextView tv_wancheng_tishu;
    @BindView(R.id.tv_ceshi_yongshi)
    TextView tv_ceshi_yongshi;
    @BindView(R.id.tv_kaoshi_paiming)
    TextView tv_kaoshi_paiming;
    @BindView(R.id.fragment1_xlistview)
    NoScrollListView xListView;
    @BindView(R.id.rl_kecheng)
    RelativeLayout rl_kecheng;
    @BindView(R.id.tv_kecheng_name)
    TextView tv_kecheng_name;
    @BindView(R.id.tv_kecheng_nums)
    TextView tv_kecheng_nums;
    @BindView(R.id.progress)
    V4 progress;

    /**
     * Section title to its questions, filled by classifySubjectByItemType; the LinkedHashMap keeps
     * sections in the order they first appear in recordData, and that order sets the rows of the
     * answer sheet.
     */
    Map<String, List<StartExamBean.StlistBean>> doneRecord = new LinkedHashMap<>();
    private BaseAdapter adapter = null;
    private String paperTestId;
    private String paperTitle;
    private int paperMode;
    private int type_;
    private String paperId;
    /**
     * Scored questions from the result request, in server order; every analysis launch copies from
     * this list.
     */
    private ArrayList<StartExamBean.StlistBean> paperData = new ArrayList<>();
    private ArrayList<StartExamBean.StlistBean> recordData = new ArrayList<>();
    /**
     * Question list passed in by the caller; it is read only to carry each question's collect
     * status over, by index, onto the scored questions.
     */
    private ArrayList<StartExamBean.StlistBean> paperold = new ArrayList<>();
    /**
     * Filled by dataXiaoshuo and read when the course row is tapped; until that request succeeds
     * they stay "" and 0.
     */
    private String shortertitle = "";
    private int shipinid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // initData must run first, because requestAnswer reads paperMode and paperTestId, and its
        // callback indexes into paperold.
        initData();
        requestAnswer();
        dataXiaoshuo();
    }

    @OnClick({R.id.tv_look_jiexi, R.id.ll_look_cuoti, R.id.tv_next, R.id.ll_chongxin_lianxi, R.id.rl_kecheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_jiexi:
                if (paperData.size() == 0) {
                    return;
                }
                // Opens the full analysis positioned at the first scored question.
                checkIfHasPermission(paperData.get(0), null);
                break;
            case R.id.ll_look_cuoti:
                if (paperData.size() == 0) {
                    return;
                }
                // A non-null type makes checkIfHasPermission keep only the wrong answers.
                checkIfHasPermission(paperData.get(0), "cuoti");
                break;
            case R.id.tv_next:
                // Posts a finish event under the key "BAOGAOFINISH" for other screens before this
                // one closes.
                rxPost("BAOGAOFINISH", "");
                finish();
                break;
            case R.id.ll_chongxin_lianxi:
                generatePaper();
                break;
            case R.id.rl_kecheng:
                Intent intent = new Intent(mContext, KechengDetailActivity.class);
                intent.putExtra("shortertitle", shortertitle);
                intent.putExtra("shipinid", shipinid);
                intent.putExtra("isVlmsOnline", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Cast from the serializable extra; later index lookups in the result callback assume it
        // holds at least as many items as the server returns, in the same order.
        paperold = ((ArrayList<StartExamBean.StlistBean>) getIntent().getSerializableExtra("paperData"));
        paperTestId = getIntent().getStringExtra("paperTestId");
        // Defaults to 1 (exam paper), which picks the endpoint and signature layout used below.
        paperMode = getIntent().getIntExtra("paperMode", 1);
        paperTitle = getIntent().getStringExtra("title");
        type_ = getIntent().getIntExtra("type_", 0);
        paperId = getIntent().getStringExtra("paperId");
        tv_title.setText(paperTitle);
    }

    private void requestAnswer() {
        // Picks the result endpoint by mode: 4 is the daily test, 1 the exam paper and 2 the
        // knowledge-point set; a study-plan launch (non-empty "xuexijihua" extra) always uses the
        // exam-paper endpoint.
        showProgress();
        String url = null;
        if (paperMode == 4) {
            url = "BaDaYuan/BDY_TestDayResult.ashx";
        } else if (paperMode == 1) {
            url = "BaDaYuan/BDY_TestExamPaperResult.ashx";
        } else if (paperMode == 2) {
            url = "BaDaYuan/BDY_TestKDItemResult.ashx";
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            url = "BaDaYuan/BDY_TestExamPaperResult.ashx";
        }
        okManager.doPost(Constant.BASE_URL + url, prepareParam(), new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {
            @Override
            public void onSuccess(BaseResp<StartExamBean> response) {
                hideProgress();
                if (response.data != null && response.data.getStlist() != null) {
                    StartExamBean data = response.data;
                    for (int i = 0; i < data.getStlist().size(); i++) {
                        data.getStlist().get(i).decrypt(mContext);
                        // A title that already contains the option markers A., B. and C. gets its
                        // separate content cleared.
                        if (data.getStlist().get(i).getTitle().contains("A.") && data.getStlist().get(i).getTitle().contains("B.") && data.getStlist().get(i).getTitle().contains("A.") && data.getStlist().get(i).getTitle().contains("C.")) {
                            data.getStlist().get(i).setContent("");
                        }
                        // Copies the collect flag from the same position in paperold; question i
                        // here is matched to question i there.
                        data.getStlist().get(i).setCollect_status(paperold.get(i).getCollect_status());
                        paperData.add(data.getStlist().get(i));
                    }
                    recordData.clear();
                    // recordData becomes a snapshot of paperData and is the list used for
                    // grouping.
                    recordData.addAll(paperData);
                    tv_done.setText(data.getYizuo() + "");
                    tv_count.setText("/" + data.getAllCount() + " 完成其他练习，考试更进一步");
                    if (data.Allscore != null) {
                        BigDecimal a = new BigDecimal(data.getScore());
                        BigDecimal b = new BigDecimal(data.Allscore);
                        // Score as a whole percentage of the total: multiply by 100, divide to
                        // scale 2 with rounding mode 4 (half up), then truncate; score 75 of
                        // Allscore 150 gives 7500 / 150 = 50.00, so 50.
                        int divide = a.multiply(new BigDecimal("100")).divide(b,2,4).intValue();
                        // The bar gets the percentage as its fill and the raw score, truncated to
                        // an int, as its label value.
                        progress.setProgress(divide, Double.valueOf(data.getScore()).intValue());
                        progress.setSubStr("总分 "+data.Allscore);
                    } else {
                        // With no total score the correct rate is used both as the fill and as the
                        // shown value.
                        progress.setProgress( Double.valueOf(data.getRightlv()).intValue(), Double.valueOf(data.getRightlv()).intValue());
                        progress.setSubStr("正确率%");
                    }
                    tv_wancheng_tishu.setText(data.getYizuo() + "");
                    tv_ceshi_yongshi.setText(data.getRealtime() + "");
                    tv_kaoshi_paiming.setText(data.getMysort() + "");
                    classifySubjectByItemType();
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(message);
            }
        });
    }

    private Map<String, String> prepareParam() {
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        String username = user != null ? user.getUsername() : "";
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String deviceModel = getDeviceModel();
        String token = "";
        String recid = paperTestId;
        // The signature layout depends on the mode: modes 4 and 1 sign "1", recid, username, user
        // id and device token, while mode 2 signs "1", user id, recid and device token in that
        // order; any other mode sends an empty token unless the study-plan override applies.
        if (paperMode == 4) {
            token = getParamSign("1", recid, username, userId, iden);
        } else if (paperMode == 1) {
            token = getParamSign("1", recid, username, userId, iden);
        } else if (paperMode == 2) {
            token = getParamSign("1", userId, recid, iden);
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            token = getParamSign("1", recid, username, userId, iden);
        }
        // Asks the server to return encrypted question data; the result callback decrypts each
        // question before use.
        params.put("isDataEncry", "1");
        params.put("recid", recid);
        params.put("username", username);
        params.put("Userid", userId);
        params.put("iden", iden);
        params.put("type", deviceModel);
        params.put("token", token);

        return params;
    }

    private void classifySubjectByItemType() {
        for (StartExamBean.StlistBean st : recordData) {
            String itemName = st.getBTitle();
            // Questions with the same section title are appended to one list, so a paper with
            // sections "single" and "multiple" yields two rows, each holding its questions in
            // result order.
            if (doneRecord.containsKey(itemName)) {
                doneRecord.get(itemName).add(st);
            } else {
                List<StartExamBean.StlistBean> sts = new ArrayList<>();
                sts.add(st);
                doneRecord.put(itemName, sts);
            }
        }
        // The map is only ever added to here, so the answer sheet is built once per successful
        // result.
        setDatika();
    }

    private void setDatika() {
        List<String> datas = new ArrayList<>(doneRecord.keySet());
        // An outer list with one row per section title, each row holding a non-scrolling grid of
        // that section's question numbers.
        adapter = new CommonListViewAdapter<String>(mContext, datas, R.layout.item_datika01) {
            @Override
            public void convert(CommonListViewHolder holder, final String title, int position) {
                holder.setText(R.id.tv_name, title);
                NoScrollGridView gridview = holder.getView(R.id.gridview);
                gridview.setAdapter(new CommonListViewAdapter<StartExamBean.StlistBean>(mContext, doneRecord.get(title), R.layout.item_datika02) {
                    @Override
                    public void convert(CommonListViewHolder holder, final StartExamBean.StlistBean item, int position) {
                        // The cell shows the question's sort number, its position in the paper.
                        holder.setText(R.id.tv_name, item.getSort() + "");
                        //result 1：答对 其他：答错
                        if (item.getResult() == 1) {
                            holder.getTextView(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.dot_green));
                            holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.white));
                        } else {
                            holder.getTextView(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.dot_red));
                            holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.white));
                        }
                        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the analysis at this question rather than at the start.
                                checkIfHasPermission(item, null);
                            }
                        });
                    }
                });
            }
        };
        xListView.setAdapter(adapter);
    }

    /***
     * 校验解析权限后打开解析页，type 不为空时只看做错的题
     */
    private void checkIfHasPermission(final StartExamBean.StlistBean subject, final String type) {
        // The daily test (mode 4) uses its own permission endpoint; every other mode uses the
        // general exam one.
        String url = paperMode == 4 ? "exam/t_ItemResultDayJXlimits.ashx" : "exam/t_exam_jiexilimits.ashx";
        showProgress(false);
        okManager.doPost(Constant.BASE_URL + url, preParam(), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                // Works on a copy, so filtering wrong answers leaves paperData whole for later
                // taps.
                ArrayList<StartExamBean.StlistBean> stlist = new ArrayList<>();
                stlist.addAll(paperData);
                //做错题过滤
                if (type != null) {
                    Iterator<StartExamBean.StlistBean> iterator = stlist.iterator();
                    while (iterator.hasNext()) {
                        // Removes every question answered correctly (result 1), leaving only the
                        // wrong ones.
                        if (iterator.next().getResult() == 1) {
                            iterator.remove();
                        }
                    }
                    // If nothing is left the user only sees a message and no screen is opened.
                    if (stlist.isEmpty()) {
                        toast("都做正确了哦，没有错题。");
                        return;
                    }
                }
                Intent intent = new Intent(mContext, StartExamActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing StartExamActivity in the task and
                // clears the screens above it instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("paperSubjects", stlist);
                // Mode 3 is the review mode passed for analysis, distinct from the 1, 2 and 4
                // answering modes.
                intent.putExtra("paperMode", 3);
                intent.putExtra("paperTitle", paperTitle);
                intent.putExtra("paperTestId", paperTestId);
                intent.putExtra("type_", type_);
                intent.putExtra("paperId", paperId);
                if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
                    intent.putExtra("xuexijihua", "xuexijihua");
                }
                if (type != null) {
                    intent.putExtra("cuoti", "cuoti");
                    // The wrong-answer review always starts at the first remaining question.
                    intent.putExtra("toIndex", 0);
                    startActivity(intent);
                } else {
                    // Sort is 1-based and the index is 0-based, so sort 5 opens at index 4; the
                    // question id is sent along with it.
                    intent.putExtra("toIndex", subject.getSort() - 1);
                    intent.putExtra("stid", subject.getStid());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                // Codes 311, 304 and 307 mean analysis needs a membership, so the server message
                // is shown in the upgrade dialog; any other failure is only toasted.
                if ("311".equals(code) || "304".equals(code) || "307".equals(code)) {
                    popVipDialog(message);
                } else {
                    toast(message);
                }
            }

            @Override
            public boolean needVarifyResult() {
                // Tells the HTTP manager to check the response status, so a failure code from the
                // server reaches onError.
                return true;
            }
        });
    }

    private Map<String, String> preParam() {
        Map<String, String> params = new HashMap<>();
        String recid = paperTestId;
        String username = user != null ? user.getUsername() : "";
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String deviceToken = getDeviceToken();
        // Unlike prepareParam, this signature has no leading "1", and no encryption flag is sent.
        String token = getParamSign(recid, username, userId, deviceToken);

        params.put("recid", recid);
        params.put("username", username);
        params.put("Userid", userId);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        params.put("token", token);

        return params;
    }


    //重新练习
    private void generatePaper() {
        showProgress();
        String url = "";
        // Maps the paper type to a new-paper endpoint and the answering mode: 1 is the daily test
        // (mode 4), 2 the knowledge-point set (mode 2) and 3 the exam paper (mode 1). The fields
        // are changed before the request, so later analysis requests from this screen use the new
        // mode even if this request fails.
        if (type_ == 1) {
            paperMode = 4;
            url = "BaDaYuan/BDY_TestDayTest_Sign.ashx";
        } else if (type_ == 2) {
            paperMode = 2;
            url = "BaDaYuan/BDY_TestKDItemTestView_Sign.ashx";
        } else if (type_ == 3) {
            paperMode = 1;
            url = "BaDaYuan/BDY_TestExamPaperTest_Sign.ashx";
        }
        // A study-plan launch overrides the type and always uses the study-plan endpoint in mode
        // 2.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            paperMode = 2;
            type_ = 2;
            url = "exam/StudyPlanPaperTest";

        }
        okManager.doPost(Constant.BASE_URL + url, prepareFastParam(), new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {
            @Override
            public void onSuccess(BaseResp<StartExamBean> response) {
                hideProgress();
                StartExamBean data = response.data;
                if (response.data == null) {
                    // An empty body is sent to onError with code 976, which falls through to the
                    // plain error toast.
                    onError("数据返回空错误", "976", new Exception());
                    return;
                }
                ArrayList<StartExamBean.StlistBean> subjects = (ArrayList<StartExamBean.StlistBean>) data.getStlist();
                // Questions are decrypted only when the response says they are encrypted.
                if (data.getIsDataEncry() == 1 && subjects != null) {
                    for (StartExamBean.StlistBean subject : subjects) {
                        subject.decrypt(mContext);
                    }
                }
                if (subjects != null && subjects.size() > 0) {
                    Intent intent = new Intent(mContext, StartExamActivity.class);
                    intent.putExtra("paperSubjects", subjects);
                    intent.putExtra("paperMode", paperMode);
                    // The new test carries the fresh record id from this response, not the one of
                    // the paper being reported.
                    intent.putExtra("paperTestId", String.valueOf(data.getRecid()));
                    intent.putExtra("paperTitle", paperTitle);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("type_", type_);
                    if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
                        intent.putExtra("xuexijihua", "xuexijihua");
                    }
                    // Stores the current time and resets a counter under these keys just before
                    // the new test starts.
                    PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                    PreferenceUtils.put("sxb_etpd", 0L);
                    startActivity(intent);
                    // Closes the report, so the back stack does not return to a report for the old
                    // attempt.
                    finish();
                } else {
                    onError("没有找到相关试题", "976", new Exception());
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                // Codes 305 and 328 show fixed upgrade messages; 327, 304, 307 and 306 show the
                // server's message in the same dialog; anything else gets an error toast.
                if ("305".equals(code)) {
                    popVipDialog("抱歉！非会员1小时内最多只能免费练习3套试卷，开通题库会员将不受限制。");
                } else if ("328".equals(code)) {
                    popVipDialog("每日一练往期试卷为会员专享，开通题库会员即可练习");
                } else if ("327".equals(code) || "304".equals(code) || "307".equals(code) || "306".equals(code)) {
                    popVipDialog(message);
                } else {
                    toast(message, R.drawable.toast_error);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private Map<String, String> prepareFastParam() {
        // The subject id from preferences becomes "0" when it is missing or empty.
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {

            sid = "0";
        }
        Map<String, String> params = new HashMap<>();
        String pid = paperId; //试卷id
        // With no logged-in user it sends an empty username and user id "0", like the other
        // parameter builders.
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? user.getUsername() : "";
        String iden = getDeviceToken();
        String token = "";
        params.put("isDataEncry", "1");
        params.put("pid", pid);
        params.put("username", username);
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        // Study-plan requests sign pid, user id and device token and send the id as lowercase
        // "userid" along with sid and the app type; normal requests sign "1", pid, username, user
        // id and device token and send "Userid".
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            token = getParamSign(pid, userId, iden);
            params.put("userid", userId);
            params.put("sid", sid);
            params.put("GlobalAppType", "206");
        } else {
            token = getParamSign("1", pid, username, userId, iden);
            params.put("Userid", userId);
        }
        params.put("token", token);

        return params;
    }

    //提示开通vip
    @Override
    public void popVipDialog(String message) {
        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                .setTitle("温馨提示")
                .setMessage(message)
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

    /**
     * Fetches one course, the first page with a size of 1, for the selected subject to fill the
     * recommendation row.
     */
    private void dataXiaoshuo() {
        Map<String, String> params = new HashMap<>();

        String iden = getDeviceToken();
        // Reads the user from the application object through a local that shadows the activity's
        // user field.
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        final String type = "0";
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");

        // Any subject id that is missing from preferences is sent as "0", here and in the two
        // checks below.
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }

        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }

        if (TextUtils.isEmpty(tid)) {
            tid = "0";
        }

        // The order of the signed values is fixed, and the literal "0" and "1" are signed together
        // with the real ids.
        String token = getParamSign(cid, sid, tid, "0", userId, "1", iden);

        params.put("userid", userId);
        params.put("iden", iden);
        params.put("cid", cid);
        params.put("sid", sid);
        params.put("tid", tid);
        params.put("token", token);
        params.put("coursetype", type);
        params.put("keyword", "");
        params.put("pageIndex", "1");
        params.put("pageSize", "1");
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        okManager.doPost(Constant.BASE_URL + "Course/LoadCourseList", params, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {
            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> response) {
                List<ShouYeKc> data = new ArrayList<>();
                if (response.data != null) {
                    data.addAll(response.data);
                }
                // An empty list or a null body hides the row, so the course tap is only reachable
                // after a course has loaded.
                if (data.isEmpty()) {
                    rl_kecheng.setVisibility(View.GONE);
                } else {
                    rl_kecheng.setVisibility(View.VISIBLE);
                    tv_kecheng_name.setText(data.get(0).getShortertitle());
                    tv_kecheng_nums.setText(data.get(0).getBuy_times() + "人学习");
                    // Kept for the tap handler, which passes them to the course detail screen.
                    shortertitle = data.get(0).getShortertitle();
                    shipinid = data.get(0).getShipin_id();
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                // Any failure also hides the row, so no stale course is shown.
                rl_kecheng.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_shi_juan_baogao;
    }


    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling, and posts no finish event,
        // unlike the next button.
        finish();
    }
}
