/*
 * Drives the exam home tab: a swipe-refresh list whose header holds a banner, shortcut buttons and
 * a hot-ad block, plus a title that opens a subject picker. The chosen subject lives in one
 * mutable subjectTypeInfo object; it is restored from preferences when the view is created,
 * changed by the picker callbacks and written back to preferences after each pick. onRefresh
 * reloads the user state, fetches the subject tree into listTwo and showThree, and requests two ad
 * slots, one for the banner and one for the list. The shortcut buttons and both H5 page builders
 * read the current subject and the inherited user field, and most of them send a logged-out user
 * to login first.
 */
package com.norvinex.tc5.features.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.TestRecyclerAdapter;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.UrlBean;
import com.norvinex.tc5.bean.exam.EntryChildClass;
import com.norvinex.tc5.bean.exam.EntryParentClass;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.EntryClassWrapper;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.XSPayActivity;
import com.norvinex.tc5.features.exam.ExamPaperDetailActivity;
import com.norvinex.tc5.features.exam.ExamPointEntryActivity;
import com.norvinex.tc5.features.exam.ExamRoomActivity;
import com.norvinex.tc5.features.exam.ExamSearchActivity;
import com.norvinex.tc5.features.exam.FastPricticeActivity;
import com.norvinex.tc5.features.personal.PricticeHistoryActivity;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.ExamThreeClassWindow;
import com.norvinex.tc5.widget.ExamTwoClassWindow;
import com.norvinex.tc5.widget.MZBannerView;
import com.norvinex.tc5.widget.NewSwipeRefresh;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Listens for pull-to-refresh and for clicks on the title bar and on the header shortcut buttons,
 * all routed through one onClick switch.
 */
