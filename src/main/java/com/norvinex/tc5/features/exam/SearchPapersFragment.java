/*
 * Shows the results of a keyword search for exam papers. It fetches the whole result list in one
 * POST and then pages it locally, ten at a time, into a RecyclerView. A keyword arrives through an
 * EventBus event tagged "need_refresh" and is searched at once if the fragment is visible;
 * otherwise the search waits for isVisiable(true). A keyword equal to the last one searched is not
 * searched again. datas holds every result, and displayDatas holds the pages shown so far and
 * backs the adapter, so the two lists are cleared together before the adapter is notified.
 * loadMore advances currentPage and appends the next slice on the main thread.
 */
package com.norvinex.tc5.features.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.ExamRoomSubjectAdapter;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;
import com.norvinex.tc5.adapter.recycle.OnLoadMoreListener;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.exam.ExamRoomSubject;
import com.norvinex.tc5.bean.exam.search.ExamPapersWrapper;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.EmptyRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPapersFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recycle_papers)
    RecyclerView recyclePapers;
    @BindView(R.id.empty_rl)
    EmptyRelativeLayout emptyRl;
    private ExamRoomSubjectAdapter adapter;
    /**
     * Every result of the last successful search; paging slices are cut from this list.
     */
    private List<ExamRoomSubject> datas;
    /**
     * The adapter's own list, holding pages 1 to currentPage; click positions index into it.
     */
    private List<ExamRoomSubject> displayDatas;
    /**
     * Latest keyword received by event; when the fragment is hidden it is kept here until it
     * becomes visible.
     */
    private String keyword;
    private boolean isVis;
    /**
     * Set at the start of doSearch, before the reply arrives, so a failed search for the same
     * keyword is not repeated on the next visibility change.
     */
    private String keywordBkp;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        datas = new ArrayList<>();
        displayDatas = new ArrayList<>();
    }

    @Override
    public void isVisiable(boolean visiable) {
        isVis = visiable;
        if (isVis && (!TextUtils.isEmpty(keyword) && !keyword.equals(this.keywordBkp))) {
            doSearch(keyword);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_search_papers;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxRefresh(EvenBusBean eb) {
        if (!eb.isTag("need_refresh"))
            return;
        String keyword = (String) eb.getData();
        if (TextUtils.isEmpty(keyword))
            return;
        this.keyword = keyword;
        if (isVis) {
            doSearch(keyword);
        }
    }

    private void doSearch(final String keyword) {
        this.keywordBkp = keyword;//记录上一次搜索的关键字，减少不必要刷新
        showProgress();
        okHttpManager.doPost(Constant.BASE_URL + "exam/t_exam_paper_search.ashx", prepareParam(keyword), new OkHttpManager.ResultCallback<BaseResp<ExamPapersWrapper>>() {

            @Override
            public void onError(String errorDesc, String errorCode, Exception e) {
                hideProgress();
                // Error code "340" only shows a dialog and leaves the current list on screen; any
                // other error empties both lists, shows the empty view and toasts the message.
                if ("340".equals(errorCode)) {
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("温馨提示").setMessage("为减轻服务器负担，一分钟内搜索次数请不要超过三次")
                            .setPositiveButton("确定", null).show();

                } else {
                    datas.clear();
                    displayDatas.clear();
                    // The adapter exists only after the first non-empty success, so it may still
                    // be null here.
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    emptyRl.showNoData();
                    toast(errorDesc);

                }

            }

            @Override
            public void onSuccess(BaseResp<ExamPapersWrapper> response) {
                hideProgress();
                List<ExamRoomSubject> plist = response.data.plist;
                if (plist != null && plist.size() > 0) {
                    datas.clear();
                    displayDatas.clear();
                    emptyRl.hideNoData();
                    datas.addAll(plist);
                    // Page count rounds up, for example 23 results give ceil(2.3) = 3 pages, and
                    // 20 give exactly 2.
                    allPage = (int) Math.ceil((datas.size() / 10.0));
                    // Restarting at page 1 also makes loadMore drop any page it asked for under
                    // the old search, since its captured page no longer matches.
                    currentPage = 1;
                    List<ExamRoomSubject> subJectList = accessData(currentPage);
                    if (subJectList != null && subJectList.size() > 0) {
                        displayDatas.addAll(subJectList);
                        configAdapter(false);
                    }
                } else {
                    datas.clear();
                    displayDatas.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    emptyRl.showNoData();
                }

            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });

    }

    /**
     * currentPage is the 1-based number of the last page appended; allPage is the page count of
     * datas.
     */
    int currentPage;
    int allPage;

    /**
     * Returns the ten-item slice of datas for a 1-based page, or null past the last page. Page 3
     * of 23 results starts at 20, its end of 30 is clamped to 23, and 3 items come back. With no
     * results allPage is 0, so page 1 already gives null.
     */
    private List<ExamRoomSubject> accessData(int currentPage) {
        if (currentPage > allPage)
            return null;
        List<ExamRoomSubject> mList = new ArrayList<>();
        List<ExamRoomSubject> tmpList = mList;
        int startPoint = (currentPage - 1) * 10;
        int endPoint = currentPage * 10;
        if (endPoint > datas.size()) {
            endPoint = datas.size();
        }
        for (int i = startPoint; i < endPoint; i++) {
            mList.add(datas.get(i));
        }
        return tmpList;
    }


    private Map<String, String> prepareParam(String keyword) {
        Map<String, String> map = new HashMap<>();
        // A logged-out user is sent as userid "0" with an empty username.
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String nickName = user != null ? user.getUsername() : "";
        String deviceToken = getDeviceToken();
        // The signature is computed from keyword, name, id and device token in that order, and
        // sent as "token".
        String sign = getParamSign(keyword, nickName, userId, deviceToken);
        map.put("keyword", keyword);
        map.put("sourcetype", "0");
        map.put("username", nickName);
        map.put("userid", userId);
        map.put("iden", deviceToken);
        map.put("type", getDeviceModel());
        map.put("token", sign);
        return map;
    }

    /**
     * notify=true marks an appended page. It signals an insert of the whole page, which starts
     * where the current page begins. false is for a full reload.
     */
    private void configAdapter(boolean notify) {
        // The adapter is built once and wraps displayDatas itself, so later calls only need to
        // notify it after that list changes.
        if (adapter == null) {
            adapter = new ExamRoomSubjectAdapter(mContext, displayDatas);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclePapers.setLayoutManager(manager);
            recyclePapers.setAdapter(adapter);
            LinearLayoutDivider divider = new LinearLayoutDivider(mContext, 1);
            divider.setDividerStyle(1, getResources().getColor(R.color.PersonalDivider));
            recyclePapers.addItemDecoration(divider);
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, long itemId) {
                    // position indexes displayDatas, the same list the adapter renders.
                    ExamRoomSubject data = displayDatas.get(position);
                    Intent intent = new Intent(mContext, ExamPaperDetailActivity.class);
                    intent.putExtra("compatibleType", 1);
                    intent.putExtra("pid", String.valueOf(data.pid));
                    intent.putExtra("name", data.papername);
                    startActivity(intent);
                }
            });
            adapter.setOnLoadMoreListener(this);
            adapter.setLoadSuccess();
        } else {
            if (notify) {
                // Example: currentPage 3 with 25 items now shown gives start 20 and 5 inserted
                // items.
                int start = (currentPage - 1) * 10;
                adapter.notifyItemRangeInserted(start, displayDatas.size() - start);
            } else
                adapter.notifyDataSetChanged();
            adapter.setLoadSuccess();
        }
    }

    @Override
    public void loadMore() {
        // currentPage is raised on the calling thread and captured as page. The work then passes
        // through a pool thread and back onto the UI thread, where it is dropped if the activity
        // is gone.
        currentPage++;
        final int page = currentPage;
        ThreadManager.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // datas and allPage are read on the main thread only, and a page asked for
                        // before a new search restarted the paging is dropped.
                        if (page != currentPage)
                            return;
                        final List<ExamRoomSubject> tmp = accessData(page);
                        if (tmp != null && tmp.size() > 0) {
                            displayDatas.addAll(tmp);
                            configAdapter(true);
                        } else {
                            // No items for this page, so the adapter is told via setDataDrain.
                            adapter.setDataDrain();
                        }
                    }
                });
            }
        });

    }
}
