/*
 * Runs the exam home tab. It fills a header view inside a pull-to-refresh list with a top banner,
 * an entry grid, an exam countdown, a promo card, course lists and recommended articles, each
 * loaded by its own request. Most loaders read the chosen subject ids (subject_cid, subject_sid,
 * subject_tid) from PreferenceUtils and send "0" for any that are empty. They also send the
 * current user's id and name (or "0" and ""), the device token and model, and a signature as
 * token. Picking a subject in the popup writes new ids to preferences and posts TAB_KECHENG_KEMU,
 * whose handler re-reads the subject and reloads the sections. Login-gated actions open
 * LoginWeixinActivity when user is null, and the sign-in badge is rechecked on resume and when the
 * sign-in page returns.
 */
package com.norvinex.tc5.features.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.UrlBean;
import com.norvinex.tc5.bean.exam.EntryChildClass;
import com.norvinex.tc5.bean.exam.EntryParentClass;
import com.norvinex.tc5.bean.kecheng.ExamPlan;
import com.norvinex.tc5.bean.kecheng.FreeCourse;
import com.norvinex.tc5.bean.kecheng.ShouYeKc;
import com.norvinex.tc5.bean.kecheng.ShouYeZixun;
import com.norvinex.tc5.bean.kecheng.SignIn;
import com.norvinex.tc5.bean.kecheng.SpeciaConfig;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.EntryClassWrapper;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.exam.ExamPaperDetailActivity;
import com.norvinex.tc5.features.exam.ExamPointEntryActivity;
import com.norvinex.tc5.features.exam.ExamRoomActivity;
import com.norvinex.tc5.features.exam.ExamSearchActivity;
import com.norvinex.tc5.features.exam.FastPricticeActivity;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.features.personal.PricticeHistoryActivity;
import com.norvinex.tc5.features.route.CandidateActivity;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PoupWindowUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.norvinex.tc5.widget.NoScrollListView;
import com.norvinex.tc5.widget.XListView;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The list scrolls a single inflated header rather than adapter rows; the fragment acts as the
 * list's refresh listener and as the click listener for the header's own buttons.
 */
public class TestFragmentNew extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {

    /**
     * The subject popup last created by setMenu2; setMenu2 checks isShowing on it to decide
     * whether a title tap closes the popup or builds a new one.
     */
    private PopupWindow classPopup = null;
    /**
     * Image URLs for the top banner, cleared and rebuilt on every ad response so a refresh
     * replaces the old images instead of appending to them.
     */
    private List<String> imageListTop = new ArrayList<>();
    private Banner fragment1_banner;//轮播图

