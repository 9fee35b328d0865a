/*
 * Entry screen of the question bank. It shows a three-column, non-scrolling grid of top-level
 * classes and, below it, a list of announcements. The classes are posted for whenever onRefresh
 * fires. The announcements are fetched once by GET when the view is created, and tapping one opens
 * its link in a browser. Tapping a class forwards a TikuSecondClassFragment through the parent
 * TikuFragment. A "choose_second" event then forwards either a third-level fragment or, when there
 * is no third level, stores the choice in preferences and opens ExamSingleTypeFragment. listBig
 * and msgs back the two adapters, so new content is copied into those same lists.
 */
package com.norvinex.tc5.features.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.TiKuEntryBigClassAdapter;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.exam.ExamEntryNotice;
import com.norvinex.tc5.bean.exam.TiKuBigClass;
import com.norvinex.tc5.bean.exam.TikuBigClassWrapper;
import com.norvinex.tc5.bean.exam.search.ExamBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ExamEntryNoticeWrapper;
import com.norvinex.tc5.features.main.TikuFragment;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NewSwipeRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题库页面
 */
public class TikuEntryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Path appended to Constant.BASE_URL for the class request.
     */
    private final String url = "exam/t_getclass_new.ashx";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.gv_big_class)
    RecyclerView gvBigClass;
    @BindView(R.id.lv_public_notice)
    RecyclerView lvNotice;
    @BindView(R.id.swipe)
    NewSwipeRefresh swipe;
    private TiKuEntryBigClassAdapter bigAdapter;
    private OkHttpManager okManager;
    private List<TiKuBigClass> listBig;
    /**
     * Ids of the chosen first, second and third level, set only in rxChooseSecond.
     */
    private long firstTypeId;
    private long secondTypeId;
    private long thirdTypeId;
    /**
     * Announcements backing NoticeAdapter; the row click handler reads links from it too.
     */
    private List<ExamEntryNotice> msgs;
    private NoticeAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both lists are looked up again by id in case binding left them unset. okManager must be
        // assigned before initMsgData, which uses it. bigAdapter is reset to null so feedsBigClass
        // builds the grid again for this view. setRefreshing(true) shows the spinner.
        super.onViewCreated(view, savedInstanceState);
        View contentView = getView();
        if (contentView != null) {
            gvBigClass = contentView.findViewById(R.id.gv_big_class);
            lvNotice = contentView.findViewById(R.id.lv_public_notice);
        }
        initToolbar();
        okManager = OkHttpManager.getInstance();
        listBig = new ArrayList<>();
        bigAdapter = null;
        if (swipe != null) {
            swipe.setOnRefreshListener(this);
            swipe.setRefreshing(true);
        }
        initMsgData();
    }

    private void initToolbar() {
        // Only sets the refresh spinner color; the toolbar itself is not touched.
        swipe.setColorSchemeColors(getResources().getColor(R.color.main));
    }

    @OnClick(R.id.iv_find)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_find) {
            startActivity(new Intent(mContext, ExamSearchActivity.class));
        }
    }

    private void requestBigClass() {
        // Both outcomes stop the spinner. Success passes response.data to feedsBigClass, and
        // errors show a toast with an error icon.
        okManager.doPost(Constant.BASE_URL + url, prepareParam(), true, new
                OkHttpManager.ResultCallback<BaseResp<TikuBigClassWrapper>>() {
                    @Override
                    public void onError(String errorDesc, String errorCode, Exception e) {
                        hideRefreshing();
                        toast(errorDesc, R.drawable.toast_error);
                    }

                    @Override
                    public void onSuccess(BaseResp<TikuBigClassWrapper> response) {
                        hideRefreshing();
                        feedsBigClass(response.data);
                    }

                    @Override
                    public boolean needVarifyResult() {
                        return true;
                    }
                });
    }

    /**
     * A null or empty class list leaves the current grid unchanged. The local listBig shadows the
     * field, and the new items are copied into the field list the adapter holds. The first call
     * builds the adapter and grid, and later calls only notify.
     */
    private void feedsBigClass(TikuBigClassWrapper response) {
        List<TiKuBigClass> listBig = response.Class;
        if (listBig != null && listBig.size() > 0) {
            this.listBig.clear();
            this.listBig.addAll(listBig);
            if (bigAdapter == null) {
                bigAdapter = new TiKuEntryBigClassAdapter(mContext, this.listBig);
                // Three columns with vertical scrolling turned off, along with nested scrolling,
                // so the grid itself never scrolls.
                GridLayoutManager manager = new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // If the bound view is missing, it is looked up from the fragment's root view. If
                // that fails too, the method returns without attaching the adapter.
                if (gvBigClass == null) {
                    View contentView = getView();
                    if (contentView == null)
                        return;
                    gvBigClass = contentView.findViewById(R.id.gv_big_class);
                    if (gvBigClass == null)
                        return;
                }
                gvBigClass.setLayoutManager(manager);
                gvBigClass.setNestedScrollingEnabled(false);
                gvBigClass.setAdapter(bigAdapter);
                bigAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, long itemId) {
                        TikuFragment rootFrag = getRootFrag();
                        if (rootFrag != null) {
                            TikuSecondClassFragment fragmentTwo = new TikuSecondClassFragment();
                            Bundle params = new Bundle();
                            // Reads from the field list, which is what the adapter shows, not the
                            // local variable of the same name.
                            TiKuBigClass tkbc = TikuEntryFragment.this.listBig.get(position);
                            params.putLong("first_type", tkbc.cid);//你的上一级是tikuFragment
                            params.putString("first_name", tkbc.Name);
                            fragmentTwo.setArguments(params);
                            rootFrag.forward(fragmentTwo, "second");
                        }
                    }
                });
            } else {
                bigAdapter.notifyDataSetChanged();
            }
        }
    }

    private void hideRefreshing() {
        if (swipe != null)
            swipe.setRefreshing(false);
    }

    /**
     * cid, sid and tid are all sent as "0", and the signature is computed from "0", "0", "0" and
     * the device token.
     */
    private Map<String, String> prepareParam() {
        Map<String, String> params = new HashMap<>();
        String deviceToken = getDeviceToken();
        String sign = getParamSign("0", "0", "0", deviceToken);
        params.put("cid", "0");
        params.put("sid", "0");
        params.put("tid", "0");
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        params.put("token", sign);
        return params;
    }

    private void initMsgData() {
        // A fresh list for each call. The adapter, layout and divider are set up only when the
        // reply holds at least one announcement, and errors are ignored without any message.
        msgs = new ArrayList<>();
        okManager.doGet(Constant.BASE_URL + "user/Com_LatestAnnoun.ashx", true, new
                OkHttpManager.ResultCallback<BaseResp<ExamEntryNoticeWrapper>>() {
                    @Override
                    public void onSuccess(BaseResp<ExamEntryNoticeWrapper> response) {
                        if (response == null || response.data == null)
                            return;
                        List<ExamEntryNotice> feed = response.data.Announcement;
                        if (feed != null && feed.size() > 0) {
                            msgs.addAll(feed);
                            adapter = new NoticeAdapter(mContext, msgs);
                            // Vertical scrolling is turned off so the notice list never scrolls by
                            // itself.
                            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            if (lvNotice == null) {
                                View contentView = getView();
                                if (contentView == null)
                                    return;
                                lvNotice = contentView.findViewById(R.id.lv_public_notice);
                                if (lvNotice == null)
                                    return;
                            }
                            lvNotice.setLayoutManager(manager);
                            lvNotice.setNestedScrollingEnabled(false);
                            lvNotice.setAdapter(adapter);
                            LinearLayoutDivider divider = new LinearLayoutDivider(mContext, 1);
                            divider.setDividerStyle(1, getResources().getColor(R.color.PersonalDivider));
                            lvNotice.addItemDecoration(divider);
                            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, long itemId) {
                                    // The link of the tapped announcement is opened through
                                    // JumpUtils.
                                    JumpUtils.jumpToBroswer(mContext, msgs.get(position).LinkUrl);
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(String errorDesc, String errorCode, Exception e) {

                    }
                });
    }

    /**
     * Plain list adapter for announcements with one row layout and no load-more footer. It reports
     * no load-more support and returns 0 and null for the footer layout and holder.
     */
    class NoticeAdapter extends RecycleBaseAdapter<ExamEntryNotice> {

        public NoticeAdapter(Context context, List<ExamEntryNotice> datas) {
            super(context, datas);
        }

        @Override
        public int getCustomView(int viewType) {
            return R.layout.item_public_notice;
        }

        @Override
        public int getLoadMoreView() {
            return 0;
        }

        @Override
        public boolean needLoadMoreSupport() {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View rootView) {
            return new ViewHolder(context, rootView);
        }

        @Override
        public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View headerView) {
            return null;
        }

        class ViewHolder extends BaseViewHolder<ExamEntryNotice> {

            @BindView(R.id.notice)
            TextView notice;

            public ViewHolder(Context context, View rootView) {
                super(context, rootView);
            }

            @Override
            public void setContent(ExamEntryNotice data, int position) {
                // Each row shows only the announcement's title.
                notice.setText(data.title);
            }
        }
    }

    public TikuFragment getRootFrag() {
        // Returns null when there is no parent fragment; the cast fails if the parent is not a
        // TikuFragment.
        return (TikuFragment) getParentFragment();
    }

    @Override
    public void onRefresh() {
        requestBigClass();
    }

    @Override
    public int getContentView() {
        return R.layout.frag_tiku_entry;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxChooseSecond(EvenBusBean eb) {
        if (!eb.isTag("choose_second"))
            return;
        ExamBean data = (ExamBean) eb.getData();
        TikuFragment rootFrag = getRootFrag();
        if (rootFrag != null && data != null) {
            firstTypeId = data.cid;
            secondTypeId = data.sid;
            if (data.isThree == 1) {
                TikuThirdClassFragment fragmentThree = new TikuThirdClassFragment();
                Bundle params = new Bundle();
                params.putLong("first_type", firstTypeId);
                params.putLong("second_type", secondTypeId);
                params.putString("second_name", data.Sname);
                fragmentThree.setArguments(params);
                rootFrag.forward(fragmentThree, "third");
            } else if (data.isThree == 0) {
                ExamSingleTypeFragment fragmentExam = new ExamSingleTypeFragment();
                // Must be zeroed before saveStateOnPref, which writes it to preferences.
                thirdTypeId = 0;
                saveStateOnPref(data);
                Bundle params = new Bundle();
                params.putLong("first_type", firstTypeId);
                params.putLong("second_type", secondTypeId);
                params.putString("third_name", data.Sname);
                params.putLong("third_type", thirdTypeId);
                params.putBoolean("shouldRequestSecond", true);
                fragmentExam.setArguments(params);
                rootFrag.checkToExam(fragmentExam, "exam");
            }
        }
    }

    private void saveStateOnPref(ExamBean data) {//记录上次进入考试界面的数据
        // Ids are stored as strings, for example firstTypeId 12 becomes "12", along with the name
        // and a true "sxb_t4" flag.
        PreferenceUtils.put("subject_cid", firstTypeId + "");
        PreferenceUtils.put("subject_sid", secondTypeId + "");
        PreferenceUtils.put("subject_name", data.Sname);
        PreferenceUtils.put("subject_tid", thirdTypeId + "");
        PreferenceUtils.put("sxb_t4", true);
    }
}
