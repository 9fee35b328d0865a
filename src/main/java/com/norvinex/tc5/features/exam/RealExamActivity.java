/*
 * Runs one exam or practice session. The launching Intent supplies the question list and mode, and
 * a pager shows one RealExamFragment per question while the activity tracks the current position,
 * bookmark and collection state, and elapsed or remaining time. Answer updates arrive as EventBus
 * events tagged update_with_jump or update_no_jump and are merged into the per-type record that
 * the answer card reads. Submitting serializes paperData into answer JSON, signs the request by
 * mode and posts it, then either shows a result dialog (mock or JumpToPaper sessions) or opens
 * ExamScoreResultActivity and deletes the local copy of the questions. Begin time and total pause
 * length are shared through preferences: the timer's pause and resume callbacks write them, and
 * submission reads them.
 */
package com.norvinex.tc5.features.exam;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.TimeBean;
import com.norvinex.tc5.bean.exam.Anti_PostAnswer;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.resp.Anti_PostAnswerWrapper;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.PaperPostResp;
import com.norvinex.tc5.bean.resp.PaperSubjectBeanWrapper;
import com.norvinex.tc5.bean.resp.ShareResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.engine.ExamTimer;
import com.norvinex.tc5.engine.ToolbarBottomAnimator;
import com.norvinex.tc5.gen.PaperSubjectBeanDao;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.ExamResultDialog;
import com.norvinex.tc5.widget.PopSetting;
import com.norvinex.tc5.widget.ShadowPager;
import com.norvinex.tc5.widget.ShareDialog;
import com.norvinex.tc5.widget.SubjectCardPop;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.bean.PaperStatic;
import com.fentatix.bean.ShiTiClassBiaoQian;
import com.fentatix.dialog.ShiTiCollectDialog;
import com.fentatix.dialog.ZuoTiReminderDialog;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//所有做题逻辑
public class RealExamActivity extends BaseActivity {

    /**
     * Container whose click toggles the bookmark flag on the question at mPosition and swaps the
     * icon shown by tv_exam_tag.
     */
    @BindView(R.id.ll_exam_tag)
    LinearLayout ll_exam_tag;

    /**
     * Shows the filled or empty bookmark icon as its top drawable. It is refreshed on page change,
     * on toggle, and when the answer card reports a clean.
     */
    @BindView(R.id.tv_exam_tag)
    TextView tv_exam_tag;
    /**
     * Holds only the total question count. count holds the one-based current index plus a slash,
     * so together they read like 3/50.
     */
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Shared client from OkHttpManager.getInstance(); every server call in this activity posts a
     * form map through it and handles the result in a ResultCallback.
     */
    private OkHttpManager okManager;

    /**
     * 单选
     */
    public static final int SUB_SINGLE_TYPE = 0;
    /**
     * 多选
     */
    public static final int SUB_MULTIY_TYPE = 1;
    /**
     * 判断
     */
    public static final int SUB_JUDGE_TYPE = 2;
    /**
     * 心理
     */
    public static final int SUB_MIND = 3;
    /**
     * 考试模式
     */
    public static final int PAPER_MODE_NORMAL_TEST = 1;
    /**
     * 快速练习或知识点练习模式
     */
    public static final int PAPER_MODE_FAST_OR_POINT_TEST = 2;

    /**
     * 不计时模式
     */
    public static final int PAPER_MODE_BARE = 3;
    /**
     * 每日一练
     */
    public static final int PAPER_MODE_DAILY_PRICTICE = 4;


    @BindView(R.id.title)
    TextView title;
    /**
     * Elapsed-time display for non-mock sessions, fed by ExamTimer through startCuttime. Clicking
     * it pauses the timer and opens the pause dialog.
     */
    @BindView(R.id.exam_cut_time)
    TextView cutTime;
    /**
     * Countdown display, visible only when mockId is set; the CountDownTimer built in initToolbar
     * writes hh:mm:ss here.
     */
    @BindView(R.id.exam_cut_time_mock)
    TextView exam_cut_time_mock;
    /**
     * Question pager. Its adapter has one page per paperData entry, so a pager position and a
     * paperData index always refer to the same question.
     */
    @BindView(R.id.paper_pager)
    ShadowPager paperPager;
    @BindView(R.id.count)
    TextView count;
    /**
     * Anchor view for PopSetting and SubjectCardPop, and animated together with naviLayout by
     * ToolbarBottomAnimator.
     */
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    /**
     * Both this view and collect_other get the same star drawable in markCollect, so they always
     * agree on the collection state.
     */
    @BindView(R.id.exam_collect_subject)
    TextView collect;

    @BindView(R.id.exam_collect_subject_other)
    TextView collect_other;
    /**
     * Bottom navigation bar. It is also used as the view that posts the delayed toolbar refresh.
     */
    @BindView(R.id.exam_bottom_layout)
    LinearLayout naviLayout;

    /**
     * Resume hint. It is shown only when the Intent carries a nonzero lastitem, and is hidden six
     * seconds after onCreate.
     */
    @BindView(R.id.tv_exam_jixu)
    TextView tvExamJixu;
    /**
     * Visible in the timed modes and hidden in PAPER_MODE_BARE, where tvSeeAnswerCard takes its
     * place.
     */
    @BindView(R.id.exam_specific)
    LinearLayout examSpecial;
    /**
     * Visible only in bare mode. The next-question click checks whether it is GONE to decide
     * whether the last page opens the answer card.
     */
    @BindView(R.id.exam_answer_card_other)
    LinearLayout tvSeeAnswerCard;

    @BindView(R.id.tv_exam_answer_card_other)
    TextView tv_exam_answer_card_other;


    /**
     * Record id received from the Intent; it is sent as recid on submit and in the statistics
     * request, and passed to each page.
     */
    private String paperTestId;
    /**
     * Questions in pager order. doneRecord and doneRecordBigType hold these same bean objects, so
     * a change made through either is visible through paperData too.
     */
    private ArrayList<PaperSubjectBean> paperData;
    private String paperTitle;
    private PaperAdapter adapter;
    /**
     * Questions grouped by itemtype and then by stid. It is filled only outside
     * PAPER_MODE_NORMAL_TEST, and is read by the answer card and by updateDoneRecord.
     */
    SparseArray<HashMap<String, PaperSubjectBean>> doneRecord;
    /**
     * Questions grouped by btid in first-seen order, as a LinkedHashMap. It is filled only in
     * PAPER_MODE_NORMAL_TEST and is passed whole to the answer card.
     */
    Map<String, List<PaperSubjectBean>> doneRecordBigType;
    /**
     * stid of the question on screen; it is sent by the collect and uncollect requests.
     */
    private String currentSubjectStid;
    /**
     * Bean of the question on screen. Collect responses change its collect_status, and markCollect
     * reads it.
     */
    private PaperSubjectBean currentSubjectItem;
    /**
     * One of the PAPER_MODE_* constants, read from the Intent; the default is
     * PAPER_MODE_NORMAL_TEST.
     */
    private int paperMode;
    /**
     * Created only in the timed modes by config, so it stays null in bare mode and every timer
     * call below is guarded by a null check.
     */
    private ExamTimer timer;
    private int type_;
    private String paperId;
    //跳转题号
    private int toIndex;
    private ToolbarBottomAnimator animator;
    private PopSetting popSetting;
    /**
     * Latest TimeBean from the timer. It is passed to the result screen and used in the result and
     * share text.
     */
    private TimeBean timeBean;
    /**
     * Latest formatted elapsed time, shown in the pause dialog.
     */
    private String timeString;
    /**
     * Once this is assigned, the timer callback stops updating the elapsed time, which freezes the
     * time reported with the result.
     */
    private ExamResultDialog mExamResultDialog;
    /**
     * Rebuilt on each showSubjectCard call and cleared in onStop.
     */
    private SubjectCardPop cardDialog;
    private String paperCid;
    private String paperSid;
    private BaseDialog backComfirmDialog;
    /**
     * Pause dialog. It is built once and reused until onStop clears it.
     */
    private BaseDialog alertTimeDialog;
    /**
     * Countdown that exists only for mock sessions. Reaching zero submits the paper automatically.
     */
    private CountDownTimer countDownTimer;
    /**
     * Remaining mock time in whole seconds, taken from the leftminutes extra.
     */
    private double leftTime;
    /**
     * A non-empty value selects mock behaviour: the countdown clock, the mock submit URL, the
     * mockId parameter and the result dialog.
     */
    private String mockId = "";
    /**
     * When non-empty, a successful submit shows the rank-style result dialog instead of leaving.
     */
    private String JumpToPaper = "";
    /**
     * Compared with the literal pricticeHistory to tell history sessions apart; it changes labels,
     * the last-page flip and the card button.
     */
    private String pricticeHistory = "";
    /**
     * Zero-based index of the page on screen. It is updated in onPageSelected and used for
     * bookmarking and the answer card.
     */
    int mPosition = 0;
    /**
     * Read only in onConfigurationChanged, where it decides which orientation change schedules a
     * refresh.
     */
    boolean isShowing = true;
    /**
     * Set once the user chooses to leave or submit, so that dialog dismiss callbacks do not resume
     * the timer afterwards.
     */
    boolean prepareExit;
    /**
     * Set in onConfigurationChanged when a refresh is scheduled.
     */
    private boolean oritentionChanded;