    /**
     * Fallback course rows, loaded by setKecheng only when both the free list and the normal
     * course list come back empty.
     */
    private List<ShouYeKc> kechengList = new ArrayList<>();
    /**
     * Recommended article rows from setTuiJian; it is cleared before each refill, and its
     * emptiness decides whether the no-data view for that section shows.
     */
    private List<ShouYeZixun> tuijianList = new ArrayList<>();
    private TextView tv_banner_title01, tv_banner_title02, tv_time_01, tv_time_02, tv_time_03, tv_time_04, tv_time_05;
    private ImageView iv_banner;
    private RelativeLayout rl_daojishi, rl_moni_go, rl_more_kecheng;//rl_daojishi倒计时//rl_moni_go模考//rl_more_kecheng更多课程
    private LinearLayout rl_nodata_kc, rl_nodata_tuijian;
    private NoScrollListView kecheng_listview, tuijian_listview, kecheng_listview1, tuijian_listview1;
    private NoScrollGridView fragment1_grid;
    private RelativeLayout rl_baoming, rl_kaoshi, rl_chafen;//报名//考试//查分
    private NoScrollListView kecheng_listview2;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.iv_allow)
    ImageView ivAllow;

    /**
     * gridName and gridIcon are parallel arrays: cell i shows gridName[i] with gridIcon[i], and
     * the click switch in setGrid branches on the same index. For example, position 1 shows 历年真题
     * with adult_home_entrance_2 and opens ExamRoomActivity with compatibleType 3. Reordering
     * either array means reordering the other and the switch cases too.
     */
    private String[] gridName = new String[]{"模拟考场", "历年真题", "每日一练", "考点练习"};
    private int[] gridIcon = new int[]{R.mipmap.adult_home_entrance_1, R.mipmap.adult_home_entrance_2, R.mipmap.adult_home_entrance_3, R.mipmap.adult_home_entrance_4};
    /**
     * Snapshot of the selected subject built by dealSubjectTypeIfLocalExist. The grid reads cid,
     * sid and tid from it when it opens ExamRoomActivity. It is rebuilt on view creation and on
     * TAB_KECHENG_KEMU events, but not by onRefresh.
     */
    private EntryChildClass subjectTypeInfo = null;
    /**
     * 切换科目列表
     */
    private List<EntryChildClass> kemuList = new ArrayList<>();
    /**
     * The header inflated in onViewCreated; it holds every section of the page and is the only
     * content of xListView, whose adapter is set to null.
     */
    private View fragment1_head = null;

    /**
     * Target of the promo card, taken from the first entry of the LoadZiXunAdList response and
     * reset to "" when that list is empty; an empty linkUrl makes the card click do nothing.
     */
    private String linkUrl = "", linkTitle = "";
    @BindView(R.id.fragment1_xlistview)
    XListView xListView;

    /**
     * Sign-in badge; isSignIn shows it only when the server reports no sign-in for today and hides
     * it for a missing user or a failed request.
     */
    @BindView(R.id.iv_mkds)
    View ivMkds;//签到

    @Override
    public int getContentView() {
        return R.layout.fragment_test_new;
    }

    /**
     * Created in onViewCreated; BannnerTop and setBannerTuijian call it without a null check, so
     * neither may run before onViewCreated.
     */
    private AdHelper mAdHelper;

    /**
     * Wires the header views, then starts the loaders. dealSubjectTypeIfLocalExist runs first so
     * subjectTypeInfo exists before any grid cell can be tapped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdHelper = new AdHelper(mActivity);
        xListView.setXListViewListener(this);
        // Load-more is turned off because every section is loaded whole, which is why onLoadMore
        // is empty.
        xListView.setPullLoadEnable(false);
        // Inflated with a null parent, so the header's size comes from the list it is added to
        // below, not from a parent at inflation time.
        fragment1_head = View.inflate(getActivity(), R.layout.fragment_test_header, null);
        fragment1_banner = fragment1_head.findViewById(R.id.fragment1_banner);
        fragment1_grid = fragment1_head.findViewById(R.id.fragment1_grid);
        tv_time_01 = fragment1_head.findViewById(R.id.tv_time_01);
        tv_time_02 = fragment1_head.findViewById(R.id.tv_time_02);
        tv_time_03 = fragment1_head.findViewById(R.id.tv_time_03);
        tv_time_04 = fragment1_head.findViewById(R.id.tv_time_04);
        tv_time_05 = fragment1_head.findViewById(R.id.tv_time_05);
        iv_banner = fragment1_head.findViewById(R.id.iv_banner);
        tv_banner_title01 = fragment1_head.findViewById(R.id.tv_banner_title01);
        tv_banner_title02 = fragment1_head.findViewById(R.id.tv_banner_title02);
        rl_daojishi = fragment1_head.findViewById(R.id.rl_daojishi);
        rl_moni_go = fragment1_head.findViewById(R.id.rl_moni_go);
        rl_more_kecheng = fragment1_head.findViewById(R.id.rl_more_kecheng);
        kecheng_listview = fragment1_head.findViewById(R.id.kecheng_listview);
        kecheng_listview1 = fragment1_head.findViewById(R.id.kecheng_listview1);
        kecheng_listview2 = fragment1_head.findViewById(R.id.kecheng_listview2);

        rl_baoming = fragment1_head.findViewById(R.id.rl_baoming);
        rl_kaoshi = fragment1_head.findViewById(R.id.rl_kaoshi);
        rl_chafen = fragment1_head.findViewById(R.id.rl_chafen);

        tuijian_listview = fragment1_head.findViewById(R.id.tuijian_listview);
        tuijian_listview1 = fragment1_head.findViewById(R.id.tuijian_listview1);
        rl_nodata_kc = fragment1_head.findViewById(R.id.rl_nodata_kc);
        rl_nodata_tuijian = fragment1_head.findViewById(R.id.rl_nodata_tuijian);
        // The list gets the header and a null adapter; all rows the user sees are views inside
        // this header.
        xListView.addHeaderView(fragment1_head);
        xListView.setAdapter(null);
        rl_moni_go.setOnClickListener(this);
        rl_more_kecheng.setOnClickListener(this);
        rl_baoming.setOnClickListener(this);
        rl_kaoshi.setOnClickListener(this);
        rl_chafen.setOnClickListener(this);
        // The title shows the stored subject name, and shows empty text when no subject has been
        // saved yet.
        title.setText((String) PreferenceUtils.get("subject_name", ""));
        UIHelper.setViewParams(getActivity(), fragment1_banner, 30, 690, 280);
        UIHelper.setViewParams(getActivity(), iv_banner, 26, 1037, 207);
        // Each loader below sends its own request and fills its own section from its callback, so
        // the sections can appear in any order.
        dealSubjectTypeIfLocalExist();
        BannnerTop();
        setGrid();
        setTime();
        getFreeCourseList();
        setTuiJian();
    }

    /**
     * Title bar actions: each branch logs a code through tongjiButton, then searches, toggles the
     * subject popup, or starts sign-in.
     */
    @OnClick({R.id.iv_title_find, R.id.ll_test_title, R.id.tv_mkds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_find:
                tongjiButton("4010");
                startActivity(new Intent(mContext, ExamSearchActivity.class));
                break;
            case R.id.ll_test_title:
                tongjiButton("4013");
                setMenu();
                break;
            case R.id.tv_mkds:
                tongjiButton("4014");
                // Sign-in needs a logged-in user; without one the login screen opens instead, and
                // sign() is never reached with a null user.
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    sign();
                }
                break;
        }
    }

    /**
     * Click handler for the header buttons registered in onViewCreated; each branch logs a
     * tongjiButton code before it acts.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The three exam-info buttons all log 4020 and differ only in the type passed to
            // speciaConfig: 1 for rl_baoming, 2 for rl_kaoshi, 3 for rl_chafen.
            case R.id.rl_baoming:
                tongjiButton("4020");
                speciaConfig(1);
                break;
            case R.id.rl_kaoshi:
                tongjiButton("4020");
                speciaConfig(2);
                break;
            case R.id.rl_chafen:
                tongjiButton("4020");
                speciaConfig(3);
                break;
            case R.id.rl_moni_go:
                tongjiButton("4017");
                // The promo card only opens once setMoniPlan has stored a non-empty link; before
                // that response arrives, or after an empty one, the tap does nothing.
                if (!StringUtils.isEmpty(linkUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", linkUrl);
                    bundle.putString("title", linkTitle);
                    openActivity(WebPictureActivity.class, bundle);
                }
                break;
            case R.id.rl_more_kecheng:
                // More courses switches to the course tab by posting TAB_KECHENG_TAB on EventBus
                // rather than starting an activity.
                EventBus.getDefault().post(new EvenBusBean("TAB_KECHENG_TAB", ""));
                break;
        }
    }

    /**
     * Re-runs the header loaders except the grid, which is static, and the subject snapshot, which
     * changes only through TAB_KECHENG_KEMU.
     */
    @Override
    public void onRefresh() {
        BannnerTop();
        getFreeCourseList();
        setTuiJian();
        setTime();
        // stopRefresh runs as soon as the requests are issued; it does not wait for their
        // callbacks, so sections may still change after the refresh indicator is gone.
        xListView.stopRefresh();
    }

    /**
     * 首页banner
     */
    private void BannnerTop() {

        // Loads ads for slot "1" through AdHelper; the callback rebuilds the banner's images,
        // click handling and image loader every time it fires.
        mAdHelper.requestAd("1", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> adResp) {
                // The URL list is cleared before the refill, so a refresh replaces the banner
                // images instead of adding to them.
                imageListTop.clear();
                for (AdResp item : adResp) {
                    imageListTop.add(item.getImageUrl());
                }

                // The banner style depends on the image count: two or more images get one style,
                // and one image or none get the other.
                if (imageListTop.size() > 1) {
                    fragment1_banner.setBannerStyle(4);
                } else {
                    fragment1_banner.setBannerStyle(0);
                }

                fragment1_banner.setIndicatorGravity(6);
                fragment1_banner.isAutoPlay(true);
                fragment1_banner.setDelayTime(3000);
                fragment1_banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click position is shifted down by one before indexing adResp, so a
                        // click reported as position 1 opens adResp.get(0); the listener keeps
                        // using the adResp list from the response that installed it.
                        mAdHelper.clickAd(adResp.get(position - 1));
                        tongjiButton("4016");
                    }
                });
                fragment1_banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Paths are the strings from imageListTop. An empty URL is skipped and the
                        // ImageView keeps whatever it showed before; otherwise Glide loads it with
                        // a 15-pixel corner radius.
                        String url = (String) path;
                        if (!StringUtils.isEmpty(url)) {
                            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(imageView);
                        }
                    }
                });
                // setImages runs before start, so the banner starts with the fresh URL list; the
                // animation is set right after start.
                fragment1_banner.setImages(imageListTop);
                fragment1_banner.start();
                fragment1_banner.setBannerAnimation(Transformer.Default);

            }
        });
    }

    /**
     * centergrid
     */
    private void setGrid() {
        // Builds the entry grid from gridName; convert receives each cell's position, which
        // indexes both arrays and the click switch.
        fragment1_grid.setAdapter(new CommonListViewAdapter<String>(getActivity(), Arrays.asList(gridName), R.layout.item_imageview1) {
            @Override
            public void convert(CommonListViewHolder holder, String item, int position) {
                // The icon and label come from the parallel arrays by position rather than from
                // item, so the two arrays must be the same length as the list passed to the
                // adapter.
                holder.setImageResource(R.id.iv_bg, gridIcon[position]);
                holder.setText(R.id.tv_name, gridName[position]);
                // The tag view is shown only for a cell labelled 学习课程; with the current gridName
                // entries, every cell hides it.
                if ("学习课程".equals(gridName[position])) {
                    holder.getView(R.id.iv_biaoqian).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_biaoqian).setVisibility(View.GONE);
                }
                holder.getView(R.id.fl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each branch logs its tongjiButton code first, so a tap is counted even
                        // when it is redirected to login.
                        switch (position) {
                            case 0:
                                //模拟考场
                                tongjiButton("4002");
                                Intent mkkc = new Intent(mContext, ExamRoomActivity.class);
                                // The subject ids come from subjectTypeInfo, which holds 0 for any
                                // id that was never stored.
                                mkkc.putExtra("first_type", subjectTypeInfo.cid);
                                mkkc.putExtra("second_type", subjectTypeInfo.sid);
                                mkkc.putExtra("third_type", subjectTypeInfo.tid);
                                mkkc.putExtra("exam_single_type_name", "模拟考场");
                                // Only the compatibleType and exam_single_type_name extras tell
                                // the three ExamRoomActivity entries apart: 1 for 模拟考场, 3 for
                                // 历年真题, 2 for 每日一练.
                                mkkc.putExtra("compatibleType", 1);
                                mContext.startActivity(mkkc);
                                break;
                            case 1:
                                //历年真题
                                tongjiButton("4003");
                                Intent lnzt = new Intent(mContext, ExamRoomActivity.class);
                                lnzt.putExtra("first_type", subjectTypeInfo.cid);
                                lnzt.putExtra("second_type", subjectTypeInfo.sid);
                                lnzt.putExtra("third_type", subjectTypeInfo.tid);
                                lnzt.putExtra("exam_single_type_name", "历年真题");
                                lnzt.putExtra("compatibleType", 3);
                                mContext.startActivity(lnzt);
                                break;
                            case 2:
                                //每日一练
                                tongjiButton("4004");
                                // Daily practice needs a logged-in user; return leaves the click
                                // handler after opening login, so the practice screen is not
                                // started.
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                Intent mrlx = new Intent(mContext, ExamRoomActivity.class);
                                mrlx.putExtra("first_type", subjectTypeInfo.cid);
                                mrlx.putExtra("second_type", subjectTypeInfo.sid);
                                mrlx.putExtra("third_type", subjectTypeInfo.tid);
                                mrlx.putExtra("exam_single_type_name", "每日一练");
                                mrlx.putExtra("compatibleType", 2);
                                mContext.startActivity(mrlx);
                                break;
                            case 3:
                                //考点练习
                                tongjiButton("4005");
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                // The exam-point screen gets no subject extras, unlike the
                                // ExamRoomActivity entries above.
                                mContext.startActivity(new Intent(mContext, ExamPointEntryActivity.class));
                                break;
                            case 4:
                                //快速刷题
                                tongjiButton("4006");
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                Intent trainIntent = new Intent(mContext, FastPricticeActivity.class);
                                trainIntent.putExtra("pageType", 1);
                                mContext.startActivity(trainIntent);
                                break;
                            case 5:
                                //历史做题
                                tongjiButton("4007");
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                mContext.startActivity(new Intent(mContext, PricticeHistoryActivity.class));
                                break;
                            case 6:
                                //智能刷题
                                tongjiButton("4008");
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                Intent smartTrain = new Intent(mContext, FastPricticeActivity.class);
                                smartTrain.putExtra("pageType", 3);
                                mContext.startActivity(smartTrain);
                                break;
                            case 7:
                                //学习课程
                                tongjiButton("4009");
                                EventBus.getDefault().post(new EvenBusBean("TAB_KECHENG_TAB", ""));
                                break;
                            case 8:
                                //我的排名
                                tongjiButton("4011");
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                // toRanking reads user fields directly, so it must only be reached
                                // after the null check above; the same holds for toMockExam below.
                                toRanking();
                                break;
                            case 9:
                                //模拟考试
                                tongjiButton("4015");
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                toMockExam();
                                break;
                        }
                    }
                });
            }
        });
    }


    /**
     * 获取签到状态
     */
    private void isSignIn() {
        // When no user is logged in and the badge view exists, the badge is hidden and no request
        // is sent.
        if (null == user && null != ivMkds) {
            ivMkds.setVisibility(View.INVISIBLE);
            return;
        }

        Map<String, String> map = new HashMap<>();
        // As in the other loaders, empty subject ids are replaced with "0" before the request; of
        // the three, only sid is sent to this endpoint.
        String iden = super.getDeviceToken();
        String cache_userid = "0";
        String cache_username = "";
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        cache_username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";


        String cache_class_id = (String) PreferenceUtils.get("subject_cid", "");
        String cache_subclass_id = (String) PreferenceUtils.get("subject_sid", "");
        String cache_threeclass_id = (String) PreferenceUtils.get("subject_tid", "");


        if (TextUtils.isEmpty(cache_class_id)) {
            cache_class_id = "0";
        }


        if (TextUtils.isEmpty(cache_subclass_id)) {
            cache_subclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_threeclass_id)) {
            cache_threeclass_id = "0";
        }


        String sign = super.getParamSign(iden);
        map.put("userid", cache_userid);
        map.put("iden", iden);
        map.put("sid", cache_subclass_id);
        // Unlike the other loaders, this request sends the stored user token as token rather than
        // a computed signature.
        map.put("token", currentUser.token);
        map.put("username", cache_username);
        map.put("type", super.getDeviceModel());
        map.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "SignIn/CheckHasSignIn";//是否签到
        // On failure the badge stays hidden, so users see no sign-in prompt while the status is
        // unknown.
        okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<SignIn>>() {

            @Override
            public void onError(String url, String errorStr, Exception e) {
                ivMkds.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(BaseResp<SignIn> data) {
                SignIn signIn = data.data;
                // The badge shows only when the response says today's sign-in has not happened;
                // after a sign-in the check runs again from onActivityResult.
                if (signIn.isHasSignIn()) {
                    ivMkds.setVisibility(View.INVISIBLE);
                } else {
                    //当天未签到
                    ivMkds.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 计时
     */
    private void setTime() {
        // Loads the exam plan list for the countdown card, then starts setMoniPlan; the two
        // requests run side by side and fill different views.
        Map<String, String> map = new HashMap<>();
        String iden = super.getDeviceToken();
        String cache_userid = "0";
        String cache_username = "";
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        cache_username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";


        String cache_class_id = (String) PreferenceUtils.get("subject_cid", "");
        String cache_subclass_id = (String) PreferenceUtils.get("subject_sid", "");
        String cache_threeclass_id = (String) PreferenceUtils.get("subject_tid", "");


        if (TextUtils.isEmpty(cache_class_id)) {
            cache_class_id = "0";
        }


        if (TextUtils.isEmpty(cache_subclass_id)) {
            cache_subclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_threeclass_id)) {
            cache_threeclass_id = "0";
        }


        // The signature passed as token is computed from cid, sid, tid, userid and iden in that
        // order; setMoniPlan uses the same order.
        String sign = super.getParamSign(cache_class_id, cache_subclass_id, cache_threeclass_id, cache_userid, iden);
        map.put("userid", cache_userid);
        map.put("iden", iden);
        map.put("cid", cache_class_id);
        map.put("sid", cache_subclass_id);
        map.put("tid", cache_threeclass_id);
        map.put("token", sign);
        map.put("username", cache_username);
        map.put("type", super.getDeviceModel());
        map.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "ZiXun/LoadExamPlanList";
        okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<List<ExamPlan>>>() {

            @Override
            public void onError(String msg, String errorStr, Exception e) {
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<ExamPlan>> data) {
                // Only the first plan is shown. Its title goes to tv_time_01, and its day count is
                // split into three digit views padded with leading zeros.
                List<ExamPlan> list = data.data;
                if (!list.isEmpty()) {
                    rl_daojishi.setVisibility(View.VISIBLE);
                    tv_time_01.setText(list.get(0).getTitle());
                    String leftDay = String.valueOf(list.get(0).getLeftdays());
                    // Day count traces: 7 shows 0,0,7; 45 shows 0,4,5; 128 shows 1,2,8. A count
                    // with any other number of digits leaves the three views as they were.
                    if (leftDay.length() == 1) {
                        tv_time_02.setText("0");
                        tv_time_03.setText("0");
                        tv_time_04.setText(leftDay);
                    } else if (leftDay.length() == 2) {
                        tv_time_02.setText("0");
                        tv_time_03.setText(leftDay.substring(0, 1));
                        tv_time_04.setText(leftDay.substring(1));
                    } else if (leftDay.length() == 3) {
                        tv_time_02.setText(leftDay.substring(0, 1));
                        tv_time_03.setText(leftDay.substring(1, 2));
                        tv_time_04.setText(leftDay.substring(2));
                    }
                } else {
                    // An empty list hides the card and resets the title and digits, so stale
                    // values never reappear when the card shows again.
                    rl_daojishi.setVisibility(View.GONE);
                    tv_time_01.setText("");
                    tv_time_02.setText("0");
                    tv_time_03.setText("0");
                    tv_time_04.setText("0");
                }
            }
        });
        // The promo request is started here rather than from onViewCreated, so every countdown
        // refresh also refreshes the promo card.
        setMoniPlan();
    }

    /**
     * 模考资讯-AdList
     */

    private void setMoniPlan() {
        // Loads the promo card shown under the countdown; only the first entry is used, and its
        // link and title feed the rl_moni_go click.
        Map<String, String> map = new HashMap<>();
        String iden = super.getDeviceToken();
        String cache_userid = "0";
        String cache_username = "";
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        cache_username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";


        String cache_class_id = (String) PreferenceUtils.get("subject_cid", "");
        String cache_subclass_id = (String) PreferenceUtils.get("subject_sid", "");
        String cache_threeclass_id = (String) PreferenceUtils.get("subject_tid", "");


        if (TextUtils.isEmpty(cache_class_id)) {
            cache_class_id = "0";
        }


        if (TextUtils.isEmpty(cache_subclass_id)) {
            cache_subclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_threeclass_id)) {
            cache_threeclass_id = "0";
        }


        String sign = super.getParamSign(cache_class_id, cache_subclass_id, cache_threeclass_id, cache_userid, iden);
        map.put("userid", cache_userid);
        map.put("iden", iden);
        map.put("cid", cache_class_id);
        map.put("sid", cache_subclass_id);
        map.put("tid", cache_threeclass_id);
        map.put("token", sign);
        map.put("username", cache_username);
        map.put("type", super.getDeviceModel());
        map.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "ZiXun/LoadZiXunAdList";
        okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<List<ExamPlan>>>() {

            @Override
            public void onError(String msg, String errorStr, Exception e) {
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<ExamPlan>> data) {
                List<ExamPlan> list = data.data;
                // A non-empty list shows the card with the first entry's title and subtitle and
                // stores its link; an empty list hides the card and clears the link.
                if (!list.isEmpty()) {
                    rl_moni_go.setVisibility(View.VISIBLE);
                    tv_banner_title01.setText(list.get(0).getTitle());
                    tv_banner_title02.setText(list.get(0).getSubtitle());
                    linkUrl = list.get(0).getLinkurl();
                    linkTitle = list.get(0).getTitle();
                } else {
                    rl_moni_go.setVisibility(View.GONE);
                    tv_banner_title01.setText("");
                    tv_banner_title02.setText("");
                    linkUrl = "";
                    linkTitle = "";
                }
            }
        });

    }

    /**
     * dataFree holds the free lessons and dataXiaoshuo the normal courses; the fallback check in
     * dataXiaoshuo sums both sizes, so both must be filled before it runs.
     */
    private List<FreeCourse> dataFree = new ArrayList<>();
    private List<ShouYeKc> dataXiaoshuo = new ArrayList<>();

    /**
     * Loads the free lesson list and then triggers dataXiaoshuo, which decides whether the
     * fallback course list is needed.
     */
    private void getFreeCourseList() {
        Map<String, String> map = new HashMap<>();
        String iden = super.getDeviceToken();
        String cache_userid = "0";
        String cache_username = "";
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        cache_username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";


        String cache_class_id = (String) PreferenceUtils.get("subject_cid", "");
        String cache_subclass_id = (String) PreferenceUtils.get("subject_sid", "");
        String cache_threeclass_id = (String) PreferenceUtils.get("subject_tid", "");


        if (TextUtils.isEmpty(cache_class_id)) {
            cache_class_id = "0";
        }


        if (TextUtils.isEmpty(cache_subclass_id)) {
            cache_subclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_threeclass_id)) {
            cache_threeclass_id = "0";
        }


        // The signature is computed from cid, sid, tid, coursetype "0", userid, pageIndex "1" and
        // iden, matching the coursetype and pageIndex values sent below.
        String sign = super.getParamSign(cache_class_id, cache_subclass_id, cache_threeclass_id, "0", cache_userid, "1", iden);
        map.put("userid", cache_userid);
        map.put("iden", iden);
        map.put("cid", cache_class_id);
        map.put("sid", cache_subclass_id);
        map.put("tid", cache_threeclass_id);
        map.put("token", sign);
        map.put("coursetype", "0");
        map.put("keyword", "");
        map.put("pageIndex", "1");
        // The page size of 10000 requests the whole list in one page; there is no paging, since
        // load-more is off.
        map.put("pageSize", "10000");
        map.put("username", cache_username);
        map.put("type", super.getDeviceModel());
        map.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "Course/LoadFreeCourseJieList";
        okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<List<FreeCourse>>>() {

            @Override
            public void onError(String msg, String errorStr, Exception e) {
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<FreeCourse>> data) {
                // dataFree is refilled before dataXiaoshuo is called, so the size check in that
                // request's callback sees this response's free lessons.
                dataFree.clear();
                dataFree.addAll(data.data);
                dataXiaoshuo();
                kecheng_listview1.setAdapter(new CommonListViewAdapter<FreeCourse>(getActivity(), dataFree, R.layout.item_xiaoshuo) {
                    @Override
                    public void convert(CommonListViewHolder holder, FreeCourse item, int position) {
                        holder.setText(R.id.tv_name, item.getJietitle());
                        holder.setText(R.id.tv_num, item.getBuy_times() + "人学习");
                        holder.setText(R.id.tv_title1, item.getJietitle());
                        holder.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_free).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_keshi).setVisibility(View.GONE);
                        holder.getView(R.id.tv_jiangshi).setVisibility(View.GONE);
                        holder.getView(R.id.tv_price).setVisibility(View.GONE);
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Free lessons need a logged-in user from BaseApplication; without
                                // one the login screen opens and no click code is logged.
                                if (BaseApplication.getAppContext().getUser_2() == null) {
                                    openActivity(LoginWeixinActivity.class);
                                } else {
                                    tongjiButton("4019");
                                    Intent intent = new Intent(getActivity(), KechengDetailActivity.class);
                                    intent.putExtra("playid", item.getPlay_id());

                                    intent.putExtra("shortertitle", item.getJietitle());
                                    intent.putExtra("shipinid", item.getShipin_id());
                                    intent.putExtra("isVlmsOnline", true);
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Loads the normal course list (coursetype "0") into kecheng_listview2; its callback decides
     * whether setKecheng loads the fallback list.
     */
    private void dataXiaoshuo() {
        Map<String, String> map = new HashMap<>();
        String iden = super.getDeviceToken();
        String cache_userid = "0";
        String cache_username = "";
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        cache_username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";


        String cache_class_id = (String) PreferenceUtils.get("subject_cid", "");
        String cache_subclass_id = (String) PreferenceUtils.get("subject_sid", "");
        String cache_threeclass_id = (String) PreferenceUtils.get("subject_tid", "");


        if (TextUtils.isEmpty(cache_class_id)) {
            cache_class_id = "0";
        }


        if (TextUtils.isEmpty(cache_subclass_id)) {
            cache_subclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_threeclass_id)) {
            cache_threeclass_id = "0";
        }


        String sign = super.getParamSign(cache_class_id, cache_subclass_id, cache_threeclass_id, "0", cache_userid, "1", iden);
        map.put("userid", cache_userid);
        map.put("iden", iden);
        map.put("cid", cache_class_id);
        map.put("sid", cache_subclass_id);
        map.put("tid", cache_threeclass_id);
        map.put("token", sign);
        map.put("coursetype", "0");
        map.put("keyword", "");
        map.put("pageIndex", "1");
        map.put("pageSize", "10000");
        map.put("username", cache_username);
        map.put("type", super.getDeviceModel());
        map.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "Course/LoadCourseList";
        okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {

            @Override
            public void onError(String msg, String errorStr, Exception e) {
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> data) {
                dataXiaoshuo.clear();
                // A null data payload leaves the list empty instead of failing in addAll; the rows
                // then show nothing and the fallback check counts zero here.
                if (data.data != null) dataXiaoshuo.addAll(data.data);
                kecheng_listview2.setAdapter(new CommonListViewAdapter<ShouYeKc>(getActivity(), dataXiaoshuo, R.layout.item_xiaoshuo) {
                    @Override
                    public void convert(CommonListViewHolder holder, ShouYeKc item, int position) {
                        holder.setText(R.id.tv_name, item.getTitle());
                        holder.setText(R.id.tv_keshi, item.getHours() + "分钟");
                        holder.setText(R.id.tv_jiangshi, "讲师：" + item.getLec_name());
                        holder.setText(R.id.tv_num, item.getBuy_times() + "人学习");
                        holder.setText(R.id.tv_price, item.getBuyprice() + "元");
                        holder.setText(R.id.tv_title1, item.getShortertitle());
                        // A price of 0 shows the free and new tags and hides duration, lecturer
                        // and price; any other price shows those three and hides the tags.
                        if (item.getBuyprice() == 0) {
                            holder.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_free).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_keshi).setVisibility(View.GONE);
                            holder.getView(R.id.tv_jiangshi).setVisibility(View.GONE);
                            holder.getView(R.id.tv_price).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_new).setVisibility(View.GONE);
                            holder.getView(R.id.tv_free).setVisibility(View.GONE);
                            holder.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_keshi).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_jiangshi).setVisibility(View.VISIBLE);
                        }
                        // Unlike the free-lesson rows, these rows open the detail screen without a
                        // login check and pass no playid.
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tongjiButton("4019");
                                Intent intent = new Intent(getActivity(), KechengDetailActivity.class);
                                intent.putExtra("shortertitle", item.getShortertitle());
                                intent.putExtra("shipinid", item.getShipin_id());
                                intent.putExtra("isVlmsOnline", true);
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                });
                // The fallback runs only when both lists are empty; for example, 0 free lessons
                // and 0 courses call setKecheng, while 0 and 3 hide the fallback list and its
                // no-data view.
                if ((dataFree.size() + dataXiaoshuo.size()) == 0) {
                    setKecheng();
                } else {
                    kecheng_listview.setVisibility(View.GONE);
                    rl_nodata_kc.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads up to three courses of coursetype "1" as the fallback list; it runs only from the
     * empty case in dataXiaoshuo.
     */
    private void setKecheng() {
        kecheng_listview.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        String iden = super.getDeviceToken();
        String cache_userid = "0";
        String cache_username = "";
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        cache_username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";


        String cache_class_id = (String) PreferenceUtils.get("subject_cid", "");
        String cache_subclass_id = (String) PreferenceUtils.get("subject_sid", "");
        String cache_threeclass_id = (String) PreferenceUtils.get("subject_tid", "");


        if (TextUtils.isEmpty(cache_class_id)) {
            cache_class_id = "0";
        }


        if (TextUtils.isEmpty(cache_subclass_id)) {
            cache_subclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_threeclass_id)) {
            cache_threeclass_id = "0";
        }


        // Signed like getFreeCourseList but with coursetype "1", matching the coursetype sent
        // below.
        String sign = super.getParamSign(cache_class_id, cache_subclass_id, cache_threeclass_id, "1", cache_userid, "1", iden);
        map.put("userid", cache_userid);
        map.put("iden", iden);
        map.put("cid", cache_class_id);
        map.put("sid", cache_subclass_id);
        map.put("tid", cache_threeclass_id);
        map.put("token", sign);
        map.put("coursetype", "1");
        map.put("keyword", "");
        map.put("pageIndex", "1");
        // The page size of 3 limits the fallback section to three rows.
        map.put("pageSize", "3");
        map.put("username", cache_username);
        map.put("type", super.getDeviceModel());
        map.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "Course/LoadCourseList";
        okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {

            @Override
            public void onError(String msg, String errorStr, Exception e) {
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> data) {
                kechengList.clear();
                if (data.data != null) kechengList.addAll(data.data);
                kecheng_listview.setAdapter(new CommonListViewAdapter<ShouYeKc>(getActivity(), kechengList, R.layout.item_kecheng) {
                    @Override
                    public void convert(CommonListViewHolder holder, ShouYeKc item, int position) {
                        holder.setText(R.id.tv_name, item.getTitle());
                        holder.setText(R.id.tv_keshi, item.getHours() + "分钟");
                        holder.setText(R.id.tv_jiangshi, "讲师：" + item.getLec_name());
                        holder.setText(R.id.tv_num, item.getBuy_times() + "人学习");
                        holder.setText(R.id.tv_price, item.getBuyprice() + "元");
                        holder.setText(R.id.tv_title1, item.getShortertitle());
                        if (item.getBuyprice() == 0) {
                            holder.getView(R.id.tv_free).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_price).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_free).setVisibility(View.GONE);
                            holder.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                        }
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tongjiButton("4018");
                                Intent intent = new Intent(getActivity(), KechengDetailActivity.class);
                                intent.putExtra("shortertitle", item.getShortertitle());
                                intent.putExtra("shipinid", item.getShipin_id());
                                intent.putExtra("isVlmsOnline", true);
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                });
                // The no-data view shows only when the fallback list is also empty, so it never
                // shows while other courses are listed.
                if (kechengList.isEmpty()) {
                    rl_nodata_kc.setVisibility(View.VISIBLE);
                } else {
                    rl_nodata_kc.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 推荐考试AdList
     */
    private void setTuiJian() {
        // Loads up to five recommended articles (zixuntype "1") into tuijian_listview; opening an
        // article is signed again per click.
        Map<String, String> map = new HashMap<>();
        String iden = super.getDeviceToken();
        String cache_userid = "0";
        String cache_username = "";
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        cache_username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";


        String cache_class_id = (String) PreferenceUtils.get("subject_cid", "");
        String cache_subclass_id = (String) PreferenceUtils.get("subject_sid", "");
        String cache_threeclass_id = (String) PreferenceUtils.get("subject_tid", "");


        if (TextUtils.isEmpty(cache_class_id)) {
            cache_class_id = "0";
        }


        if (TextUtils.isEmpty(cache_subclass_id)) {
            cache_subclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_threeclass_id)) {
            cache_threeclass_id = "0";
        }


        String sign = super.getParamSign(cache_class_id, cache_subclass_id, cache_threeclass_id, "1", cache_userid, "1", iden);
        map.put("userid", cache_userid);
        map.put("iden", iden);
        map.put("cid", cache_class_id);
        map.put("sid", cache_subclass_id);
        map.put("tid", cache_threeclass_id);
        map.put("token", sign);
        map.put("zixuntype", "1");
        map.put("keyword", "");
        map.put("pageIndex", "1");
        map.put("pageSize", "5");
        map.put("username", cache_username);
        map.put("type", super.getDeviceModel());
        map.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "ZiXun/LoadZiXunList";
        okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeZixun>>>() {

            @Override
            public void onError(String msg, String errorStr, Exception e) {
                toast(msg, R.drawable.toast_error);

            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeZixun>> data) {
                tuijianList.clear();
                // addAll needs a non-null data list here; unlike the course loaders, there is no
                // null guard before it.
                tuijianList.addAll(data.data);
                tuijian_listview.setAdapter(new CommonListViewAdapter<ShouYeZixun>(getActivity(), tuijianList, R.layout.item_tuijian) {
                    @Override
                    public void convert(CommonListViewHolder holder, ShouYeZixun item, int position) {
                        holder.setText(R.id.tv_title, item.getTitle());
                        holder.setText(R.id.tv_time, item.getPublish_date());
                        holder.setText(R.id.tv_laiyuan, item.getAuthor());
                        // The hot and new tags each show only when their flag equals 1; any other
                        // value hides the tag.
                        if (1 == item.getIshot()) {
                            holder.getView(R.id.tv_hot).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.tv_hot).setVisibility(View.GONE);
                        }
                        if (1 == item.getIsnew()) {
                            holder.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.tv_new).setVisibility(View.GONE);
                        }
                        holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String cache_userid = "0";
                                String cache_username = "";
                                StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
                                cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
                                cache_username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";
                                // The article link is signed from article_id, userid and device
                                // token. The user is read again at click time, so a login after
                                // the list loaded is reflected in the URL.
                                String sign = TestFragmentNew.super.getParamSign(item.getArticle_id() + "", cache_userid, getDeviceToken());
                                String url = Constant.BASE_URL_H5 + "FaXian/html/ArticleDetail.html?article_id=" + item.getArticle_id() +
                                        "&iden=" + getDeviceToken() + "&GlobalAppType=206&type=" + getDeviceModel() +
                                        "&userid=" + cache_userid + "&username=" + cache_username + "&token=" + sign;
                                startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url));
                            }
                        });
                    }
                });
                if (tuijianList.isEmpty()) {
                    rl_nodata_tuijian.setVisibility(View.VISIBLE);
                } else {
                    rl_nodata_tuijian.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 推荐考试Banner
     */
    private void setBannerTuijian() {
        // Fills tuijian_listview1 from ad slot "7"; rows mix ads and exam papers, told apart by
        // their type string.
        mAdHelper.requestAd("7", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> adResp) {

                tuijian_listview1.setAdapter(new CommonListViewAdapter<AdResp>(TestFragmentNew.this.getActivity(), adResp, R.layout.item_test) {
                    @Override
                    public void convert(CommonListViewHolder holder, AdResp item, int position) {
                        holder.setText(R.id.tv_title, item.getName());
                        if (item.isTuiJian()) {
                            holder.getView(R.id.tv_hot).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.tv_hot).setVisibility(View.GONE);
                        }
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rows typed Advertise go through AdHelper; any other type is
                                // opened as an exam paper whose id is passed as the pid string.
                                if ("Advertise".equals(item.getType())) {
                                    mAdHelper.clickAd(item);
                                } else { // Exampaper
                                    Intent intent = new Intent(mContext, ExamPaperDetailActivity.class);
                                    intent.putExtra("compatibleType", 1);
                                    intent.putExtra("pid", String.valueOf(item.getId()));
                                    intent.putExtra("name", item.getName());
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                });
            }
        });
    }

    /**
     * 科目
     */
    private void setMenu() {
        // Opens or closes the subject popup. The subject list is fetched only when kemuList is
        // empty, so repeated taps reuse the list until onActivityResult or a "setting" event
        // clears it.
        Map<String, String> map = new HashMap<>();
        String iden = super.getDeviceToken();
        String cache_userid;
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        // The signature covers only userid and iden, although cid, sid and tid are sent as well.
        String sign = super.getParamSign(cache_userid, iden);
        String cache_class_id = (String) PreferenceUtils.get("subject_cid", "");
        String cache_subclass_id = (String) PreferenceUtils.get("subject_sid", "");
        String cache_threeclass_id = (String) PreferenceUtils.get("subject_tid", "");
        // All three checks test cache_class_id, so sid and tid are set to "0" only when cid is
        // empty; an empty sid or tid with a stored cid is sent as it is.
        if (TextUtils.isEmpty(cache_class_id)) {
            cache_subclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_class_id)) {
            cache_threeclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_class_id)) {
            cache_class_id = "0";
        }

        map.put("userid", cache_userid);
        map.put("iden", iden);
        map.put("pid", "0");
        map.put("cid", cache_class_id);
        map.put("sid", cache_subclass_id);
        map.put("tid", cache_threeclass_id);
        map.put("token", sign);

        if (kemuList.isEmpty()) {
            // The progress dialog is closed on both the error and the success path of this
            // request.
            showProgress();
            String url = Constant.BASE_URL + "BaDaYuan/BDY_HomeIndexNew.ashx";
            okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<EntryClassWrapper>>() {

                @Override
                public void onError(String msg, String errorStr, Exception e) {
                    toast(msg, R.drawable.toast_error);
                    hideProgress();
                }

                @Override
                public void onSuccess(BaseResp<EntryClassWrapper> data) {
                    hideProgress();
                    // Only the parent whose sid matches the stored subject_sid adds its
                    // ThreeClassList. If none matches, kemuList stays empty, the popup lists
                    // nothing, and the next tap fetches again.
                    List<EntryParentClass> subClassList = data.data.SubClassList;
                    for (int i = 0; i < subClassList.size(); i++) {
                        EntryParentClass epc = subClassList.get(i);
                        if (((epc.sid + "").equals((String) PreferenceUtils.get("subject_sid", "")))) {
                            kemuList.addAll(epc.ThreeClassList);
                        }
                    }
                    setMenu2();
                }
            });
        } else {
            setMenu2();
        }
    }

    /**
     * Toggles the popup: an open popup is dismissed with the arrow reset, otherwise a new popup is
     * built, bound to kemuList and shown below rlParent.
     */
    private void setMenu2() {
        if (null != classPopup && classPopup.isShowing()) {
            classPopup.dismiss();
            ivAllow.setImageResource(R.drawable.drop_down);
        } else {
            ivAllow.setImageResource(R.drawable.drop_up);
            // The popup's views are found through PoupWindowUtils.getView() just after
            // showPoupWindow, so those lookups must stay right after this call.
            classPopup = PoupWindowUtils.showPoupWindow(getActivity(), R.layout.activity_kemu_poup, RelativeLayout.LayoutParams.WRAP_CONTENT);
            NoScrollListView kemu_listview = PoupWindowUtils.getView().findViewById(R.id.kemu_listview);
            TextView tv_qiehuan = PoupWindowUtils.getView().findViewById(R.id.tv_qiehuan);
            View view_transparent = PoupWindowUtils.getView().findViewById(R.id.view_transparent);
            kemu_listview.setAdapter(new CommonListViewAdapter<EntryChildClass>(getActivity(), kemuList, R.layout.item_kemu_poup) {
                @Override
                public void convert(CommonListViewHolder holder, EntryChildClass item, int position) {
                    holder.setText(R.id.tv_name, item.tname);
                }
            });
            // The popup drops down from rlParent, the title bar container.
            classPopup.showAsDropDown(rlParent);
            kemu_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A choice writes all four subject keys before posting TAB_KECHENG_KEMU, so
                    // the handler reads the new subject when it rebuilds subjectTypeInfo and
                    // reloads.
                    PreferenceUtils.put("subject_cid", kemuList.get(position).cid + "");
                    PreferenceUtils.put("subject_sid", kemuList.get(position).sid + "");
                    PreferenceUtils.put("subject_tid", kemuList.get(position).tid + "");
                    PreferenceUtils.put("subject_name", kemuList.get(position).tname + "");
                    classPopup.dismiss();
                    ivAllow.setImageResource(R.drawable.drop_down);
                    EventBus.getDefault().post(new EvenBusBean("TAB_KECHENG_KEMU", ""));
                    // checkAppType runs after the event is posted and stores APP_TYPE_TYPE for the
                    // new subject once its response arrives.
                    checkAppType(kemuList.get(position).cid, kemuList.get(position).sid, kemuList.get(position).tid);
                }
            });
            tv_qiehuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "qiehuan");
                    // Request code 100 is matched in onActivityResult; a result code of 100 from
                    // CandidateActivity clears kemuList so the next popup loads the new list.
                    openActivity(CandidateActivity.class, bundle, 100);
                    classPopup.dismiss();
                    ivAllow.setImageResource(R.drawable.drop_down);
                }
            });
            // A tap on the transparent area outside the list closes the popup and resets the
            // arrow, the same as tapping the title again.
            view_transparent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    classPopup.dismiss();
                    ivAllow.setImageResource(R.drawable.drop_down);
                }
            });
        }
    }

    /**
     * 获取当前App增可使用的功能
     */
    private void checkAppType(int cid, int sid, int tid) {
        // Asks the server whether the subject has lore content and stores APP_TYPE_TYPE as 1 when
        // it does and 2 when it does not; a failure leaves the stored value unchanged.
        showProgress();
        Map<String, String> map = new HashMap<String, String>();
        map.put("cid", cid + "");
        map.put("sid", sid + "");
        map.put("tid", tid + "");
        map.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "Course/CheckHasLore";
        okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<UrlBean>>() {

            @Override
            public void onError(String msg, String errorStr, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<UrlBean> data) {
                hideProgress();
                UrlBean result = data.data;
                if (result.isHaslore()) {
                    PreferenceUtils.put("APP_TYPE_TYPE", 1);
                } else {
                    PreferenceUtils.put("APP_TYPE_TYPE", 2);
                }
            }
        });
    }

    /**
     * Opens the sign-in web page with the user's details as query parameters; user must be
     * non-null, which onViewClicked checks before calling it.
     */
    private void sign() {
        StringBuilder targetURL = new StringBuilder(Constant.BASE_URL_H5 + "FaXian/html/signIn.html?");

        Map<String, String> map = new HashMap<String, String>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        map.put("sid", sid != null ? sid : "");
        map.put("username", user.username); //用户名
        map.put("userid", user.userid + "");//用户id
        map.put("iden", getDeviceToken());
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");
        map.put("token", user.token);
        // HashMap iteration order is not fixed, so the parameters come out in no set order. With
        // sid=12 and userid=5 the builder holds "signIn.html?sid=12&userid=5&", and substring
        // drops the last '&'; the map always has seven entries, so there is always an '&' to drop.
        for (String key : map.keySet()) {
            String value = map.get(key);
            targetURL.append(key).append("=").append(value).append("&");
        }
        String json = targetURL.substring(0, targetURL.length() - 1);
        StringBuilder url = new StringBuilder(json);
        LogManager.i("sign url: " + Constant.BASE_URL_H5 + "FaXian/html/signIn.html");
        Intent itt = new Intent(mContext, WebActivity.class);
        itt.putExtra("url", url.toString());
        // Started for result with code 200 so that onActivityResult rechecks the sign-in badge
        // when the page closes.
        startActivityForResult(itt, 200);
    }

    /**
     * 推荐考试身份
     */
    private void speciaConfig(final int type) {
        // Loads the special config shared by the three exam-info buttons; type picks what opens: 1
        // the enroll article, 2 the exam news list, 3 the score article.
        showProgress();
        Map<String, String> map = new HashMap<>();
        String iden = super.getDeviceToken();
        String cache_userid = "0";
        String cache_username = "";
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        cache_userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        cache_username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";


        String cache_class_id = (String) PreferenceUtils.get("subject_cid", "");
        String cache_subclass_id = (String) PreferenceUtils.get("subject_sid", "");
        String cache_threeclass_id = (String) PreferenceUtils.get("subject_tid", "");


        if (TextUtils.isEmpty(cache_class_id)) {
            cache_class_id = "0";
        }


        if (TextUtils.isEmpty(cache_subclass_id)) {
            cache_subclass_id = "0";
        }

        if (TextUtils.isEmpty(cache_threeclass_id)) {
            cache_threeclass_id = "0";
        }


        // The signature here covers cid, sid and iden only, unlike the other loaders.
        String sign = super.getParamSign(cache_class_id, cache_subclass_id, iden);
        map.put("userid", cache_userid);
        map.put("iden", iden);
        map.put("cid", cache_class_id);
        map.put("sid", cache_subclass_id);
        map.put("tid", cache_threeclass_id);
        map.put("token", sign);
        map.put("username", cache_username);
        map.put("type", super.getDeviceModel());
        map.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "ZiXun/LoadZiXunSpecialConfig";
        // The final copies exist because cache_userid and cache_username are reassigned above, and
        // the anonymous callback can only capture effectively final locals.
        String finalCache_userid = cache_userid;
        String finalCache_username = cache_username;
        okHttpManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<SpeciaConfig>>() {

            @Override
            public void onError(String msg, String errorStr, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<SpeciaConfig> data) {
                hideProgress();
                SpeciaConfig speciaConfig = data.data;
                // Types 1 and 3 build the same article URL shape and differ only in using the
                // enroll or the score article id; each is signed from that id, userid and device
                // token.
                if (type == 1) {
                    String sign = TestFragmentNew.super.getParamSign(speciaConfig.getEnroll_article_id() + "", finalCache_userid, getDeviceToken());
                    String url = Constant.BASE_URL_H5 + "FaXian/html/ArticleDetail.html?article_id=" + speciaConfig.getEnroll_article_id() +
                            "&iden=" + getDeviceToken() + "&GlobalAppType=206&type=" + getDeviceModel() +
                            "&userid=" + finalCache_userid + "&username=" + finalCache_username + "&token=" + sign;
                    startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url));
                } else if (type == 2) {
                    // Type 2 passes the config's three news class ids to ZixunListActivity as
                    // strings.
                    Bundle bundle = new Bundle();
                    bundle.putString("class_id", speciaConfig.getZixun_class_id() + "");
                    bundle.putString("subclass_id", speciaConfig.getZixun_subclass_id() + "");
                    bundle.putString("threeclass_id", speciaConfig.getZixun_threeclass_id() + "");
                    openActivity(ZixunListActivity.class, bundle);
                } else if (type == 3) {
                    String sign = TestFragmentNew.super.getParamSign(speciaConfig.getScore_article_id() + "", finalCache_userid, getDeviceToken());
                    String url = Constant.BASE_URL_H5 + "FaXian/html/ArticleDetail.html?article_id=" + speciaConfig.getScore_article_id() +
                            "&iden=" + getDeviceToken() + "&GlobalAppType=206&type=" + getDeviceModel() +
                            "&userid=" + finalCache_userid + "&username=" + finalCache_username + "&token=" + sign;
                    startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url));
                }
            }
        });
    }

    /**
     * 跳转到 模拟考试
     */
    private void toMockExam() {
        // Builds the mock exam page URL the same way as sign(), with parameters in HashMap order
        // and the trailing '&' removed; it needs a non-null user.
        StringBuilder targetURL = new StringBuilder(Constant.BASE_URL_H5 + "FaXian/html/mockExamMeg.html?");
        Map<String, String> map = new HashMap<String, String>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        map.put("sid", sid != null ? sid : "");
        map.put("username", user.username); //用户名
        map.put("userid", user.userid + "");//用户id
        map.put("iden", getDeviceToken());
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");
        map.put("token", user.token);
        for (String key : map.keySet()) {
            String value = map.get(key);
            targetURL.append(key).append("=").append(value).append("&");
        }
        String json = targetURL.substring(0, targetURL.length() - 1);
        StringBuilder url = new StringBuilder(json);
        LogManager.i("mock url===》》》" + Constant.BASE_URL_H5 + "FaXian/html/mockExamMeg.html");
        Intent itt = new Intent(mContext, WebActivity.class);
        itt.putExtra("url", url.toString());
        startActivity(itt);
    }

    /**
     * 跳转到 我的排名
     */
    private void toRanking() {
        // Builds the ranking page URL like toMockExam but also sends tid; both ids are read from
        // preferences and default to "".
        StringBuilder targetURL = new StringBuilder(Constant.BASE_URL_H5 + "FaXian/html/RankingList.html?");
        Map<String, String> map = new HashMap<String, String>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        map.put("sid", sid != null ? sid : "");
        map.put("tid", tid != null ? tid : "");
        map.put("username", user.username); //用户名
        map.put("userid", user.userid + "");//用户id
        map.put("iden", getDeviceToken());
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");
        map.put("token", user.token);
        for (String key : map.keySet()) {
            String value = map.get(key);
            targetURL.append(key).append("=").append(value).append("&");
        }
        String json = targetURL.substring(0, targetURL.length() - 1);
        StringBuilder url = new StringBuilder(json);
        LogManager.i("ranking url===》》》" + Constant.BASE_URL_H5 + "FaXian/html/RankingList.html");
        Intent itt = new Intent(mContext, WebActivity.class);
        itt.putExtra("url", url.toString());
        startActivity(itt);
    }

    /**
     * 对应setMenu()
     */
    private void dealSubjectTypeIfLocalExist() {
        // Rebuilds subjectTypeInfo from preferences; missing ids default to "0" and missing names
        // to "".
        subjectTypeInfo = new EntryChildClass();
        String first_type = (String) PreferenceUtils.get("subject_cid", "0");
        String second_type = (String) PreferenceUtils.get("subject_sid", "0");
        String thrid_type = (String) PreferenceUtils.get("subject_tid", "0");
        String class_name = (String) PreferenceUtils.get("subject_name", "");
        String parentName = (String) PreferenceUtils.get("subject_parent_name", "");
        // Integer.parseInt throws NumberFormatException on non-numeric text, so the stored ids
        // must be numeric strings; for example, a stored "15" gives cid 15.
        subjectTypeInfo.cid = first_type == null ? 0 : Integer.parseInt(first_type);
        subjectTypeInfo.sid = second_type == null ? 0 : Integer.parseInt(second_type);
        subjectTypeInfo.tid = thrid_type == null ? 0 : Integer.parseInt(thrid_type);
        subjectTypeInfo.tname = (class_name == null ? "" : class_name);
        subjectTypeInfo.parentName = (parentName == null ? "" : parentName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100: the request from the popup's switch button and a result of 100
        // from CandidateActivity. Clearing kemuList makes the next popup fetch again.
        if (requestCode == 100 && resultCode == 100) {
            kemuList.clear();
            EventBus.getDefault().post(new EvenBusBean("TAB_KECHENG_KEMU", ""));
        }

        // Any result from the sign-in page, including a cancel, rechecks the badge.
        if (requestCode == 200) {
            isSignIn();
        }
    }

    /**
     * Left empty because onViewCreated disables load-more.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * The badge is rechecked on every resume, so it follows a login or sign-in made on another
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        isSignIn();
    }

    /**
     * Runs on the main thread, so it can update views directly; it receives events only while this
     * fragment is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxChargeSuccess(EvenBusBean evenBusBean) {
        if (evenBusBean.isTag("TAB_KECHENG_KEMU")) {
            // Only the "setting" payload clears the cached subject list; a switch from this
            // fragment's own popup posts "" and keeps it.
            if ("setting".equals((String) evenBusBean.getData())) {
                //更改科目
                kemuList.clear();
            }
            // Re-reads the subject before reloading, so the grid and every loader below use the
            // new ids; the sign-in badge and the exam-info buttons are not refreshed here.
            dealSubjectTypeIfLocalExist();
            title.setText((String) PreferenceUtils.get("subject_name", ""));
            BannnerTop();
            setTime();
            getFreeCourseList();
            setTuiJian();
        }
    }
}
