/*
 * Shows a paged, filterable list of exam papers with ads mixed in, and a bar for resuming the last
 * test. Creating the screen turns the spinner on, and the refresh fetches ads, then the filter
 * categories, then the first page of papers. Later filter choices from the pop-up reload only the
 * papers, and load-more appends further pages. The chosen filter ids, the page number and the ad
 * list are fields shared by these calls, and prepareParam reads them to build each signed request.
 * Each resume asks the server for the last unfinished test; tapping the bar loads its questions,
 * from the local database or the server, and opens RealExamActivity.
 */
package com.norvinex.tc5.features.exam;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.ExamRoomSubjectAdapter;
import com.norvinex.tc5.adapter.recycle.OnLoadMoreListener;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.ExamPricticeHistory;
import com.norvinex.tc5.bean.exam.ExamRoomChildWrapper;
import com.norvinex.tc5.bean.exam.ExamRoomSubject;
import com.norvinex.tc5.bean.exam.ExamRoomSubjectWrapper;
import com.norvinex.tc5.bean.exam.ExamRoomTopChild;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.exam.ShiTiChooseBean;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.PaperSubjectBeanWrapper;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.engine.PricticeHistoryClickHandler;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.gen.PaperSubjectBeanDao;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.ExamSubjectPopWindow;
import com.norvinex.tc5.widget.NewSwipeRefresh;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.bean.Common;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own refresh and load-more listener. The TYPE_* values are read from the
 * compatibleType extra and are also passed on as the type_ extra to RealExamActivity.
 */
