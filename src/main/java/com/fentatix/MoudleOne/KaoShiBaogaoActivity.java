/*
 * Shows the result of a finished exam. It reads the exam context from the launching intent, posts
 * a signed request for the graded answers, and draws the score on a green or red arc. It then
 * groups the questions by their group title into an answer sheet of numbered dots, coloured by
 * whether each answer was right. Tapping a dot, the analysis button or the wrong-questions button
 * first posts a permission check, and only when that succeeds does it open StartExamActivity with
 * the full list or only the wrong questions. The retry button requests a new paper for the same
 * paper id and replaces this screen with the new exam; paperMode and type_ are shared by all these
 * requests and choose their endpoints and signing arguments.
 */
package com.fentatix.MoudleOne;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.norvinex.tc5.widget.NoScrollListView;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleWidget.common.SportProgressView;
import com.fentatix.bean.StartExamBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KaoShiBaogaoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.fragment1_xlistview)
    NoScrollListView xListView;
    @BindView(R.id.progress)
    SportProgressView progressMain;
    @BindView(R.id.progress_red)
    SportProgressView progressRed;
    @BindView(R.id.tv_fenshu_status)
    TextView tv_fenshu_status;

    /**
     * Sent as "pid" when a new paper is requested on retry.
     */
    private String paperId;
    /**
     * Record id of this attempt, sent as "recid" by the result and permission requests.
     */
    private String paperTestId;
    /**
     * Values 4, 1 and 2 each select a result endpoint and a signing layout; generatePaper may
     * overwrite it.
     */
    private int paperMode;
    private String paperTitle;
    /**
     * On retry, 1 maps to mode 4, 2 to mode 2 and 3 to mode 1.
     */
    private int type_;

    /**
     * Questions keyed by getBTitle; a LinkedHashMap keeps groups in the order their first question
     * arrived, which is the order the answer sheet lists them.
     */
    Map<String, List<StartExamBean.StlistBean>> doneRecord = new LinkedHashMap<>();

    private List<String> listZixun = new ArrayList<>();
    private BaseAdapter adapter = null;

    /**
     * Graded questions in response order, the source for both review lists and for the
     * empty-report guard in onViewClicked.
     */
    private ArrayList<StartExamBean.StlistBean> paperData = new ArrayList<>();
    private ArrayList<StartExamBean.StlistBean> examData = new ArrayList<>();
    /**
     * Snapshot of paperData that the grouping step iterates.
     */
    private ArrayList<StartExamBean.StlistBean> recordData = new ArrayList<>();
    /**
     * Question list handed over by the previous screen, read only to carry each question's collect
     * status across by index.
     */
    private ArrayList<StartExamBean.StlistBean> paperold = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back arrow goes through onBackPressed, which here just finishes.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // initData must run first because requestAnswer and prepareParam read paperMode and
        // paperTestId.
        initData();
        requestAnswer();
    }

    private void initData() {
        paperold = (ArrayList<StartExamBean.StlistBean>) getIntent().getSerializableExtra("paperData");//题目数据
        paperTestId = getIntent().getStringExtra("paperTestId");//考生考场id
        // Defaults to 1 when the extra is absent, which selects the exam-paper result endpoint.
        paperMode = getIntent().getIntExtra("paperMode", 1);//考试模式
        paperTitle = getIntent().getStringExtra("title");//标题
        type_ = getIntent().getIntExtra("type_", 0);//1每日  2分项
        paperId = getIntent().getStringExtra("paperId");
    }

    private void requestAnswer() {
        showProgress();
        String url = null;
        // The same mode values also pick the token layout in prepareParam.
        if (paperMode == 4) {
            url = "BaDaYuan/BDY_TestDayResult.ashx";
        } else if (paperMode == 1) {
            url = "BaDaYuan/BDY_TestExamPaperResult.ashx";
        } else if (paperMode == 2) {
            url = "BaDaYuan/BDY_TestKDItemResult.ashx";
        }
        okManager.doPost(Constant.BASE_URL + url, prepareParam(), new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // On failure the report stays empty apart from the toast.
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<StartExamBean> resp) {
                hideProgress();

                // Nothing is drawn unless both the data and its question list are present.
                if (resp.data != null) {
                    if (resp.data.getStlist() != null) {
                        StartExamBean exam = resp.data;
                        for (int i = 0; i < exam.getStlist().size(); i++) {
                            // Decryption must come before the title check below, which reads the
                            // decrypted text.
                            exam.getStlist().get(i).decrypt(mContext);
                            // When the title itself already carries the A., B. and C. options, the
                            // separate content is cleared so only the title holds them.
                            if (exam.getStlist().get(i).getTitle().contains(("A.")) && exam.getStlist().get(i).getTitle().contains("B.") && exam.getStlist().get(i).getTitle().contains("A.") && exam.getStlist().get(i).getTitle().contains("C.")) {
                                exam.getStlist().get(i).setContent("");
                            }

                            // Lists are matched by position: response question i takes the collect
                            // status of intent question i, so both lists must share order and the
                            // intent list must be at least as long.
                            exam.getStlist().get(i).setCollect_status(paperold.get(i).getCollect_status());
                            paperData.add(exam.getStlist().get(i));
                        }
                        // Cleared before refilling so grouping sees exactly this response's
                        // questions.
                        recordData.clear();
                        recordData.addAll(paperData);
                        // The pass mark is 60 on the truncated score: 59.9 becomes 59 and takes
                        // the red branch, 60.0 passes. Both arcs scale to 100; Allscore only
                        // appears in the centre text.
                        if (Double.valueOf(exam.getScore()).intValue() >= 60) {
                            tv_fenshu_status.setText("考试通过");
                            tv_fenshu_status.setTextColor(getResources().getColor(R.color.main));
                            progressMain.setVisibility(View.VISIBLE);
                            progressMain.setMaxValues(100);//设置最大值
                            progressMain.setCurrentValues(Double.valueOf(exam.getScore()).intValue());//设置当前值
                            progressMain.setBgArcWidth(40);//设置背景圆弧宽度
                            progressMain.setUnit("总分 " + exam.Allscore);//设置中心的单位
                        } else {
                            tv_fenshu_status.setText("考试不及格");
                            tv_fenshu_status.setTextColor(Color.parseColor("#ff2821"));
                            progressRed.setVisibility(View.VISIBLE);
                            progressRed.setMaxValues(100);//设置最大值 
                            progressRed.setCurrentValues(Double.valueOf(exam.getScore()).intValue());//设置当前值
                            progressRed.setBgArcWidth(40);//设置背景圆弧宽度
                            progressRed.setUnit("总分 " + exam.Allscore);//设置中心的单位
                        }
                        // Runs only after paperData is filled, and ends by building the answer
                        // sheet.
                        classifySubjectByItemType();

                    }
                }

            }
        });
    }

    /**
     * Every mode sends the same fields; only the token's signed arguments differ.
     */
    private Map<String, String> prepareParam() {
        Map<String, String> map = new HashMap<>();
        String key = paperTestId;//recid
        String userName = user != null ? user.getUsername() : "";
        String userId = user != null ? user.getUserid() + "" : "0";//userid==0;username==""
        String iden = getDeviceToken();//iden=device_token
        String type = getDeviceModel();
        String token = "";
        // Modes 4 and 1 sign ("1", recid, username, userid, iden); mode 2 signs ("1", userid,
        // recid, iden).
        if (paperMode == 4) {
            token = getParamSign("1", key, userName, userId, iden);
        } else if (paperMode == 1) {
            token = getParamSign("1", key, userName, userId, iden);
        } else if (paperMode == 2) {
            token = getParamSign("1", userId, key, iden);
        }

        // A non-empty "xuexijihua" extra forces the first layout, overriding whatever the mode
        // chose.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            token = getParamSign("1", key, userName, userId, iden);
        }
        map.put("isDataEncry", "1");
        map.put("recid", key);
        map.put("username", userName);
        map.put("Userid", userId);
        map.put("iden", iden);
        map.put("type", type);
        map.put("token", token);
        return map;
    }

    /**
     * Example: group titles X, Y, X for q1, q2, q3 give X:[q1, q3] and Y:[q2], shown X first.
     * Questions are appended to existing lists, so the map is never reset here.
     */
    private void classifySubjectByItemType() {
        String itemType;
        for (StartExamBean.StlistBean qst : recordData) {
            itemType = qst.getBTitle();
            if (doneRecord.containsKey(itemType)) {
                doneRecord.get(itemType).add(qst);
            } else {
                List<StartExamBean.StlistBean> subs = new ArrayList<>();
                subs.add(qst);
                doneRecord.put(itemType, subs);
            }
        }
        setDatika();
    }

    private void setDatika() {
        CommonListViewAdapter xAdapter;
        // The outer list has one row per group key, and each row holds a grid with one dot per
        // question of that group; the adapter field refers to the same object.
        adapter = xAdapter = new CommonListViewAdapter<String>(mContext, new ArrayList<String>(doneRecord.keySet()), R.layout.item_datika01) {
            @Override
            public void convert(CommonListViewHolder holder, String title, int pos) {
                holder.setText(R.id.tv_name, title);
                NoScrollGridView gridview = (NoScrollGridView) holder.getView(R.id.gridview);
                gridview.setAdapter(new CommonListViewAdapter<StartExamBean.StlistBean>(mContext, doneRecord.get(title), R.layout.item_datika02) {
                    @Override
                    public void convert(CommonListViewHolder holder, StartExamBean.StlistBean item, int pos) {
                        // The dot shows the question's sort number, not its position inside the
                        // group.
                        holder.setText(R.id.tv_name, (item.getSort()) + "");
                        //item.getResult()==1 对，其余为错
                        if (item.getResult() == 1) {
                            holder.getTextView(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.dot_green));
                            holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.white));
                        } else {
                            holder.getTextView(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.dot_red));
                            holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.white));
                        }

                        //查看题目详情
                        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null marker opens the full review at this question rather than
                                // the wrong-only list.
                                checkIfHasPermission(item, null);
                            }
                        });
                    }
                });
            }
        };
        xListView.setAdapter(xAdapter);
    }


    /**
     * A non-null isCuoti selects the wrong-only review opened at its start; with null, bean's sort
     * and stid choose where the full review opens.
     */
    private void checkIfHasPermission(StartExamBean.StlistBean bean, String isCuoti) {
        // Mode 4 has its own permission endpoint; every other mode shares one.
        String url = paperMode == 4 ? "exam/t_ItemResultDayJXlimits.ashx" : "exam/t_exam_jiexilimits.ashx";
        showProgress(false);
        okManager.doPost(Constant.BASE_URL + url, preParam(), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // Code 311 offers the membership dialog with the server's message; any other error
                // is only toasted.
                if ("311".equals(code)) {
                    popVipDialog(msg);
                } else {
                    toast(msg);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onSuccess(BaseResp<String> resp) {
                hideProgress();
                ArrayList<StartExamBean.StlistBean> mList = new ArrayList<>();
                // Works on a copy so removing correct answers leaves paperData intact.
                mList.addAll(paperData);
                if (isCuoti != null) {
                    Iterator it = mList.iterator();
                    while (it.hasNext()) {
                        StartExamBean.StlistBean dto = (StartExamBean.StlistBean) it.next();
                        // Example: results 1, 0, 1, 2 leave the second and fourth questions.
                        if (dto.getResult() == 1) {
                            it.remove();
                        }
                    }
                    // If every answer was right, a toast says there are no wrong questions and
                    // nothing opens.
                    if (mList.isEmpty()) {
                        toast("都做正确了哦，没有错题。");
                        return;
                    }
                }
                Intent intent = new Intent(mContext, StartExamActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, an existing StartExamActivity in the task has
                // the activities above it cleared and receives this intent instead of a new
                // instance being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("paperSubjects", mList);
                // Mode 3 is used only on this review path; the result and retry paths use 4, 1 and
                // 2.
                intent.putExtra("paperMode", 3);
                intent.putExtra("paperTitle", paperTitle);
                intent.putExtra("paperTestId", paperTestId);
                intent.putExtra("type_", type_);
                intent.putExtra("paperId", paperId);
                if (isCuoti != null) {
                    intent.putExtra("cuoti", "cuoti");
                    intent.putExtra("toIndex", 0);
                    startActivity(intent);
                } else {
                    // Sort numbers are taken as 1-based positions in the full list: sort 5 opens
                    // index 4.
                    intent.putExtra("toIndex", bean.getSort() - 1);
                    intent.putExtra("stid", bean.getStid());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Unlike prepareParam it sends no "isDataEncry", and its token signs (recid, username, userid,
     * iden) without a leading "1".
     */
    private Map<String, String> preParam() {
        Map<String, String> map = new HashMap<>();
        String key = paperTestId;//recid
        String userName = user != null ? user.getUsername() : "";
        String userId = user != null ? user.getUserid() + "" : "0";//用户ID
        String iden = getDeviceToken();
        String token = getParamSign(key, userName, userId, iden);
        map.put("recid", key);
        map.put("username", userName);
        map.put("Userid", userId);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }

    @OnClick({R.id.tv_look_jiexi, R.id.ll_chengji_zoushi, R.id.ll_look_cuoti, R.id.tv_chongxin_lianxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_jiexi:
                // With no graded questions the review buttons do nothing.
                if (paperData.size() == 0)
                    return;
                // Opens the full review at the first question's sort position.
                checkIfHasPermission(paperData.get(0), null);
                break;
            case R.id.ll_chengji_zoushi:
                openActivity(LiCiChengJiActivity.class);
                break;
            case R.id.ll_look_cuoti:
                if (paperData.size() == 0)
                    return;
                // The "cuoti" marker switches to the wrong-only list, which opens at index 0.
                checkIfHasPermission(paperData.get(0), "cuoti");
                break;
            case R.id.tv_chongxin_lianxi:
                generatePaper();
                break;
        }
    }

    //重新练习
    private void generatePaper() {
        showProgress();
        String url = "";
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

        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            paperMode = 2;
            type_ = 2;
            url = "exam/StudyPlanPaperTest";
        }
        // prepareFastParam reads paperId and the study-plan extra to build this request.
        okManager.doPost(Constant.BASE_URL + url, prepareFastParam(), new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // Codes 305 and 328 show fixed messages (the non-member hourly limit and
                // members-only past daily papers); 327, 304, 307 and 306 show the server's
                // message; anything else gets an error toast.
                if ("305".equals(code)) {
                    popVipDialog("抱歉！非会员1小时内最多只能免费练习3套试卷，开通题库会员将不受限制。");
                } else if ("328".equals(code)) {
                    popVipDialog("每日一练往期试卷为会员专享，开通题库会员即可练习");
                } else if ("327".equals(code)) {
                    popVipDialog(msg);
                } else if ("304".equals(code)) {
                    popVipDialog(msg);
                } else if ("307".equals(code)) {
                    popVipDialog(msg);
                } else if ("306".equals(code)) {
                    popVipDialog(msg);
                } else {
                    toast(msg, R.drawable.toast_error);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onSuccess(BaseResp<StartExamBean> resp) {
                hideProgress();
                StartExamBean exam = resp.data;
                // A missing body goes through onError with local code 976, which falls to the
                // error toast.
                if (resp.data == null) {
                    onError("数据返回空错误", "976", new Exception());
                    return;
                }
                // This local list shadows the paperData field, which stays unchanged.
                ArrayList<StartExamBean.StlistBean> paperData = (ArrayList<StartExamBean.StlistBean>) exam.getStlist();
                // Decrypts only when the response sets the encryption flag to 1.
                if (exam.getIsDataEncry() == 1 && paperData != null) {
                    for (StartExamBean.StlistBean dto : paperData) {
                        dto.decrypt(mContext);
                    }
                }
                // A null or empty list goes the same onError path with a "no questions found"
                // message.
                if (paperData != null && paperData.size() > 0) {
                    Intent intent = new Intent(mContext, StartExamActivity.class);
                    intent.putExtra("paperSubjects", paperData);
                    intent.putExtra("paperMode", paperMode);
                    // The new attempt's record id from the response replaces paperTestId for the
                    // exam screen.
                    intent.putExtra("paperTestId", String.valueOf(exam.getRecid()));
                    intent.putExtra("paperTitle", paperTitle);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("type_", type_);
                    intent.putExtra("zhentikaoshi", "zhentikaoshi");
                    //记录考试开始时间，暂停时长清零
                    PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                    PreferenceUtils.put("sxb_etpd", 0l);
                    startActivity(intent);
                    // Finishing means back from the new exam does not return to this old report.
                    finish();
                } else {
                    onError("没有找到相关试题", "976", new Exception());
                }
            }
        });
    }

    /**
     * Builds the new-paper request. With no logged-in user it sends an empty username and user id
     * "0". An empty stored subject id is sent as "0".
     */
    private Map<String, String> prepareFastParam() {
        Map<String, String> map = new HashMap<>();

        String subjectSid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(subjectSid)) {
            subjectSid = "0";
        }

        String paperId = this.paperId;//试卷ID
        String userId = user != null ? user.getUserid() + "" : "0";//用户ID
        String userName = user != null ? user.getUsername() : "";//用户名
        String deviceToken = getDeviceToken();//手机的唯一表示
        map.put("isDataEncry", "1");
        map.put("pid", paperId);
        map.put("username", userName);
        map.put("iden", deviceToken);
        map.put("type", getDeviceModel());
        String token;
        // The study-plan branch sends lowercase "userid" plus the subject id and an app-type
        // field, and signs only (pid, userid, iden); the other branch sends "Userid" and signs
        // five arguments led by "1".
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            map.put("userid", userId);
            map.put("sid", subjectSid);
            map.put("GlobalAppType", "206");
            token = getParamSign(paperId, userId, deviceToken);
        } else {
            map.put("Userid", userId);
            token = getParamSign("1", paperId, userName, userId, deviceToken);
        }
        map.put("token", token);
        return map;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_kao_shi_baogao;
    }

    @Override
    public void popVipDialog(String msg) {
        // "立即开通" opens the membership screen with needJump2Update set and leaves this report
        // underneath; "取消" has no listener.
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
                }).setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back always closes the report.
        finish();
    }
}
