/*
 * Runs one exam session: the questions passed in the launching intent are shown as pages of a
 * pager, with one StartExamFragment per question, while an ExamTimer counts elapsed time unless
 * the paper is in bare mode. The question list paperData is shared state. Other screens change it
 * through EventBus events keyed by the current page index mPosition, and it is handed whole to
 * every fragment, to the answer card (DatikaActivity) and to the report screen. When a submit
 * event arrives, the answers are serialized to JSON and posted to a mode-specific endpoint. The
 * returned record id then opens a report activity, and this activity finishes. Collect and mark
 * actions work on the question whose stid is held in mstid.
 */
package com.fentatix.MoudleOne;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.google.gson.Gson;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.TimeBean;
import com.norvinex.tc5.bean.exam.Anti_PostAnswer;
import com.norvinex.tc5.bean.resp.Anti_PostAnswerWrapper;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.PaperPostResp;
import com.norvinex.tc5.engine.ExamTimer;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.PopSetting;
import com.norvinex.tc5.widget.ShadowPager;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.bean.Common;
import com.fentatix.bean.SmallItem;
import com.fentatix.bean.StartExamBean;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartExamActivity extends BaseActivity {

    private PopSetting popSetting;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_tixing)
    TextView tv_tixing;
    @BindView(R.id.paper_pager)
    ShadowPager paperPager;

    private String paperTestId;
    private String paperId;
    /**
     * These question type codes are the same values that generateAnswerStr checks in
     * getItemtype(). For example, 1 selects the per-option multiple-choice encoding.
     */
    public static final int SUB_SINGLE_TYPE = 0;//单选题
    public static final int SUB_MULTIY_TYPE = 1;//多选题
    public static final int SUB_JUDGE_TYPE = 2;//判断题
    public static final int SUB_MIND = 3;
    /**
     * The paper mode chooses the submit endpoint and the token signature in doPostCard and
     * preparePostParam. PAPER_MODE_BARE also turns off the timer and the back-press confirmation.
     */
    public static final int PAPER_MODE_NORMAL_TEST = 1;//试卷
    public static final int PAPER_MODE_FAST_OR_POINT_TEST = 2;//特训
    public static final int PAPER_MODE_BARE = 3;//空壳
    public static final int PAPER_MODE_DAILY_PRICTICE = 4;//每日一练
    private int type_ = 0;
    /**
     * This is the question list from the intent extra "paperSubjects". Answer, mark, collect and
     * explanation-viewed flags are written into these beans in place, so everything that receives
     * this list later sees the updated state.
     */
    private ArrayList<StartExamBean.StlistBean> paperData = new ArrayList<>();
    private List<SmallItem.LstBean> listSmall = new ArrayList<>();
    private int paperMode;
    private List<Fragment> paperFragments = new ArrayList<>();
    private DynamicFragmentAdapter adapter;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    /**
     * This is the zero-based index of the page shown now. It is kept current by the page-change
     * listener and read by every EventBus handler that saves per-question state.
     */
    private int mPosition = 0;
    @BindView(R.id.v_line)
    View v_line;
    /**
     * This is the stid of the question on the current page. The mark and collect buttons match
     * beans against it.
     */
    private int mstid;//管理小题收藏的等于
    private String paperTitle;
    private BaseDialog alertTimeDialog;
    private String timeString;
    private double leftTime;
    private ExamTimer timer;
    /**
     * This is the page to open at start, taken from the "toIndex" extra. The value -1 means stay
     * on the first page.
     */
    private int toIndex = -1;
    private TimeBean timeBean1;

    @Override
    public int getContentView() {
        return R.layout.activity_start_exam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin manager is registered before super.onCreate. onDestroy unregisters it and
        // resets the skin.
        SkinManager.getInstance().register(this);
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> StartExamActivity.this.onBackPressed());
        popSetting = new PopSetting(this, Gravity.RIGHT | Gravity.TOP, toolbar);
        initData();
    }

    /**
     * All toolbar and bottom-bar clicks are dispatched here by view id.
     */
    @OnClick({R.id.tv_time, R.id.exam_before_subject, R.id.exam_answer_card, R.id.exam_after_subject, R.id.iv_biaoji, R.id.iv_more, R.id.iv_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_time:
                //暂停时间，弹出暂停dialog
                if (timer != null) {
                    // The timer is paused before the dialog appears. Only the dialog's "继续做题"
                    // button resumes it, and onResume skips resuming while this dialog is showing.
                    timer.pause();
                    // The dialog is built once and reused. Its message is rewritten on each click
                    // so that it shows the latest elapsed time.
                    if (alertTimeDialog==null){
                        alertTimeDialog = new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                                .setTitle("暂停")
                                .setMessage("已用时" + "：" + timeString)
                                .setCancelable(false)
                                .setBtnTextColor(mContext.getResources().getColor(R.color.text_black))
                                .setPositiveButton("继续做题", (dialog, which) -> timer.resume())
                                .create();
                    }
                    if (alertTimeDialog!=null){
                        alertTimeDialog.getMsg().setText("已用时" + "：" + timeString);
                        if (alertTimeDialog.isShowing()){
                            alertTimeDialog.dismiss();
                        }
                        alertTimeDialog.show();
                    }
                }
                break;
            case R.id.iv_biaoji:
                toast("标记成功");
                // Every bean whose stid equals the current question's stid is flagged. The success
                // toast is shown before the loop runs, whether or not a bean matches.
                for (StartExamBean.StlistBean b : paperData
                ) {
                    if (mstid == b.getStid()) {
                        b.setBiaoji(true);
                    }
                }

                break;
            case R.id.iv_more:
                popSetting.show();
                break;
            case R.id.iv_shoucang:

                for (StartExamBean.StlistBean b : paperData
                ) {
                    if (mstid == b.getStid()) {
                        // Status "0" means not collected, so a collect request is sent. Any other
                        // value, including null, sends a remove request instead.
                        if ("0".equals(b.getCollect_status())) {
                            doCollect(mstid);
                        } else {
                            deleteCollect(mstid);
                        }
                    }
                }

                break;
            case R.id.exam_before_subject:
                //点击上一个
                if (paperPager != null) {
                    paperPager.arrowScroll(View.FOCUS_LEFT);
                }

                break;
            case R.id.exam_answer_card:

                // Without questions there is no answer card to show. The same list goes under both
                // "paperData" and "paperSubjects", so the card can read either key.
                if (paperData.isEmpty()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("paperMode", paperMode);
                bundle.putSerializable("paperData", paperData);
                bundle.putSerializable("paperSubjects", paperData);
                openActivity(DatikaActivity.class, bundle);
                break;
            case R.id.exam_after_subject:
                //点击下一个
                if (paperPager != null && paperPager.getAdapter() != null) {
                    // On the last page, "next" opens the answer card instead of scrolling. For
                    // example, with 20 questions, position 19 equals a count of 20 minus 1.
                    if (paperPager.getCurrentItem() == paperPager.getAdapter().getCount() - 1) {
                        if (paperData.isEmpty()) {
                            return;
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("paperMode", paperMode);
                        bundle1.putSerializable("paperData", paperData);
                        bundle1.putSerializable("paperSubjects", paperData);
                        openActivity(DatikaActivity.class, bundle1);
                    } else {
                        paperPager.arrowScroll(View.FOCUS_RIGHT);
                    }

                }
                break;
            default:
                break;
        }
    }

    private void initTime() {
        // A new ExamTimer replaces any earlier one. onResume calls this again when the existing
        // timer reports that it is not started.
        timer = new ExamTimer(mContext);
        if (timer != null) {
            timer.start(new ExamTimer.OnTimeElapseListener() {
                @Override
                public void onChanged(String time, TimeBean timeBean) {
                    // The formatted time is cached so that the pause dialog can show it without
                    // asking the timer.
                    timeBean1 = timeBean;
                    timeString = time;
                    tv_time.setText(time);
                }

                @Override
                public void onPause() {
                    // The moment of pausing is stored under "sxb_etpb" so that the resume callback
                    // can measure how long the pause lasted.
                    PreferenceUtils.put("sxb_etpb", Long.valueOf(System.currentTimeMillis()));
                }

                @Override
                public void onResume() {
                    // The pause length is added to the running total "sxb_etpd" on a worker
                    // thread. For example, a pause at 10,000 ms and a resume at 25,000 ms add
                    // 15,000 ms. preparePostParam later sends this total divided by 1000 as
                    // StopTimes. A stored value of -1 means no pause was recorded, and then
                    // nothing is added.
                    ThreadManager.getInstance().get().execute(() -> {
                        long now = System.currentTimeMillis();
                        long d = (Long) PreferenceUtils.get("sxb_etpd", Long.valueOf(0));
                        long b = (Long) PreferenceUtils.get("sxb_etpb", Long.valueOf(-1));
                        if (b != -1) {
                            PreferenceUtils.put("sxb_etpd", d + (now - b));
                        }
                    });

                }
            });
        }
    }

    private void initData() {
        // The question list comes only from this extra. preparePager and every later method rely
        // on it being present.
        paperData = (ArrayList<StartExamBean.StlistBean>) getIntent().getSerializableExtra("paperSubjects");
        paperMode = getIntent().getIntExtra("paperMode", PAPER_MODE_NORMAL_TEST);
        type_ = getIntent().getIntExtra("type_", SUB_SINGLE_TYPE);
        paperTitle = getIntent().getStringExtra("paperTitle");
        paperTestId = getIntent().getStringExtra("paperTestId");
        paperId = getIntent().getStringExtra("paperId");
        toIndex = getIntent().getIntExtra("toIndex", -1);
        // The adapter is built only once, so the fragments are created a single time per activity
        // instance.
        if (adapter == null) {
            preparePager();
        }
        // The jump happens after preparePager, because the pager needs its adapter before
        // setCurrentItem can move to a page.
        if (toIndex != -1) {
            //跳转到指定题目
            paperPager.setCurrentItem(toIndex);
        }
        // In bare mode the timer stays null, so the null checks in onPause, onResume, onDestroy
        // and doPostCard skip all timing work.
        if (paperMode != PAPER_MODE_BARE) {
            tv_time.setVisibility(View.VISIBLE);
            initTime();
        } else {
            tv_time.setVisibility(View.GONE);
        }
    }

    private void preparePager() {
        // With an empty list the pager gets no adapter and no listeners. The "next" button then
        // does nothing, because it checks getAdapter() for null.
        if (paperData.isEmpty()) {
            return;
        }

        // The header is set for the first question by hand, because onPageSelected does not fire
        // for the page shown first.
        tv_index.setText("1");
        tv_total.setText("/" + paperData.size());
        tv_tixing.setText(paperData.get(mPosition).getBTitle());

        mstid = paperData.get(mPosition).getStid();
        markCollect(paperData.get(mPosition));

        for (StartExamBean.StlistBean subject : paperData) {
            Fragment fragment = new StartExamFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives the full list as well as its own bean, along with the paper
            // identifiers.
            bundle.putSerializable("paperSubjects", paperData);
            bundle.putSerializable("bean", subject);
            bundle.putString("title", paperTitle);
            bundle.putInt("paperMode", paperMode);
            bundle.putString("paperTestId", paperTestId);
            bundle.putString("paperId", paperId);
            // In a real-exam session ("zhentikaoshi"), the fragments are told normal-test mode.
            // The activity's own paperMode is left as passed, so submission and back handling
            // still use the original mode.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("zhentikaoshi"))) {
                bundle.putInt("paperMode", StartExamActivity.PAPER_MODE_NORMAL_TEST);
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("cuoti"))) {
                bundle.putString("cuoti", "cuoti");
            }
            // The "stid" extra is forwarded only when the caller supplied one, which is detected
            // through the -1 default.
            if (getIntent().getIntExtra("stid", -1) != -1) {
                bundle.putInt("stid", getIntent().getIntExtra("stid", -1));
            }

            fragment.setArguments(bundle);
            paperFragments.add(fragment);
        }

        adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), paperFragments);
        paperPager.setAdapter(adapter);
        paperPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // mPosition and mstid must follow the visible page. Answers and explanation flags
                // from events are stored at mPosition, and the mark and collect buttons act on
                // mstid.
                mPosition = position;
                mstid = paperData.get(mPosition).getStid();

                markCollect(paperData.get(mPosition));

                // The counter is one-based: position 0 shows "1".
                tv_index.setText(mPosition + 1 + "");
                tv_tixing.setText(paperData.get(mPosition).getBTitle());
            }
        });
        paperPager.setOnFlipListener(new ShadowPager.FlipListener() {
            @Override
            public void onLastPageFlipForward() {

                // Swiping forward past the last question opens the answer card with the same
                // extras as the button.
                if (paperData.isEmpty()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("paperMode", paperMode);
                bundle.putSerializable("paperData", paperData);
                bundle.putSerializable("paperSubjects", paperData);
                openActivity(DatikaActivity.class, bundle);
            }

            @Override
            public void onFirstPageFlipBack() {
                toast("已经是第一道题了~");
            }
        });
    }

    /**
     * The collect icon depends on two things: the bean's status ("1" means collected) and, when
     * not collected, the night-skin preference "huanfu_set_color" == "black". A null bean leaves
     * the icon unchanged.
     */
    private void markCollect(StartExamBean.StlistBean b) {
        if (b != null) {
            if ("1".equals(b.getCollect_status())) {
                iv_shoucang.setImageResource(R.mipmap.lnzt_zuoti_shoucang2);
            } else {
                if ("black".equals((String) PreferenceUtils.get("huanfu_set_color", ""))) {
                    iv_shoucang.setImageResource(R.mipmap.icon_eye_collect);
                } else {
                    iv_shoucang.setImageResource(R.mipmap.lnzt_zuoti_shoucang);
                }
            }
        }
    }

    /**
     * 收藏试题
     */
    private void doCollect(int stid) {
        showProgress();
        // needVarifyResult returns true, which asks OkHttpManager to check the result. Failures
        // then arrive in onError with the server code.
        okManager.doPost(Constant.BASE_URL + "exam/t_exam_MySavaItemsAdd.ashx", getParam(stid), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                // Code "326" opens a dialog that leads to KaiTongVipActivity with
                // "needJump2Update" set. Every other error is shown only as a toast.
                if ("326".equals(code)) {
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle).setTitle("温馨提示").setMessage(message).setPositiveButton("去开通", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                            intent.putExtra("needJump2Update", true);
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", null).show();
                } else {
                    toast(message);
                }
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                toast("收藏成功");
                // The status is changed only after the server confirms. Every bean with this stid
                // becomes "1", and the icon is redrawn from it.
                for (StartExamBean.StlistBean b : paperData
                ) {
                    if (stid == b.getStid()) {
                        b.setCollect_status("1");
                        markCollect(b);
                    }
                }

            }

        });
    }

    /**
     * This builds the collect request body. An empty stored "subject_sid" is sent as "0". The
     * token is the parameter signature of the device token alone.
     */
    private Map<String, String> getParam(int stid) {
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        Map<String, String> keyValueMap = new HashMap();
        keyValueMap.put("userid", String.valueOf(user.userid));
        keyValueMap.put("username", user.username);
        keyValueMap.put("stid", stid+"");
        keyValueMap.put("sid", sid);
        keyValueMap.put("tag", "0");
        keyValueMap.put("iden", getDeviceToken());
        keyValueMap.put("type", getDeviceModel());
        keyValueMap.put("token", getParamSign(getDeviceToken()));
        return keyValueMap;
    }

    /**
     * 取消收藏
     */
    private void deleteCollect(int stid) {
        showProgress();
        // Removal posts the id under "stids", with parameters built by genParam.
        okManager.doPost(Constant.BASE_URL + "exam/t_exam_MySavaItemsDel.ashx", this.genParam(user, "userid", String.valueOf(user.getUserid()), "stids", stid + ""), new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(message, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
                hideProgress();
                toast("已取消收藏");
                for (StartExamBean.StlistBean b : paperData
                ) {
                    if (stid == b.getStid()) {
                        // The status goes back to "0" only on success, so a failed request leaves
                        // the icon as it was.
                        b.setCollect_status("0");
                        markCollect(b);
                    }
                }

            }
        });
    }

    /**
     * The varargs are read as key/value pairs: even indexes are keys and the next element is the
     * value. For example, ("userid","42","stids","7") gives {userid=42, stids=7}. An odd count
     * makes keyValues[i + 1] run past the end for the last key and throw
     * ArrayIndexOutOfBoundsException. iden, type and token are put last, so they overwrite any
     * pair with the same key.
     */
    public Map<String, String> genParam(StorageUser user, String... keyValues) {
        String sign = this.getParamSign(this.getDeviceToken());
        Map<String, String> keyValueMap = new HashMap();

        for (int i = 0; i < keyValues.length; ++i) {
            if (i % 2 == 0) {
                keyValueMap.put(keyValues[i], keyValues[i + 1]);
            }
        }
        keyValueMap.put("iden", this.getDeviceToken());
        keyValueMap.put("type", this.getDeviceModel());
        keyValueMap.put("token", sign);
        return keyValueMap;
    }

    private void doPostCard() {
        // The timer is paused first, so the elapsed time stops while the request is in flight.
        if (timer != null) {
            timer.pause();
        }
        if (user == null) {
            JumpUtils.jumpToLogin(mContext);
            return;
        }
        showProgress("正在提交试卷...", true);
        String jiaojuanUrl = null;
        // The endpoint is picked by paper mode. A non-empty "xuexijihua" extra then replaces it
        // with the study-plan endpoint, whatever the mode.
        if (paperMode == PAPER_MODE_NORMAL_TEST) {
            jiaojuanUrl = "BaDaYuan/BDY_TestExamPaperSubmit.ashx";
        } else if (paperMode == PAPER_MODE_FAST_OR_POINT_TEST) {
            jiaojuanUrl = "BaDaYuan/BDY_TestKDItemTestSubmit.ashx";
        } else if (paperMode == PAPER_MODE_DAILY_PRICTICE) {
            jiaojuanUrl = "BaDaYuan/BDY_TestDaySubmit.ashx";
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            jiaojuanUrl = "exam/StudyPlanTestSubmit";
        }

        okManager.doPost(Constant.BASE_URL + jiaojuanUrl, preparePostParam(), new OkHttpManager.ResultCallback<BaseResp<PaperPostResp>>() {
            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(message);
            }

            @Override
            public void onSuccess(BaseResp<PaperPostResp> response) {
                hideProgress();
                // The server's record id, not the paperTestId that was sent, identifies the result
                // passed to the report screen.
                String recId = response.data.recid;
                toResult(recId);
            }
        });
    }

    /**
     * This builds the submit body. The parameter names and the token's signed fields both change
     * with the mode and with the "xuexijihua" extra.
     */
    private Map<String, String> preparePostParam() {
        Map<String, String> params = new HashMap<>(0);

        // The pid of the first question is sent for the whole paper. On an empty list, get(0)
        // throws IndexOutOfBoundsException before the null check can run.
        StartExamBean.StlistBean bean = paperData.get(0);
        if (bean == null) {
            throw new RuntimeException("PaperSubjectBean can't be null");
        }
        String PID = String.valueOf(bean.getPid());
        // The start time is read from "sxb_etb" and is -1 if it was never stored. The pause total
        // in milliseconds becomes whole seconds by long division, so 15,999 ms is sent as "15".
        String timeStart = String.valueOf((long) PreferenceUtils.get("sxb_etb", (long) -1));
        String stopTimes = (long) PreferenceUtils.get("sxb_etpd", (long) 0) / 1000 + "";
        String Username = user != null ? user.getUsername() : "";
        String iden = getDeviceToken();
        String CID = "0";
        String SID = "0";
        String TID = "0";

        String GlobalAppType = "206";

        String Userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String itemMyAnsList = generateAnswerStr();
        LogManager.e(itemMyAnsList);
        // The token signs different fields in a different order for each mode. Normal test signs
        // seven fields, fast or point test signs four, and daily practice signs three. Any other
        // mode sends an empty token unless the study-plan branch below sets one.
        String token = paperMode == PAPER_MODE_NORMAL_TEST ? getParamSign(PID, paperTestId, Username, Userid, timeStart, stopTimes, iden) : paperMode == PAPER_MODE_FAST_OR_POINT_TEST ? getParamSign(Userid, PID, timeStart, iden) : paperMode == PAPER_MODE_DAILY_PRICTICE ? getParamSign(Userid, PID, Username) : "";
        // Study-plan submissions reuse the fast-test signature fields. They also add cid, tid and
        // sid from preferences, each defaulting to "0" when empty, plus fixed version and app-type
        // values.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            token = getParamSign(Userid, PID, timeStart, iden);
            CID = (String) PreferenceUtils.get("subject_cid", "");
            SID = (String) PreferenceUtils.get("subject_sid", "");
            TID = (String) PreferenceUtils.get("subject_tid", "");
            if (TextUtils.isEmpty(CID)) {
                CID = "0";
            }
            if (TextUtils.isEmpty(SID)) {
                SID = "0";
            }
            if (TextUtils.isEmpty(TID)) {
                TID = "0";
            }
            params.put("cid", CID);
            params.put("tid", TID);
            params.put("sid", SID);
            params.put("AppVersions", "3.7.0");
            params.put("GlobalAppType", GlobalAppType);
        }

        // The study-plan endpoint takes a lowercase "userid" key. The other endpoints take
        // "Userid".
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            params.put("userid", Userid);
        } else {
            params.put("Userid", Userid);
        }
        params.put("pid", PID);
        params.put("recid", paperTestId);//试卷测试id
        params.put("username", Username);
        params.put("TimeBegin", timeStart);
        params.put("StopTimes", stopTimes);
        params.put("itemMyAnsList", itemMyAnsList);
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);
        return params;
    }

    /**
     * This serializes every answer into the JSON of an Anti_PostAnswerWrapper, with one
     * Anti_PostAnswer per key.
     */
    private String generateAnswerStr() {
        List<Anti_PostAnswer> wrapper = new ArrayList<>();
        for (StartExamBean.StlistBean subjectBean : paperData
        ) {
            // A multiple-choice question produces one entry per option, numbered 1 to
            // getOptions(). Each entry carries the whole answer with commas removed. For example,
            // 4 options and the answer "A,C" give four entries, each with the value "AC". A null
            // answer gives "".
            if (subjectBean.getItemtype() == 1) {//多选题
                int size = subjectBean.getOptions();
                for (int i = 0; i < size; i++) {
                    Anti_PostAnswer item = new Anti_PostAnswer();
                    item.key = item.buildKey(subjectBean.getItemtype(), String.valueOf(subjectBean.getStid()), i + 1);
                    String answer = subjectBean.getMyAnswer() == null ? "" : subjectBean.getMyAnswer();
                    item.value = answer.replace(",", "");
                    wrapper.add(item);
                }
            } else if (subjectBean.getItemtype() == 0 || subjectBean.getItemtype() == 2 || subjectBean.getItemtype() == 3) {
                String answer = subjectBean.getMyAnswer();
                Anti_PostAnswer item = new Anti_PostAnswer();
                if (subjectBean.getItemtype() == 0) {
                    //单选题
                    item.key = item.buildKey(subjectBean.getItemtype(), String.valueOf(subjectBean.getStid()), 1);
                } else {
                    //判断题，简答
                    item.key = item.buildKey(subjectBean.getItemtype(), String.valueOf(subjectBean.getStid()), 0);
                }
                if (TextUtils.isEmpty(answer)) {
                    item.value = "";
                } else {
                    item.value = answer;
                }
                wrapper.add(item);
            }
        }
        Anti_PostAnswerWrapper data = new Anti_PostAnswerWrapper(wrapper);
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * The real-exam flag chooses KaoShiBaogaoActivity, and every other session goes to
     * ShiJuanBaogaoActivity. The server record id replaces paperTestId for the report.
     */
    private void toResult(String recId) {
        Intent intent = new Intent();
        if (!StringUtils.isEmpty(getIntent().getStringExtra("zhentikaoshi"))) {
            intent.setClass(mContext, KaoShiBaogaoActivity.class);
        } else {
            intent.setClass(mContext, ShiJuanBaogaoActivity.class);
        }
        intent.putExtra("paperData", paperData);
        intent.putExtra("paperSubjects", paperData);
        intent.putExtra("paperMode", paperMode);
        intent.putExtra("paperTestId", recId);
        intent.putExtra("title", paperTitle);
        intent.putExtra("paperId", paperId);
        intent.putExtra("type_", type_);
        if (!StringUtils.isEmpty(getIntent().getStringExtra("xuexijihua"))) {
            intent.putExtra("xuexijihua", "xuexijihua");
        }
        startActivity(intent);
        // Finishing means Back from the report does not return to a submitted exam.
        finish();
    }

    /**
     * The answer card asks for a jump with tag "DATIKAVIEW". The index travels as a string, and
     * "-1" means no jump. A non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qiehuanExam(EvenBusBean eventBus) {
        if (!eventBus.isTag("DATIKAVIEW")) {
            return;
        }
        Common common = (Common) eventBus.getData();
        if (Integer.parseInt(common.getIndex()) != -1) {
            if (paperPager != null) {
                paperPager.setCurrentItem(Integer.parseInt(common.getIndex()));
            }
        }
    }

    /**
     * The answer card's submit action arrives with tag "DATIKAJIAOJUAN" and runs the full
     * submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postExam(EvenBusBean eventBus) {
        if (!eventBus.isTag("DATIKAJIAOJUAN")) {
            return;
        }
        doPostCard();
    }

    /**
     * A fragment reports its answer here, and the answer is stored on the bean at mPosition. This
     * assumes that the sending page is the current one. An empty or null name clears the answer
     * and marks the question not done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveExamAnswer(EvenBusBean eventBus) {
        if (!eventBus.isTag("SAVEEXAMANSWER")) {
            return;
        }
        Common common = (Common) eventBus.getData();
        if (TextUtils.isEmpty(common.getName())) {
            paperData.get(mPosition).setDone(false);
            paperData.get(mPosition).setMyAnswer("");
        } else {
            paperData.get(mPosition).setDone(true);
            paperData.get(mPosition).setMyAnswer(common.getName());
        }
        LogUtil.e("myanswer====>>" + common.getName());
    }

    /**
     * The "SAVEEXAMJIEXI" event records that the current question's explanation was viewed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveExamChakanJiexi(EvenBusBean eventBus) {
        if (!eventBus.isTag("SAVEEXAMJIEXI")) {
            return;
        }
        paperData.get(mPosition).setChakanJiexi(true);
    }

    /**
     * The "DATITIAOZHUAN" event auto-advances after an answer. On the last page it opens the
     * answer card. Otherwise it scrolls right after 400 ms, posted to the main thread, since this
     * subscriber runs on MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void datiTiaozhuan(EvenBusBean eventBus) {
        if (!eventBus.isTag("DATITIAOZHUAN")) {
            return;
        }
        if (paperPager != null) {
            if (paperPager.getCurrentItem() == paperPager.getAdapter().getCount() - 1) {
                if (paperData.isEmpty()) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("paperMode", paperMode);
                bundle1.putSerializable("paperData", paperData);
                bundle1.putSerializable("paperSubjects", paperData);
                openActivity(DatikaActivity.class, bundle1);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        paperPager.arrowScroll(View.FOCUS_RIGHT);
                    }
                }, 400);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The skin, the "huanfu_set_color" preference and the global text size are all reset, so
        // night mode and font size do not carry over to the next exam screen.
        SkinManager.getInstance().removeAnySkin();
        PreferenceUtils.put("huanfu_set_color", "normal");
        Constant.PRESENT_TEXT_SIZE = 1;
        SkinManager.getInstance().unregister(this);
        if (timer != null) {
            timer.destroy();
        }
    }

    /**
     * The timer is paused whenever the activity leaves the foreground. That pause also triggers
     * the pause-timestamp recording in initTime.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }



    @Override
    protected void onResume() {
        super.onResume();
        if (timer != null) {
            // A timer that was created but never started gets a fresh one from initTime. A running
            // timer resumes unless the pause dialog is open, so a user-chosen pause survives
            // leaving and returning to the app.
            if (!timer.isStarted()) {
                initTime();
            } else {
                if (alertTimeDialog == null || !alertTimeDialog.isShowing()) {
                    timer.resume();
                }
            }
        }
    }

    /**
     * Bare mode and non-exam sessions leave with no prompt. A real exam asks whether to submit
     * before leaving, because exiting without submitting drops the attempt.
     */
    @Override
    public void onBackPressed() {
        if (paperMode == PAPER_MODE_BARE) {
            super.onBackPressed();
        } else {
            if (!StringUtils.isEmpty(getIntent().getStringExtra("zhentikaoshi"))) {
                new BaseDialog.Builder(mContext, R.style.ShareDialogStyle).setCancelable(true).setTitle("温馨提示").setMessage("是否退出本次真题考试，退出将无法在记录中查看该试卷。").setPositiveButton("提交并退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doPostCard();
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();

            } else {
                finish();
            }
        }

    }

    /**
     * This is a FragmentStatePagerAdapter over a list of fragments that were already built. It
     * hands the same instances back instead of creating new ones, and it can replace the whole
     * list through updateData.
     */
    private class DynamicFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments = new ArrayList<>();
        private FragmentManager mFragmentManager;

        public DynamicFragmentAdapter(FragmentManager fm,
                                      List<Fragment> fragments) {
            super(fm);
            mFragmentManager = fm;
            if (fragments == null) {
                return;
            } else {
                // The incoming list is copied, so later changes to paperFragments do not reach the
                // adapter. A null list leaves the adapter empty.
                this.mFragments.addAll(fragments);
            }
        }


        /**
         * This replaces all pages and calls notifyDataSetChanged. getItemPosition then decides
         * which existing fragments stay. A null list is ignored.
         */
        public void updateData(List<Fragment> dataLists) {
            if (dataLists == null) {
                return;
            } else {
                mFragments.clear();
                mFragments.addAll(dataLists);
                notifyDataSetChanged();
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * A fragment that is added and still in the list keeps its index. Any other fragment
         * reports POSITION_NONE, so the pager destroys it after notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object) {
            if (((Fragment) object).isAdded() && mFragments.contains(object)) {
                return mFragments.indexOf(object);
            } else {
                return PagerAdapter.POSITION_NONE;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // If the state adapter returns a different object from the list's fragment at this
            // position, the list's instance is added to the container directly. This keeps the
            // pages identical to the fragments in mFragments.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            Fragment fragment = mFragments.get(position);
            if (f == fragment) {
                return f;
            }


            mFragmentManager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
            return fragment;


        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            // Fragments still in the list go through the normal state-saving removal. Fragments
            // that were dropped by updateData are removed straight away.
            if(mFragments.contains(fragment)){
                super.destroyItem(container, position, fragment);
            }else {
                mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }

        @Override
        public Parcelable saveState() {
            // Returning null means no page state is saved for recreation of the pager.
            return null;
        }

    }

    /**
     * The skin-change event redraws the toolbar, timer and divider for night ("black") or day. The
     * collect icon is then redrawn as well, because its uncollected image depends on the skin
     * preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(EvenBusBean eventBus) {
        if (!eventBus.isTag("adapter_change_skin")) {
            return;
        }
        String normal = (String) eventBus.getData();
        if ("black".equals(normal)) {//夜间
            iv_more.setImageResource(R.mipmap.icon_eye_dian);
            UIHelper.setCompoundDrawable(mContext, tv_time, 0, R.mipmap.icon_eye_time);
            toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_eye_back));
            v_line.setBackgroundColor(getResources().getColor(R.color.skin_background_black));

        } else {//日间
            iv_more.setImageResource(R.mipmap.lnzt_zuoti_gengduo);
            UIHelper.setCompoundDrawable(mContext, tv_time, 0, R.mipmap.zt_zt_time);
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back));
            v_line.setBackgroundColor(Color.parseColor("#f3f4f9"));
        }
        markCollect(paperData.get(mPosition));
    }

}
