/*
 * Shows the user's online courses, loaded ten per page from Course/LoadMyCourseList, with
 * pull-to-refresh and load-more through XListView. onRefresh and onLoadMore set page and isRefresh
 * before calling getData. The response callback reads these fields to decide whether to replace or
 * append listZixun, or, on failure, to roll the page back. The adapter is created once over
 * listZixun and afterwards only notified.
 */
package com.norvinex.tc5.features.kecheng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.MyStudyKec;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线课程
 */
public class MyStudyKechengActivity extends BaseActivity implements XListView.IXListViewListener {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.zixun_listview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    /**
     * Holds every filtered course shown so far; the adapter wraps this same list.
     */
    private List<MyStudyKec> listZixun = new ArrayList<>();
    /**
     * A 1-based page index that is sent as pageIndex and is also part of the signed token.
     */
    private int page = 1;
    /**
     * Read by the callback when it runs, so it reflects the most recent refresh or load-more call.
     */
    private boolean isRefresh = true;
    private BaseAdapter adapter = null;

    @Override
    public int getContentView() {
        return R.layout.activity_my_study_kecheng;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> finish());
        xListView.setXListViewListener(this);
        // The first page is loaded with isRefresh still true, so the success path creates the
        // adapter.
        getData();
    }

    @Override
    public void onRefresh() {
        // A refresh starts over from page 1, and its result replaces the list.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number is increased before the request, and onError steps it back if the
        // load-more fails.
        page++;
        isRefresh = false;
        getData();
    }

    /**
     * Builds the signed request from the stored user and preferences and posts it; the callbacks
     * then update the list, paging and empty view.
     */
    private void getData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // Without a stored user, the request is sent as userid "0" with an empty username.
        String userid = "0";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        String username = "";
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid_ = (String) PreferenceUtils.get("subject_sid", "");
        String tid_ = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) {
        }
        // The subject id defaults to "0" when no subject_sid is stored; cid and tid_ are read but
        // not sent.
        String sid = "0";
        if (!TextUtils.isEmpty(sid_)) {
            sid = sid_;
        }
        if (TextUtils.isEmpty(tid_)) {
        }

        // The token is derived from userid, the current page and the device token, so it changes
        // on every page.
        String token = getParamSign(userid, page + "", iden);
        map.put("userid", userid);
        map.put("iden", iden);
        map.put("token", token);
        map.put("sid", sid);
        map.put("pageIndex", page + "");
        map.put("pageSize", 10 + "");
        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", 206 + "");
        okManager.doPost(Constant.BASE_URL + "Course/LoadMyCourseList", map, new OkHttpManager.ResultCallback<BaseResp<List<MyStudyKec>>>() {
            @Override
            public void onError(String message, String details, Exception exception) {
                toast(message, R.drawable.toast_error);
                hideProgress();
                // A failed refresh only stops the refresh indicator. A failed load-more undoes its
                // page increment so the next attempt asks for the same page.
                if (isRefresh) {
                    xListView.stopRefresh();
                } else {
                    page--;
                    xListView.stopLoadMore(true);
                }
            }

            @Override
            public void onSuccess(BaseResp<List<MyStudyKec>> response) {
                hideProgress();
                List<MyStudyKec> list = new ArrayList<>();
                // Only courses with isPlayOnMine equal to 1 are kept. The page-size checks below
                // count the unfiltered server page, so a full page of 10 keeps load-more enabled.
                for (MyStudyKec my : response.data) {
                    if (my.getIsPlayOnMine() == 1) {
                        list.add(my);
                    }
                }
                // The first successful refresh creates the adapter over listZixun. Later refreshes
                // refill that same list and only notify the adapter.
                if (isRefresh) {
                    listZixun.clear();
                    listZixun.addAll(list);
                    xListView.stopRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new CommonListViewAdapter<MyStudyKec>(MyStudyKechengActivity.this,
                                listZixun, R.layout.item_study_kecheng) {
                            @Override
                            public void convert(CommonListViewHolder holder, MyStudyKec item, int position) {
                                ProgressBar pbProgress = (ProgressBar) holder.getView(R.id.pb_progress);
                                holder.setText(R.id.tv_name, item.getShipin_title());
                                holder.setText(R.id.tv_title1, item.getShortertitle());
                                holder.setText(R.id.tv_time, "有效期至：" + item.getEnddate());
                                // Progress is the integer percentage of watched items, so 3 of 8
                                // gives 300 / 8 = 37%. A zero total shows 0% instead of dividing
                                // by zero.
                                if (item.getTotalplaycount() != 0) {
                                    holder.setText(R.id.tv_num, "学习进度：" + ((item.getHasstudyedcount() * 100) / item.getTotalplaycount()) + "%");
                                    pbProgress.setProgress((item.getHasstudyedcount() * 100) / item.getTotalplaycount());
                                } else {
                                    holder.setText(R.id.tv_num, "学习进度：0%");
                                    pbProgress.setProgress(0);
                                }
                                holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The course's short title and video id go to the detail
                                        // screen, with isVlmsOnline set to true.
                                        Intent intent = new Intent(MyStudyKechengActivity.this, KechengDetailActivity.class);
                                        intent.putExtra("shortertitle", item.getShortertitle());
                                        intent.putExtra("shipinid", item.getShipin_id());
                                        intent.putExtra("isVlmsOnline", true);
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        xListView.setAdapter(adapter);
                    }
                } else {
                    // A load-more appends to the existing list and relies on the adapter that the
                    // first refresh created.
                    listZixun.addAll(list);
                    adapter.notifyDataSetChanged();
                    if (response.data.size() != 10) {
                        xListView.stopLoadMore(false);
                    } else {
                        xListView.stopLoadMore(true);
                    }
                }
                // Fewer than 10 items from the server turns off further load-more.
                if (response.data.size() == 10) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }

                // The empty view depends on the filtered list, so pages where no course has
                // isPlayOnMine equal to 1 can still show it.
                if (listZixun.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }

            }
        });
    }
}