    /**
     * Layout resource id handed to the base class.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_real_exam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers with SkinManager before the base setup runs; onDestroy resets the skin and
        // unregisters.
        SkinManager.getInstance().register(this);
        super.onCreate(savedInstanceState);

        // The record containers must exist before getIntentData runs, because getIntentData calls
        // config, which classifies the questions into them.
        okManager = OkHttpManager.getInstance();
        doneRecord = new SparseArray<>();
        doneRecordBigType = new LinkedHashMap<>();
        getIntentData();
        // Runs after getIntentData because it reads mockId and leftTime, which getIntentData sets.
        initToolbar();
        // Works only after preparePager has set currentSubjectItem to the first question;
        // otherwise it returns without changing the star.
        markCollect();
        naviLayout.postDelayed(this::hideOrShowTopBottomOpera, 500);

        // Hides the resume hint after six seconds, whether or not it was shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvExamJixu.setVisibility(View.GONE);
            }
        }, 6000);
    }

    /**
     * Wires toolbar navigation and the settings pop, chooses the visible clock, and for mock
     * sessions starts the countdown.
     */
    private void initToolbar() {
        // Toolbar back goes through onBackPressed, so it takes the same exit path as the hardware
        // back key.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        popSetting = new PopSetting(this, Gravity.BOTTOM, toolbar);

        // Exactly one clock is visible: the elapsed clock when mockId is empty, and the countdown
        // when it is set.
        cutTime.setVisibility(TextUtils.isEmpty(mockId) ? View.VISIBLE : View.GONE);
        exam_cut_time_mock.setVisibility(TextUtils.isEmpty(mockId) ? View.GONE : View.VISIBLE);

        // Non-mock sessions stop here, so countDownTimer stays null for them.
        if (TextUtils.isEmpty(mockId)) {
            return;
        }
        // leftTime is in seconds. For example, leftminutes 1.5 gives leftTime 90, which becomes a
        // 90000 ms countdown ticking once a second.
        countDownTimer = new CountDownTimer((long) (leftTime * 1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into parts. For example, 3725000 gives hours
                // 1, minutes floor(125000/60000)=2 and seconds floor(5000/1000)=5, shown as
                // 01:02:05.
                double hours = Math.floor(millisUntilFinished / 1000.0 / 60 / 60);
                double minutes = Math.floor((millisUntilFinished - hours * 1000 * 60 * 60) / 1000f / 60);
                double seconds = Math.floor((millisUntilFinished - hours * 1000 * 60 * 60 - minutes * 1000 * 60) / 1000f);

                exam_cut_time_mock.setText(
                        String.format(Locale.CHINA, "%02d:%02d:%02d", (int) hours, (int) minutes, (int) seconds)
                );
            }

            @Override
            public void onFinish() {
                // On expiry it shows zero and submits with notjump false. Since only mock sessions
                // have a countdown, the success path then opens the result dialog.
                exam_cut_time_mock.setText("00:00:00");
                doPostCard(false);
            }
        };
        countDownTimer.start();
    }



    /**
     * Copies the session parameters from the current Intent into fields, saves the questions
     * locally and builds the pager. onNewIntent calls it again, but config builds the pager only
     * while no adapter exists.
     */
    private void getIntentData() {
        // lastitem is zero-based and the hint shows it plus one, so lastitem 4 reads as question
        // 5.
        if (getIntent().getIntExtra("lastitem", 0) != 0) {
            //有跳转题号也就是说上次之前还没有答完;
            tvExamJixu.setVisibility(View.VISIBLE);
            String str = "上次做到" + (getIntent().getIntExtra("lastitem", 0) + 1) + "题，请继续作答";
            tvExamJixu.setText(str);
        }

        Intent intent = getIntent();
        pricticeHistory = intent.getStringExtra("pricticeHistory");

        paperMode = getIntent().getIntExtra("paperMode", PAPER_MODE_NORMAL_TEST);
        paperData = intent.getParcelableArrayListExtra("paperSubjects");
        // One-based question number to open at start; -1 means no jump. It also controls whether
        // collect changes are broadcast.
        toIndex = intent.getIntExtra("toIndex", -1);
        paperTitle = intent.getStringExtra("paperTitle");
        paperTestId = intent.getStringExtra("paperTestId");
        type_ = intent.getIntExtra("type_", 0);
        paperId = intent.getStringExtra("paperId");
        mockId = intent.getStringExtra("mockId");
        JumpToPaper = intent.getStringExtra("JumpToPaper");
        // Converts minutes to whole seconds with floor. For example, 2.51 minutes gives
        // floor(150.6)=150.
        leftTime = Math.floor(intent.getDoubleExtra("leftminutes", 0) * 60);
        // paperSid and paperCid are only overwritten when present, so values from an earlier
        // Intent survive a new Intent that lacks them.
        if (intent.getStringExtra("paperSid") != null) {
            paperSid = intent.getStringExtra("paperSid");
        }
        if (intent.getStringExtra("paperCid") != null) {
            paperCid = intent.getStringExtra("paperCid");
        }
        // Without a question list the activity finishes before saving, animating or building
        // pages.
        if (paperData == null) {
            finish();
            return;
        }
        saveDB();
        animator = new ToolbarBottomAnimator(toolbar, naviLayout);


        config();

    }


