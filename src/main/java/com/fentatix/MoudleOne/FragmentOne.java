/*
 * Drives the home tab: a pull-to-refresh XListView carries no rows of its own and shows one
 * inflated header holding an ad banner, a four-entry shortcut grid, a course grid and an
 * expandable knowledge-point list. initView builds the header once. onResume, onRefresh and the
 * TAB_KECHENG_KEMU event then reload the title, courses and knowledge points, and onRefresh also
 * reloads the banner. Each request is keyed by the subject ids stored under subject_cid,
 * subject_sid and subject_tid. Several taps check a user first and send a signed-out user to the
 * login screen.
 */
package com.fentatix.MoudleOne;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norvinex.tc5.bean.kecheng.ShouYeKc;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.features.exam.FastPricticeActivity;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.norvinex.tc5.widget.NoScrollListView;
import com.norvinex.tc5.widget.XListView;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.MoudleFive.WodeCuotiListActivity;
import com.fentatix.bean.HomeLore;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class FragmentOne extends BaseFragment implements XListView.IXListViewListener,
        View.OnClickListener {

    /**
     * The outer list; its only content is the header added in initView, since the adapter set
     * there is null.
     */
    @BindView(R.id.fragment1_xlistview)
    XListView xListView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Inflated in initView; the views below, except the bound ones, are looked up inside this
     * header rather than bound, because it is not part of the fragment layout.
     */
    View head = null;
    NoScrollListView listview;
    /**
     * Kept as a field so the expand/collapse handlers created inside it can call
     * notifyDataSetChanged on it; replaced on each successful knowledge-point load.
     */
    BaseAdapter zsdAdapter = null;

    private Banner fragment1_banner;
    private NoScrollGridView fragment1_grid;
    private NoScrollGridView fragment2_grid;
    /**
     * Container of the course grid; hidden when the free-course request fails or when no course of
     * any kind comes back, shown again once a grid adapter is set.
     */
    private LinearLayout ll_tifen;

    /**
     * Banner image URLs, cleared and refilled in each ad callback so a refresh replaces them
     * rather than appending.
     */
    private List<String> imageListTop = new ArrayList<>();
    /**
     * Backing list of the knowledge-point adapter; each bean carries its own expanded flag, which
     * survives notifyDataSetChanged but is reset when a new load refills the list.
     */
    private List<HomeLore.LorelistBean> listZsd = new ArrayList<>();
    /**
     * Labels and icons are paired by index, and setGrid's click switch relies on the same order: 0
     * mock exam, 1 quick practice, 2 wrong-question redo, 3 favourites.
     */
    private String[] gridName = {"模拟考场", "快速练习", "错题重做", "试题收藏"};
    private int[] gridIcon = {R.mipmap.adult_home_entrance_1, R.mipmap.adult_home_entrance_2, R.mipmap.adult_home_entrance_3, R.mipmap.adult_home_entrance_4};

    /**
     * Shared by the banner request and the banner click handler.
     */
    private AdHelper mAdHelper;

    @Override
    public int getContentView() {
        return R.layout.fragment_one;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the header once per view; onResume runs later in the fragment lifecycle, so the
        // header views that initdata and the loaders touch already exist when they first run.
        initView();

    }

    @Override
    public void onLoadMore() {

    }

    private void initView() {
        // Created before BannnerTop runs, since the banner request and its click handling both go
        // through it.
        mAdHelper = new AdHelper(mActivity);
        xListView.setXListViewListener(this);
        // Load-more is switched off, so only pull-to-refresh reaches this listener.
        xListView.setPullLoadEnable(false);
        head = View.inflate(getActivity(), R.layout.fragment_one_header, null);
        listview = (NoScrollListView) head.findViewById(R.id.listview);
        fragment1_banner = (Banner) head.findViewById(R.id.fragment1_banner);
        fragment1_grid = (NoScrollGridView) head.findViewById(R.id.fragment1_grid);
        fragment2_grid = (NoScrollGridView) head.findViewById(R.id.fragment2_grid);
        ll_tifen = head.findViewById(R.id.ll_tifen);

        // The header is added before setAdapter, the order ListView has long required; the null
        // adapter then leaves the header as the list's only content.
        xListView.addHeaderView(head);
        xListView.setAdapter(null);
        // The banner is loaded here and again on each pull-to-refresh, but not in onResume.
        BannnerTop();
        setGrid();
    }

    private void initdata() {
        // Refreshes the inherited user field that the grid, banner and onClick login checks read,
        // so a login made elsewhere takes effect on the next resume, refresh or subject event.
        user = application.getUser_2();
        UIHelper.setViewParams(getActivity(), fragment1_banner, 30, 690, 280);
        //设置标题
        tv_title.setText((String) PreferenceUtils.get("subject_name", ""));
    }

    /**
     * banner
     */
    private void BannnerTop() {
        // Requests ads of type "1"; each callback rebuilds the whole banner from the returned
        // list.
        mAdHelper.requestAd("1", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> adResp) {
                imageListTop.clear();
                for (AdResp resp : adResp) {
                    imageListTop.add(resp.getImageUrl());
                }
                // More than one image selects style 4, otherwise style 0; for example a single ad
                // gets style 0.
                if (imageListTop.size() > 1) {
                    fragment1_banner.setBannerStyle(4);
                } else {
                    fragment1_banner.setBannerStyle(0);
                }

                // 设置常用属性
                fragment1_banner.setIndicatorGravity(6);
                fragment1_banner.isAutoPlay(true);
                fragment1_banner.setDelayTime(3000);
                fragment1_banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Signed-out users are sent to login instead of following the ad.
                        if (user == null) {
                            openActivity(LoginWeixinActivity.class);
                        } else {
                            // The reported position is reduced by one before indexing adResp, so a
                            // click reported as 1 opens the first ad; adResp is this callback's
                            // list, which matches imageListTop entry for entry.
                            mAdHelper.clickAd(adResp.get(position - 1));
                        }
                    }
                });
                fragment1_banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object obj, ImageView view) {
                        // Each image is a URL string from imageListTop; an empty URL is skipped
                        // and leaves the view as it was, otherwise Glide loads it with 15-pixel
                        // rounded corners.
                        String bannerUrl = (String) obj;
                        if (!StringUtils.isEmpty(bannerUrl)) {
                            Glide.with(context).load(bannerUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(view);
                        }
                    }
                });
                // 设置图像集合对象
                fragment1_banner.setImages(imageListTop);
                // start() is called after the images, loader and click listener are set, so the
                // first page renders with them.
                fragment1_banner.start();

                fragment1_banner.setBannerAnimation(Transformer.Default);
            }
        });
    }

    private void setGrid() {
        // Arrays.asList over gridName gives four cells; position indexes both gridIcon and
        // gridName.
        fragment1_grid.setAdapter(new CommonListViewAdapter<String>(getActivity(), Arrays.asList(gridName), R.layout.item_imageview1) {
            @Override
            public void convert(CommonListViewHolder holder, final String t, final int position) {
                holder.setImageResource(R.id.iv_bg, gridIcon[position]);
                holder.setText(R.id.tv_name, gridName[position]);

                holder.getView(R.id.fl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the mock exam entry opens without a login; cases 1 to 3 send a
                        // signed-out user to login and return.
                        switch (position) {
                            case 0:
                                // Subject ids default to "0" when unset and are forwarded as
                                // first, second and third type, together with the label and
                                // compatibleType 1.
                                String first_type1 = (String) PreferenceUtils.get("subject_cid", "0");
                                String second_type1 = (String) PreferenceUtils.get("subject_sid", "0");
                                String third_type1 = (String) PreferenceUtils.get("subject_tid", "0");
                                Intent intent1 = new Intent(mContext, LinianMoniActivity.class);
                                intent1.putExtra("first_type", first_type1);
                                intent1.putExtra("second_type", second_type1);
                                intent1.putExtra("third_type", third_type1);
                                intent1.putExtra("exam_single_type_name", "模拟考场");
                                intent1.putExtra("compatibleType", 1);
                                mContext.startActivity(intent1);
                                break;
                            case 1:
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                // intent1 declared in case 0 is reused here; switch cases share
                                // one scope in Java, so the declaration is visible even though
                                // case 0's assignment did not run.
                                intent1 = new Intent(mContext, FastPricticeActivity.class);
                                intent1.putExtra("pageType", 1);
                                mContext.startActivity(intent1);
                                break;
                            case 2:
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                openActivity(WodeCuotiListActivity.class);
                                break;
                            case 3:
                                if (user == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                openActivity(MyCollectActivity.class);
                                break;
                        }
                    }
                });
            }

        });
    }


    @Override
    public void onRefresh() {
        // Title, courses, banner and knowledge points are reloaded; stopRefresh runs right away
        // because every load is asynchronous, so the refresh indicator hides before the data
        // arrives.
        initdata();
        getFreeCourseList();
        BannnerTop();
        setZhishidian();
        xListView.stopRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen, so a subject change made elsewhere shows up; the
        // banner keeps what it last loaded.
        initdata();
        getFreeCourseList();
        setZhishidian();
    }


    /**
     * ButterKnife routes rl_search taps here; the switch handles only that id and opens the search
     * screen.
     */
    @OnClick(R.id.rl_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search://搜题
                openActivity(SouTiActivity.class);
                break;
        }
    }

    /**
     * First step of the course-grid chain: asks Course/LoadFreeCourseJieList for page 1 with page
     * size 1 and hands the result to dataXiaoshuo, which merges it with a course list.
     */
    private void getFreeCourseList() {
        Map<String, String> param = new HashMap<>();

        String deviceToken = getDeviceToken();
        // This local user shadows the field and is read from the application at call time, so the
        // request reflects the current login.
        StorageUser user = (StorageUser) BaseApplication.getAppContext().getUser_2();

        // Signed-out requests go out with userid "0" and an empty username.
        String userid = "0";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        String username = "";
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        // Empty subject ids become "0"; for example an unset cid is sent as cid=0.
        if (TextUtils.isEmpty(cid)) cid = "0";
        if (TextUtils.isEmpty(sid)) sid = "0";
        if (TextUtils.isEmpty(tid)) tid = "0";
        String pageIndex = "1";
        String type = "1";
        String coursetype = "0";
        // The signature covers cid, sid, tid, coursetype, userid, the local type "1" and the
        // device token, in that order; the type parameter actually sent carries the device model,
        // not this local type.
        String token = getParamSign(cid, sid, tid, coursetype, userid, type, deviceToken);

        param.put("userid", userid);//用户id
        param.put("iden", deviceToken);//设备码或者token
        param.put("cid", cid);//专业一级分类id
        param.put("sid", sid);//专业二级分类id
        param.put("tid", tid);//专业三级分类id
        param.put("token", token);//参数签名
        param.put("coursetype", coursetype);//课程类型
        param.put("keyword", "");//关键字
        param.put("pageIndex", pageIndex);
        param.put("pageSize", "1");
        param.put("username", username);
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadFreeCourseJieList", param, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                // A failure here hides the whole course section and skips the merge step.
                ll_tifen.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> resp) {
                // The free lessons are passed on even when the list is empty; the second request
                // decides what is shown.
                dataXiaoshuo(resp.data);
            }
        });
    }

    /**
     * Second step: fetches one course with coursetype "0" and shows it after the free lessons
     * passed in as list; parameters and signature are built the same way as in getFreeCourseList.
     */
    private void dataXiaoshuo(List<ShouYeKc> list) {
        Map<String, String> param = new HashMap<>();

        String deviceToken = getDeviceToken();
        StorageUser user = (StorageUser) BaseApplication.getAppContext().getUser_2();

        String userid = "0";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        String username = "";
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) cid = "0";
        if (TextUtils.isEmpty(sid)) sid = "0";
        if (TextUtils.isEmpty(tid)) tid = "0";
        String pageIndex = "1";
        String type = "1";
        String coursetype = "0";
        String token = getParamSign(cid, sid, tid, coursetype, userid, type, deviceToken);

        param.put("userid", userid);//用户id
        param.put("iden", deviceToken);//设备码或者token
        param.put("cid", cid);//专业一级分类id
        param.put("sid", sid);//专业二级分类id
        param.put("tid", tid);//专业三级分类id
        param.put("token", token);//参数签名
        param.put("coursetype", coursetype);//课程类型
        param.put("keyword", "");//关键字
        param.put("pageIndex", pageIndex);
        param.put("pageSize", "1");
        param.put("username", username);
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadCourseList", param, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {

            @Override
            public void onError(String msg, String code, Exception e) {

            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> resp) {
                // Free lessons come first, then courses; for example one free lesson and one
                // course give a two-cell grid in that order. If both are empty it falls back to
                // dataTuijian.
                List<ShouYeKc> list1 = new ArrayList<>();
                list1.addAll(list);
                if (resp.data != null) list1.addAll(resp.data);
                if (list1.isEmpty()) {
                    dataTuijian();
                    return;
                }

                // Made visible before the adapter is set, undoing a GONE left by an earlier failed
                // load.
                ll_tifen.setVisibility(View.VISIBLE);
                fragment2_grid.setAdapter(new CommonListViewAdapter<ShouYeKc>(getActivity(), list1, R.layout.item_tifen) {
                    @Override
                    public void convert(CommonListViewHolder holder, final ShouYeKc item, int position) {
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_cover);

                        holder.setText(R.id.tv_num, item.getBuy_times() + "人已参加");
                        // A non-zero play_id marks a lesson entry: lesson title, always 免费, no
                        // duration. Otherwise the entry is a course with its short title, price
                        // and length; for example buyprice 0 reads 免费 and buyprice 30 reads 30元.
                        if (item.getPlay_id() != 0) {
                            holder.setText(R.id.tv_name, item.getJietitle());
                            holder.setText(R.id.tv_status, "免费");
                            imageView.setImageResource(R.mipmap.icon_rw_01);

                            holder.setText(R.id.tv_time, "");
                        } else {
                            holder.setText(R.id.tv_name, item.getShortertitle());
                            if (item.getBuyprice() == 0) {
                                holder.setText(R.id.tv_status, "免费");
                            } else {
                                holder.setText(R.id.tv_status, item.getBuyprice() + "元");
                            }
                            imageView.setImageResource(R.mipmap.icon_jh_01);
                            holder.setText(R.id.tv_time, item.getHours() + "分钟");
                        }
                        holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both branches open KechengDetailActivity; only lesson entries
                                // pass playid, and the title extra comes from jietitle or
                                // shortertitle to match what the cell shows.
                                if (item.getPlay_id() != 0) {
                                    Intent intent = new Intent(getActivity(), KechengDetailActivity.class);
                                    intent.putExtra("playid", item.getPlay_id());
                                    intent.putExtra("shortertitle", item.getJietitle());
                                    intent.putExtra("shipinid", item.getShipin_id());
                                    intent.putExtra("isVlmsOnline", true);
                                    getActivity().startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), KechengDetailActivity.class);
                                    intent.putExtra("shortertitle", item.getShortertitle());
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
     * Fallback when neither free lessons nor courses came back: requests up to two entries with
     * coursetype "2", and the signature is computed over that coursetype.
     */
    private void dataTuijian() {
        Map<String, String> param = new HashMap<>();

        String deviceToken = getDeviceToken();
        StorageUser user = (StorageUser) BaseApplication.getAppContext().getUser_2();

        String userid = "0";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        String username = "";
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) cid = "0";
        if (TextUtils.isEmpty(sid)) sid = "0";
        if (TextUtils.isEmpty(tid)) tid = "0";
        String pageIndex = "1";
        String type = "1";
        String coursetype = "2";
        String token = getParamSign(cid, sid, tid, coursetype, userid, type, deviceToken);

        param.put("userid", userid);//用户id
        param.put("iden", deviceToken);//设备码或者token
        param.put("cid", cid);//专业一级分类id
        param.put("sid", sid);//专业二级分类id
        param.put("tid", tid);//专业三级分类id
        param.put("token", token);//参数签名
        param.put("coursetype", coursetype);//课程类型
        param.put("keyword", "");//关键字
        param.put("pageIndex", pageIndex);
        param.put("pageSize", "2");
        param.put("username", username);
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadCourseList", param, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                // Unlike the other loaders, a failure here is shown as an error toast; the section
                // keeps its current visibility.
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> resp) {
                //如果没有课程把这个模块隐藏
                List<ShouYeKc> list = new ArrayList<>();
                if (resp.data != null) list.addAll(resp.data);
                // This is the last fallback, so an empty result hides the course section.
                if (list.isEmpty()) {
                    ll_tifen.setVisibility(View.GONE);
                    return;
                }

                ll_tifen.setVisibility(View.VISIBLE);
                // The cell binding and click handling repeat dataXiaoshuo's, so a change to one
                // should be mirrored in the other.
                fragment2_grid.setAdapter(new CommonListViewAdapter<ShouYeKc>(getActivity(), list, R.layout.item_tifen) {
                    @Override
                    public void convert(CommonListViewHolder holder, final ShouYeKc item, int position) {
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_cover);

                        holder.setText(R.id.tv_num, item.getBuy_times() + "人已参加");
                        if (item.getPlay_id() != 0) {
                            holder.setText(R.id.tv_name, item.getJietitle());
                            holder.setText(R.id.tv_status, "免费");
                            imageView.setImageResource(R.mipmap.icon_rw_01);

                            holder.setText(R.id.tv_time, "");
                        } else {
                            holder.setText(R.id.tv_name, item.getShortertitle());
                            if (item.getBuyprice() == 0) {
                                holder.setText(R.id.tv_status, "免费");
                            } else {
                                holder.setText(R.id.tv_status, item.getBuyprice() + "元");
                            }
                            imageView.setImageResource(R.mipmap.icon_jh_01);
                            holder.setText(R.id.tv_time, item.getHours() + "分钟");
                        }
                        holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getPlay_id() != 0) {
                                    Intent intent = new Intent(getActivity(), KechengDetailActivity.class);
                                    intent.putExtra("playid", item.getPlay_id());
                                    intent.putExtra("shortertitle", item.getJietitle());
                                    intent.putExtra("shipinid", item.getShipin_id());
                                    intent.putExtra("isVlmsOnline", true);
                                    getActivity().startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), KechengDetailActivity.class);
                                    intent.putExtra("shortertitle", item.getShortertitle());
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
     * 知识点
     */
    private void setZhishidian() {
        // Loads the knowledge-point tree from Lore/LoadHomeLores for the current subject and binds
        // it to the header list as expandable groups.
        Map<String, String> param = new HashMap<>();

        String deviceToken = getDeviceToken();
        StorageUser user = (StorageUser) BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        String username = "";
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) cid = "0";
        if (TextUtils.isEmpty(sid)) sid = "0";
        if (TextUtils.isEmpty(tid)) tid = "0";
        String loid = "0";
        String type = "0";
        // This signature covers only userid, cid, sid, the local type "0" and the device token;
        // tid, loid and username are sent but not signed, and the sent type is the device model.
        String token = getParamSign(userid, cid, sid, type, deviceToken);
        param.put("userid", userid);
        param.put("username", username);
        param.put("iden", deviceToken);
        param.put("cid", cid);
        param.put("sid", sid);
        param.put("tid", tid);
        param.put("loid", loid);
        param.put("token", token);
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");

        okHttpManager.doPost(Constant.BASE_URL + "Lore/LoadHomeLores", param, new OkHttpManager.ResultCallback<BaseResp<HomeLore>>() {
            @Override
            public void onSuccess(BaseResp<HomeLore> resp) {
                // A missing or empty list returns early, leaving the previous list and adapter on
                // screen.
                if (resp.data == null || resp.data.getLorelist() == null || resp.data.getLorelist().size() == 0)
                    return;
                // Cleared and refilled rather than replaced, because the toggle handlers look
                // items up in listZsd by position.
                listZsd.clear();
                listZsd.addAll(resp.data.getLorelist());
                // Only the first group starts expanded after each load; toggles made before a
                // reload are lost.
                listZsd.get(0).setZhanKai(true);
                zsdAdapter = new CommonListViewAdapter<HomeLore.LorelistBean>(mContext, listZsd, R.layout.item_fone_zhishidian) {

                    @Override
                    public void convert(CommonListViewHolder holder, final HomeLore.LorelistBean item, final int position) {
                        LinearLayout llParent = (LinearLayout) holder.getView(R.id.ll_parent);
                        NoScrollListView zhishidian_listview = (NoScrollListView) holder.getView(R.id.zhishidian_listview);
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_one);

                        // Group and child rows share item_fone_zhishidian, so each convert sets
                        // which icons are visible; a group shows iv_one and hides iv_two.
                        holder.getView(R.id.iv_one).setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_two).setVisibility(View.GONE);

                        // Expanded groups show their child list and the collapse icon; collapsed
                        // ones hide it and show the downward icon.
                        if (item.isZhanKai()) {
                            zhishidian_listview.setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.mipmap.class_cloud_directory);
                        } else {
                            zhishidian_listview.setVisibility(View.GONE);
                            imageView.setImageResource(R.mipmap.class_cloud_directorydwon);
                        }

                        holder.getView(R.id.iv_one).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the expanded flag of the bean at this position;
                                // notifyDataSetChanged makes convert run again and apply the new
                                // visibility to the child list.
                                if (item.isZhanKai()) {
                                    listZsd.get(position).setZhanKai(false);
                                } else {
                                    listZsd.get(position).setZhanKai(true);
                                }
                                zsdAdapter.notifyDataSetChanged();
                            }
                        });

                        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The login check reads the application on each tap rather than
                                // the user field, so it sees a login made since the last resume.
                                if (BaseApplication.getAppContext().getUser_2() == null) {
                                    openActivity(LoginWeixinActivity.class);
                                    return;
                                }
                                // pageType 2 is sent with examPointId, paperTitle and the
                                // zhishidian marker, whereas the grid's quick-practice entry sends
                                // pageType 1 alone.
                                Intent intent = new Intent(mContext, FastPricticeActivity.class);
                                intent.putExtra("pageType", 2);
                                intent.putExtra("examPointId", item.getId());
                                intent.putExtra("paperTitle", item.getLoname());
                                intent.putExtra("zhishidian", "zhishidian");
                                startActivity(intent);
                            }
                        });


                        holder.setText(R.id.tv_name, item.getLoname());
                        holder.setText(R.id.tv_yidati, item.getAnswered());

                        // A new child adapter is built on every convert call, including each
                        // expand or collapse, from the group's own list.
                        zhishidian_listview.setAdapter(new CommonListViewAdapter<HomeLore.LorelistBean.ListBeanX>(mContext, item.getList(), R.layout.item_fone_zhishidian) {
                            @Override
                            public void convert(CommonListViewHolder holder, final HomeLore.LorelistBean.ListBeanX item1, final int position1) {
                                // Child rows swap the group icons: iv_two and iv_dian show, iv_one
                                // and iv_add hide.
                                holder.getView(R.id.iv_one).setVisibility(View.GONE);
                                holder.getView(R.id.iv_two).setVisibility(View.VISIBLE);

                                holder.getView(R.id.iv_add).setVisibility(View.GONE);
                                holder.getView(R.id.iv_dian).setVisibility(View.VISIBLE);

                                holder.setText(R.id.tv_name, item1.getLoname());
                                holder.setText(R.id.tv_yidati, item1.getAnswered());

                                // A whole child row is clickable, whereas a group reacts only on
                                // its name and its toggle icon.
                                holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (BaseApplication.getAppContext().getUser_2() == null) {
                                            openActivity(LoginWeixinActivity.class);
                                            return;
                                        }
                                        Intent intent = new Intent(mContext, FastPricticeActivity.class);
                                        intent.putExtra("pageType", 2);
                                        intent.putExtra("examPointId", item1.getId());
                                        intent.putExtra("paperTitle", item1.getLoname());
                                        intent.putExtra("zhishidian", "zhishidian");
                                        startActivity(intent);
                                    }
                                });
                            }
                        });

                    }
                };
                // Setting a fresh adapter replaces whatever an earlier load showed.
                listview.setAdapter(zsdAdapter);

            }

            @Override
            public void onError(String msg, String code, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // A signed-out user is sent to login through JumpUtils before any view id is considered.
        if (user == null) {
            JumpUtils.jumpToLogin(mContext);
            return;
        }
        switch (view.getId()) {
            default:
                break;
        }
    }


    /**
     * EventBus delivers this on the main thread, so the UI work below runs directly; only the
     * TAB_KECHENG_KEMU tag triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxChargeSuccess(EvenBusBean bean) {
        if (bean.isTag("TAB_KECHENG_KEMU")) {//切换考试科目 刷新数据
            // A subject switch reloads the title, course grid and knowledge points with the newly
            // stored ids; the banner is left as it was.
            initdata();
            getFreeCourseList();
            setZhishidian();
        }
    }


}
