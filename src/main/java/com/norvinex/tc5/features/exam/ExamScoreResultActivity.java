/*
 * Shows the score report for a finished paper and lets the user review answers, practise wrong
 * items, regenerate a paper or open a ranking page. onCreate reads the questions from the Intent
 * and posts to a result endpoint chosen by paperMode, mockId and the study-plan extra. doNext
 * fills the summary views, then builds a grid grouped by subject type or item type on a worker
 * thread and a per-knowledge-point grid on the UI thread. Both passes copy answers and correctness
 * onto the shared paperData beans that later clicks reuse. Opening a question first needs a server
 * permission check.
 */
package com.norvinex.tc5.features.exam;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.speech.utils.LogUtil;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.ExamResultItemAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.TimeBean;
import com.norvinex.tc5.bean.exam.ExamScoreBoardBean;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.PaperSubjectBeanWrapper;
import com.norvinex.tc5.engine.VipChecker;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.AccuracyRingView;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.KaiTongVipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamScoreResultActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subject_count)
    TextView subjectCount;
    @BindView(R.id.subject_do_next)
    TextView subjectDoNext;
    @BindView(R.id.gv_single)
    GridView gvSingle;
    @BindView(R.id.tv_single_count)
    TextView tvSingleCount;
    @BindView(R.id.layout_single_choice)
    LinearLayout layoutSingle;
    @BindView(R.id.gv_multi)
    GridView gvMulti;
    @BindView(R.id.tv_multi_count)
    TextView tvMultiCount;
    @BindView(R.id.layout_multi)
    LinearLayout layoutMulti;
    @BindView(R.id.gv_judge)
    GridView gvJudge;
    @BindView(R.id.tv_judge_count)
    TextView tvJudgeCount;
    @BindView(R.id.layout_judge)
    LinearLayout layoutJudge;
    @BindView(R.id.gv_mind)
    GridView gvMind;
    @BindView(R.id.tv_mind_count)
    TextView tvMindCount;
    @BindView(R.id.layout_mind)
    LinearLayout layoutMind;
    @BindView(R.id.see_answer)
    Button seeAnswer;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_not_finish)
    TextView tv_not_finish;
    @BindView(R.id.tv_alldui)
    TextView tv_alldui;
    @BindView(R.id.tv_allcuo)
    TextView tv_allcuo;
    @BindView(R.id.tv_allsort)
    TextView tv_allsort;
    @BindView(R.id.tv_my_ranking)
    TextView tv_my_ranking;
    @BindView(R.id.tv_score_time)
    TextView tv_score_time;
    @BindView(R.id.type_subject_layout)
    LinearLayout typeSubjectLayout;
    @BindView(R.id.tv_all_ranking)
    TextView tv_all_ranking;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_class_exam)
    View view_class_exam;
    @BindView(R.id.view_point_exam)
    View view_point_exam;
    @BindView(R.id.tv_class_exam)
    TextView tv_class_exam;
    @BindView(R.id.tv_point_exam)
    TextView tv_point_exam;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.ll_class_item)
    LinearLayout ll_class_item;
    @BindView(R.id.ll_point_item)
    LinearLayout ll_point_item;
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Shared HTTP client, fetched once in onCreate and used by every request in this screen.
     */
    private OkHttpManager okManager;
    /**
     * Score report from the server, set in requestAnswer's success callback before doNext runs;
     * clearZhidian reads it and returns early while it is still null.
     */
    private ExamScoreBoardBean result;
    /**
     * Questions passed in by the caller; result fields are copied onto these same objects, so
     * every grid, the review screen and the collect events see one shared set of beans.
     */
    private ArrayList<PaperSubjectBean> paperData;
    private ExamResultItemAdapter singleAdapter;
    private ExamResultItemAdapter multiAdapter;
    private ExamResultItemAdapter judgeAdapter;
    private ExamResultItemAdapter mindAdapter;
    /**
     * Per-item-type lists, created only when paperMode is not 1; they stay null in mode 1, which
     * selectErrorSubject checks for.
     */
    private List<PaperSubjectBean> singleList;
    private List<PaperSubjectBean> multiList;
    private List<PaperSubjectBean> judgeList;
    private List<PaperSubjectBean> mindList;
    private String paperTestId;
    /**
     * Selects the result endpoint, the grouping and the review URL; defaults to 1 when the Intent
     * has none, and generatePaper overwrites it just before launching a new paper.
     */
    private int paperMode;
    /**
     * Created lazily by popPerchursDialog and reused on later refusals; onStop sets it to null so
     * the next refusal builds a fresh dialog.
     */
    private BaseDialog perchursVipDialog;
    private String strTitle = "";
    /**
     * Questions grouped by their btid; a LinkedHashMap, so sections appear in the order each btid
     * is first met in paperData.
     */
    private Map<String, List<PaperSubjectBean>> typeList;
    /**
     * One adapter per btid key; rebuilt as an empty map each time classifyPaperSubject runs in
     * mode 1.
     */
    private Map<String, ExamResultItemAdapter> typeAdapterList;
    /**
     * One grid per btid key, built once by createGridView; a non-null map means the section views
     * already exist and are not added again.
     */
    private Map<String, GridView> typeViewList;
    private AccuracyRingView progress;
    private AdHelper mAdHelper;
    private List<AdResp> mAdList;
    /**
     * Chooses which generation endpoint and paper mode generatePaper uses (1, 2 or 3); the
     * study-plan extra forces it to 2.
     */
    private int type_;
    /**
     * A non-empty value switches the result request to the mock endpoint, the ranking page to the
     * mock page and the user-id key in prepareParam.
     */
    private String mockId = "";
    private TimeBean timeBean;
    private String paperId;

    /**
     * Order matters: intent data must be read before requestAnswer, because the request URL, the
     * parameters and the visible layouts all depend on paperMode and mockId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        mAdHelper = new AdHelper(this);
        // The ad row stays hidden unless this request returns at least one ad, which is what makes
        // the mAdList.get(0) in onClick reachable only with a non-empty list.
        mAdHelper.requestAd("3", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> adList) {
                mAdList = adList;
                ll_class.setVisibility(mAdList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        progress = findViewById(R.id.progress);
        okManager = OkHttpManager.getInstance();
        getIntentData();
        // Returning here skips the result request, whose later loops walk paperData.
        if (paperData == null) {
            return;
        }
        // The signed request parameters read this user, so it has to be set before requestAnswer
        // builds them.
        user = application.getUser_2();
        if (user == null) {
            finish();
        }
        requestAnswer();
    }

    @Override
    protected void onPause() {
        // The ring view is re-animated on pause and stopped in onStop; any visible purchase dialog
        // is closed so it is not left attached to a paused screen.
        super.onPause();
        if (progress != null) {
            progress.animIt();
        }
        if (perchursVipDialog != null && perchursVipDialog.isShowing()) {
            perchursVipDialog.dismiss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on resume so a membership bought in another screen is seen by later permission
        // checks and by the VIP check in selectErrorSubject.
        user = application.getUser_2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progress != null) {
            progress.stop();
        }
        perchursVipDialog = null;
    }

    /**
     * Reads every extra this screen relies on and sets which grid container is visible: paperMode
     * 1 shows the dynamic per-type container, any other mode shows the fixed single, multi and
     * judge grids and hides the do-next button.
     */
    private void getIntentData() {
        timeBean = (TimeBean) getIntent().getSerializableExtra("timeBean");
        paperData = getIntent().getParcelableArrayListExtra("paperSubjects");
        paperTestId = getIntent().getStringExtra("paperTestId");
        paperMode = getIntent().getIntExtra("paperMode", 1);
        strTitle = getIntent().getStringExtra("title");
        type_ = getIntent().getIntExtra("type_", 0);
        paperId = getIntent().getStringExtra("paperId");
        mockId = getIntent().getStringExtra("mockId");
        // A missing question list schedules finish. The code below still runs, but onCreate then
        // returns before the request whose later loops over paperData assume it is not null.
        if (paperData == null) {
            finish();
        }
        // Ranking is offered only for a regular paper in mode 1 that is not a mock exam.
        if (!TextUtils.isEmpty(mockId) || paperMode != 1) {
            tv_all_ranking.setVisibility(View.GONE);
        }
        if (paperMode != 1) {
            subjectDoNext.setVisibility(View.GONE);
            gvJudge.setVisibility(View.VISIBLE);
            gvMulti.setVisibility(View.VISIBLE);
            gvSingle.setVisibility(View.VISIBLE);
            typeSubjectLayout.setVisibility(View.GONE);
        } else {
            gvJudge.setVisibility(View.GONE);
            gvMulti.setVisibility(View.GONE);
            gvSingle.setVisibility(View.GONE);
            typeSubjectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the endpoint in three steps, each able to override the last: paperMode gives the base
     * choice, a mockId replaces it with the mock route, and the study-plan extra finally forces
     * the exam-paper route. Example: paperMode 2 with a mockId and no study-plan extra posts to
     * Mock/LoadMockResult.
     */
    private void requestAnswer() {
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            tv_my_ranking.setVisibility(View.GONE);
        }
        showProgress();
        String url = null;
        if (paperMode == 4) {
            url = "BaDaYuan/BDY_TestDayResult.ashx";
        } else if (paperMode == 1) {
            url = "BaDaYuan/BDY_TestExamPaperResult.ashx";
        } else if (paperMode == 2) {
            url = "BaDaYuan/BDY_TestKDItemResult.ashx";
        }
        if (!TextUtils.isEmpty(mockId)) {
            url = "Mock/LoadMockResult";
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            url = "BaDaYuan/BDY_TestExamPaperResult.ashx";
        }
        okManager.doPost(Constant.BASE_URL + url, prepareParam(), new OkHttpManager
                .ResultCallback<BaseResp<ExamScoreBoardBean>>() {

            @Override
            public void onError(String errorInfo, String errorCode, Exception exception) {
                hideProgress();
                toast(errorInfo);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onSuccess(BaseResp<ExamScoreBoardBean> response) {
                // Nothing is shown unless both the body and its per-question list are present;
                // each entry is decrypted in place before the report is stored, so doNext and the
                // grids only see plain values.
                if (response.data != null) {
                    if (response.data.stlist != null) {
                        ExamScoreBoardBean responseData = response.data;
                        for (ExamScoreBoardBean.StlistBean stlistBean : responseData.stlist) {
                            stlistBean.decrypt(mContext);
                        }
                        result = responseData;
                        doNext();
                    }
                }
            }
        });
    }

    /**
     * Fills the summary header from the report, then starts the two groupings; the type grouping
     * runs on a worker thread while the knowledge-point grouping runs right away on the UI thread.
     */
    private void doNext() {
        if (progress != null) {
            // Rightlv arrives as a string and is parsed to an int for the ring; a non-numeric
            // value would throw here.
            progress.setProgress(Integer.valueOf(result.Rightlv));
        }
        score.setText(result.score);
        String show_use_time = result.realtime;
        // Falls back to the locally measured time from the Intent when the server sends no elapsed
        // time.
        if (TextUtils.isEmpty(show_use_time)) {
            show_use_time = timeBean.toString();
        }
        tv_score_time.setText("得分：" + result.score + "分     用时：" + show_use_time);
        // Builds HTML with inline font colours so only the rank number stands out in the highlight
        // colour.
        String mysort = "<font color=\"#212121\">你的排名第 </font>" + "<font color=\"#ff4733\">" + result
                .mysort + "</font>" + "<font color=\"#212121\"> 位</font>";
        tv_my_ranking.setText(Html.fromHtml(mysort));
        String saveQuestionTotalCount = "本次已答题数：" + result.yizuo + "  总题数：" + result.AllCount;
        tv_done.setText(result.yizuo);
        tv_not_finish.setText(result.weizuo);
        tv_alldui.setText(result.alldui);
        tv_allcuo.setText(result.allcuo);
        tv_allsort.setText(result.allsort + "%");
        tv_title.setText(strTitle);
        // 设置字色段
        SpannableString spanStr = new SpannableString(saveQuestionTotalCount);
        // The spans are found by position: index 7 is just past the seven-character answered-count
        // label, and the total label starts at the character found here. Example: yizuo "12" and
        // AllCount "30" give a 17-character string with that character at 11, so the first span
        // covers 7 to 9 ("12", stopping before the two spaces) and the second covers 15 to 17
        // ("30", after the four-character total label).
        int checkWordsTotalEndIndex = saveQuestionTotalCount.indexOf("总");
        final ForegroundColorSpan fColorSpan = new ForegroundColorSpan(getResources().getColor(R
                .color.green_light));
        final ForegroundColorSpan fColorSpan2 = new ForegroundColorSpan(getResources().getColor(R
                .color.orange));
        spanStr.setSpan(fColorSpan, 7, (int) checkWordsTotalEndIndex - 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(fColorSpan2, (int) checkWordsTotalEndIndex + 4, saveQuestionTotalCount
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subjectCount.setText(spanStr);
        classifyPaperSubject();
        pointPaperSubject();
    }

    /**
     * Builds one collapsible section per knowledge point in result.lstLore. For each point it
     * walks every question, copies the matching result onto it, including loid as a string, and
     * collects the questions whose loid equals the point's. Points with no questions add no
     * section.
     */
    private void pointPaperSubject() {
        List<ExamScoreBoardBean.LstLore> lstLore = result.lstLore;
        List<ExamScoreBoardBean.StlistBean> stlist = result.stlist;
        int index = 0;
        for (ExamScoreBoardBean.LstLore loreBean : lstLore) {
            List<PaperSubjectBean> currentList = new ArrayList<>();
            // index counts every knowledge point, empty ones included, so only the very first
            // point can start expanded; if that one has no questions, every section starts
            // collapsed.
            index += 1;
            for (PaperSubjectBean paperSubjectBean : paperData) {
                ExamScoreBoardBean.StlistBean stlistBean = findDelegateItem(stlist, paperSubjectBean);
                if (stlistBean != null) {
                    paperSubjectBean.isRight = "1".equals(stlistBean.result) ? 1 : 0;
                    paperSubjectBean.answer = stlistBean.answer;
                    paperSubjectBean.analyses = stlistBean.analyses;
                    paperSubjectBean.WYanalyses = stlistBean.WYanalyses;
                    paperSubjectBean.loid ="" + stlistBean.loid;
                }
                // Both sides are compared as strings, so a numeric loid 12 on the report matches
                // "12" on the question.
                if (("" + loreBean.loid).equals(paperSubjectBean.loid)) {
                    currentList.add(paperSubjectBean);
                }
            }
            if (currentList.size() > 0) {
                // Sorted before the adapter is built, because the click listener below maps the
                // tapped position straight back into this list.
                sortList(currentList);
                ExamResultItemAdapter examResultItemAdapter = new ExamResultItemAdapter(mContext, currentList);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout
                        .item_exam_point_layout_, null);
                TextView title = inflate.findViewById(R.id.title);
                // The header shows the point name followed by the question count in the app's main
                // colour, e.g. "Name(4)".
                title.setText(Html.fromHtml("<font color='#090e21'>" + loreBean.loname + "(</font><font color=" + getString(R.string.main) + ">" + currentList.size() + "</font><font color='#090e21'>)</font><font color='#090e21'>"));
                GridView singles = inflate.findViewById(R.id.gv_single_choice);
                singles.setAdapter(examResultItemAdapter);
                UIHelper.calGridViewWidthAndHeigh(6, singles, 75);
                singles.setOnItemClickListener((parent, view, position, id) -> checkIfHasPermission(currentList.get(position)));
                // Each header toggles its own grid; the icon shows the reduce image while expanded
                // and the add image while collapsed, matching the initial state set below.
                title.setOnClickListener(v -> {
                    if (singles.getVisibility() == View.VISIBLE) {
                        singles.setVisibility(View.GONE);
                        Drawable topRight = getResources().getDrawable(R.mipmap.brush_topic_add);
                        topRight.setBounds(0, 0, topRight.getMinimumWidth(), topRight.getMinimumHeight());
                        title.setCompoundDrawables(topRight, null, null, null);
                    } else {
                        singles.setVisibility(View.VISIBLE);
                        Drawable topRight = getResources().getDrawable(R.mipmap.brush_topic_reduce);
                        topRight.setBounds(0, 0, topRight.getMinimumWidth(), topRight.getMinimumHeight());
                        title.setCompoundDrawables(topRight, null, null, null);
                    }
                });
                if (index == 1) {
                    singles.setVisibility(View.VISIBLE);
                    Drawable topRight = getResources().getDrawable(R.mipmap.brush_topic_reduce);
                    topRight.setBounds(0, 0, topRight.getMinimumWidth(), topRight.getMinimumHeight());
                    title.setCompoundDrawables(topRight, null, null, null);
                } else {
                    singles.setVisibility(View.GONE);
                    Drawable topRight = getResources().getDrawable(R.mipmap.brush_topic_add);
                    topRight.setBounds(0, 0, topRight.getMinimumWidth(), topRight.getMinimumHeight());
                    title.setCompoundDrawables(topRight, null, null, null);
                }
                // Sections are appended in lstLore order to the knowledge-point tab container.
                ll_point_item.addView(inflate);

            }
        }
    }

    /**
     * Runs off the UI thread: resets the grouping collections for the current mode, copies each
     * question's result from stlist and files it by btid in mode 1 or by itemtype otherwise. Only
     * when stlist is non-empty does it post back to the UI thread to hide the progress indicator,
     * fill the grids and attach click handlers.
     */
    private void classifyPaperSubject() {
        ThreadManager.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                if (paperMode == 1) {
                    typeList = new LinkedHashMap<>();
                    typeAdapterList = new HashMap<>();
                } else {
                    singleList = new ArrayList<>();
                    multiList = new ArrayList<>();
                    judgeList = new ArrayList<>();
                    mindList = new ArrayList<>();
                }
                List<ExamScoreBoardBean.StlistBean> stlist = result.stlist;
                if (stlist != null && stlist.size() > 0) {
                    for (PaperSubjectBean paperSubjectBean : paperData) {
                        ExamScoreBoardBean.StlistBean stlistBean = findDelegateItem(stlist,
                                paperSubjectBean);
                        if (stlistBean != null) {
                            paperSubjectBean.isRight = "1".equals(stlistBean.result) ?
                                    1 : 0;
                            paperSubjectBean.answer = stlistBean.answer;
                            paperSubjectBean.analyses = stlistBean.analyses;
                            paperSubjectBean.WYanalyses = stlistBean.WYanalyses;
                        }
                        if (paperMode == 1) {
                            classifyBySubjectType(paperSubjectBean);
                        } else {
                            classifyByItemType(paperSubjectBean);
                        }
                    }
                    // Views may only be touched on the UI thread, so adapter creation and listener
                    // binding are posted here after all collections are complete.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            if (paperMode != 1) {
                                inflateData(singleList, multiList, judgeList, mindList);
                                bindEvent();
                            } else {
                                inflateData(typeList);
                                bindEventWithType1();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Each listener indexes the same list its adapter was built from; inflateData sorts those
     * lists before creating the adapters, so grid position and list position agree.
     */
    private void bindEvent() {
        gvSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PaperSubjectBean bean = singleList.get(i);
                checkIfHasPermission(bean);
            }
        });
        gvMulti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PaperSubjectBean bean = multiList.get(i);
                checkIfHasPermission(bean);
            }
        });
        gvJudge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PaperSubjectBean bean = judgeList.get(i);
                checkIfHasPermission(bean);
            }
        });
        gvMind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PaperSubjectBean bean = mindList.get(i);
                checkIfHasPermission(bean);
            }
        });
    }

    /**
     * Asks the server whether answers may be viewed before opening review. A success opens
     * RealExamActivity in mode 3 with the whole paper, starting at the tapped question's sort
     * value. Error code "311" shows the membership dialog, and any other error is toasted.
     */
    private void checkIfHasPermission(PaperSubjectBean bean) {
        // Mode 4 papers use the daily-result permission endpoint; every other mode uses the
        // general exam one.
        String url = paperMode == 4 ? "exam/t_ItemResultDayJXlimits.ashx" : "exam/t_exam_jiexilimits" +
                ".ashx";
        showProgress(false);
        okManager.doPost(Constant.BASE_URL + url, preParam(), new OkHttpManager
                .ResultCallback<BaseResp<String>>() {

            @Override
            public void onError(String errorInfo, String errorCode, Exception exception) {
                hideProgress();
                if ("311".equals(errorCode)) {
                    popPerchursDialog(errorInfo);
                } else {
                    toast(errorInfo);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                Intent intent = new Intent(mContext, RealExamActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing review screen on the stack instead
                // of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putParcelableArrayListExtra("paperSubjects", paperData);
                intent.putExtra("paperMode", 3);
                intent.putExtra("paperTitle", strTitle);
                intent.putExtra("toIndex", bean.sort);
                intent.putExtra("paperTestId", paperTestId);
                // Mode 2 papers pass an extra flag to the review screen, and study-plan papers
                // pass their marker on so the next screen keeps that context.
                if (paperMode == 2) {
                    intent.putExtra("lastShowDialog", "lastShowDialog");
                }
                if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
                    intent.putExtra("xuexijihua", "xuexijihua");
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the membership offer, building the dialog only when none is cached. A counter stored
     * under "1001" goes up on each new dialog until it exceeds 2; from then on tongji("2") is sent
     * instead. Example: stored values 0, 1 and 2 become 1, 2 and 3, and the fourth and later
     * builds report.
     */
    private void popPerchursDialog(String message) {
        if (perchursVipDialog == null) {
            if (CacheUtils.getInt(mContext, "1001") > 2) {
                tongji("2");
            } else {
                CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
            }
            perchursVipDialog = new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                    .setTitle("温馨提示").setMessage(message).setPositiveButton("立即开通",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                                    intent.putExtra("needJump2Update", true);
                                    startActivity(intent);
                                }

                            }).setNegativeButton("取消", null).create();
        }
        // Dismissing before show resets a dialog that is already on screen so it is shown again
        // with its cached message.
        if (perchursVipDialog != null) {
            if (perchursVipDialog.isShowing()) {

                perchursVipDialog.dismiss();
            }
            perchursVipDialog.show();
        }
    }

    /**
     * Parameters for the score-report request. The token is signed with "1", the record id, user
     * name, user id and device token; only modes 4, 1 and 2 set it, so any other mode sends an
     * empty token. A missing user sends an empty name and id "0".
     */
    private Map<String, String> prepareParam() {
        Map<String, String> param = new HashMap<>();
        String recid = paperTestId;
        String username = user != null ? user.getUsername() : "";
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String iden = getDeviceToken();
        String token = "";
        if (paperMode == 4) {
            token = getParamSign("1", recid, username, userid, iden);
        } else if (paperMode == 1) {
            token = getParamSign("1", recid, username, userid, iden);
        } else if (paperMode == 2) {
            token = getParamSign("1", recid, username, userid, iden);
        }


        param.put("isDataEncry", "1");
        param.put("recid", recid);
        param.put("username", username);
        // The mock route receives the id under a lowercase "userid" key, every other route under
        // "Userid".
        if (TextUtils.isEmpty(mockId)) {
            param.put("Userid", userid);
        } else {
            param.put("userid", userid);
        }
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", token);
        return param;
    }

    /**
     * Parameters for the answer-permission check: like prepareParam but signed without the leading
     * "1" and without the encryption flag, and always using the "Userid" key.
     */
    private Map<String, String> preParam() {
        Map<String, String> param = new HashMap<>();
        String recid = paperTestId;
        String username = user != null ? user.getUsername() : "";
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String iden = getDeviceToken();
        String token = getParamSign(recid, username, userid, iden);
        param.put("recid", recid);
        param.put("username", username);
        param.put("Userid", userid);
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", token);
        return param;
    }

    /**
     * Mode 1 grid filling: builds the section views once, then sorts each btid list in place by
     * sort and gives it an adapter. A second call reuses the stored adapter and refreshes it. A
     * key without a grid view still gets an adapter.
     */
    private void inflateData(Map<String, List<PaperSubjectBean>> typeList) {
        createGridView();
        if (typeList != null && typeList.size() > 0) {
            for (String key : typeList.keySet()) {
                List<PaperSubjectBean> paperSubjectBeans = typeList.get(key);
                if (paperSubjectBeans != null) {
                    Collections.sort(paperSubjectBeans, new Comparator<PaperSubjectBean>() {
                        @Override
                        public int compare(PaperSubjectBean o1, PaperSubjectBean o2) {
                            return (o1.sort > o2.sort) ? 1 : -1;
                        }
                    });
                }
                ExamResultItemAdapter adapter = typeAdapterList.get(key);
                GridView gridView = typeViewList.get(key);
                if (adapter == null) {
                    adapter = new ExamResultItemAdapter(mContext, paperSubjectBeans);
                    if (gridView != null) {
                        gridView.setAdapter(adapter);
                        UIHelper.calGridViewWidthAndHeigh(6, gridView, 75);
                    }
                    typeAdapterList.put(key, adapter);
                } else {
                    if (gridView != null) {
                        adapter.notifyDataSetChanged();
                        UIHelper.calGridViewWidthAndHeigh(6, gridView, 75);
                    }
                }
            }
        }
    }

    /**
     * Inflates one titled section per btid into typeSubjectLayout, in typeList's insertion order.
     * The title and per-item points come from the first question in each list; missing or
     * non-positive points show 1.0. Example: itempoints 2 with 25 questions shows " (每题2分，共25题)".
     */
    private void createGridView() {
        if (typeViewList == null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            typeViewList = new HashMap<>();
            if (typeList != null && typeList.size() > 0) {
                for (String key : typeList.keySet()) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout
                            .item_exam_subjeccollection_layout_, null);
                    if (inflate != null) {
                        TextView count = inflate.findViewById(R.id.count);
                        TextView tv_count = inflate.findViewById(R.id.tv_count);
                        TextView title = inflate.findViewById(R.id.title);
                        TextView tv_clean = inflate.findViewById(R.id.tv_clean);
                        tv_clean.setVisibility(View.GONE);
                        count.setVisibility(View.GONE);
                        List<PaperSubjectBean> paperSubjectBeans = typeList.get(key);
                        // Every list in typeList holds at least one question, because
                        // classifyBySubjectType only creates a list when adding to it, so index 0
                        // always exists.
                        PaperSubjectBean bean = paperSubjectBeans.get(0);
                        if (bean != null) {
                            title.setText(bean.bTitle);
                            if (bean.itempoints != null && bean.itempoints > 0) {
                                tv_count.setText(" (每题" + bean.itempoints + "分，共" + typeList
                                        .get(key)
                                        .size() + "题)");
                            } else {
                                tv_count.setText(" (每题" + 1.0 + "分，共" + typeList.get(key).size()
                                        + "题)");
                            }
                        }
                        GridView gridView = inflate.findViewById(R.id.gv_single_choice);
                        typeViewList.put(key, gridView);
                        typeSubjectLayout.addView(inflate, params);
                    }
                }
            }
        }
    }

    /**
     * Each listener looks up its own key's list at click time; that list is the one sorted in
     * place and wrapped by the adapter, so the tapped position lines up with the visible cell.
     */
    private void bindEventWithType1() {
        if (typeViewList != null) {
            for (String key : typeViewList.keySet()) {
                GridView gridView = typeViewList.get(key);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                            long l) {
                        PaperSubjectBean bean = typeList.get(key).get(i);
                        checkIfHasPermission(bean);
                    }
                });
            }
        }

    }

    /**
     * Groups a question under its btid, creating the list the first time a btid is seen; questions
     * with a null btid share one group under the null key.
     */
    private void classifyBySubjectType(PaperSubjectBean paperSubjectBean) {
        String btid = paperSubjectBean.btid;
        List<PaperSubjectBean> subList = typeList.get(btid);
        if (subList == null) {
            subList = new ArrayList<>();
            typeList.put(btid, subList);
        }
        subList.add(paperSubjectBean);
    }

    /**
     * itemtype 0 to 3 go to the single, multi, judge and fourth grids; any other value is left out
     * of every grid here.
     */
    private void classifyByItemType(PaperSubjectBean paperSubjectBean) {
        switch (paperSubjectBean.itemtype) {
            case 0:
                singleList.add(paperSubjectBean);
                break;
            case 1:
                multiList.add(paperSubjectBean);
                break;
            case 2:
                judgeList.add(paperSubjectBean);
                break;
            case 3:
                mindList.add(paperSubjectBean);
                break;
        }
    }

    /**
     * Linear search for the first report entry whose stid equals the question's; equals is called
     * on the question's stid, so that id must be non-null. Returns null when no entry matches, and
     * callers then leave the question's fields untouched.
     */
    private ExamScoreBoardBean.StlistBean findDelegateItem(List<ExamScoreBoardBean.StlistBean>
                                                                   stlist, PaperSubjectBean
                                                                   paperSubjectBean) {
        for (ExamScoreBoardBean.StlistBean stlistBean : stlist) {
            if (paperSubjectBean.stid.equals(stlistBean.stid)) {
                return stlistBean;
            }
        }
        return null;
    }

    /**
     * Fills the fixed grids for modes other than 1. Each non-empty list sets its header from its
     * first item's points (1.0 when missing or not positive), shows its layout, is sorted by sort
     * and gets an adapter on the first call or a refresh later. Empty lists hide their layout.
     */
    private void inflateData(List<PaperSubjectBean> singles, List<PaperSubjectBean> multis,
                             List<PaperSubjectBean> judges, List<PaperSubjectBean> minds) {
        if (singles != null && singles.size() > 0) {
            if (singleList.get(0).itempoints != null && singleList.get(0).itempoints > 0) {
                tvSingleCount.setText("每题" + singleList.get(0).itempoints + "分，共" + singleList
                        .size() + "题");
            } else {
                tvSingleCount.setText("每题" + 1.0 + "分，共" + singleList.size() + "题");
            }
            layoutSingle.setVisibility(View.VISIBLE);
            sortList(singleList);
            if (singleAdapter == null) {
                singleAdapter = new ExamResultItemAdapter(mContext, singleList);
                gvSingle.setAdapter(singleAdapter);
            } else {
                singleAdapter.notifyDataSetChanged();
            }
            UIHelper.calGridViewWidthAndHeigh(6, gvSingle, 75);
        } else {
            layoutSingle.setVisibility(View.GONE);
        }
        if (multis != null && multis.size() > 0) {
            if (multiList.get(0).itempoints != null && multiList.get(0).itempoints > 0) {
                tvMultiCount.setText("每题" + multiList.get(0).itempoints + "分，共" + multiList
                        .size() + "题");
            } else {
                tvMultiCount.setText("每题" + 1.0 + "分，共" + multiList.size() + "题");
            }
            layoutMulti.setVisibility(View.VISIBLE);
            sortList(multiList);
            if (multiAdapter == null) {
                multiAdapter = new ExamResultItemAdapter(mContext, multiList);
                gvMulti.setAdapter(multiAdapter);
            } else {
                multiAdapter.notifyDataSetChanged();
            }
            UIHelper.calGridViewWidthAndHeigh(6, gvMulti, 75);
        } else {
            layoutMulti.setVisibility(View.GONE);
        }
        if (judges != null && judges.size() > 0) {
            if (judgeList.get(0).itempoints != null && judgeList.get(0).itempoints > 0) {
                tvJudgeCount.setText("每题" + judgeList.get(0).itempoints + "分，共" + judgeList
                        .size() + "题");
            } else {
                tvJudgeCount.setText("每题" + 1.0 + "分，共" + judgeList.size() + "题");
            }
            layoutJudge.setVisibility(View.VISIBLE);
            sortList(judgeList);
            if (judgeAdapter == null) {
                judgeAdapter = new ExamResultItemAdapter(mContext, judgeList);
                gvJudge.setAdapter(judgeAdapter);
            } else {
                judgeAdapter.notifyDataSetChanged();
            }
            UIHelper.calGridViewWidthAndHeigh(6, gvJudge, 75);
        } else {
            layoutJudge.setVisibility(View.GONE);
        }
        if (minds != null && minds.size() > 0) {
            if (mindList.get(0).itempoints != null && mindList.get(0).itempoints > 0) {
                tvMindCount.setText("每题" + mindList.get(0).itempoints + "分，共" + mindList
                        .size() + "题");
            } else {
                tvMindCount.setText("每题" + 1.0 + "分，共" + mindList.size() + "题");
            }
            layoutMind.setVisibility(View.VISIBLE);
            sortList(mindList);
            if (mindAdapter == null) {
                mindAdapter = new ExamResultItemAdapter(mContext, mindList);
                gvMind.setAdapter(mindAdapter);
            } else {
                mindAdapter.notifyDataSetChanged();
            }
            UIHelper.calGridViewWidthAndHeigh(6, gvMind, 75);
        } else {
            layoutMind.setVisibility(View.GONE);
        }
    }

    /**
     * Orders questions by ascending sort, in place; callers rely on this order when mapping grid
     * positions back to list entries.
     */
    private void sortList(List<PaperSubjectBean> currentList) {
        Collections.sort(currentList, new Comparator<PaperSubjectBean>() {
            @Override
            public int compare(PaperSubjectBean o1, PaperSubjectBean o2) {
                return (o1.sort > o2.sort) ? 1 : -1;
            }
        });
    }

    /**
     * Single handler for the buttons bound here; most cases send a tracking code with tongjiButton
     * before acting.
     */
    @OnClick({R.id.tv_all_ranking, R.id.see_answer, R.id.ll_wrong, R.id.ll_record, R.id
            .subject_do_next, R.id.ll_class_exam, R.id.ll_point_exam, R.id.ll_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_ranking:
                tongjiButton("4033");
                toRanking();
                break;
            case R.id.see_answer:
                //查看答案
                checkIfHasPermission(paperData.get(0));
                break;
            case R.id.ll_wrong:
                tongjiButton("4029");
                selectErrorSubject();
                break;
            case R.id.ll_record:
                //生成试卷
                tongjiButton("4030");
                // When the caller marked this as a knowledge-point paper, the previous record is
                // cleared on the server before a new paper is generated; otherwise the paper is
                // generated directly.
                if (!StringUtils.isEmpty(getIntent().getStringExtra("zhishidian"))) {
                    clearZhidian();
                } else {
                    generatePaper();
                }
                break;
            case R.id.subject_do_next:
                finish();
                break;
            case R.id.ll_class_exam:
                tongjiButton("4032");
                // The two tabs swap text colour, underline and the visible container between the
                // type grids and the knowledge-point sections.
                tv_class_exam.setTextColor(getResources().getColor(R.color.main));
                view_class_exam.setVisibility(View.VISIBLE);
                tv_point_exam.setTextColor(getResources().getColor(R.color.text_color_name));
                view_point_exam.setVisibility(View.GONE);
                ll_class_item.setVisibility(View.VISIBLE);
                ll_point_item.setVisibility(View.GONE);
                break;
            case R.id.ll_point_exam:
                tongjiButton("4031");
                tv_point_exam.setTextColor(getResources().getColor(R.color.main));
                view_point_exam.setVisibility(View.VISIBLE);
                tv_class_exam.setTextColor(getResources().getColor(R.color.text_color_name));
                view_class_exam.setVisibility(View.GONE);
                ll_point_item.setVisibility(View.VISIBLE);
                ll_class_item.setVisibility(View.GONE);
                break;
            case R.id.ll_class:
                // Reachable only when the ad row is visible, which the ad callback in onCreate
                // allows only for a non-empty list.
                mAdHelper.clickAd(mAdList.get(0));
                break;
        }
    }

    /**
     * Opens the ranking web page. A mock exam uses the mock page keyed by mockId, and a regular
     * paper uses the standard page keyed by paperId. The user id, device token, user token, app
     * type and device model are added as query parameters, and user must be non-null here.
     */
    private void toRanking() {
        StringBuilder sb = new StringBuilder(Constant.BASE_URL_H5 + "FaXian/html/rankDetail.html?");
        Map<String, String> moodlePostParams = new HashMap<>();
        if (!TextUtils.isEmpty(mockId)) {
            sb = new StringBuilder(Constant.BASE_URL_H5 + "FaXian/html/MockrankDetail.html?");
            moodlePostParams.put("mockId", mockId);
        } else {
            moodlePostParams.put("pid", paperId);
        }
        moodlePostParams.put("userid", String.valueOf(user.userid));
        moodlePostParams.put("iden", getDeviceToken());
        moodlePostParams.put("token", user.token);
        moodlePostParams.put("GlobalAppType", "206");
        moodlePostParams.put("type", getDeviceModel());

        // Parameters are joined in HashMap iteration order; the loop leaves one trailing "&",
        // which the next line removes. Example: keys a and b give "?a=1&b=2&" and then "?a=1&b=2".
        for (String key : moodlePostParams.keySet()) {
            sb.append(key).append("=").append(moodlePostParams.get(key)).append("&");
        }
        sb = new StringBuilder(sb.substring(0, sb.length() - 1));

        // the query carries the user token, so only the page part is logged
        LogManager.i("ranking url: " + sb.substring(0, sb.indexOf("?")));
        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", sb
                .toString()));

    }

    /**
     * Requests a fresh paper and replaces this screen with it. type_ 1, 2 and 3 pick the endpoint
     * and set paperMode to 4, 2 and 1; the study-plan extra then forces mode 2 and its own route.
     * With any other type_ and no study-plan extra, url stays empty and the request goes to the
     * bare base URL.
     */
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
        okManager.doPost(Constant.BASE_URL + url, prepareFastParam(), new OkHttpManager
                .ResultCallback<BaseResp<PaperSubjectBeanWrapper>>() {

            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String errorInfo, String errorCode, Exception exception) {
                // Codes 305 and 328 show fixed membership messages, codes 327, 304, 307 and 306
                // show the server's message in the membership dialog, and anything else is toasted
                // as an error.
                hideProgress();
                if ("305".equals(errorCode)) {
                    popVipDialog("抱歉！非会员1小时内最多只能免费练习3套试卷，开通题库会员将不受限制。");
                } else if ("328".equals(errorCode)) {
                    popVipDialog("每日一练往期试卷为会员专享，开通题库会员即可练习");
                } else if ("327".equals(errorCode) || "304".equals(errorCode) || "307"
                        .equals(errorCode) || "306".equals(errorCode)) {
                    popVipDialog(errorInfo);
                } else {
                    toast(errorInfo, R.drawable.toast_error);
                }
            }

            @Override
            public void onSuccess(BaseResp<PaperSubjectBeanWrapper> response) {
                hideProgress();
                PaperSubjectBeanWrapper dataWrapper = response.data;
                ArrayList<PaperSubjectBean> data = dataWrapper.stlist;
                // Questions are decrypted in place only when the response's encryption flag is 1.
                if (dataWrapper.getIsDataEncry() == 1 && data != null) {
                    for (PaperSubjectBean subjectBean : data) {
                        subjectBean.decrypt(mContext);
                    }
                }
                String recid = dataWrapper.recid;
                // A success carries the new record id, paperMode and type_ into the exam screen
                // and finishes this one. An empty or missing list is sent to onError with code
                // "976", which falls through to the error toast.
                if (data != null && data.size() > 0) {
                    Intent intent = new Intent(mContext, RealExamActivity.class);
                    intent.putParcelableArrayListExtra("paperSubjects", data);
                    intent.putExtra("paperMode", paperMode);
                    intent.putExtra("paperTestId", recid);
                    intent.putExtra("paperTitle", strTitle);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("type_", type_);
                    if (!StringUtils.isEmpty(dataWrapper.sid)) {
                        intent.putExtra("paperSid", dataWrapper.sid);
                    }
                    if (!StringUtils.isEmpty(dataWrapper.cid)) {
                        intent.putExtra("paperCid", dataWrapper.cid);
                    }
                    if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
                        intent.putExtra("xuexijihua", "xuexijihua");
                    }
                    if (!StringUtils.isEmpty(getIntent().getStringExtra("zhishidian"))) {
                        intent.putExtra("zhishidian", "zhishidian");
                    }
                    // Two preference entries are reset before the exam starts: "sxb_etb" to the
                    // current time in milliseconds and "sxb_etpd" to 0.
                    PreferenceUtils.put("sxb_etb", System.currentTimeMillis());

                    PreferenceUtils.put("sxb_etpd", 0L);
                    startActivity(intent);
                    finish();
                } else {
                    onError("没有找到相关试题", "976", new Exception());
                }
            }
        });
    }

    /**
     * Parameters for paper generation, keyed by paperId and signed like the report request. user
     * is dereferenced directly, so it must be set. The stored subject id falls back to "0" when
     * empty and is sent only for study-plan papers, which also use the lowercase "userid" key.
     */
    private Map<String, String> prepareFastParam() {
        String paper_sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(paper_sid)) {
            paper_sid = "0";
        }
        Map<String, String> param = new HashMap<>();
        String recid = paperId;
        String userid = String.valueOf(user.getUserid());
        String username = user.getUsername();
        String iden = getDeviceToken();
        String token = getParamSign("1", recid, username, userid, iden);

        param.put("isDataEncry", "1");
        param.put("pid", recid);
        param.put("username", username);
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", token);
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            param.put("userid", userid);
            param.put("sid", paper_sid);
        } else {
            param.put("Userid", userid);
        }
        return param;
    }

    /**
     * Posts the report's record id to Lore/AgainTest and then always generates a new paper,
     * whether that post succeeds or fails; the error is only logged. The token here is signed from
     * user id, record id and device token.
     */
    private void clearZhidian() {
        if (result == null) {
            return;
        }
        String paper_sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(paper_sid)) {
            paper_sid = "0";
        }
        Map<String, String> param = new HashMap<>();
        String userid = String.valueOf(user.getUserid());
        String username = user.getUsername();
        String iden = getDeviceToken();
        String token = getParamSign(userid, result.recid, iden);

        param.put("isDataEncry", "1");
        param.put("recid", result.recid);
        param.put("username", username);
        param.put("userid", userid);
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", token);
        param.put("sid", paper_sid);
        param.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "Lore/AgainTest", param, new OkHttpManager
                .ResultCallback<Object>() {

            @Override
            public void onError(String errorInfo, String errorCode, Exception exception) {
                LogUtil.e("zhishidian====>>exception==>" + errorInfo);
                generatePaper();
            }

            @Override
            public void onSuccess(Object response) {
                generatePaper();
            }
        });
    }

    /**
     * Collects every question marked wrong from the current groupings and opens them in review
     * mode 3 from the first one. The work runs on a worker thread, and the result is posted back
     * to the UI thread. Users who fail the VIP check get the membership dialog instead.
     */
    private void selectErrorSubject() {
        showProgress();
        ThreadManager.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<PaperSubjectBean> targetData = new ArrayList<>();
                if (VipChecker.isTikuVip(mContext, user)) {
                    if (paperMode == 1) {
                        // The groupings are built by classifyPaperSubject; until they exist,
                        // nothing is collected and no screen is opened.
                        if (typeList != null) {
                            for (String key : typeList.keySet()) {
                                List<PaperSubjectBean> paperSubjectBeans = typeList.get(key);
                                ArrayList<PaperSubjectBean> croods = selectError(paperSubjectBeans);
                                if (croods != null && croods.size() > 0) {
                                    targetData.addAll(croods);
                                }
                            }
                            Collections.sort(targetData, new Comparator<PaperSubjectBean>() {
                                @Override
                                public int compare(PaperSubjectBean o1, PaperSubjectBean o2) {
                                    return (o1.sort > o2.sort) ? 1 : -1;
                                }
                            });
                        }
                    } else {
                        if (singleList != null && singleList.size() > 0) {
                            ArrayList<PaperSubjectBean> croods = selectError(singleList);
                            targetData.addAll(croods);
                        }
                        if (multiList != null && multiList.size() > 0) {
                            ArrayList<PaperSubjectBean> croods = selectError(multiList);
                            targetData.addAll(croods);
                        }
                        if (judgeList != null && judgeList.size() > 0) {
                            ArrayList<PaperSubjectBean> croods = selectError(judgeList);
                            targetData.addAll(croods);
                        }
                        if (mindList != null && mindList.size() > 0) {
                            ArrayList<PaperSubjectBean> croods = selectError(mindList);
                            targetData.addAll(croods);
                        }
                        if (targetData.size() > 0) {
                            Collections.sort(targetData, new Comparator<PaperSubjectBean>() {
                                @Override
                                public int compare(PaperSubjectBean o1, PaperSubjectBean o2) {
                                    return (o1.sort > o2.sort) ? 1 : -1;
                                }
                            });
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            // With no wrong questions the progress indicator is just hidden and
                            // nothing opens.
                            if (targetData.size() > 0) {
                                Intent intent = new Intent(mContext, RealExamActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent
                                        .FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putParcelableArrayListExtra("paperSubjects", targetData);
                                intent.putExtra("paperMode", 3);
                                intent.putExtra("toIndex", 0);
                                if (!TextUtils.isEmpty(strTitle)) {
                                    intent.putExtra("paperTitle", strTitle);
                                }
                                intent.putExtra("paperTestId", paperTestId);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            popPerchursDialog("抱歉！查看答案是会员特权，是否立即开通会员？");
                        }
                    });
                }
            }

            // Keeps questions whose isRight is 0; questions that had no match in the report keep
            // whatever isRight value they already carried.
            private ArrayList<PaperSubjectBean> selectError(List<PaperSubjectBean> paperSubjectBeans) {
                ArrayList<PaperSubjectBean> cloneData = new ArrayList<>();
                for (PaperSubjectBean subjectBean : paperSubjectBeans) {
                    if (subjectBean.isRight == 0) {
                        cloneData.add(subjectBean);
                    }
                }
                return cloneData;
            }
        });

    }


    /**
     * Collect events carry the question's position in paperData as a string; it is parsed to an
     * int and used as an index, so the value must be numeric and within range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveCollect(EvenBusBean evenBusBean) {
        if (!evenBusBean.isTag("SAVE_CESHI_BAOGAO_COLLECT")) {
            return;
        }
        if (paperData != null && paperData.size() > 0) {
            int index = Integer.parseInt((String) evenBusBean.getData());
            paperData.get(index).setCollect_status(1);
        }
    }

    /**
     * 取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelCollect(EvenBusBean evenBusBean) {
        if (!evenBusBean.isTag("CANCEL_CESHI_BAOGAO_COLLECT")) {
            return;
        }
        if (paperData != null && paperData.size() > 0) {
            int index = Integer.parseInt((String) evenBusBean.getData());
            paperData.get(index).setCollect_status(0);
        }
    }

    /**
     * Lets another screen close this report by posting the matching event tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishExam(EvenBusBean evenBusBean) {
        if (!evenBusBean.isTag("finish_exam_score_result")) {
            return;
        }
        finish();
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_exam_score_result;
    }
}