    /**
     * Copies the questions into the local GreenDAO table on a pool thread, but only when no row
     * with the first question's pid exists yet; doDeleteDB removes them after a successful submit.
     * The onSaving flag belongs to this single Runnable object.
     */
    private void saveDB() {
        ThreadManager.getInstance().get().execute(new Runnable() {
            boolean onSaving;

            @Override
            public void run() {
                if (onSaving) return;
                onSaving = true;
                // Looks up by the first question's pid, so the check covers the whole paper only
                // if all questions share that pid.
                List<PaperSubjectBean> list = GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getPaperSubjectBeanDao().queryBuilder().where(PaperSubjectBeanDao.Properties.Pid.eq(paperData.get(0).pid)).list();
                if (list == null || list.size() == 0) {
                    for ( int i = 0; i < paperData.size(); i++) {
                        GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getPaperSubjectBeanDao().insert(paperData.get(i));
                    }
                }
                onSaving = false;
            }
        });
    }

    /**
     * Sets the views for each mode and creates ExamTimer for the timed modes, then builds the
     * pager once and applies any starting jump. Bare mode gets no timer.
     */
    private void config() {
        switch (paperMode) {
            case PAPER_MODE_BARE:
                // History sessions in bare mode relabel the extra button; onViewClicked uses the
                // same check to open the card instead of finishing.
                if ("pricticeHistory".equals(pricticeHistory)) {
                    tv_exam_answer_card_other.setText("答题卡");
                }

                examSpecial.setVisibility(View.GONE);
                cutTime.setVisibility(View.GONE);
                tvSeeAnswerCard.setVisibility(View.VISIBLE);

                break;
            case PAPER_MODE_NORMAL_TEST:
            case PAPER_MODE_DAILY_PRICTICE:
                timer = new ExamTimer(mContext);
                examSpecial.setVisibility(View.VISIBLE);
                cutTime.setVisibility(View.VISIBLE);
                tvSeeAnswerCard.setVisibility(View.GONE);
                break;
            case PAPER_MODE_FAST_OR_POINT_TEST:
                timer = new ExamTimer(mContext);
                examSpecial.setVisibility(View.VISIBLE);
                cutTime.setVisibility(View.VISIBLE);
                tvSeeAnswerCard.setVisibility(View.GONE);
                break;
        }

        // Guards against building a second adapter when getIntentData runs again from onNewIntent.
        if (adapter == null) {
            preparePager();
        }
        // toIndex is one-based, so toIndex 5 opens page index 4.
        if (toIndex != -1) {
            paperPager.setCurrentItem(toIndex - 1);
        }
    }

