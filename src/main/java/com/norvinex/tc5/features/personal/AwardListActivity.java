/*
 * Shows the signed-in user's prizes in pages of ten, filtered by three tabs, with pull-to-refresh
 * and load-more on scroll. reqList posts the filter, the page number and a signed token, then
 * appends each page to mList. onRefresh and tab changes reset the page before calling it. Tapping
 * an unused, unexpired prize either opens the VIP screen or walks the recommended-course list one
 * course at a time through dataTuijian and getKcDetail. The walk stops at a course not yet bought,
 * which opens the order screen, or at an empty result.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.AwardListAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.KechengDetail;
import com.norvinex.tc5.bean.kecheng.ShouYeKc;
import com.norvinex.tc5.bean.resp.AwardListResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.kecheng.QuerenDingdanActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NewSwipeRefresh;
import com.fentatix.MoudleFive.KaiTongVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the swipe layout's refresh listener and the adapter's load-more listener, so both
 * gestures end in reqList.
 */
public class AwardListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.rv_award)
    RecyclerView rv_award;
    @BindView(R.id.swipe)
    NewSwipeRefresh swipeRefresh;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;


    @BindView(R.id.fragment2_radio1)
    RadioButton fragment2Radio1;
    @BindView(R.id.fragment2_radio2)
    RadioButton fragment2Radio2;
    @BindView(R.id.fragment2_radio3)
    RadioButton fragment2Radio3;
    @BindView(R.id.fragment2_radioGroup)
    RadioGroup fragment2RadioGroup;
    @BindView(R.id.fragment2_line1)
    ImageView fragment2Line1;
    @BindView(R.id.fragment2_line2)
    ImageView fragment2Line2;
    @BindView(R.id.fragment2_line3)
    ImageView fragment2Line3;

    private AwardListAdapter adapter;
    private String queryTime = "";
    /**
     * Use-state filter sent to the server: empty for the first tab, "0" for the second and "1" for
     * the third.
     */
    private String hasUse = "";
    private String sort = "Desc";//如果需要按照时间顺序排列列表，则修改这一项为Asc
    /**
     * Next prize page to request, starting at 1; each successful load advances it and onRefresh
     * sets it back to 1.
     */
    private int mPage = 1;
    /**
     * Recommended-course page tried next; with a page size of 1 it is also a course offset, and it
     * keeps its advanced value across later prize taps.
     */
    private int pageIndex = 1;


    /**
     * All prizes loaded so far across pages; item clicks index into it by adapter position, so it
     * must match what the adapter shows.
     */
    private List<AwardListResp.Award> mList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_award_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // initRecycler must run before reqList because the request callbacks call methods on
        // adapter, which is created there.
        initSwipe();
        initRecycler();
        reqList();
    }

    private void initSwipe() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);

        fragment2RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab shows its own underline, hides the other two, sets hasUse and reloads
                // from page 1.
                if (checkedId == fragment2Radio1.getId()) {
                    fragment2Radio1.performClick();
                    fragment2Line1.setVisibility(View.VISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                    hasUse = "";
                    onRefresh();

                } else if (checkedId == fragment2Radio2.getId()) {
                    fragment2Radio2.performClick();
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.VISIBLE);
                    fragment2Line3.setVisibility(View.INVISIBLE);
                    hasUse = "0";
                    onRefresh();

                } else if (checkedId == fragment2Radio3.getId()) {
                    fragment2Radio3.performClick();
                    fragment2Line1.setVisibility(View.INVISIBLE);
                    fragment2Line2.setVisibility(View.INVISIBLE);
                    fragment2Line3.setVisibility(View.VISIBLE);
                    hasUse = "1";
                    onRefresh();

                }
            }
        });
    }


    private void reqList() {
        String sBDSID = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sBDSID)) {
            sBDSID = "0";
        }

        Map<String, String> map = new HashMap<>();
        map.put("sid", sBDSID);
        //限制使用状态
        map.put("hasUse", hasUse);
        //排序方式
        map.put("sort", sort);
        //加载时间
        map.put("queryTime", queryTime);
        map.put("page", String.valueOf(mPage));
        map.put("pagesize", "10");

        map.put("username", user.username);
        map.put("userid", String.valueOf(user.userid));
        map.put("iden", getDeviceToken());
        map.put("type", getDeviceModel());
        // The token is computed from the same user id and device token that are sent as userid and
        // iden.
        String token = getParamSign(String.valueOf(user.userid), getDeviceToken());
        map.put("token", token);
        showProgress();
        okManager.doPost(Constant.BASE_URL + "SignIn/LoadMyPrizeListByCondition", map, new OkHttpManager.ResultCallback<BaseResp<AwardListResp>>() {
            @Override
            public void onError(String msg, String moreInfo, Exception e) {
                // On failure the spinner and refresh indicator stop and the load-more footer is
                // marked as failed; mPage is not advanced, so the next try asks for the same page.
                toast(msg);
                hideProgress();
                swipeRefresh.setRefreshing(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccess(BaseResp<AwardListResp> res) {
                hideProgress();
                swipeRefresh.setRefreshing(false);
                AwardListResp data = res.data;
                // Example: the first load requests page 1 and leaves mPage at 2, so the next
                // load-more asks for page 2.
                mPage++;
                mList.addAll(data.PrizeList);
                adapter.setNewData(mList);
                adapter.notifyDataSetChanged();
                // A page shorter than 10 is taken as the last one: with 23 prizes the pages hold
                // 10, 10 and 3, and the third ends load-more.
                if (data.PrizeList.size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // The empty view shows only when no page, the first included, returned any prize.
                if (mList.isEmpty()) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_award.setLayoutManager(manager);
        adapter = new AwardListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AwardListResp.Award item = mList.get(position);

                // Used prizes and prizes with a non-zero timeout flag ignore taps.
                if (item.IsUsed == true || item.HasTimeOut != 0) {
                    return;
                }

                // Purpose 2 opens the VIP screen, Purpose 3 starts the course search at pageIndex,
                // and any other value does nothing.
                if (item.Purpose == 2) {
                    startActivity(new Intent(mContext, KaiTongVipActivity.class));
                } else if (item.Purpose == 3){
                    dataTuijian(pageIndex);
                }

            }
        });
        adapter.setOnLoadMoreListener(this, rv_award);
        rv_award.setAdapter(adapter);
    }


    /**
     * Requests one course-list page of size 1, so pageIndex selects a single course, and passes
     * that course's id to getKcDetail.
     */
    private void dataTuijian(int pageIndex) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        // With no stored user, the request is sent with userid "0" and an empty username.
        StorageUser user = BaseApplication.getAppContext().getUser_2();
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
        String type = "2";
        String subeID = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        if (TextUtils.isEmpty(subeID)) {
            subeID = "0";
        }

        // The signature covers cid, sid, tid, coursetype, userid, pageIndex and iden, in that
        // order, so a sent value changed without changing this call will no longer match it.
        String token = getParamSign(cid, sid, subeID, type, userid, pageIndex + "", iden);
        map.put("userid", userid);
        map.put("iden", iden);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("tid", subeID);
        map.put("token", token);
        map.put("coursetype", type);
        map.put("keyword", "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "1");
        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");

        okManager.doPost(Constant.BASE_URL + "Course/LoadCourseList", map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {
            @Override
            public void onError(String msg, String moreInfo, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> res) {
                hideProgress();
                List<ShouYeKc> datas = res.data;
                // A null or empty list ends the search with a toast, which also ends any chain of
                // skips over courses already bought.
                if(datas == null || datas.isEmpty()){
                    toast("暂无相关课程");
                }else{
                    int shipinid = datas.get(0).getShipin_id();
                    getKcDetail(shipinid);
                }
            }
        });

    }

    /**
     * Loads one course's detail, then either continues the search or opens the order screen.
     */
    private void getKcDetail(int shipinid) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        String playID = "0";
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        String username = "";
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String sBDSID = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sBDSID)) {
            sBDSID = "0";
        }
        // playid is sent as "0" and is left out of the signature, which covers only shipinid,
        // userid and iden.
        String token = getParamSign(shipinid + "", userid, iden);
        map.put("shipinid", shipinid + "");
        map.put("playid", playID);
        map.put("userid", userid);
        map.put("iden", iden);
        map.put("sid", sBDSID);
        map.put("token", token);

        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");

        okManager.doPost(Constant.BASE_URL + "Course/LoadCourseDetail", map, new OkHttpManager.ResultCallback<BaseResp<KechengDetail>>() {
            @Override
            public void onError(String msg, String moreInfo, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<KechengDetail> res) {
                hideProgress();
                KechengDetail data = res.data;
                // Already bought: try the next recommended course instead
                if (data.getCoursebasicinfo().isHasBuy()) {
                    // Example: if the course on page 1 is bought, pageIndex becomes 2 and
                    // dataTuijian fetches the next course; this repeats until a course not yet
                    // bought or an empty page is reached.
                    pageIndex = pageIndex + 1;
                    dataTuijian(pageIndex);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shipinid", data.getCoursebasicinfo().getShipin_id());
                    openActivity(QuerenDingdanActivity.class, bundle);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Clears the shown list before reloading, so the first page replaces the old rows instead
        // of extending them.
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        reqList();
    }


    @Override
    public void onLoadMoreRequested() {
        // Loads the page held in mPage, which the last successful load has already advanced.
        reqList();
    }



}
