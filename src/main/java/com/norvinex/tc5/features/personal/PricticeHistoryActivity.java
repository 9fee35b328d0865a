/*
 * Lists the signed-in user's exam practice records page by page, mixes ad entries into each page,
 * and lets the user open, select and delete records. onCreate first requests the ad list, and only
 * that callback starts the first record request, so mAdList is set before any page arrives. Each
 * page is appended to datas and shown through one adapter, built on the first non-empty page;
 * scrolling to the end raises page and repeats the request. Ad entries are told apart from records
 * by an empty PaperName, and click handling, deletion and the reload check all rely on that.
 * Selected records collect in prepareDeleteList until a delete request succeeds and removes them
 * from datas.
 */
package com.norvinex.tc5.features.personal;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.ExamPricticeHitoryAdapter;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.ExamPricticeHistory;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ExamPriceticeHistoryWrapper;
import com.norvinex.tc5.engine.PricticeHistoryClickHandler;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.RecyclerLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PricticeHistoryActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView tvEdit;
    @BindView(R.id.delete)
    ImageView ivDelete;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.recycle_pricetice)
    RecyclerView recyclePrictice;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;

    /**
     * Backing list shared with the adapter, which is given this same list, so every change here
     * must be followed by a notify call.
     */
    private List<ExamPricticeHistory> datas;

    private ExamPricticeHitoryAdapter adapter;

    /**
     * One-based page number sent to the server; it also picks which two ads from mAdList go into
     * that page.
     */
    private int page = 1;
    private OkHttpManager okManager;

    /**
     * Centre of the reveal animation, read from the launching intent; zero in either one means no
     * animation.
     */
    int animX, animY;

    /**
     * Records picked for deletion. It is filled by edit-mode taps, select-all, the all-delete
     * button or a single swipe delete, and cleared after a successful delete or on leaving edit
     * mode.
     */
    private List<ExamPricticeHistory> prepareDeleteList;
    private PricticeHistoryClickHandler pHandler;

    private AdHelper mAdHelper;
    /**
     * Ads for this screen, assigned by the ad callback in onCreate; requestData's success handler
     * reads it without a null check.
     */
    private List<AdResp> mAdList;

    @Override
    public int getContentView() {
        return R.layout.activity_prictice_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        datas = new ArrayList<>();
        prepareDeleteList = new ArrayList<>();
        okManager = OkHttpManager.getInstance();
        pHandler = new PricticeHistoryClickHandler(this, okManager);
        initToolbar();
        animCircle();
        mAdHelper = new AdHelper(PricticeHistoryActivity.this);
        // Records are requested only after the ads arrive, so the page-building code can index
        // into mAdList.
        mAdHelper.requestAd("6", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> list) {
                mAdList = list;
                requestData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the handler gets the current user and this activity again; with no
        // signed-in user the edit button is hidden.
        if (pHandler != null) {
            pHandler.attach(user, PricticeHistoryActivity.this);
        }
        if (user == null) {
            tvEdit.setVisibility(View.GONE);
        }
    }


    private void animCircle() {
        animX = getIntent().getIntExtra("x", 0);
        animY = getIntent().getIntExtra("y", 0);

        if (animX == 0 || animY == 0) {
            return;
        }

        // The reveal runs only on API 21 and up. It waits for the first global layout so the decor
        // view has a real height, and removes the listener at once so it plays a single time,
        // growing from radius 0 at (animX, animY) to the view height in 350 ms.
        if (Build.VERSION.SDK_INT >= 21) {
            final View decorView = getWindow().getDecorView();

            decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            /**第一个参数就是开始动画的View
                             (x，y)代表座标位置
                             startRadius，endRadius分别代表开始和结束的半径
                             结束半径为原View的高。*/
                            Animator anim =
                                    ViewAnimationUtils.createCircularReveal(decorView, animX, animY, 0, decorView.getHeight());
                            //时间
                            anim.setDuration(350);
                            //开始动画
                            anim.start();
                        }
                    });
        }
    }

    private void requestData() {
        // With no signed-in user nothing is requested and the empty view is shown.
        if (user == null) {
            rlNodata.setVisibility(View.VISIBLE);
            return;
        }
        showProgress();
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_Test_Rec.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ExamPriceticeHistoryWrapper>>() {
            @Override
            public void onError(String message, String status, Exception e) {
                hideProgress();
                toast(message);
                // Undoes the page increment from onLoadMoreRequested so the next load-more asks
                // for the same page again; if no adapter exists yet, no page was ever shown, so
                // the empty view replaces the list.
                page--;
                if (adapter != null) {
                    adapter.loadMoreFail();
                } else {
                    //无数据
                    tvEdit.setVisibility(View.GONE);
                    rlNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(BaseResp<ExamPriceticeHistoryWrapper> response) {
                hideProgress();
                List<ExamPricticeHistory> rows = response.data.stjiexilist;
                //如果本次返回的条目大于等于每页数量
                if (rows.size() >= 10 && mAdList.size() > page * 2 - 1) {
                    //第二个广告
                    ExamPricticeHistory de2 = new ExamPricticeHistory();
                    de2.adResp = mAdList.get(page * 2 - 1);
                    rows.add(de2);

                    //加载第一个广告
                    ExamPricticeHistory de = new ExamPricticeHistory();
                    de.adResp = mAdList.get(page * 2 - 2);
                    rows.add(5, de);
                } else if (rows.size() >= 5 && mAdList.size() > page * 2 - 2) {
                    ExamPricticeHistory de = new ExamPricticeHistory();
                    de.adResp = mAdList.get(page * 2 - 2);
                    rows.add(5, de);
                }
                if (rows.size() > 0) {
                    rlNodata.setVisibility(View.GONE);
                    datas.addAll(rows);
                    configAdapter();
                } else {//数据集合为空
                    // An empty page after earlier data means the list is exhausted; an empty first
                    // page shows the empty view and hides the edit button.
                    if (adapter != null && datas.size() != 0) {
                        adapter.loadMoreEnd();
                    } else {
                        //无数据
                        rlNodata.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private Map<String, String> prepareParam() {
        // With no user the userid is sent as an empty string; the token is derived from the user
        // id and the device token.
        String userId = user != null ? String.valueOf(user.getUserid()) : "";
        String page_ = String.valueOf(page);
        String uuid = getDeviceToken();
        String token = getParamSign(userId, uuid);
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("page", page_);
        params.put("iden", uuid);
        params.put("type", getDeviceModel());
        params.put("token", token);
        return params;
    }

    private void configAdapter() {
        // The adapter, layout manager, divider and click listener are set up only once; later
        // pages just refresh the existing adapter.
        if (adapter == null) {
            adapter = new ExamPricticeHitoryAdapter(mContext, datas);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclePrictice.setLayoutManager(linearLayoutManager);
            recyclePrictice.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, recyclePrictice);
            adapter.setLoadMoreView(new RecyclerLoadMoreView());
            //分割线
            LinearLayoutDivider divider = new LinearLayoutDivider(mContext, LinearLayoutManager.VERTICAL);
            divider.setDividerStyle(30, getResources().getColor(R.color.bg_vip_hui));
            recyclePrictice.addItemDecoration(divider);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ad entries have no PaperName, so a tap on one goes to the ad helper and none
                    // of the record logic runs.
                    if (TextUtils.isEmpty(datas.get(position).PaperName)) {//点击了广告
                        ExamPricticeHistory de = datas.get(position);
                        mAdHelper.clickAd(de.adResp);
                        return;
                    }
                    ExamPricticeHistory d = (ExamPricticeHistory) adapter.getItem(position);
                    // The swipe delete option first drops any current multi-selection, so only the
                    // tapped record is sent for deletion; the edit text is reset to match the
                    // current mode.
                    if (view.getId() == R.id.right) {//点击了删除选项
                        if (PricticeHistoryActivity.this.adapter.isEdting()) {//在编辑状态下
                            tvEdit.setText("全选");
                        } else {//在非编辑状态下
                            tvEdit.setText("编辑");
                        }
                        Iterator<ExamPricticeHistory> it = datas.iterator();
                        while (it.hasNext()) {
                            ExamPricticeHistory d1 = it.next();
                            d1.isSelect = false;
                        }
                        PricticeHistoryActivity.this.adapter.setSelectedAll(false);
                        prepareDeleteList.clear();

                        PricticeHistoryActivity.this.adapter.notifyDataSetChanged();

                        prepareDeleteList.add(d);

                        doDelete();//删除点击的item
                    } else if (PricticeHistoryActivity.this.adapter.isEdting()) {//点击了item，编辑状态下对应的选中/取消选中
                        ExamPricticeHistory d1 = datas.get(position);
                        // The assignment inside the condition flips the selection and then
                        // branches on the new value, adding the record when it became selected and
                        // removing it when it was deselected.
                        if (d1.isSelect = !d1.isSelect) {
                            if (!prepareDeleteList.contains(d1)) {
                                prepareDeleteList.add(d1);
                            }
                        } else {
                            if (prepareDeleteList.contains(d1)) {
                                prepareDeleteList.remove(d1);
                            }
                        }

                        PricticeHistoryActivity.this.adapter.notifyItemChanged(position);
                    } else {//点击了item，非编辑状态下，进入对应的试卷
                        // Outside edit mode a tap passes the record's type, recid and name to the
                        // click handler, which opens the paper.
                        ExamPricticeHistory h = datas.get(position);
                        int type = h.type;
                        String recid = h.recid;
                        String paperName = h.PaperName;
                        pHandler.getPaperTestList(type, recid, paperName, h);
                    }
                }
            });

        } else {
            adapter.notifyDataSetChanged();
        }
        // Ends the adapter's loading state after every page that had rows, whether the adapter was
        // just built or only refreshed.
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PricticeHistoryActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.edit, R.id.delete, R.id.tv_all_delete})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.edit:
                // A null adapter means no page has arrived yet, so the button does nothing.
                if (adapter != null) {//adapter为空的话，说明没有异步请求回来数据
                    if (adapter.isEdting()) {//目前处于编辑状态
                        // In edit mode the button switches between select all and clear all. Each
                        // switch rewrites every entry's isSelect, the adapter flag and
                        // prepareDeleteList together so the three stay in step.
                        if (!adapter.isSelectedAll()) {//未全选，切换为全选
                            tvEdit.setText("取消全选");
                            Iterator<ExamPricticeHistory> it = datas.iterator();
                            while (it.hasNext()) {
                                ExamPricticeHistory d1 = it.next();
                                d1.isSelect = true;
                            }
                            adapter.setSelectedAll(true);
                            prepareDeleteList.clear();
                            prepareDeleteList.addAll(datas);
                        } else {//取消全选
                            tvEdit.setText("全选");
                            Iterator<ExamPricticeHistory> it = datas.iterator();
                            while (it.hasNext()) {
                                ExamPricticeHistory d1 = it.next();
                                d1.isSelect = false;
                            }
                            adapter.setSelectedAll(false);
                            prepareDeleteList.clear();
                        }
                        adapter.notifyDataSetChanged();
                    } else {//点击编辑切换到编辑状态
                        // The first tap only enters edit mode and shows the delete icon; nothing
                        // is selected yet.
                        tvEdit.setText("全选");
                        adapter.edit(true);
                        ivDelete.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.delete:
                if (prepareDeleteList.size() > 0) {
                    doDelete();
                }
                break;
            case R.id.tv_all_delete:
                // Adds every loaded entry, ads included; doDelete filters the ads out before it
                // builds the id list.
                prepareDeleteList.addAll(datas);
                if (prepareDeleteList.size() > 0) {
                    doDelete();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 执行删除
     */
    private void doDelete() {
        // tempList is the same list object as prepareDeleteList, so removing ads here also removes
        // them from the pending selection that the success callback reads later.
        List<ExamPricticeHistory> tempList = prepareDeleteList;
        Iterator<ExamPricticeHistory> it = tempList.iterator();
        while (it.hasNext()) {
            if (TextUtils.isEmpty(it.next().PaperName)) {
                it.remove();
            }
        }
        // Ids are built only when at least one record remains, so getPrepareDeleteMsgIds never
        // runs on an empty list from here.
        if (tempList.size() > 0) {
            String ids = getPrepareDeleteMsgIds(tempList);//delete msg
            if (!TextUtils.isEmpty(ids)) {
                doDeleteMsg(ids);
            }
        }
    }

    /**
     * delete records of ids
     *
     * @param ids comma-separated record ids
     */
    private void doDeleteMsg(String ids) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(user.getUserid()));
        params.put("ids", ids);
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        // The token is signed over the user id, the id string and the device token.
        params.put("token", getParamSign(String.valueOf(user.getUserid()), ids, getDeviceToken()));

        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_Test_RecDel.ashx", params, new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String message, String status, Exception e) {
                hideProgress();
                toast(message);
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                // Removes each pending record from datas, then clears the selection once the list
                // has been refreshed.
                for (int i = 0; i < prepareDeleteList.size(); i++) {
                    ExamPricticeHistory de = prepareDeleteList.get(i);
                    datas.remove(de);
                }
                adapter.notifyDataSetChanged();
                prepareDeleteList.clear();
                toast("删除成功");
                // When only ads, or nothing, remain in datas, the list is cleared and reloaded
                // from page 1 so fresh records can fill it.
                if (isRefresh()) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    requestData();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Returns true when no entry in datas has a PaperName, meaning datas holds only ads or is
     * empty.
     */
    private boolean isRefresh() {
        for (ExamPricticeHistory d : datas) {
            if (!TextUtils.isEmpty(d.PaperName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the recids with commas and trims the trailing comma, so recids 12 and 15 give "12,15".
     * Expects a non-empty list.
     */
    private String getPrepareDeleteMsgIds(List<ExamPricticeHistory> list) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i).recid + ",");
        }
        buffer.delete(buffer.length() - 1, buffer.length());
        return buffer.toString();
    }

    @Override
    public void onBackPressed() {
        // In edit mode Back leaves edit mode, hides the delete icon and clears every selection
        // instead of closing the screen.
        if (adapter != null && adapter.isEdting()) {
            tvEdit.setText("编辑");
            ivDelete.setVisibility(View.GONE);
            adapter.edit(false);
            adapter.setSelectedAll(false);
            adapter.notifyDataSetChanged();
            prepareDeleteList.clear();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request; requestData's error handler lowers it
        // again if the request fails.
        page++;
        requestData();
    }

}