    /**
     * setIntent comes first so that getIntentData and every later getIntent call read the new
     * extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData();
    }


    /**
     * Groups the questions for the answer card, attaches the adapter, sets the first-page state,
     * and installs the page-change and edge-flip listeners.
     */
    private void preparePager() {
        if (paperData == null) return;
        //如果是考试模式进行一个分类
        if (paperMode == PAPER_MODE_NORMAL_TEST) {
            classifySubjectByBigType();
        } else {
            classifySubjectByItemType();
        }

        adapter = new PaperAdapter(getSupportFragmentManager());
        paperPager.setAdapter(adapter);
        // Starts the counter at the first page; for example, 40 questions shows 1/ and 40.
        count.setText("1/");
        tv_count.setText(String.valueOf(paperData.size()));

        // onPageSelected does not run for the initial page, so the first question is made current
        // here.
        currentSubjectStid = paperData.get(0).stid;
        currentSubjectItem = paperData.get(0);


        paperPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPosition = position;
                Drawable drawable;
                // Shows the bookmark state of the newly selected question.
                if (paperData.get(position).isTag()) {
                    drawable = getResources().getDrawable(R.mipmap.brush_test_tagfill);
                } else {
                    drawable = getResources().getDrawable(R.mipmap.brush_test_tag);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_exam_tag.setCompoundDrawables(null, drawable, null, null);

                currentSubjectStid = paperData.get(position).stid;
                currentSubjectItem = paperData.get(position);
                String str = mContext.getResources().getString(R.string.paper_index);
                str = String.format(str, position + 1, paperData.size());
                // Updates the one-based index, so position 0 shows 1/.
                count.setText((position + 1) + "/");
                // Refreshes the star for the new current question.
                markCollect();
            }
        });

        paperPager.setOnFlipListener(new ShadowPager.FlipListener() {


            @Override
            public void onFirstPageFlipBack() {
                toast("已经是第一道题了~");
            }

            @Override
            public void onLastPageFlipForward() {
                // Flipping past the last page: bare non-history sessions request statistics only
                // when the Intent has lastShowDialog; every other session opens the answer card.
                if ((paperMode == PAPER_MODE_BARE) && !"pricticeHistory".equals(pricticeHistory)) {
                    if (!StringUtils.isEmpty(getIntent().getStringExtra("lastShowDialog"))) {
                        getPaperStatics();
                    }
                } else {
                    showSubjectCard();
                }
            }
        });
    }


    /**
     * Groups questions by btid in order of first appearance. For example, btids A,A,B,A give
     * A→[q1,q2,q4] and B→[q3]. It adds to the existing map without clearing it.
     */
    private void classifySubjectByBigType() {
        for (PaperSubjectBean item : paperData) {
            String btid = item.btid;
            List<PaperSubjectBean> list = doneRecordBigType.get(btid);
            if (list == null) {
                list = new ArrayList<>();
                doneRecordBigType.put(btid, list);
            }
            list.add(item);
        }
    }


    /**
     * 对试卷题目按照题目类型进行分类
     */
    private void classifySubjectByItemType() {
        // Keys by stid within each type, so a later question with the same stid and type replaces
        // the earlier one in the map while paperData keeps both.
        for ( PaperSubjectBean item : paperData) {
            int type = item.itemtype;
            HashMap<String, PaperSubjectBean> map = doneRecord.get(type);
            if (map == null) {
                map = new HashMap<>();
                doneRecord.put(type, map);
            }
            map.put(item.stid, item);
        }
    }


    /**
     * Returns null for a type that has no questions; showSubjectCard passes such nulls straight to
     * the card.
     */
    public HashMap<String, PaperSubjectBean> getDoneRecordByType(int type) {
        return doneRecord != null ? doneRecord.get(type) : null;
    }


    @OnClick({R.id.ll_exam_tag, R.id.exam_collect_subject_other_ll, R.id.exam_cut_time,
            R.id.exam_before_subject, R.id.exam_after_subject, R.id.exam_answer_card_ll,
            R.id.exam_collect_subject_ll, R.id.iv_setup1_ll, R.id.iv_setup_ll,
            2131297670, 2131297672, 2131297709})
    public void onViewClicked(View view) {
        // Toolbar, navigation and tagging clicks are dispatched by view id; collecting and
        // settings have two entry views each.
        switch (view.getId()) {
            case R.id.exam_collect_subject_ll:
            case R.id.exam_collect_subject_other_ll:
                tongjiButton("4028");
                dialogCollect();
                break;
            case R.id.iv_setup_ll:
            case R.id.iv_setup1_ll:
                popSetting.show();
                break;
            case R.id.exam_cut_time:

                // In mock sessions the clock is the countdown, and clicking it does nothing.
                if (!TextUtils.isEmpty(mockId)) {
                    return;
                }
                // Bare mode has no timer, so there is nothing to pause.
                if (timer == null) return;
                timer.pause();
                // Built once and reused; its only button resumes the timer. It cannot be
                // cancelled, so the timer stays paused until that button is pressed.
                if (alertTimeDialog == null) {
                    alertTimeDialog = new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("暂停")
                            .setMessage("已用时：" + timeString)
                            .setCancelable(false)
                            .setBtnTextColor(mContext.getResources().getColor(R.color.text_black))
                            .setPositiveButton("继续做题", (dialog, which) -> {
                                timer.resume();
                            })
                            .create();
                }
                if (alertTimeDialog != null) {
                    // The text is refreshed on each open with the latest elapsed time.
                    alertTimeDialog.getMsg().setText("已用时：" + timeString);
                    if (alertTimeDialog.isShowing()) {
                        alertTimeDialog.dismiss();
                    }
                    alertTimeDialog.show();
                }
                break;
            case R.id.exam_before_subject:

                tongjiButton("4026");
                // Moves to the previous page through the pager's own arrow scrolling.
                paperPager.arrowScroll(View.FOCUS_LEFT);

                break;
            case R.id.exam_after_subject:
                tongjiButton("4026");
                if (paperPager != null) {

                    // On the last page, the answer card opens only when tvSeeAnswerCard is hidden,
                    // which means the timed modes. In bare mode the click does nothing there.
                    if (paperPager.getCurrentItem() == paperPager.getAdapter().getCount() - 1) {
                        if (tvSeeAnswerCard.getVisibility() == View.GONE) {
                            showSubjectCard();
                        }
                    } else {
                        paperPager.arrowScroll(View.FOCUS_RIGHT);
                    }


                }
                break;
            case R.id.exam_answer_card_ll:
                showSubjectCard();
                break;
            case R.id.ll_exam_tag:
                Drawable drawable;

                // Changes the bean in paperData, which is also the object held in the records, so
                // the answer card sees the new flag.
                if (paperData.get(mPosition).isTag()) {
                    paperData.get(mPosition).setTag(false);
                    drawable = getResources().getDrawable(R.mipmap.brush_test_tag);
                } else {
                    paperData.get(mPosition).setTag(true);
                    drawable = getResources().getDrawable(R.mipmap.brush_test_tagfill);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_exam_tag.setCompoundDrawables(null, drawable, null, null);

                break;

            case R.id.tv_exam_answer_card_other_ll:
                // History sessions open the answer card from this button; all others close the
                // activity.
                if ("pricticeHistory".equals(pricticeHistory)) {
                    showSubjectCard();
                    return;
                }
                finish();
                break;
        }
    }

    /**
     * 收藏对话框
     */
    private void dialogCollect() {
        // The dialog's click callback here only removes an existing collection. Adding one goes
        // through doCollect, which this class calls only from rxRequestShiTiCollect.
        ShiTiCollectDialog.showDialog(mContext, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing happens before the pager has set a current question.
                if (currentSubjectItem == null) return;

                if (currentSubjectItem.collect_status == 1) {
                    //删除收藏
                    deleteCollect(currentSubjectStid);
                }
            }
        }, currentSubjectStid);
    }

    /**
     * 和服务器交互、收藏
     */
    private void doCollect(final int tag) {
        // Sends the current stid with the chosen tag; on success the star updates and, for jump
        // sessions, listeners are told the question's zero-based index.
        showProgress();
        okManager.doPost(com.norvinex.tc5.Constant.BASE_URL + "exam/t_exam_MySavaItemsAdd.ashx", getParam(tag), new OkHttpManager.ResultCallback<BaseResp<String>>() {

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                // Error code 326 updates the preference counter 1001 and offers to open
                // KaiTongVipActivity. Counts 0 to 2 are incremented (so 2 becomes 3); once it is
                // above 2, tongji("2") is called instead.
                if ("326".equals(code)) {
                    if (CacheUtils.getInt(mContext, "1001") > 2) {
                        tongji("2");
                    } else {
                        CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
                    }
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("温馨提示")
                            .setMessage(message)
                            .setPositiveButton("去开通", (dialog, which) -> {
                                Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                                intent.putExtra("needJump2Update", true);
                                startActivity(intent);
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    toast(message);
                }
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                // Applies to whichever question is current when the response arrives.
                currentSubjectItem.collect_status = 1;
                markCollect();
                toast("收藏成功");
                if (toIndex != -1) {
                    // sort is one-based, so the zero-based index of the shown question in the report is posted.
                    EventBus.getDefault().post(new EvenBusBean("SAVE_CESHI_BAOGAO_COLLECT", (currentSubjectItem.sort - 1) + ""));
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Picks sid as the preference subject_sid, or "0" when that is empty, and a non-empty paperSid
     * takes priority. For example, a preference of "12" with paperSid "30" sends "30".
     */
    private Map<String, String> getParam(int tag) {
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        if (!StringUtils.isEmpty(paperSid)) {
            sid = paperSid;
        }

        Map<String, String> param = new HashMap<>();
        param.put("userid", String.valueOf(user.getUserid()));
        param.put("username", user.getUsername());
        param.put("stid", currentSubjectStid);
        param.put("sid", sid);
        param.put("tag", tag + "");
        param.put("iden", getDeviceToken());
        param.put("type", getDeviceModel());
        param.put("token", getParamSign(getDeviceToken()));
        return param;
    }

    /**
     * 取消收藏
     *
     * @param stids 收藏id
     */
    private void deleteCollect(final String stids) {
        showProgress();
        okManager.doPost(com.norvinex.tc5.Constant.BASE_URL + "exam/t_exam_MySavaItemsDel.ashx", genParam(user, "userid", String.valueOf(user.getUserid()), "stids", stids), new OkHttpManager.ResultCallback<BaseResp<Object>>() {

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                // Shows the server message with the error icon.
                toast(message, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
                hideProgress();

                // Changes the question current at response time, then redraws the star.
                currentSubjectItem.collect_status = 0;

                markCollect();
                toast("已取消收藏");

                // Sent only for sessions opened with a toIndex; sort 7 is posted as "6".
                if (toIndex != -1) {
                    EventBus.getDefault().post(new EvenBusBean("CANCEL_CESHI_BAOGAO_COLLECT", (currentSubjectItem.sort - 1) + ""));
                }
            }
        });
    }


    /**
     * 组装请求参数
     *
     * @param user   用户信息
     * @param params 键值交替的参数
     * @return 参数列表的map
     */
    public Map<String, String> genParam(StorageUser user, String... params) {
        // Keys and values alternate, and at each even index the next element is the value. For
        // example, ("userid","12","stids","9") gives userid=12 and stids=9. An odd count reads
        // past the end and throws ArrayIndexOutOfBoundsException.
        String sign = getParamSign(getDeviceToken());

        Map<String, String> param = new HashMap<>();

        for (int i = 0; i < params.length; i++) {
            if (i % 2 == 0) {
                param.put(params[i], params[i + 1]);
            }
        }

        // The device and token fields are added last, so they override any caller key with the
        // same name.
        param.put("iden", getDeviceToken());
        param.put("type", getDeviceModel());
        param.put("token", sign);
        return param;
    }

    /**
     * 交卷
     *
     * @param notjump true:交卷,false:交卷后查看报告
     */
    private void doPostCard(final boolean notjump) {

        // Both clocks stop before any early return, so time stops counting from the moment
        // submission is requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.pause();
        }
        if ("mokao".equals(getIntent().getStringExtra("jiexi"))) return;
        // Without a logged-in user it opens login and does not post.
        if (user == null) {
            JumpUtils.jumpToLogin(mContext);
            return;
        }
        String url = null;
        showProgress("正在提交试卷...", true);
        // Chooses the endpoint by mode; bare mode has no case here.
        switch (paperMode) {
            case PAPER_MODE_NORMAL_TEST:
                url = "BaDaYuan/BDY_TestExamPaperSubmit.ashx";
                break;
            case PAPER_MODE_FAST_OR_POINT_TEST:
                url = "BaDaYuan/BDY_TestKDItemTestSubmit.ashx";
                break;
            case PAPER_MODE_DAILY_PRICTICE:
                url = "BaDaYuan/BDY_TestDaySubmit.ashx";
                break;
        }

        // A mock session replaces the mode endpoint, and a study-plan Intent replaces both because
        // it is checked last.
        if (!TextUtils.isEmpty(mockId)) {
            url = "Mock/SaveMockExamData";
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            url = "exam/StudyPlanTestSubmit";
        }
        okManager.doPost(com.norvinex.tc5.Constant.BASE_URL + url, preparePostParam(), new OkHttpManager.ResultCallback<BaseResp<PaperPostResp>>() {

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(message);
            }

            @Override
            public void onSuccess(BaseResp<PaperPostResp> response) {
                hideProgress();
                String recid = response.data.recid;

                // Mock and JumpToPaper sessions show the result dialog and stay open until it
                // closes them; other sessions optionally open the result screen, clear local
                // storage and finish.
                if (!TextUtils.isEmpty(mockId)) {
                    showResultDialog(response.data);
                } else if (!TextUtils.isEmpty(JumpToPaper)) {
                    showResultDialog(response.data);
                } else {
                    // notjump true, used by the confirmed-exit path, skips the result screen.
                    if (!notjump) {
                        toResult(recid);
                    }
                    doDeleteDB();
                    finish();
                }

            }
        });

    }


    /**
     * Builds one entry per option for choice questions and one entry per question for judge and
     * mind types, then serializes the list with Gson. Questions of any other itemtype add nothing.
     */
    private String generateAnswerStr() {

        List<Anti_PostAnswer> list = new ArrayList<>();
        for (PaperSubjectBean paper : paperData) {
            if (paper.itemtype == SUB_SINGLE_TYPE || paper.itemtype == SUB_MULTIY_TYPE) {
                SparseArray<String> answerList = paper.userAnswerList;
                // options holds the option count as a decimal string. For example, "4" with
                // answers at 0 and 2 gives option keys 1 to 4 whose values are those two answers
                // and "" for the other two.
                int length = Integer.parseInt(paper.options);
                int i = 0;
                while (i < length) {
                    Anti_PostAnswer aPA = new Anti_PostAnswer();
                    aPA.key = aPA.buildKey(paper.itemtype, paper.stid, i + 1);
                    String value = answerList.get(i);
                    aPA.value = value == null ? "" : value;
                    list.add(aPA);
                    i++;
                }
            } else if (paper.itemtype == SUB_JUDGE_TYPE || paper.itemtype == SUB_MIND) {
                String answer = paper.getUserAnswerStr();
                Anti_PostAnswer aPA = new Anti_PostAnswer();
                // Judge and mind questions use option index 0 in the key, and an empty answer is
                // sent as "".
                aPA.key = aPA.buildKey(paper.itemtype, paper.stid, 0);
                if (TextUtils.isEmpty(answer)) {
                    aPA.value = "";
                } else {
                    aPA.value = answer;
                }
                list.add(aPA);
            }
        }

        Anti_PostAnswerWrapper wrapper = new Anti_PostAnswerWrapper(list);
        return new Gson().toJson(wrapper);
    }

    /**
     * Assembles the submit form: answer JSON, timing from preferences, user fields, and a token
     * whose signed fields depend on mode, with extra fields for study-plan and mock sessions.
     */
    private Map<String, String> preparePostParam() {
        Map<String, String> param = new HashMap<>();
        PaperSubjectBean item = paperData.get(0);
        // A null first question stops submission with a RuntimeException.
        if (item == null) {
            throw new RuntimeException("PaperSubjectBean can't be null");
        }
        String pid = item.pid;
        String Recid = paperTestId;
        String username = user != null ? user.getUsername() : "";
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        // Begin time in milliseconds from preference sxb_etb; it is -1 when never set.
        String timeBegin = String.valueOf((long) PreferenceUtils.get("sxb_etb", -1L));
        // Total pause from sxb_etpd converted to whole seconds; for example, 95500 ms is sent as
        // 95.
        String StopTimes = String.valueOf((long) PreferenceUtils.get("sxb_etpd", 0L) / 1000);
        String itemMyAnsList = generateAnswerStr();
        LogManager.e(itemMyAnsList);
        String iden = getDeviceToken();
        String sign = "";
        // Each mode signs a different field list; bare mode leaves the token empty unless a study
        // plan replaces it.
        if (paperMode == PAPER_MODE_NORMAL_TEST) {
            //考试模式加密
            sign = getParamSign(pid, Recid, username, userid, timeBegin, StopTimes, iden);
        } else if (paperMode == PAPER_MODE_FAST_OR_POINT_TEST) {
            //快速模式加密
            sign = getParamSign(userid, pid, timeBegin, iden);
        } else if (paperMode == PAPER_MODE_DAILY_PRICTICE) {
            sign = getParamSign(userid, pid, username);
        }

        // Study-plan sessions re-sign with the quick-mode fields and add cid, tid and sid, each
        // defaulting to "0" when its preference is empty.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            sign = getParamSign(userid, pid, timeBegin, iden);

            String cid = (String) PreferenceUtils.get("subject_cid", "");
            String sid = (String) PreferenceUtils.get("subject_sid", "");
            String tid = (String) PreferenceUtils.get("subject_tid", "");
            if (TextUtils.isEmpty(cid)) {
                cid = "0";
            }
            if (TextUtils.isEmpty(sid)) {
                sid = "0";
            }
            if (TextUtils.isEmpty(tid)) {
                tid = "0";
            }
            param.put("cid", cid);
            param.put("tid", tid);
            param.put("sid", sid);
            param.put("AppVersions", "3.7.0");
            param.put("GlobalAppType", "206");
        }


        if (!TextUtils.isEmpty(mockId)) {
            param.put("mockId", mockId);
        }

        // Only normal non-plan, non-mock submits use the capitalised Userid key. Plan and mock
        // submits use lowercase userid, and the two keys never appear together.
        if (TextUtils.isEmpty(mockId)) {
            if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
                param.put("userid", userid);
            } else {
                param.put("Userid", userid);
            }
        } else {
            param.put("userid", userid);
        }
        param.put("pid", pid);
        param.put("recid", Recid);
        param.put("username", username);
        param.put("TimeBegin", timeBegin);
        param.put("StopTimes", StopTimes);
        param.put("itemMyAnsList", itemMyAnsList);
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", sign);
        return param;
    }


    /**
     * Opens the score screen with the questions, mode, returned recid and timing; the study-plan
     * and zhishidian markers are passed on when present.
     */
    private void toResult(String recid) {
        Intent intent = new Intent(mContext, ExamScoreResultActivity.class);
        intent.putParcelableArrayListExtra("paperSubjects", paperData);
        intent.putExtra("paperMode", paperMode);
        intent.putExtra("paperTestId", recid);
        intent.putExtra("title", paperTitle);
        intent.putExtra("paperId", paperId);
        intent.putExtra("type_", type_);
        intent.putExtra("timeBean", timeBean);
        intent.putExtra("mockId", mockId);
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            intent.putExtra("xuexijihua", "xuexijihua");
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("zhishidian"))) {
            intent.putExtra("zhishidian", "zhishidian");
        }


        startActivity(intent);
    }

    /**
     * Builds the result dialog whose buttons open the score screen, share, or close. The time
     * falls back to timeBean when the server gives no realtime.
     */
    private void showResultDialog(PaperPostResp paper) {
        mExamResultDialog = new ExamResultDialog(mContext, new ExamResultDialog.OnClick() {

            @Override
            public void toResult() {
                RealExamActivity.this.toResult(paper.recid);
                finish();
            }

            @Override
            public void toShare() {
                requestShare(paper);
            }

            @Override
            public void toCloss() {
                finish();
            }
        }, mockId);
        String realtime = paper.realtime;
        if (TextUtils.isEmpty(paper.realtime)) {
            realtime = timeBean.toString();
        }
        // JumpToPaper is checked first, so a session with both markers gets the rank text with
        // score; mock sessions show totalscore instead.
        if (!TextUtils.isEmpty(JumpToPaper)) {
            //*摸底考试
            String name = "<font color=\"#212121\">恭喜你<br/>此次大赛获得第</font>" + "<font color=\"#ff4733\">" + paper.mysort + "</font>" + "<font color=\"#212121\">名</font>";
            mExamResultDialog.setName(Html.fromHtml(name));
            mExamResultDialog.setDes("成绩：" + paper.score + "分     用时：" + realtime);
        } else if (!TextUtils.isEmpty(mockId)) {
            //*模拟考试
            mExamResultDialog.setDes("得分：" + paper.totalscore + "分     用时：" + realtime);
        }
        //*真正显示
        mExamResultDialog.setCancelable(false);
        // Cannot be cancelled, so the session ends only through the dialog's buttons.
        mExamResultDialog.show();
    }

    /**
     * Loads share data and replaces its title and description with this result before opening
     * ShareDialog.
     */
    private void requestShare(PaperPostResp paper) {
        Map<String, String> params = new HashMap<>();
        params.put("username", user == null ? "" : user.getUsername());
        params.put("userid", user != null ? String.valueOf(user.getUserid()) : "");
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("token", getParamSign(getDeviceToken()));
        showProgress();
        okManager.doPost(com.norvinex.tc5.Constant.BASE_URL + "SignIn/LoadAppShareInfo", params, new OkHttpManager.ResultCallback<BaseResp<ShareResp>>() {

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResp<ShareResp> response) {
                hideProgress();
                ShareResp resp = response.data;
                resp.setShare_title("恭喜！完成此次比赛");
                // Uses the local elapsed time, not the server's realtime.
                resp.setShare_des("得分：" + paper.totalscore + "分     用时：" + timeBean.toString());
                new ShareDialog(RealExamActivity.this, resp, user).show();
            }

        });
    }


    /**
     * Requests answer statistics for this record and shows ZuoTiReminderDialog in one of three
     * forms; its buttons end the session, restart or continue, or submit.
     */
    private void getPaperStatics() {
        // The response would open a dialog, so the request is skipped once the activity is going
        // away.
        if (isDestroyed()||isFinishing()){
            return;
        }
        showProgress();
        Map<String, String> param = new HashMap<>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        // sid follows the same rule as in getParam: the preference value, "0" when empty, and
        // paperSid when set.
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }

        if (!StringUtils.isEmpty(paperSid)) {
            sid = paperSid;
        }
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        param.put("username", user != null ? String.valueOf(user.getUsername()) : "");
        param.put("userid", userId);
        param.put("iden", getDeviceToken());
        param.put("type", getDeviceModel());
        param.put("token", getParamSign(userId, paperTestId, getDeviceToken()));
        param.put("sid", sid);
        param.put("recid", paperTestId);
        param.put("loid", "0");
        param.put("GlobalAppType", "206");
        // The error-redo title adds iscuo=1 to the request.
        if ("错题重做".equals(paperTitle)) {
            param.put("iscuo", "1");
        }
        okManager.doPost(com.norvinex.tc5.Constant.BASE_URL + "exam/TestPaperStatistic", param, new OkHttpManager.ResultCallback<BaseResp<PaperStatic>>() {

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResp<PaperStatic> response) {
                hideProgress();
                PaperStatic data = response.data;
                if (data == null) return;

                // Mode 2 is PAPER_MODE_FAST_OR_POINT_TEST. The second button reads restart when
                // every question has been answered and continue otherwise.
                if (paperMode == 2) {
                    String bottomLeft = "";
                    if (data.getTotalanswered() == data.getTotal()) {
                        bottomLeft = "重新练习";
                    } else {
                        bottomLeft = "继续答题";
                    }


                    ZuoTiReminderDialog.showReminderDialog(mContext, paperTitle,
                            "已做：" + data.getAnswered(),
                            "本次刷题",
                            data.getRightcount() + "",
                            data.getErrorcount() + "",
                            data.getUnanswered() + "",
                            "正确", "错误", "未作答", data.getRightrate(),
                            "结束答题",
                            bottomLeft,
                            "", null, v -> {
                                // The end button stops both clocks and marks the exit before
                                // finishing, so the dismiss callback will not resume.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                if (timer != null) {
                                    timer.pause();
                                }
                                prepareExit = true;
                                finish();
                            }, v -> {

                                // With nothing unanswered it broadcasts a restart and finishes;
                                // otherwise it resumes the timer unless the session is exiting.
                                if (data.getUnanswered() == 0) {
                                    rxPost("finish_exam_score_result", "chongxin");
                                    finish();
                                } else if (!prepareExit) {
                                    if (timer != null) {
                                        timer.resume();
                                    }
                                }
                            }, v -> {
                                if (!prepareExit) {
                                    if (timer != null) {
                                        timer.resume();
                                    }
                                }
                            }, data);
                } else if (!StringUtils.isEmpty(getIntent().getStringExtra("lastShowDialog"))) {
                    String strCancel = "";
                    if (data.getTotalanswered() == data.getTotal()) {
                        strCancel = "重新练习";
                    } else {
                        strCancel = "继续答题";
                    }
                    String finalStrCancel = strCancel;
                    ZuoTiReminderDialog.showReminderDialog(mContext, paperTitle,
                            "已做：" + data.getAnswered(),
                            "本次刷题",
                            data.getRightcount() + "",
                            data.getErrorcount() + "",
                            data.getUnanswered() + "",
                            "正确", "错误", "未作答", data.getRightrate(),
                            "结束答题",
                            strCancel,
                            "", null, v -> {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                if (timer != null) {
                                    timer.pause();
                                }
                                prepareExit = true;
                                finish();
                            }, v -> {

                                if ("重新练习".equals(finalStrCancel)) {
                                    rxPost("finish_exam_score_result", "chongxin");
                                    finish();
                                } else if ("继续答题".equals(finalStrCancel)) {
                                    rxPost("finish_exam_score_result", "jixu");
                                    finish();
                                }
                            }, v -> {
                                if (!prepareExit) {
                                    if (timer != null) {
                                        timer.resume();
                                    }
                                }
                            }, data);
                } else {
                    // Other sessions show the answered count, unanswered count and the text of
                    // whichever clock is visible, and offer submitting.
                    String bottom = TextUtils.isEmpty(mockId) ? cutTime.getText().toString().trim() : exam_cut_time_mock.getText().toString().trim();

                    ZuoTiReminderDialog.showReminderDialog(mContext, paperTitle,
                            "已做：" + data.getAnswered(),
                            "本次刷题",
                            data.getCurrentanswered() + "",
                            data.getUnanswered() + "",
                            bottom,
                            "已做", "未做", "用时", data.getRightrate(),
                            "结束答题",
                            "交卷",
                            "", null, v -> {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                if (timer != null) {
                                    timer.pause();
                                }
                                prepareExit = true;
                                // Calls the base back handling directly; onBackPressed would call
                                // doMyBackWork and open this dialog again.
                                RealExamActivity.super.onBackPressed();
                            }, v -> {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                if (timer != null) {
                                    timer.pause();
                                }
                                prepareExit = true;
                                // Submits with notjump false, so the score screen follows a normal
                                // success.
                                doPostCard(false);
                            }, v -> {
                                if (!prepareExit) {
                                    if (timer != null) {
                                        timer.resume();
                                    }
                                }
                            }, data);
                }
            }
        });
    }

    /**
     * 快速生成试卷
     */
    private void generatePaper() {
        showProgress();
        type_ = 2;
        paperMode = 2;
        okManager.doPost(com.norvinex.tc5.Constant.BASE_URL + "BaDaYuan/BDY_TestKDItemTestView_Sign.ashx", prepareFastParam(), new OkHttpManager.ResultCallback<BaseResp<PaperSubjectBeanWrapper>>() {

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                if ("305".equals(code)) {
                    //* 生成试卷错误特殊处理
                    String alertMessage = "抱歉！非会员1小时内最多只能免费练习3套试卷，开通题库会员将不受限制。";
                    popVipDialog(alertMessage);
                } else if ("328".equals(code)) {
                    //* 每日一练
                    String alertMessage1 = "每日一练往期试卷为会员专享，开通题库会员即可练习";
                    popVipDialog(alertMessage1);
                } else if ("327".equals(code) || "304".equals(code) || "307".equals(code) || "306".equals(code)) {
                    popVipDialog(message);
                } else {
                    toast(message, R.drawable.toast_error);
                }
            }

            @Override
            public void onSuccess(BaseResp<PaperSubjectBeanWrapper> response) {
                hideProgress();
                PaperSubjectBeanWrapper data = response.data;
                ArrayList<PaperSubjectBean> itemList = data.stlist;
                if (data.getIsDataEncry() == 1 && itemList != null) {
                    for (PaperSubjectBean paper : itemList) {
                        paper.decrypt(mContext);
                    }
                }
                String paperTestId = data.recid;
                if (itemList == null || itemList.size() <= 0) {
                    onError("没有找到相关试题", "976", new Exception());
                } else {
                    Intent intent = new Intent(mContext, RealExamActivity.class);
                    intent.putParcelableArrayListExtra("paperSubjects", itemList);
                    intent.putExtra("paperMode", paperMode);
                    intent.putExtra("paperTestId", paperTestId);
                    intent.putExtra("paperTitle", paperTitle);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("type_", type_);
                    //* 记录开始答题时间，并清空已暂停时长
                    PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                    PreferenceUtils.put("sxb_etpd", 0L);

                    startActivity(intent);
                    rxPost("finish_exam_score_result", "chongxin");
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * 快速生成试卷的参数
     */
    private Map<String, String> prepareFastParam() {
        Map<String, String> param = new HashMap<>();
        String pid = paperId;
        String userid = String.valueOf(user.getUserid());
        String username = user.getUsername();
        String iden = getDeviceToken();
        String sign = getParamSign("1", pid, username, userid, iden);
        param.put("isDataEncry", "1");
        param.put("pid", pid);
        param.put("Userid", userid);
        param.put("username", username);

        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", sign);
        return param;
    }

    /**
     * On a pool thread, deletes every stored row with the first question's pid, one by one; it
     * runs after a successful non-mock submit.
     */
    private void doDeleteDB() {
        ThreadManager.getInstance().get().execute(new Runnable() {
            boolean onSaving;

            @Override
            public void run() {
                if (onSaving) return;
                onSaving = true;
                List<PaperSubjectBean> list = GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getPaperSubjectBeanDao().queryBuilder().where(PaperSubjectBeanDao.Properties.Pid.eq(paperData.get(0).pid)).list();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        PaperSubjectBean bean = list.get(i);
                        GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getPaperSubjectBeanDao().delete(bean);
                    }
                }
                onSaving = false;
            }
        });
    }

    /**
     * Opens a new answer card. Exam mode passes the btid groups with card type 1, and other modes
     * pass the four per-type maps with type 0 plus the history marker.
     */
    public void showSubjectCard() {

        if (paperMode == PAPER_MODE_NORMAL_TEST) {
            cardDialog = new SubjectCardPop(mContext, toolbar, 1, paperData.get(mPosition).itemtype);
            bindCardEvent();
            cardDialog.show(doneRecordBigType, paperTitle, paperData.get(mPosition).collect_status, (mPosition + 1) + "/", String.valueOf(paperData.size()));
        } else {
            cardDialog = new SubjectCardPop(mContext, toolbar, 0, paperData.get(mPosition).itemtype);
            bindCardEvent();
            cardDialog.show(getDoneRecordByType(SUB_SINGLE_TYPE), getDoneRecordByType(SUB_MULTIY_TYPE), getDoneRecordByType(SUB_JUDGE_TYPE), getDoneRecordByType(SUB_MIND), paperTitle, paperData.get(mPosition).collect_status, (mPosition + 1) + "/", String.valueOf(paperData.size()), pricticeHistory);
        }

    }

    /**
     * Routes card actions: a question jumps by its one-based sort, the submit button submits,
     * collect opens the collect dialog, and clean resets the tag icon.
     */
    private void bindCardEvent() {
        cardDialog.setClickListener(new SubjectCardPop.ClickListener() {

            @Override
            public void onSubjectItemClick(PaperSubjectBean bean) {
                requestJump(bean.sort);
            }

            @Override
            public void onPostClick() {
                doPostCard(false);
            }

            @Override
            public void onCollect() {
                dialogCollect();
            }

            @Override
            public void onClean() {
                Drawable drawable = getResources().getDrawable(R.mipmap.brush_test_tag);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // Only the icon is reset here; the isTag flags on the beans are not changed in
                // this class.
                tv_exam_tag.setCompoundDrawables(null, drawable, null, null);
            }
        });

        // The card closes itself when it reports it is over.
        cardDialog.setOnOverListener(() -> {
            cardDialog.dismiss();
        });
    }

    /**
     * Converts a one-based number to a pager index, so sort 3 opens page index 2.
     */
    public void requestJump(int index) {
        if (paperPager != null) {
            paperPager.setCurrentItem(index - 1);
        }
    }

    /**
     * Every EvenBusBean reaches all three subscribers, and each one filters by tag. This one
     * records the answer at once and advances the page after a 400 ms pause on a pool thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxRequestUpdateAndJump(EvenBusBean bus) {
        if (!bus.isTag("update_with_jump")) return;
        PaperSubjectBean data = (PaperSubjectBean) bus.getData();
        if (paperPager != null) {
            ThreadManager.getInstance().get().execute(() -> {
                SystemClock.sleep(400);
                runOnUiThread(() -> {
                    // mPosition is read after the delay; on the last page the card opens, since
                    // there is no next page to scroll to.
                    if ((mPosition + 1) == paperData.size()) {
                        showSubjectCard();
                    }
                    paperPager.arrowScroll(View.FOCUS_RIGHT);
                });
            });
        }

        updateDoneRecord(data.itemtype, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxRequestUpdate(EvenBusBean bus) {
        if (!bus.isTag("update_no_jump")) return;
        PaperSubjectBean data = (PaperSubjectBean) bus.getData();
        updateDoneRecord(data.itemtype, data);
    }

    /**
     * The chosen tag's id is sent as the collect request's tag parameter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxRequestShiTiCollect(EvenBusBean bus) {
        if (!bus.isTag("shiti_collect")) return;
        ShiTiClassBiaoQian data = (ShiTiClassBiaoQian) bus.getData();
        doCollect(data.getId());
    }


    /**
     * Copies the done flag and answers onto the stored bean for that stid. It does nothing when
     * the type or stid is absent, which is always the case in exam mode because only
     * doneRecordBigType is filled there.
     */
    public void updateDoneRecord(int itemtype, PaperSubjectBean data) {
        HashMap<String, PaperSubjectBean> map = doneRecord.get(itemtype);
        if (map != null) {
            if (map.containsKey(data.stid)) {
                PaperSubjectBean tempData = map.get(data.stid);
                tempData.isDone = data.isDone;
                tempData.userAnswerStr = data.userAnswerStr;
                tempData.userAnswerList = data.userAnswerList;
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses timing and closes open dialogs; onStop then clears the dialog
        // references so the next use builds them again.
        if (timer != null) {
            timer.pause();
        }
        if (alertTimeDialog != null && alertTimeDialog.isShowing()) {
            alertTimeDialog.dismiss();
        }
        if (cardDialog != null) {
            cardDialog.dismiss();
        }
        if (backComfirmDialog != null && backComfirmDialog.isShowing()) {
            backComfirmDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        alertTimeDialog = null;
        cardDialog = null;
        backComfirmDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();


        // The first resume starts the timer and later ones resume it; bare mode has no timer.
        if (timer != null) {
            if (paperMode != 3) {
                if (!timer.isStarted()) {
                    startCuttime();
                } else {
                    timer.resume();
                }
            }
        }
    }

    /**
     * Starts ExamTimer with callbacks that mirror elapsed time into the fields and record pause
     * spans in preferences for the submit form.
     */
    private void startCuttime() {
        if (timer != null) {
            timer.start(new ExamTimer.OnTimeElapseListener() {

                @Override
                public void onChanged(String timeFormat, TimeBean timeBean) {
                    // After a result dialog exists, ticks no longer change the displayed or stored
                    // time.
                    if (mExamResultDialog == null) {
                        RealExamActivity.this.timeBean = timeBean;
                        RealExamActivity.this.timeString = timeFormat;
                        cutTime.setText(timeFormat);
                    }
                }

                @Override
                public void onPause() {
                    // Stores when the pause began, in epoch milliseconds.
                    PreferenceUtils.put("sxb_etpb", System.currentTimeMillis());
                }

                @Override
                public void onResume() {
                    // Adds the pause span to the total. For example, a total of 10000 with a pause
                    // at 50000 and a resume at 62000 stores 22000. No span is added while the
                    // begin marker is -1.
                    ThreadManager.getInstance().get().execute(() -> {
                        long current = System.currentTimeMillis();
                        long etpd = (long) PreferenceUtils.get("sxb_etpd", 0L);
                        long etpb = (long) PreferenceUtils.get("sxb_etpb", -1L);
                        if (etpb != -1) {
                            PreferenceUtils.put("sxb_etpd", etpd + (current - etpb));
                        }
                    });
                }
            });
        }
    }

    /**
     * Draws the filled star when the current question's collect_status is 1 and the empty star
     * otherwise, on both collect views.
     */
    private void markCollect() {
        if (currentSubjectItem == null) return;

        Drawable drawable;
        if (currentSubjectItem.collect_status == 1) {
            drawable = getResources().getDrawable(R.mipmap.bank_test_starfill);
        } else {
            drawable = getResources().getDrawable(R.mipmap.bank_test_star);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collect.setCompoundDrawables(drawable, null, null, null);
        collect_other.setCompoundDrawables(drawable, null, null, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the skin and stores the normal value under huanfu_set_color before unregistering.
        SkinManager.getInstance().removeAnySkin();
        PreferenceUtils.put("huanfu_set_color", "normal");
        SkinManager.getInstance().unregister(this);
        if (timer != null) {
            // Destroys the timer, cancels the countdown and closes the result dialog, so no
            // callback touches the views afterwards.
            timer.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mExamResultDialog != null) {
            mExamResultDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        doMyBackWork();
    }

    /**
     * Bare mode leaves at once. Sessions without a study plan or mock get the statistics dialog;
     * the others get an exit confirmation that submits before leaving.
     */
    private void doMyBackWork() {
        if (paperMode == 3) {
            super.onBackPressed();
            return;
        }

        if (StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua")) && TextUtils.isEmpty(mockId)) {
            getPaperStatics();
        } else {
            backComfirmDialog = null;
            // Counts questions whose isDone is not 1; for example, 50 questions with 47 done gives
            // 3.
            int unCompleteCount = 0;
            for (PaperSubjectBean item : paperData) {
                if (item.isDone != 1) {
                    unCompleteCount++;
                }
            }
            String msg = "你还有" + unCompleteCount + "道题未完成，确定要退出吗？";
            backComfirmDialog = new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                    .setTitle("温馨提示")
                    .setMessage(msg)
                    .setNegativeButton("暂不退出", (dialog, which) -> backComfirmDialog.dismiss())
                    .setPositiveButton("确定退出", (dialog, which) -> {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        if (timer != null) {
                            timer.pause();
                        }
                        prepareExit = true;
                        // Submits with notjump true, so success finishes without opening the score
                        // screen.
                        doPostCard(true);
                    })
                    .setOnDismissListener(dialog -> {
                        if (!prepareExit) {
                            if (timer != null) {
                                timer.resume();
                            }
                        }
                    })
                    .create();
            if (backComfirmDialog.isShowing()) {
                backComfirmDialog.dismiss();
            }
            backComfirmDialog.show();
        }


        // Timing pauses while either dialog is pending; their buttons or dismiss callbacks resume
        // it unless an exit was chosen.
        if (timer != null) {
            timer.pause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds one page per question, passing the question bean and session ids in the arguments
     * bundle; paperSid and paperCid are added only when non-empty.
     */
    private class PaperAdapter extends FragmentStatePagerAdapter {

        PaperAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            RealExamFragment fragment = new RealExamFragment();
            Bundle bundle = new Bundle();
            PaperSubjectBean item = paperData.get(position);
            bundle.putParcelable("item", item);
            bundle.putString("title", paperTitle);
            bundle.putInt("paperMode", paperMode);
            bundle.putString("paperTestId", paperTestId);
            bundle.putString("paperId", paperId);
            if (!StringUtils.isEmpty(paperSid)) {
                bundle.putString("paperSid", paperSid);
            }
            if (!StringUtils.isEmpty(paperCid)) {
                bundle.putString("paperCid", paperCid);
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // Reports zero pages while there is no question list.
            return paperData == null ? 0 : paperData.size();
        }
    }


    /**
     * 屏幕方向变化时，延迟刷新顶部和底部操作栏
     *
     * @param newConfig 当前新的配置信息
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reads the orientation from the current resources. With isShowing true, portrait changes
        // return early and landscape changes schedule the refresh after 800 ms.
        Configuration mConfiguration = getResources().getConfiguration();
        int ort = mConfiguration.orientation;
        if (ort == Configuration.ORIENTATION_PORTRAIT && isShowing || ort == Configuration.ORIENTATION_LANDSCAPE && !isShowing) return;
        naviLayout.postDelayed(this::hideOrShowTopBottomOpera, 800);
        oritentionChanded = true;
    }


    public void hideOrShowTopBottomOpera() {
        if (isDestroyed()||isFinishing()){
            return;
        }
    }

}