public class ExamRoomActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_DAILY = 2;
    public static final int TYPE_OLD_PAPER = 3;
    public static final int TYPE_PREPARE = 4;
    public static final int TYPE_VIP = 5;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.exrm_subject)
    TextView exrmSubject;
    @BindView(R.id.exrm_type)
    TextView exrmType;
    @BindView(R.id.exrm_hot)
    TextView exrmHot;
    @BindView(R.id.exrm_sort)
    TextView exrmSort;
    @BindView(R.id.top_layout)
    LinearLayout tabLayout;
    @BindView(R.id.rl_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recycle_subject)
    RecyclerView recycleSubject;
    @BindView(R.id.swipe_subject)
    NewSwipeRefresh swipeSubject;
    @BindView(R.id.rl_jixu)
    RelativeLayout rlJixu;
    @BindView(R.id.tv_jixu)
    TextView tvJixu;
    @BindView(R.id.exam_free_video)
    TextView examFreeVideo;

    private String singleTypeName;
    /**
     * Category ids from the intent extras, kept as strings. They are sent as cid and sid in every
     * list request.
     */
    private String firstTypeId;
    private String secondTypeId;

    /**
     * Arrow icons for the four filter tabs: up while that tab's pop-up is open, down otherwise.
     */
    private Drawable upArrow;
    private Drawable downArrow;

    private TextView[] tabs;
    /**
     * Centre of the circular reveal, taken from the x and y extras. A zero in either one skips the
     * animation.
     */
    int animX, animY;

    private ExamRoomSubjectAdapter adapter;
    /**
     * The list the adapter was built with. Refreshes clear it and each page is appended to it, so
     * it must stay the same instance.
     */
    private List<ExamRoomSubject> datas;
    /**
     * Filter options sorted by their type field: 1 subject, 2 paper type, 3 hot, 4 sort.
     * classifyByType refills them from each category response.
     */
    private List<ExamRoomTopChild> topSubjectTypeList;
    private List<ExamRoomTopChild> topTypeList;
    private List<ExamRoomTopChild> typeHotList;
    private List<ExamRoomTopChild> typeSortList;
    private ExamSubjectPopWindow pop;

    /**
     * 1-based page of the paper list. loadMore raises it before requesting, and a failed request
     * lowers it again.
     */
    private int page = 1;
    /**
     * Set once a pop-up choice is made. Later refreshes then skip the ad and category requests and
     * reload only the papers.
     */
    private boolean onlyRequestPaper;
    /**
     * Selected filter ids sent with each paper request. topSubjectType starts from the third_type
     * extra; the others are chosen in requestTopData or in the pop-up.
     */
    private int topSubjectType;
    private int topType;
    private int topHot;
    private int topOrder;
    private int compatibleType;
    private final String urlPaperList = "BaDaYuan/BDY_TestExamPaperList.ashx";
    private OkHttpManager okManager;
    private AdHelper mAdHelper;
    /**
     * Ads fetched on each full refresh. Two per page are mixed into the papers: page n uses
     * indexes 2n-2 and 2n-1.
     */
    private List<AdResp> mAdList;
    private PricticeHistoryClickHandler pHandler;

    /**
     * Filled from the LastTestStatus reply and handed to RealExamActivity when the user continues
     * that test.
     */
    String paperTitle;
    int lastItem = 0;
    private int lastStid = 0;
    private String thirdTypeId;

    @Override
    public int getContentView() {
        return R.layout.activity_exam_room;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read first, because initToolbar shows singleTypeName and animCircle needs
        // the reveal centre.
        getIntentData();
        initToolbar();
        judgeAppType();
        mAdHelper = new AdHelper(this);
        okManager = OkHttpManager.getInstance();
        pHandler = new PricticeHistoryClickHandler(this, okManager);
        downArrow = getResources().getDrawable(R.drawable.arrow_down_black);
        // setCompoundDrawables draws nothing without bounds, so each arrow gets its minimum size
        // here once, before any tab uses it.
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
        upArrow = getResources().getDrawable(R.drawable.arrow_up_black);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        datas = new ArrayList<>();
        topSubjectTypeList = new ArrayList<>();
        topTypeList = new ArrayList<>();
        typeHotList = new ArrayList<>();
        typeSortList = new ArrayList<>();
        tabs = new TextView[]{exrmSubject, exrmType, exrmHot, exrmSort};
        swipeSubject.setOnRefreshListener(this);
        swipeSubject.setColorSchemeColors(getResources().getColor(R.color.main));
        setDownArrow(exrmSubject);
        setDownArrow(exrmType);
        setDownArrow(exrmHot);
        setDownArrow(exrmSort);
        animCircle();
        // The spinner is switched on last, once the listener, lists and arrows are ready, because
        // turning it on starts the first load.
        swipeSubject.setRefreshing(true);
    }

    /**
     * Asks LastTestStatus whether an earlier test can be resumed. A successful reply shows the bar
     * with the paper name and keeps the title, last item and stid; any error hides the bar. Runs
     * on every resume.
     */
    private void judgeContinuTest() {
        Map<String, String> param2 = new HashMap<>();
        String deviceToken = getDeviceToken();
        // Without a logged-in user, the userid goes as 0 and the username as an empty string.
        StorageUser storageUser = BaseApplication.getAppContext().getUser_2();

        String pid = "0";

        if (storageUser != null)
            pid = String.valueOf(storageUser.getUserid());
        String cid = "";

        if (storageUser != null)
            cid = String.valueOf(storageUser.getUsername());

        String subject_pid = "";

        // Subject ids come from stored preferences, and an empty value is sent as 0. The cid
        // parameter takes the subject_cid preference and sid takes subject_sid.
        subject_pid = (String) PreferenceUtils.get("subject_cid", "");

        String subject_cid = (String) PreferenceUtils.get("subject_sid", "");
        String subject_sid = (String) PreferenceUtils.get("subject_tid", "");

        if (TextUtils.isEmpty(subject_pid)) {
            subject_pid = "0";
        }

        if (TextUtils.isEmpty(subject_cid)) {
            subject_cid = "0";
        }

        if (TextUtils.isEmpty(subject_sid)) {
            subject_sid = "0";
        }


        // getParamSign builds the token from userid, cid, sid and the device token, in that order.
        // The username and the model are not part of it.
        String tokens = getParamSign(pid, subject_pid, subject_cid, deviceToken);

        param2.put("userid", pid);
        param2.put("username", cid);
        param2.put("iden", deviceToken);
        param2.put("cid", subject_pid);
        param2.put("sid", subject_cid);
        param2.put("token", tokens);
        param2.put("type", getDeviceModel());
        param2.put("GlobalAppType", "206");

        okManager.doPost(Constant.BASE_URL + "BaDaYuan/LastTestStatus", param2, new OkHttpManager.ResultCallback<BaseResp<Common>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                rlJixu.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseResp<Common> bd) {
                // Any reply that reaches onSuccess shows the bar, with the paper name after the
                // fixed prefix.
                rlJixu.setVisibility(View.VISIBLE);
                tvJixu.setText("继续上次：" + bd.data.getPapername());
                paperTitle = bd.data.getPapername();
                lastItem = bd.data.getLastitem();
                lastStid = bd.data.getStid();
            }
        });
    }

    /**
     * Loads the questions of the test named in the bar and opens RealExamActivity on them. A
     * logged-out user is sent to the login screen instead. The request carries the same fields and
     * token as judgeContinuTest.
     */
    private void continuTest() {


        if (user == null) {
            openActivity(LoginWeixinActivity.class);
            return;
        }

        // Every path through the callback below hides this progress indicator again, including the
        // early return for missing data.
        showProgress();


        Map<String, String> param2 = new HashMap<>();
        String deviceToken = getDeviceToken();
        StorageUser storageUser = BaseApplication.getAppContext().getUser_2();

        String pid = "0";

        if (storageUser != null)
            pid = String.valueOf(storageUser.getUserid());
        String cid = "";

        if (storageUser != null)
            cid = String.valueOf(storageUser.getUsername());

        String subject_pid = "";

        subject_pid = (String) PreferenceUtils.get("subject_cid", "");

        String subject_cid = (String) PreferenceUtils.get("subject_sid", "");
        String subject_sid = (String) PreferenceUtils.get("subject_tid", "");

        if (TextUtils.isEmpty(subject_pid)) {
            subject_pid = "0";
        }

        if (TextUtils.isEmpty(subject_cid)) {
            subject_cid = "0";
        }

        if (TextUtils.isEmpty(subject_sid)) {
            subject_sid = "0";
        }


        String tokens = getParamSign(pid, subject_pid, subject_cid, deviceToken);

        param2.put("userid", pid);
        param2.put("username", cid);
        param2.put("iden", deviceToken);
        param2.put("cid", subject_pid);
        param2.put("sid", subject_cid);
        param2.put("token", tokens);
        param2.put("type", getDeviceModel());
        param2.put("GlobalAppType", "206");

        okManager.doPost(Constant.BASE_URL + "BaDaYuan/ContinueTest", param2, new OkHttpManager.ResultCallback<BaseResp<PaperSubjectBeanWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                toast(msg);
                hideProgress();


            }

            @Override
            public void onSuccess(BaseResp<PaperSubjectBeanWrapper> bd) {
                hideProgress();


                final PaperSubjectBeanWrapper data1 = bd.data;
                // A reply without data ends here silently, with progress already hidden.
                if (data1 == null) {
                    return;
                }
                // The database query runs on a pool thread. The handler brings the result back to
                // the main thread, where the intent is built and startActivity is called.
                Handler handler = new Handler(Looper.getMainLooper());

                ThreadManager.getInstance().get().execute(() -> {
                    // Questions already stored locally for this paper id take priority over the
                    // server's stlist.
                    final List<PaperSubjectBean> temps = GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getPaperSubjectBeanDao().queryBuilder().where(PaperSubjectBeanDao.Properties.Pid.eq(data1.pid)).list();
                    handler.post(() -> {

                        if (temps != null && temps.size() != 0) {

                            for (int i = 0; i < temps.size(); i++) {
                                // Stored rows keep their options as JSON in content_newStr. That
                                // JSON is parsed back into content_new so RealExamActivity
                                // receives the parsed list.
                                Type listType = new TypeToken<List<ShiTiChooseBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                List<ShiTiChooseBean> content1 = gson.fromJson(temps.get(i).content_newStr, listType);
                                temps.get(i).content_new = content1;
                            }

                            Intent intent = new Intent(mContext, RealExamActivity.class);
                            intent.putParcelableArrayListExtra("paperSubjects", (ArrayList<? extends Parcelable>) temps);

                            // Maps the server's test type to the mode and type_ extras. Type 0
                            // gives mode 1 with TYPE_OLD_PAPER; 2 gives mode 2 with TYPE_DAILY; 3
                            // gives mode 4 with TYPE_NORMAL; 4 gives mode 2 with TYPE_DAILY plus
                            // the xuexijihua flag. Any other type sets neither extra.
                            if (data1.type == 0) {
                                intent.putExtra("paperMode", 1);
                                intent.putExtra("type_", TYPE_OLD_PAPER);
                            } else if (data1.type == 2) {
                                intent.putExtra("paperMode", 2);
                                intent.putExtra("type_", TYPE_DAILY);
                            } else if (data1.type == 3) {
                                intent.putExtra("paperMode", 4);
                                intent.putExtra("type_", TYPE_NORMAL);
                            } else if (data1.type == 4) {
                                //学习计划
                                intent.putExtra("paperMode", 2);
                                intent.putExtra("type_", TYPE_DAILY);
                                intent.putExtra("xuexijihua", "xuexijihua");
                            }
                            intent.putExtra("paperId", String.valueOf(data1.pid));
                            intent.putExtra("paperTitle", paperTitle);
                            intent.putExtra("paperTestId", data1.recid);
                            intent.putExtra("lastitem", lastItem);
                            // toIndex is two past the last answered item: a lastItem of 5 gives a
                            // toIndex of 7.
                            intent.putExtra("toIndex", lastItem + 2);
                            // On both paths, the current time is stored under sxb_etb and sxb_etpd
                            // is reset to 0 before the exam screen opens.
                            PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                            PreferenceUtils.put("sxb_etpd", 0L);
                            startActivity(intent);
                            rxPost("freshScore", "");
                            // Returning here keeps the server's list from also being opened.
                            return;
                        }


                        // No local copy exists from here on, so the server's stlist is used.
                        ArrayList<PaperSubjectBean> stlist = data1.stlist;

                        // A null stlist is not decrypted here, so the check below reports that no
                        // questions were found.
                        if (data1.getIsDataEncry() == 1 && stlist != null) {
                            for (PaperSubjectBean paperSubjectBean : stlist
                            ) {
                                paperSubjectBean.decrypt(mContext);
                            }
                        }

                        String recid = data1.recid;
                        // This onError is the callback's own: it toasts the message and hides
                        // progress, so an empty list is reported the same way as a failed request.
                        if (stlist == null || stlist.size() <= 0) {
                            onError("没有找到相关试题", "976", new Exception());
                            return;
                        }


                        Intent intent = new Intent(mContext, RealExamActivity.class);
                        // The reverse of the local path: content_new is written out as JSON into
                        // content_newStr, so both forms travel in the Parcelable extras.
                        for (int i = 0; i < stlist.size(); i++) {
                            if (stlist.get(i).content_new != null) {
                                Gson gson = new Gson();
                                stlist.get(i).content_newStr = gson.toJson(stlist.get(i).content_new);
                            }
                        }
                        intent.putParcelableArrayListExtra("paperSubjects", stlist);

                        // Same type mapping as the local path above, read through bd.data, which
                        // is the same object as data1.
                        if (bd.data.type == 0) {
                            intent.putExtra("paperMode", 1);
                            intent.putExtra("type_", TYPE_OLD_PAPER);
                        } else if (bd.data.type == 2) {
                            intent.putExtra("paperMode", 2);
                            intent.putExtra("type_", TYPE_DAILY);
                        } else if (bd.data.type == 3) {
                            intent.putExtra("paperMode", 4);
                            intent.putExtra("type_", TYPE_NORMAL);

                        } else if (bd.data.type == 4) {
                            //学习计划
                            intent.putExtra("paperMode", 2);
                            intent.putExtra("type_", TYPE_DAILY);
                            intent.putExtra("xuexijihua", "xuexijihua");
                        }
                        intent.putExtra("paperId", String.valueOf(data1.pid));

                        intent.putExtra("paperTitle", paperTitle);
                        intent.putExtra("paperTestId", recid);
                        intent.putExtra("lastitem", lastItem);
                        intent.putExtra("toIndex", lastItem + 2);
                        PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                        PreferenceUtils.put("sxb_etpd", 0L);
                        startActivity(intent);
                        rxPost("freshScore", "");

                    });

                });
            }
        });

    }

    /**
     * Reads the launch extras. compatibleType defaults to TYPE_NORMAL and the reveal centre to
     * 0,0. A missing first_type or second_type becomes the string "null", because String.valueOf
     * is applied to the extra.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        compatibleType = intent.getIntExtra("compatibleType", TYPE_NORMAL);
        animX = intent.getIntExtra("x", 0);
        animY = intent.getIntExtra("y", 0);
        firstTypeId = String.valueOf(intent.getExtras().get("first_type"));
        secondTypeId = String.valueOf(intent.getExtras().get("second_type"));
        thirdTypeId = String.valueOf(intent.getExtras().get("third_type"));
        // The callers pass the ids as int, long or String; third_type must be numeric. If it is
        // missing or not a number, parseInt throws and the activity cannot be created.
        topSubjectType = Integer.parseInt(thirdTypeId);
        singleTypeName = intent.getStringExtra("exam_single_type_name");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The history handler is given the user as it stands at this resume.
        if (pHandler != null)
            pHandler.attach(user, this);

        // Re-checked on each resume, so coming back to this screen updates or hides the bar.
        judgeContinuTest();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pop-up left open is hidden when the screen pauses.
        if (pop != null)
            pop.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the pop-up makes showPop build a new one next time, seeded with the filter ids
        // current at that moment.
        pop = null;
    }

    /**
     * Clears the tab's compound drawables and puts the down arrow on the right. It relies on the
     * bounds set in onCreate.
     */
    private void setDownArrow(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
        textView.setCompoundDrawables(null, null, downArrow, null);
    }

    private void setUpArrow(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
        textView.setCompoundDrawables(null, null, upArrow, null);
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> finish());
        title.setText(singleTypeName);

    }

    /**
     * Builds the signed request map in two modes. With all three arguments null it is the category
     * request: only cid, sid, tid, iden, type and token, with the token signed over cid, sid, tid
     * and iden. Otherwise it adds userid, ptype, key, order and page, and the token covers cid,
     * sid, tid, ptype, key, order, page and iden in that order; userid is not signed.
     */
    private Map<String, String> prepareParam(String orderType, String type, String order) {
        Map<String, String> params = new HashMap<>();
        String cid = firstTypeId;
        String sid = secondTypeId;
        // tid is the selected subject filter, so choosing a subject changes the tid of every later
        // request.
        String tid = String.valueOf(topSubjectType);
        boolean topTypesIsEmpty = (orderType == null && type == null && order == null);
        // A logged-out user is sent as userid 0.
        String pid = (user != null ? String.valueOf(user.getUserid()) : "0");
        String currentPage = String.valueOf(page);
        String iden = getDeviceToken();
        String token = topTypesIsEmpty ? getParamSign(cid, sid, tid, iden) : getParamSign(cid, sid, tid, orderType, type, order, currentPage, iden);
        params.put("cid", cid);
        params.put("sid", sid);
        params.put("tid", tid);

        if (!topTypesIsEmpty) {
            params.put("userid", pid);
            params.put("ptype", orderType);
            params.put("key", type);
            params.put("order", order);
            params.put("page", currentPage);
        }
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);
        return params;
    }

    /**
     * Loads the filter categories, picks the default selection, then requests the papers.
     * topTypesIsEmpty is only passed on to requestPaperData, where true means the list is replaced
     * rather than appended to.
     */
    private void requestTopData(boolean topTypesIsEmpty) {

        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_TestExamPaper.ashx", prepareParam(null, null, null), new OkHttpManager.ResultCallback<BaseResp<ExamRoomChildWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                swipeSubject.setRefreshing(false);
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<ExamRoomChildWrapper> bd) {
                List<ExamRoomTopChild> typelist = bd.data.typelist;
                // A missing or empty category list stops here: no paper request is made and only
                // the spinner is stopped.
                if (typelist != null && typelist.size() > 0) {
                    classifyByType(typelist);
                    // The default paper type depends on how the screen was opened. TYPE_VIP takes
                    // the first listed type; the other modes take the fixed id from findType. Any
                    // other compatibleType, or an empty type list, leaves topType unchanged.
                    switch (compatibleType) {
                        case TYPE_DAILY:
                            if (topTypeList.size() > 0)
                                topType = findType();
                            break;
                        case TYPE_VIP:
                            if (topTypeList.size() > 0)
                                topType = topTypeList.get(0).id;
                            break;
                        case TYPE_PREPARE:
                            if (topTypeList.size() > 0)
                                topType = findType();
                            break;
                        case TYPE_NORMAL:
                            if (topTypeList.size() > 0)
                                topType = findType();
                            break;
                        case TYPE_OLD_PAPER:
                            if (topTypeList.size() > 0)
                                topType = findType();
                            break;
                    }
                    // Hot and sort default to their first option. With no hot options, the hot tab
                    // is hidden.
                    if (typeHotList.size() > 0)
                        topHot = typeHotList.get(0).id;
                    else exrmHot.setVisibility(View.GONE);
                    if (typeSortList.size() > 0)
                        topOrder = typeSortList.get(0).id;
                    requestPaperData(topTypesIsEmpty);
                }
                swipeSubject.setRefreshing(false);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Requests one page of papers for the selected filters, with ptype set to topType, key to
     * topHot and order to topOrder. A topTypesIsEmpty of true is a refresh that clears datas
     * first; false is a load-more that appends.
     */
    private void requestPaperData(boolean topTypesIsEmpty) {
        okManager.doPost(Constant.BASE_URL + urlPaperList, prepareParam(String.valueOf(topType), String.valueOf(topHot), String.valueOf(topOrder)), new OkHttpManager.ResultCallback<BaseResp<ExamRoomSubjectWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {

                // A failed refresh still empties the list, and the code below then shows the
                // no-data view.
                if (topTypesIsEmpty) {
                    datas.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }

                // Undoes the increment from loadMore, but never goes below 1: page 3 failing goes
                // back to 2, and page 1 stays at 1.
                if (page > 1)
                    page--;
                else
                    page = 1;
                swipeSubject.setRefreshing(false);
                // Before the first successful page there is no adapter, so any failure shows the
                // no-data view. After that, a failed load-more is reported to the adapter through
                // setLoadFailed.
                if (adapter == null) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    if (!topTypesIsEmpty) {
                        adapter.setLoadFailed();
                    } else
                        llNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(BaseResp<ExamRoomSubjectWrapper> bd) {
                if (topTypesIsEmpty) {
                    datas.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                List<ExamRoomSubject> plist = bd.data.plist;
                // Mix up to two ads of this page into the list: one after the fourth item, one at the end
                if (plist.size() < 8) {
                    // With fewer than 8 papers, only the first of the page's two ads is used, and
                    // only when there are at least 4 papers. On page 1 with 5 papers, ad 0 becomes
                    // index 4, the fifth row. Below 4 papers, no ad is added.
                    if (plist.size() >= 4 && mAdList.size() > page * 2 - 2) {
                        ExamRoomSubject adsubject2 = new ExamRoomSubject();
                        adsubject2.adResp = mAdList.get(page * 2 - 2);
                        plist.add(4, adsubject2);
                    }
                } else {
                    // With 8 or more papers, ad 2n-1 is appended and then ad 2n-2 is inserted at
                    // index 4. On page 2 with 10 papers, ad 3 ends up last and ad 2 fifth, for 12
                    // rows in all. An ad is skipped when mAdList is too short to reach its index.
                    if (mAdList.size() > page * 2 - 1) {
                        ExamRoomSubject adsubject1 = new ExamRoomSubject();
                        adsubject1.adResp = mAdList.get(page * 2 - 1);
                        plist.add(adsubject1);
                    }
                    if (mAdList.size() > page * 2 - 2) {
                        ExamRoomSubject adsubject2 = new ExamRoomSubject();
                        adsubject2.adResp = mAdList.get(page * 2 - 2);
                        plist.add(4, adsubject2);
                    }
                }
                // Ads are added only when there are at least 4 papers, so this count is zero only
                // when the page had no papers.
                if (plist.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    if (adapter != null)
                        adapter.setLoadSuccess();
                    initList(plist);
                } else if (adapter != null) {
                    if (!topTypesIsEmpty)
                        adapter.setDataDrain();
                    else llNodata.setVisibility(View.VISIBLE);
                } else llNodata.setVisibility(View.VISIBLE);

                swipeSubject.setRefreshing(false);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Reveals the whole window as a circle growing from the given point. It needs Lollipop for
     * createCircularReveal and a non-zero x and y; otherwise the window appears without the
     * animation.
     */
    private void animCircle() {
        if (animX != 0 && animY != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final View decorView = getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            // The listener is removed first so the reveal runs only once, on the
                            // first layout, when the decor view has a height to use as the end
                            // radius.
                            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Animator anim = ViewAnimationUtils.createCircularReveal(decorView, animX, animY, 0, decorView.getHeight());
                            anim.setDuration(350);
                            anim.start();
                        }
                    });
        }
    }


    /**
     * Fixed paper-type id for each entry mode: TYPE_DAILY gives 8, TYPE_NORMAL 3, TYPE_OLD_PAPER
     * 2, TYPE_PREPARE 7, and anything else 0. The row clicks check for 8 to send compatibleType 2
     * to the paper details.
     */
    private int findType() {
        switch (compatibleType) {
            case TYPE_DAILY:
                return 8;
            case TYPE_NORMAL:
                return 3;
            case TYPE_OLD_PAPER:
                return 2;
            case TYPE_PREPARE:
                return 7;
        }
        return 0;
    }

    /**
     * Clears the four option lists and sorts each option by its type field. Options with any other
     * type are dropped.
     */
    private void classifyByType(List<ExamRoomTopChild> lists) {

        topSubjectTypeList.clear();
        topTypeList.clear();
        typeHotList.clear();
        typeSortList.clear();

        for (ExamRoomTopChild list : lists) {
            if (1 == list.type)
                topSubjectTypeList.add(list);
            else if (2 == list.type) {
                topTypeList.add(list);
            } else if (3 == list.type) {
                typeHotList.add(list);
            } else if (4 == list.type) {
                typeSortList.add(list);
            }
        }
    }

    /**
     * Appends a page to datas. The adapter, layout manager and listeners are created only for the
     * first page; later pages just notify the adapter.
     */
    private void initList(List<ExamRoomSubject> lists) {
        datas.addAll(lists);
        if (adapter == null) {
            adapter = new ExamRoomSubjectAdapter(mContext, datas);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            recycleSubject.setLayoutManager(manager);
            recycleSubject.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this);
            adapter.setOnItemClickListener((view, position, id) -> {
                // Rows with an empty paper name open nothing. The ad rows made in requestPaperData
                // set only adResp.
                if (TextUtils.isEmpty(datas.get(position).papername))
                    return;
                Intent intent = new Intent(mContext, ExamPaperDetailActivity.class);
                // Papers listed under type 8 open their details with compatibleType 2; all others
                // use 1.
                intent.putExtra("compatibleType", topType == 8 ? 2 : 1);
                intent.putExtra("pid", String.valueOf(datas.get(position).pid));
                intent.putExtra("name", datas.get(position).papername);
                startActivity(intent);
            });

            adapter.setOnSeeAnalisyListener(new ExamRoomSubjectAdapter.OnSeeAnalisyListener() {
                @Override
                public void onClick(ExamRoomSubject examRoomSubject) {
                    // Builds a history entry from the row and lets PricticeHistoryClickHandler
                    // fetch the test list for the row's record id and record type.
                    ExamPricticeHistory src = new ExamPricticeHistory();
                    src.type = examRoomSubject.recid_type;
                    src.PaperName = examRoomSubject.papername;
                    src.pid = String.valueOf(examRoomSubject.pid);
                    pHandler.getPaperTestList(examRoomSubject.recid_type, String.valueOf(examRoomSubject.recid), examRoomSubject.papername, src);
                }

                // Opens the paper details the same way a row click does, with the same empty-name
                // guard.
                @Override
                public void onClickRenewal(ExamRoomSubject examRoomSubject) {
                    if (TextUtils.isEmpty(examRoomSubject.papername))
                        return;
                    Intent intent = new Intent(mContext, ExamPaperDetailActivity.class);
                    intent.putExtra("compatibleType", topType == 8 ? 2 : 1);
                    intent.putExtra("pid", String.valueOf(examRoomSubject.pid));
                    intent.putExtra("name", examRoomSubject.papername);
                    startActivity(intent);
                }
            });
        } else
            adapter.notifyDataSetChanged();
    }

    private void renewal(ExamRoomSubject examRoomSubject) {


        Handler handler = new Handler(Looper.getMainLooper());

        ThreadManager.getInstance().get().execute(() -> {
            final List<PaperSubjectBean> temps = GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getPaperSubjectBeanDao().queryBuilder().where(PaperSubjectBeanDao.Properties.Pid.eq(examRoomSubject.pid)).list();
            handler.post(() -> {

                if (temps != null && temps.size() != 0) {


                    for (int i = 0; i < temps.size(); i++) {
                        Type listType = new TypeToken<List<ShiTiChooseBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        List<ShiTiChooseBean> content1 = gson.fromJson(temps.get(i).content_newStr, listType);
                        temps.get(i).content_new = content1;
                    }

                    Intent intent = new Intent(mContext, RealExamActivity.class);
                    intent.putParcelableArrayListExtra("paperSubjects", (ArrayList<? extends Parcelable>) temps);


                    if (compatibleType == TYPE_DAILY) {
                        intent.putExtra("paperMode", 4);
                        intent.putExtra("type_", TYPE_NORMAL);
                    } else {
                        intent.putExtra("paperMode", 1);
                        intent.putExtra("type_", TYPE_OLD_PAPER);
                    }


                    intent.putExtra("paperId", String.valueOf(examRoomSubject.pid));
                    intent.putExtra("paperTitle", examRoomSubject.papername);
                    intent.putExtra("paperTestId", String.valueOf(examRoomSubject.recid));

                    PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                    PreferenceUtils.put("sxb_etpd", 0L);

                    startActivity(intent);
                    rxPost("freshScore", "");
                } else {

                    Intent intent = new Intent(mContext, ExamPaperDetailActivity.class);
                    intent.putExtra("compatibleType", topType == 8 ? 2 : 1);
                    intent.putExtra("pid", String.valueOf(examRoomSubject.pid));
                    intent.putExtra("name", examRoomSubject.papername);
                    startActivity(intent);

                }
            });
        });
    }

    /**
     * The refresh does nothing while the adapter reports state 0. Otherwise it restarts at page 1.
     * After a pop-up choice, only the papers are reloaded; before any choice, ads are fetched
     * first and the categories are requested once they arrive.
     */
    @Override
    public void onRefresh() {
        if (adapter != null && adapter.getCurrentState() == 0)
            return;
        page = 1;
        if (onlyRequestPaper)
            requestPaperData(true);
        else
            mAdHelper.requestAd("5", new AdHelper.CallBack() {
                @Override
                public void adList(List<AdResp> list) {
                    mAdList = list;
                    requestTopData(true);
                }
            });
    }

    /**
     * Advances the page before requesting and appends the result. requestPaperData steps the page
     * back if the request fails.
     */
    @Override
    public void loadMore() {
        page++;
        requestPaperData(false);
    }

    /**
     * A tab tap logs a click code through tongjiButton and opens the pop-up with that tab's
     * options. The index passed, 0 to 3, comes back as the mode in showOrDismiss so the matching
     * arrow is flipped.
     */
    @OnClick({R.id.exrm_subject, R.id.exrm_type, R.id.exrm_hot, R.id.exrm_sort, R.id.exam_free_video, R.id.rl_jixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exrm_subject:
                tongjiButton("4024");
                updateChoose(0);
                showPop(topSubjectTypeList, 0);
                break;
            case R.id.exrm_type:
                tongjiButton("4025");
                updateChoose(1);
                showPop(topTypeList, 1);
                break;
            case R.id.exrm_hot:
                tongjiButton("4023");
                updateChoose(2);
                showPop(typeHotList, 2);
                break;
            case R.id.exrm_sort:
                tongjiButton("4022");
                updateChoose(3);
                showPop(typeSortList, 3);
                break;
            case R.id.rl_jixu:
                continuTest();
                break;
            case R.id.exam_free_video:
                // The free-video button closes this screen and posts TAB_KECHENG_TAB on the
                // default EventBus.
                finish();
                EventBus.getDefault().post(new EvenBusBean("TAB_KECHENG_TAB", ""));


                break;
        }
    }

    private void updateChoose(int position) {
    }

    /**
     * Shows one tab's options in a single shared pop-up, built once with the filter ids current at
     * that moment. A choice stores its id in the field matching its type and turns the spinner on
     * so the papers reload.
     */
    private void showPop(List<ExamRoomTopChild> datas, int pos) {
        if (pop == null) {
            pop = new ExamSubjectPopWindow(mContext, tabLayout, topSubjectType, topType, topHot, topOrder, new ExamSubjectPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(ExamRoomTopChild data) {

                    if (1 == data.type)
                        topSubjectType = data.id;
                    else if (2 == data.type) {
                        topType = data.id;
                    } else if (3 == data.type) {
                        topHot = data.id;
                    } else if (4 == data.type) {
                        topOrder = data.id;
                    }
                    // NewSwipeRefresh shows the spinner and calls onRefresh, which reloads the
                    // papers.
                    onlyRequestPaper = true;
                    swipeSubject.setRefreshing(true);


                }

                @Override
                public void showOrDismiss(boolean isShow, int mode) {
                    switch (mode) {
                        case 0:
                            if (isShow)
                                setUpArrow(exrmSubject);
                            else setDownArrow(exrmSubject);
                            break;
                        case 1:
                            if (isShow)
                                setUpArrow(exrmType);
                            else setDownArrow(exrmType);
                            break;
                        case 2:
                            if (isShow)
                                setUpArrow(exrmHot);
                            else setDownArrow(exrmHot);
                            break;
                        case 3:
                            if (isShow)
                                setUpArrow(exrmSort);
                            else setDownArrow(exrmSort);
                            break;
                    }
                }
            });
        }
        pop.show(datas, pos);
        // Adds the dim-behind flag while keeping the window's alpha at 1.
        WindowManager.LayoutParams lp = this.getWindow()
                .getAttributes();
        lp.alpha = 1f;
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);
    }

    /**
     * An APP_TYPE_TYPE of 1 hides the hot tab and shows the free-video button; any other value
     * does the reverse. Runs once in onCreate, before requestTopData may hide the hot tab again
     * for an empty hot list.
     */
    private void judgeAppType() {
        int appType = (Integer) PreferenceUtils.get("APP_TYPE_TYPE", 0);

        if (appType == 1) {
            exrmHot.setVisibility(View.GONE);
            examFreeVideo.setVisibility(View.VISIBLE);
        } else {
            exrmHot.setVisibility(View.VISIBLE);
            examFreeVideo.setVisibility(View.GONE);
        }

    }

}
