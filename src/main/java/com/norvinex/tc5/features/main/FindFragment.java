/*
 * Discover tab: a banner and a two-column grid of ads, plus three shortcuts that open web pages.
 * onViewCreated wires the refresh control, requests banner ads once and sets up the grid adapter.
 * Each refresh requests the grid ads again and replaces both mAdData and the adapter's data. Ad
 * taps in either place go through AdHelper.clickAd. The sign-in, ranking and mock-exam shortcuts
 * require a logged-in user and open WebActivity on an H5 page whose query string carries the
 * user's id, name and token along with subject and device fields.
 */
package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.FindAdAdapter;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.NewSwipeRefresh;
import com.sivin.Banner;
import com.sivin.BannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现
 */
public class FindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_find)
    RecyclerView rv_find;
    @BindView(R.id.swipe)
    NewSwipeRefresh swipe;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Backs the grid click handler; it must hold the same list given to the adapter so that a
     * tapped position maps to the right ad.
     */
    private List<AdResp> mAdData = new ArrayList<>();

    private FindAdAdapter mAdAdapter;
    private AdHelper mAdHelper;

    @Override
    public int getContentView() {
        return R.layout.fragment_find;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdHelper = new AdHelper(mActivity);
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.main));

        mAdAdapter = new FindAdAdapter();

        // Reads mAdData at click time, so it sees the list from the latest refresh.
        mAdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdHelper.clickAd(mAdData.get(position));
            }
        });

        // Banner ads are requested once per view with code "9". An empty result hides the banner,
        // though the adapter is still set.
        mAdHelper.requestAd("9", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> list) {
                banner.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                initBanner(list);
            }
        });

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 2);
        rv_find.setLayoutManager(mGridLayoutManager);
        rv_find.setAdapter(mAdAdapter);
        // NewSwipeRefresh shows the spinner and starts the first grid request through onRefresh.
        swipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Each pull-to-refresh requests the grid list with code "8" and stops the spinner when the
        // callback runs.
        mAdHelper.requestAd("8", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> list) {
                swipe.setRefreshing(false);
                // The field and the adapter get the same list object, which keeps click positions
                // and displayed rows aligned.
                mAdData = list;
                mAdAdapter.setNewData(mAdData);
                mAdAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initBanner(final List<AdResp> list) {
        // banner is null once FindFragment_ViewBinding.unbind has run, so a callback that arrives
        // late does nothing.
        if (banner != null) {
            banner.setBannerAdapter(new BannerAdapter<AdResp>(list) {

                @Override
                public void bindViewTag(ImageView view, AdResp adResp) {
                    // The link url is stored on the image under banner_img_tag_url, the same id
                    // that getTagId reports.
                    view.setTag(R.id.banner_img_tag_url, adResp.getAdlinkUrl());
                }

                @Override
                public void bindImage(ImageView view, AdResp adResp) {
                    Glide.with(mContext).load(adResp.getImageUrl()).into(view);
                }

                @Override
                public void onItemClicked(Object obj, int position) {
                    // Banner clicks use the list passed to initBanner, not mAdData, and show
                    // progress before AdHelper handles the ad.
                    showProgress();
                    mAdHelper.clickAd(list.get(position));
                }

                @Override
                public int getTagId() {
                    return R.id.banner_img_tag_url;
                }
            });
            banner.start();
        }
    }


    @OnClick({R.id.rl_ranking, R.id.rl_test, R.id.tv_sign})
    public void onClick(View view) {
        // All three shortcuts need a login; without one the user is sent to the login screen and
        // nothing else happens.
        if (user == null) {
            JumpUtils.jumpToLogin(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sign:
                sign();
                break;
            case R.id.rl_ranking:
                toRanking();
                break;
            case R.id.rl_test:
                toMockExam();
                break;
            default:
                break;
        }
    }

    /**
     * @des 模拟考试
     */
    private void toMockExam() {
        // Each shortcut builds its url the same way: a base ending in "?", then key=value& for
        // each parameter, then the final "&" is cut. With sid "12" and userid "5" the result looks
        // like ...mockExamMeg.html?sid=12&userid=5&..., with keys in HashMap iteration order,
        // which is unspecified.
        String baseUrl = Constant.BASE_URL_H5 + "FaXian/html/mockExamMeg.html?";
        StringBuilder builder = new StringBuilder(baseUrl);
        Map<String, String> params = new HashMap<>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        // An unset subject id is sent as an empty value.
        params.put("sid", sid == null ? "" : sid);
        params.put("username", user.username);
        params.put("userid", String.valueOf(user.userid));
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        params.put("token", user.token);

        for (String key : params.keySet()) {
            builder.append(key);
            builder.append("=");
            builder.append(params.get(key));
            builder.append("&");
        }
        // Drops the trailing "&"; the map always has entries here, so the "?" is never cut.
        String url = builder.substring(0, builder.length() - 1);
        StringBuilder urlBuilder = new StringBuilder(url);
        // 只记录页面地址，参数中含有用户token
        LogManager.i("mock url: " + baseUrl);
        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", urlBuilder.toString()));
    }

    /**
     * @des 排行榜
     */
    private void toRanking() {
        // Same scheme as toMockExam, with the subject tid added as an extra parameter.
        String baseUrl = Constant.BASE_URL_H5 + "FaXian/html/RankingList.html?";
        StringBuilder builder = new StringBuilder(baseUrl);
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        Map<String, String> params = new HashMap<>();
        params.put("sid", sid == null ? "" : sid);
        params.put("tid", tid == null ? "" : tid);
        params.put("username", user.username);
        params.put("userid", String.valueOf(user.userid));
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        params.put("token", user.token);

        for (String key : params.keySet()) {
            builder.append(key);
            builder.append("=");
            builder.append(params.get(key));
            builder.append("&");
        }
        String url = builder.substring(0, builder.length() - 1);
        StringBuilder urlBuilder = new StringBuilder(url);
        // As with the mock-exam link, only the page address is logged.
        LogManager.i("ranking url: " + baseUrl);
        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", urlBuilder.toString()));
    }

    /**
     * @des 打卡
     */
    private void sign() {
        // Same scheme as toMockExam; the parameter set is identical and only the page differs.
        String baseUrl = Constant.BASE_URL_H5 + "FaXian/html/signIn.html?";
        StringBuilder builder = new StringBuilder(baseUrl);

        Map<String, String> params = new HashMap<>();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        params.put("sid", sid == null ? "" : sid);
        params.put("username", user.username);
        params.put("userid", String.valueOf(user.userid));
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        params.put("token", user.token);

        for (String key : params.keySet()) {
            builder.append(key);
            builder.append("=");
            builder.append(params.get(key));
            builder.append("&");
        }
        String url = builder.substring(0, builder.length() - 1);
        StringBuilder urlBuilder = new StringBuilder(url);
        LogManager.i("sign url: " + baseUrl);
        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", urlBuilder.toString()));
    }
}