public class TestFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_mkds)
    ImageView iv_mkds;
    @BindView(R.id.iv_allow)
    ImageView iv_allow;
    @BindView(R.id.ll_test_title)
    LinearLayout ll_test_title;
    @BindView(R.id.swipe)
    NewSwipeRefresh swipeRefresh;
    @BindView(R.id.iv_title_find)
    ImageView iv_title_find;
    @BindView(R.id.recycler_test)
    RecyclerView recycler_test;
    /**
     * Shows the ads held in mAdData beneath the header view built in initRecycler.
     */
    private TestRecyclerAdapter adapter;
    /**
     * Built in onViewCreated before any refresh, because onRefresh and the list and banner click
     * handlers all call it.
     */
    private AdHelper mAdHelper;

    /**
     * Taken from the inflated list header in initRecycler rather than bound by view id, so it
     * stays null until initRecycler has run.
     */
    MZBannerView mMZBanner;

    private ExamThreeClassWindow threeClassWindow;
    private ExamTwoClassWindow twoClassWindow;
    /**
     * Holds the picker's first level: EntryParentClass items when showThree is true, otherwise the
     * flattened EntryChildClass items. That mix is why it is a List<Object> and why the picker
     * callbacks test instanceof.
     */
    private List<Object> listTwo;
    /**
     * Set from the home response on each refresh; until a response arrives it stays false, so
     * showTypeDialog opens the two-level window with whatever listTwo holds.
     */
    private boolean showThree=false;
    /**
     * The single subject object shared by the picker callbacks, the request builders and the
     * exam-room intents; callbacks change its fields in place instead of replacing it.
     */
    private EntryChildClass subjectTypeInfo;

    LinearLayout ll_hot_text;
    /**
     * Same list instance that is handed to the adapter, so the item click position indexes the
     * rows currently shown; onRefresh replaces it with each new slot "7" result.
     */
    private List<AdResp> mAdData = new ArrayList<>();


    @Override
    public int getContentView() {
        return R.layout.fragment_test;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listTwo = new ArrayList<>();
    }

    /**
     * The call order matters: the subject must be restored before initTop writes its name into the
     * title, and the recycler header must exist before onResume starts mBanner.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdHelper = new AdHelper(mActivity);

        initSwipe();
        initRecycler();
        dealSubjectTypeIfLocalExist();
        initTop();
        initPop();

        // Only switches the refresh indicator on; loading is done in onRefresh.
        swipeRefresh.setRefreshing(true);
    }

    /**
     * Runs only while subjectTypeInfo is null, so a view recreated on the same fragment instance
     * keeps the subject held in memory instead of rereading preferences.
     */
    private void dealSubjectTypeIfLocalExist() {
        if (subjectTypeInfo == null) {
            // Each id falls back to "0", so a first launch with nothing stored yields cid, sid and
            // tid of 0. The stored strings come from saveSubjectTypeInfo and are parsed back into
            // ints below.
            String cid = (String) PreferenceUtils.get("subject_cid", "0");
            String sid = (String) PreferenceUtils.get("subject_sid", "0");
            String tid = (String) PreferenceUtils.get("subject_tid", "0");
            String tname = (String) PreferenceUtils.get("subject_name", "");
            String parentName = (String) PreferenceUtils.get("subject_parent_name", "");

            subjectTypeInfo = new EntryChildClass();
            subjectTypeInfo.cid = cid == null ? 0 : Integer.parseInt(cid);
            subjectTypeInfo.sid = sid == null ? 0 : Integer.parseInt(sid);
            subjectTypeInfo.tid = tid == null ? 0 : Integer.parseInt(tid);
            subjectTypeInfo.tname = tname == null ? "" : tname;
            subjectTypeInfo.parentName = parentName == null ? "" : parentName;
        }
    }

    /**
     * The title gets the child subject name; for a first launch with nothing stored that name is
     * the empty string.
     */
    private void initTop() {
        ll_test_title.setOnClickListener(this);
        iv_title_find.setOnClickListener(this);
        iv_mkds.setOnClickListener(this);

        if (subjectTypeInfo != null) {
            title.setText(subjectTypeInfo.tname);
        }
    }

    /**
     * Both picker windows are anchored to the title view and share one arrow animation:
     * showOrDismiss turns iv_allow to 180 degrees over 300 ms when a window opens and back to 0
     * when it closes.
     */
    private void initPop() {
        //双层弹窗
        twoClassWindow = new ExamTwoClassWindow(mContext, title, new ExamTwoClassWindow.OnItemClickListener() {
            @Override
            public void onItemClick(Object obj) {
                // A parent pick updates only cid, sid and parentName, so subjectTypeInfo keeps its
                // previous tid and tname even though the title now shows the parent's name.
                if (obj instanceof EntryParentClass) {
                    EntryParentClass item = (EntryParentClass) obj;
                    title.setText(item.sname);
                    updateCurrentSubject(item);
                } else if (obj instanceof EntryChildClass) {
                    EntryChildClass item = (EntryChildClass) obj;
                    title.setText(item.tname);
                    updateCurrentSubject(item);
                }

                // Persisting here lets dealSubjectTypeIfLocalExist, prepareParam and the H5 page
                // builders all see the new pick, since the last three read the subject ids from
                // preferences rather than from subjectTypeInfo.
                saveSubjectTypeInfo(subjectTypeInfo);

                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }
            }

            @Override
            public void showOrDismiss(boolean isShow) {
                if (isShow) {
                    ViewCompat.animate(iv_allow).setDuration(300).rotation(180).start();
                } else {
                    ViewCompat.animate(iv_allow).setDuration(300).rotation(0).start();
                }
            }
        });

        //三层弹窗
        threeClassWindow = new ExamThreeClassWindow(mContext, title, new ExamThreeClassWindow.OnItemClickListener() {
            // Choosing a second-level entry neither changes the title nor refreshes; it stores the
            // pick and asks the server for that entry's third level, which getTopSecondList passes
            // back into this window.
            @Override
            public void onTwoItemClick(Object obj) {
                if (obj instanceof EntryParentClass) {
                    EntryParentClass item = (EntryParentClass) obj;
                    updateCurrentSubject(item);
                } else if (obj instanceof EntryChildClass) {
                    EntryChildClass item = (EntryChildClass) obj;
                    updateCurrentSubject(item);
                }

                saveSubjectTypeInfo(subjectTypeInfo);
                // Passes subjectTypeInfo itself, which the update above has just given the chosen
                // entry's sid, so the request asks for the children of that entry.
                getTopSecondList(subjectTypeInfo);
            }

            @Override
            public void onThreeItemClick(EntryChildClass item) {
                title.setText(item.tname);
                updateCurrentSubject(item);

                saveSubjectTypeInfo(subjectTypeInfo);
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }
            }

            @Override
            public void showOrDismiss(boolean isShow) {
                if (isShow) {
                    ViewCompat.animate(iv_allow).setDuration(300).rotation(180).start();
                } else {
                    ViewCompat.animate(iv_allow).setDuration(300).rotation(0).start();
                }
            }
        });
    }

    /**
     * Loads the third-level list for item.sid and feeds it to the three-level window; a failure
     * only shows a toast and leaves the window's list as it was.
     */
    private void getTopSecondList(EntryChildClass item){
        Map<String, String> params = prepareTopParam(item);

        okHttpManager.doPost(Constant.BASE_URL+"BaDaYuan/BDY_HomeIndexClassMore.ashx", params, new OkHttpManager.ResultCallback<BaseResp<List<EntryChildClass>>>() {

            @Override
            public void onError(String errorMsg, String errorCode, Exception e) {
                toast(errorMsg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<EntryChildClass>> response) {
                final List<EntryChildClass> result = response.data;
                if (result != null && result.size() > 0) {
                    threeClassWindow.threeNotifyDataSetChanged(result);
                } else {
                    //没有三级分类时，以当前科目（显示父级名称）作为唯一一项
                    List<EntryChildClass> threeClassLists = new ArrayList<>();
                    // This overwrites tname on the shared subject object itself, not on a copy, so
                    // the change also reaches the next saveSubjectTypeInfo and the onClick
                    // intents.
                    subjectTypeInfo.tname = subjectTypeInfo.parentName;
                    threeClassLists.add(subjectTypeInfo);
                    threeClassWindow.threeNotifyDataSetChanged(threeClassLists);
                }
            }
        });
    }

    /**
     * Builds the iden, userid, sid and token form fields. A logged-out user is sent as userid "0"
     * with a token made by getParamSign(iden); a logged-in user sends the stored session token.
     */
    private Map<String, String> prepareTopParam(EntryChildClass item) {
        Map<String, String> map = new HashMap<>();
        //iden={string}&userid={string}&token={string}&sid={string}
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userId = "0";
        if (user != null) {
            userId = String.valueOf(user.getUserid());
        }
        String sid = String.valueOf(item.sid);
        String token = user == null ? getParamSign(iden) : user.getToken();

        map.put("iden", iden);
        map.put("userid", userId);
        map.put("sid", sid);
        map.put("token", token);
        return map;
    }

    /**
     * Copies the child's three ids and name but keeps the stored parentName, which is set only by
     * the parent overload below.
     */
    private void updateCurrentSubject(EntryChildClass item) {
        subjectTypeInfo.cid = item.cid;
        subjectTypeInfo.sid = item.sid;
        subjectTypeInfo.tid = item.tid;
        subjectTypeInfo.tname = item.tname;
    }

    /**
     * Leaves tid and tname as they were, so after a parent pick the subject still carries the last
     * third-level id until a child is picked.
     */
    private void updateCurrentSubject(EntryParentClass item) {
        subjectTypeInfo.cid = item.cid;
        subjectTypeInfo.sid = item.sid;
        subjectTypeInfo.parentName = item.sname;
    }

    /**
     * Every value is stored as a string because both readers of these keys cast the stored value
     * to String.
     */
    private void saveSubjectTypeInfo(EntryChildClass item) {
        PreferenceUtils.put("subject_cid", String.valueOf(item.cid));
        PreferenceUtils.put("subject_sid", String.valueOf(item.sid));
        PreferenceUtils.put("subject_tid", String.valueOf(item.tid));
        PreferenceUtils.put("subject_name", String.valueOf(item.tname));
        PreferenceUtils.put("subject_parent_name", String.valueOf(item.parentName));
    }

    /**
     * Fetches the subject tree for the current stored subject and rebuilds listTwo and showThree
     * for the picker. Both callbacks turn the refresh indicator off, so a failed request does not
     * leave it spinning.
     */
    private void getHomeIndexNew() {
        Map<String, String> params = prepareParam();

        okHttpManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_HomeIndexNew.ashx", params, new OkHttpManager.ResultCallback<BaseResp<EntryClassWrapper>>() {

            @Override
            public void onError(String errorMsg, String errorCode, Exception e) {
                toast(errorMsg, R.drawable.toast_error);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResp<EntryClassWrapper> response) {
                swipeRefresh.setRefreshing(false);

                EntryClassWrapper entryClassWrapper = response.data;
                List<EntryParentClass> threeClassLists = entryClassWrapper.SubClassList;
                showThree = entryClassWrapper.isHometype();
                // The list is cleared before the empty check, so a response with no subclasses
                // leaves the picker empty instead of keeping the previous tree.
                listTwo.clear();
                if (threeClassLists == null || threeClassLists.size() <= 0) {
                    return;
                }
                if (showThree) {
                    listTwo.addAll(threeClassLists);
                } else {
                    // Two-level mode flattens the children of every parent into one list; parents
                    // with 3 and 2 children give listTwo 5 entries, and the parents themselves are
                    // dropped.
                    for (int i = 0; i < threeClassLists.size(); i++) {
                        listTwo.addAll(threeClassLists.get(i).ThreeClassList);
                    }
                }
            }
        });
    }

    /**
     * Builds the home request from the stored area and subject ids; unlike prepareTopParam, its
     * token is always getParamSign(userId, iden), whether or not a user is logged in.
     */
    private Map<String, String> prepareParam() {
        Map<String, String> map = new HashMap<>();
        //userid={string}&iden={string}&token={string}&pid={string}&cid={string}&sid={string}&tid={string}

        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userId = "0";
        if (user != null) {
            userId = String.valueOf(user.getUserid());
        }
        String token = getParamSign(userId, iden);

        String pid = (String) PreferenceUtils.get("area_id", "");
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");

        // sid and tid are rewritten before cid because both test the original cid. With cid "",
        // sid "5" and tid "9" all three become "0"; if cid were replaced first, the tests would
        // see "0" as not empty and keep "5" and "9".
        sid = TextUtils.isEmpty(cid) ? "0" : sid;
        tid = TextUtils.isEmpty(cid) ? "0" : tid;
        cid = TextUtils.isEmpty(cid) ? "0" : cid;

        map.put("userid", userId);
        map.put("iden", iden);
        map.put("pid", pid);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("tid", tid);
        map.put("token", token);
        return map;
    }

    private void initSwipe() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Inflates the list header, wires each shortcut in it to onClick, and keeps the banner and
     * hot-text views that onRefresh fills later.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_test.setLayoutManager(layoutManager);
        adapter = new TestRecyclerAdapter();
        View head = LayoutInflater.from(mContext).inflate(R.layout.head_test_list, null);
        mMZBanner = head.findViewById(R.id.banner);
        //组合练习
        head.findViewById(R.id.ll_kslx).setOnClickListener(this);
        //模拟考场
        head.findViewById(R.id.tv_mnkc).setOnClickListener(this);
        //考点练习
        head.findViewById(R.id.tv_kdlx).setOnClickListener(this);
        //历年真题
        head.findViewById(R.id.tv_lnzt).setOnClickListener(this);
        //每日一练
        head.findViewById(R.id.tv_mryl).setOnClickListener(this);
        //错题重做
        head.findViewById(R.id.tv_ctcz).setOnClickListener(this);
        //练习记录
        head.findViewById(R.id.tv_csjl).setOnClickListener(this);
        //学习课程
        head.findViewById(R.id.rl_xxkc).setOnClickListener(this);
        //查看排名
        head.findViewById(R.id.tv_phb).setOnClickListener(this);
        //模拟考试
        head.findViewById(R.id.tv_mkds).setOnClickListener(this);
        //广告热点
        ll_hot_text = head.findViewById(R.id.ll_hot_text);
        adapter.addHeaderView(head);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from mAdData at the clicked position. A row whose type is
                // "Advertise" is handled by AdHelper; any other row opens the paper detail screen
                // with its id passed as pid and compatibleType 1.
                if ("Advertise".equals(mAdData.get(position).getType())) {
                    mAdHelper.clickAd(mAdData.get(position));
                } else {
                    Intent intent = new Intent(mContext, ExamPaperDetailActivity.class);
                    intent.putExtra("compatibleType", 1);
                    intent.putExtra("pid", String.valueOf(mAdData.get(position).getId()));
                    intent.putExtra("name", mAdData.get(position).getName());
                    startActivity(intent);
                }
            }
        });
        recycler_test.setAdapter(adapter);
    }

    /**
     * Hides the banner when the slot returns nothing. The click listener reads from the list
     * captured here, so it follows the pages most recently set rather than any later field value.
     */
    private void initBanner(final List<AdResp> list) {
        if (list == null || list.size() == 0) {
            mMZBanner.setVisibility(View.GONE);
            return;
        }
        mMZBanner.setVisibility(View.VISIBLE);
        mMZBanner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                mAdHelper.clickAd(list.get(position));
            }
        });
    }

    /**
     * Inner class, so onBind can use the fragment's mContext for Glide; each holder keeps the
     * ImageView it inflated in createView for the later onBind calls.
     */
    public class BannerViewHolder implements MZViewHolder<AdResp> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, AdResp data) {
            Glide.with(mContext).load(data.getImageUrl()).into(mImageView);
        }
    }

    /**
     * Banner paging stops while the fragment is paused and restarts in onResume; both rely on
     * initRecycler having set mMZBanner during onViewCreated.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    /**
     * Both intents are built on every click, and roomIntent always carries cid, sid and tid as
     * first, second and third type. Only the room-based cases use them. ll_kslx, tv_kdlx, tv_mryl
     * and tv_ctcz check for a logged-in user here, and the mock exam and ranking pages check
     * inside their own methods.
     */
    @Override
    public void onClick(View v) {
        Intent pactIntent = new Intent(mContext, FastPricticeActivity.class);
        Intent roomIntent = new Intent(mContext, ExamRoomActivity.class);

        roomIntent.putExtra("first_type", subjectTypeInfo.cid);
        roomIntent.putExtra("second_type", subjectTypeInfo.sid);
        roomIntent.putExtra("third_type", subjectTypeInfo.tid);

        switch (v.getId()) {
            // The title-bar icon and the ranking shortcut lead to the same H5 ranking page.
            case R.id.iv_mkds:
            case R.id.tv_phb:
                toRanking();
                break;
            case R.id.tv_mkds:
                toMockExam();
                break;
            case R.id.iv_title_find:
                startActivity(new Intent(mContext, ExamSearchActivity.class));
                break;
            case R.id.ll_kslx:
                if (user == null) {
                    JumpUtils.jumpToLogin(mContext);
                    return;
                }
                // FastPricticeActivity is reused for two header entries, told apart by pageType: 1
                // for the ll_kslx entry and 3 for the tv_ctcz entry.
                pactIntent.putExtra("pageType", 1);
                mContext.startActivity(pactIntent);
                break;
            case R.id.tv_mnkc:
                // The three room entries differ only in the display name and compatibleType: 1 for
                // tv_mnkc, 3 for tv_lnzt and 2 for tv_mryl. Unlike tv_mryl, the other two are not
                // gated on login.
                roomIntent.putExtra("exam_single_type_name", "模拟考场");
                roomIntent.putExtra("compatibleType", 1);
                toExamRoom(roomIntent);
                break;
            case R.id.tv_lnzt:
                roomIntent.putExtra("exam_single_type_name", "历年真题");
                roomIntent.putExtra("compatibleType", 3);
                toExamRoom(roomIntent);
                break;
            case R.id.tv_mryl:
                if (user == null) {
                    JumpUtils.jumpToLogin(mContext);
                    return;
                }
                roomIntent.putExtra("exam_single_type_name", "每日一练");
                roomIntent.putExtra("compatibleType", 2);
                toExamRoom(roomIntent);
                break;
            case R.id.tv_kdlx:
                if (user == null) {
                    JumpUtils.jumpToLogin(mContext);
                    return;
                }
                mContext.startActivity(new Intent(mContext, ExamPointEntryActivity.class));
                break;
            case R.id.tv_ctcz:
                if (user == null) {
                    JumpUtils.jumpToLogin(mContext);
                    return;
                }
                pactIntent.putExtra("pageType", 3);
                mContext.startActivity(pactIntent);
                break;
            case R.id.tv_csjl:
                mContext.startActivity(new Intent(mContext, PricticeHistoryActivity.class));
                break;
            case R.id.rl_xxkc:
                studyClass();
                break;
            case R.id.ll_test_title:
                showTypeDialog();
                break;
        }
    }

    /**
     * Opens the mock exam H5 page in WebActivity, passing the stored sid and the user's identity
     * and token as query parameters.
     */
    private void toMockExam(){
        if (user == null) {
            JumpUtils.jumpToLogin(mContext);
            return;
        }

        StringBuilder url = new StringBuilder(Constant.BASE_URL_H5 + "FaXian/html/mockExamMeg.html?");
        Map<String,String> params = new HashMap<>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        params.put("sid",sid==null?"":sid);
        params.put("username", user.username);
        params.put("userid",String.valueOf(user.userid));
        params.put("iden", getDeviceToken());
        params.put("type",getDeviceModel());
        params.put("GlobalAppType", "206");
        params.put("token", user.token);
        Set<String> set = params.keySet();
        Iterator<String> it = set.iterator();
        // Pairs follow HashMap iteration order, so parameter order in the URL is not fixed. Each
        // pair ends with "&", and the trailing one is removed by the substring below.
        while (it.hasNext()){
            String key = it.next();
            url.append(key).append("=").append(params.get(key)).append("&");
        }
        StringBuilder builder = new StringBuilder(url.substring(0, url.length() - 1));
        // only the page address is logged, the query carries the user token
        LogManager.i("mock url: "+builder.substring(0, builder.indexOf("?")));
        startActivity(new Intent(mContext, WebActivity.class).putExtra("url",builder.toString()));
    }

    /**
     * Same URL building as toMockExam, with the stored tid added and the ranking page as target.
     */
    private void toRanking(){
        if (user == null) {
            JumpUtils.jumpToLogin(mContext);
            return;
        }


        StringBuilder url = new StringBuilder(Constant.BASE_URL_H5 + "FaXian/html/RankingList.html?");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        Map<String,String> params = new HashMap<>();
        params.put("sid",sid==null?"":sid);
        params.put("tid",tid==null?"":tid);
        params.put("username", user.username);
        params.put("userid",String.valueOf(user.userid));
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        params.put("token", user.token);
        Set<String> set = params.keySet();
        Iterator<String> it = set.iterator();
        while (it.hasNext()){
            String key = it.next();
            url.append(key).append("=").append(params.get(key)).append("&");
        }
        StringBuilder builder = new StringBuilder(url.substring(0, url.length() - 1));
        // only the page address is logged, the query carries the user token
        LogManager.i("ranking url: "+builder.substring(0, builder.indexOf("?")));
        startActivity(new Intent(mContext, WebActivity.class).putExtra("url",builder.toString()));
    }

    /**
     * A logged-out user is sent straight to LoginWeixinActivity here, unlike the JumpUtils route
     * used by the other shortcuts. The progress dialog opened below is closed in both callbacks.
     */
    private void studyClass() {
        if (user == null) {
            startActivity(new Intent(mContext, LoginWeixinActivity.class));
            return;
        }
        showProgress();
        Map<String, String> params = new HashMap<>();
        //type={string}&username={string}&iden={string}&token={string}&location=2
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());

        // This local user hides the inherited field checked above; the username and the iden it
        // yields are signed together into the token.
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String username = "";
        if (user != null) {
            username = user.getUsername();
        }
        String iden = getDeviceToken();
        String token = getParamSign(username, iden);
        params.put("username", username);
        // iden and type are written again with freshly computed values, replacing the entries put
        // at the top of the method.
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);
        params.put("location", "2");


        okHttpManager.doPost(Constant.BASE_URL+"user/Com_GetEduCityMUrl.ashx", params, true, new OkHttpManager.ResultCallback<BaseResp<UrlBean>>() {
            // Returns true so the manager is asked to check the response before onSuccess runs;
            // the result is then opened in XSPayActivity with the returned URL.
            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String errorMsg, String errorCode, Exception e) {
                hideProgress();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(BaseResp<UrlBean> response) {
                UrlBean urlBean = response.data;
                startActivity(new Intent(mContext, XSPayActivity.class)
                        .putExtra("title", "课程")
                        .putExtra("url", urlBean.getUrl()));
                hideProgress();
            }
        });
    }

    /**
     * Starts the exam room screen with a fade pair of transitions in place of the default
     * animation.
     */
    private void toExamRoom(Intent intent) {
        mContext.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    /**
     * Which window opens is decided by the last home response; the three-level window also gets
     * the current subject, the two-level one only the list.
     */
    private void showTypeDialog() {
        if (showThree) {
            threeClassWindow.show(listTwo, subjectTypeInfo);
        } else {
            twoClassWindow.show(listTwo);
        }
    }


    /**
     * The user state is refreshed first so that the user read by the request builders reflects the
     * latest login. The home data and the two ad slots are then requested independently, and their
     * callbacks may finish in any order.
     */
    @Override
    public void onRefresh() {
        BaseApplication.getAppContext().pickupUserState();
        getHomeIndexNew();
        mAdHelper.requestAd("1", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> mData) {
                initBanner(mData);
            }
        });
        // Slot "7" fills the list under the header. mAdData is replaced before setNewData, so item
        // clicks index the list that is now shown, and the hot-text block is hidden when the slot
        // returns no ads.
        mAdHelper.requestAd("7", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> mData) {
                mAdData = mData;
                ll_hot_text.setVisibility(mAdData.size() == 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(mAdData);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
