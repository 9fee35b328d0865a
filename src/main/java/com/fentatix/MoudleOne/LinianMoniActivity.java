/*
 * Shows a paged list of exam papers with three drop-down filters (type, hot and sort). The first
 * request, sent with no filter values, fetches the filter options; these are split into three
 * lists and default selections are chosen. Only then is the first page of papers loaded. The
 * chosen filter ids, `page` and `isRefresh` are shared by the pop-up callback, pull-to-refresh,
 * load-more and `getData`, so each of them resets or advances these fields before calling
 * `getData`. Rows open the paper detail screen, or hand finished papers to
 * `PricticeHistoryClickHandler`.
 */
package com.fentatix.MoudleOne;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.ExamPricticeHistory;
import com.norvinex.tc5.bean.exam.ExamRoomChildWrapper;
import com.norvinex.tc5.bean.exam.ExamRoomSubject;
import com.norvinex.tc5.bean.exam.ExamRoomSubjectWrapper;
import com.norvinex.tc5.bean.exam.ExamRoomTopChild;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.engine.PricticeHistoryClickHandler;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.ExamSubjectPopWindow;
import com.norvinex.tc5.widget.XListView;
import com.fentatix.MoudleWidget.common.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinianMoniActivity extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment1_xlistview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    @BindView(R.id.linian_recycleview)
    RecyclerView recycleview;
    @BindView(R.id.moni_layout)
    LinearLayout moni_layout;
    @BindView(R.id.exrm_type)
    TextView exrmType;
    @BindView(R.id.exrm_hot)
    TextView exrmHot;
    @BindView(R.id.exrm_sort)
    TextView exrmSort;
    /**
     * Subject ids read from preferences in `initData` and sent with every request.
     */
    private String firstTypeId;
    private String secondTypeId;
    private String thirdTypeId;
    /**
     * Arrow icons for the filter labels. `initData` gives them bounds because
     * `setCompoundDrawables` draws nothing without bounds.
     */
    private Drawable downArrow;
    private Drawable upArrow;
    /**
     * Created lazily on the first filter click and cleared in `onStop`, so the next click builds a
     * new pop-up seeded with the selections current at that time.
     */
    private ExamSubjectPopWindow pop;
    /**
     * Selected filter ids, sent by `getData` as `ptype`, `key` and `order`. They stay 0 until the
     * option request succeeds or the user picks an item.
     */
    private int topType;
    private int topHot;
    private int topOrder;
    /**
     * Intent extra with a default of 1. Once the options load, it picks the default `topType`.
     */
    private int compatibleType;
    private PricticeHistoryClickHandler pHandler;
    private List<ExamRoomTopChild> topTypeList = new ArrayList<>();
    private List<ExamRoomTopChild> typeHotList = new ArrayList<>();
    private List<ExamRoomTopChild> typeSortList = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<ExamRoomSubject> listZixun = new ArrayList<>();
    private List<ExamRoomTopChild> listYear = new ArrayList<>();
    /**
     * 1-based page number. `isRefresh` tells `getData` to replace the list (true) or append to it
     * (false).
     */
    private int page = 1;
    private boolean isRefresh = true;
    private BaseAdapter adapter = null;
    private CommonRecyclerViewAdapter hrTdAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `okManager` and `user` come from `BaseActivity`. The handler is built before any row can
        // be clicked.
        pHandler = new PricticeHistoryClickHandler(this, okManager);
        toolbar.setNavigationOnClickListener(v -> finish());
        xListView.setXListViewListener(this);
        initData();
        // Both `initData` and `requestTopData` must run after the views are bound, because
        // `initData` sets icons on the bound labels.
        requestTopData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. `getData`'s error path decrements it again, so a failed
        // load of page 3 leaves `page` at 2.
        page++;
        isRefresh = false;
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != pop) {
            pop.hide();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hidden in `onPause` and dropped here, so a stopped activity holds no pop-up.
        pop = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != pHandler) {
            // The handler is re-attached with the current `user` on every resume, so it sees a
            // login that happened while the activity was in the background.
            pHandler.attach(user, this);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_linian_moni;
    }

    /**
     * The codes 1, 2 and 3 passed to `showPop` come back as `code` in `showOrDismiss`, which uses
     * them to pick which label's arrow to flip.
     */
    @OnClick({R.id.exrm_type, R.id.exrm_hot, R.id.exrm_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exrm_type:
                showPop(topTypeList, 1);
                break;
            case R.id.exrm_hot:
                showPop(typeHotList, 2);
                break;
            case R.id.exrm_sort:
                showPop(typeSortList, 3);
                break;
        }
    }

    private void showPop(List<ExamRoomTopChild> list, int i) {
        if (null == pop) {
            pop = new ExamSubjectPopWindow(mContext, moni_layout, 0, topType, topHot, topOrder, new ExamSubjectPopWindow.OnItemClickListener() {
                @Override
                public void onItemClick(ExamRoomTopChild poi) {
                    // Items of type 1 change no filter but still reload. Types 2, 3 and 4 store
                    // the item id as type, hot or order respectively.
                    if (1 != poi.type) {
                        if (2 == poi.type) {
                            topType = poi.id;
                        } else if (3 == poi.type) {
                            topHot = poi.id;
                        } else if (4 == poi.type) {
                            topOrder = poi.id;
                        }
                    }
                    // Any selection restarts from page 1 in replace mode, so results from the old
                    // filter are not mixed with the new ones.
                    page = 1;
                    isRefresh = true;
                    getData();
                }

                @Override
                public void showOrDismiss(boolean b, int code) {
                    if (code == 1) {
                        if (b) {
                            setUpArrow(exrmType);
                        } else {
                            setDownArrow(exrmType);
                        }
                    } else if (code == 2) {
                        if (b) {
                            setUpArrow(exrmHot);
                        } else {
                            setDownArrow(exrmHot);
                        }
                    } else if (code == 3) {
                        if (b) {
                            setUpArrow(exrmSort);
                        } else {
                            setDownArrow(exrmSort);
                        }
                    }
                }
            });
        }
        // Each later click reuses the same pop-up and only swaps in the option list and its code.
        pop.show(list, i);
        // Keeps the activity window fully opaque while adding the dim-behind flag before the
        // pop-up is shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void initData() {
        // The default is 1 when the extra is absent. `requestTopData` uses this value to pick the
        // initial `topType`.
        compatibleType = getIntent().getIntExtra("compatibleType", 1);
        downArrow = this.getResources().getDrawable(R.drawable.arrow_down_black);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
        upArrow = this.getResources().getDrawable(R.drawable.arrow_up_black);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        setDownArrow(exrmType);
        setDownArrow(exrmHot);
        setDownArrow(exrmSort);

        // The preference default is "0" when no subject has been chosen. The casts assume these
        // preferences are stored as strings.
        firstTypeId = (String) PreferenceUtils.get("subject_cid", "0");
        secondTypeId = (String) PreferenceUtils.get("subject_sid", "0");
        thirdTypeId = (String) PreferenceUtils.get("subject_tid", "0");
    }

    private void setDownArrow(TextView tv) {
        // Clearing the drawables first, then setting only the right-hand arrow, replaces whichever
        // arrow was shown before.
        tv.setCompoundDrawables(null, null, null, null);
        tv.setCompoundDrawables(null, null, downArrow, null);
    }

    private void setUpArrow(TextView tv) {
        tv.setCompoundDrawables(null, null, null, null);
        tv.setCompoundDrawables(null, null, upArrow, null);
    }

    /**
     * Splits the server options by their `type` field: 2 goes to the type list, 3 to hot and 4 to
     * sort. Other types are dropped. The three lists are cleared first, so a repeated call does
     * not duplicate entries.
     */
    private void classifyByType(List<ExamRoomTopChild> dataList) {
        topTypeList.clear();
        typeHotList.clear();
        typeSortList.clear();
        for (ExamRoomTopChild labelg : dataList) {
            if (2 == labelg.type) {
                topTypeList.add(labelg);
            } else if (3 == labelg.type) {
                typeHotList.add(labelg);
            } else if (4 == labelg.type) {
                typeSortList.add(labelg);
            }
        }

        setTime(typeHotList);

    }

    private void setTime(List<ExamRoomTopChild> typeHotList) {
    }
    /**
     * Builds the POST body. When all three arguments are null, this is the option request: only
     * subject ids, device id, model and a signature over subject ids and device id are sent.
     * Otherwise `userid`, `ptype`, `key`, `order` and `page` are added, and the signature also
     * covers `ptype`, `key`, `order` and the page (but not `userid`), in the order the two
     * `getParamSign` calls show.
     */
    private Map<String, String> prepareParam(String ptype, String key, String order) {
        Map<String, String> map = new HashMap<>();
        String tids = firstTypeId;
        String sids = secondTypeId;
        String cids = thirdTypeId;
        // The option request is recognised only when all three arguments are null. `getData`
        // always passes non-null strings, even for unselected filters ("0").
        boolean firstState = null == ptype && null == key && null == order;
        String uid = "0";
        // A signed-out user is sent as userid "0".
        if (null != user) {
            uid = String.valueOf(user.getUserid());
        }
        String pageStr = String.valueOf(page);
        String iden = getDeviceToken();
        String sign = "";
        if (firstState) {
            sign = getParamSign(tids, sids, cids, iden);
        } else {
            sign = getParamSign(tids, sids, cids, ptype, key, order, pageStr, iden);
        }
        // Whatever the local names suggest, "cid", "sid" and "tid" carry the values read from the
        // preferences `subject_cid`, `subject_sid` and `subject_tid`.
        map.put("cid", tids);
        map.put("sid", sids);
        map.put("tid", cids);
        if (!firstState) {
            map.put("userid", uid);
            map.put("ptype", ptype);
            map.put("key", key);
            map.put("order", order);
            map.put("page", pageStr);
        }
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", sign);
        return map;
    }
    private void requestTopData() {
        // Requests the filter options. On success and with a non-empty list, it sets the defaults
        // and then starts the first `getData`. An empty or missing list loads nothing.
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_TestExamPaper.ashx", prepareParam(null, null, null), new OkHttpManager.ResultCallback<BaseResp<ExamRoomChildWrapper>>() {
            @Override
            public void onError(String message, String code, Exception e) {
                toast(message);
            }

            @Override
            public void onSuccess(BaseResp<ExamRoomChildWrapper> response) {
                List<ExamRoomTopChild> dataList = response.data.typelist;
                if (dataList != null && dataList.size() > 0) {
                    classifyByType(dataList);
                    // With `compatibleType` 1 the default type id is 3, and with 3 it is 2,
                    // applied only if any type options came back. Other values leave `topType` at
                    // its current value.
                    switch (compatibleType) {
                        case 1:
                            if (topTypeList.size() > 0) {
                                topType = 3;
                            }
                            break;
                        case 3:
                            if (topTypeList.size() > 0) {
                                topType = 2;
                            }
                            break;
                        default:
                            break;
                    }
                    // Hot and sort default to the id of the first option the server returned.
                    if (typeHotList.size() > 0) {
                        topHot = typeHotList.get(0).id;
                    }
                    if (typeSortList.size() > 0) {
                        topOrder = typeSortList.get(0).id;
                    }
                    getData();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }
    /**
     * Loads one page of papers for the current filters and `page`. In refresh mode it replaces
     * `listZixun`, otherwise it appends. It then updates the list footer and the empty view.
     */
    private void getData() {
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_TestExamPaperList.ashx", prepareParam(String.valueOf(topType), String.valueOf(topHot), String.valueOf(topOrder)),
                new OkHttpManager.ResultCallback<BaseResp<ExamRoomSubjectWrapper>>() {
                    @Override
                    public void onError(String message, String code, Exception e) {
                        toast(message, R.drawable.toast_error);
                        hideProgress();
                        // A failed load-more rolls `page` back so the next attempt asks for the
                        // same page again. A failed refresh only ends the refresh animation.
                        if (isRefresh) {
                            xListView.stopRefresh();
                        } else {
                            page--;
                            xListView.stopLoadMore(true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp<ExamRoomSubjectWrapper> response) {
                        hideProgress();
                        // If `data` or `plist` is missing, nothing is updated, including the
                        // refresh or load-more state.
                        if (response.data != null && response.data.plist != null) {
                            List<ExamRoomSubject> dateList = response.data.plist;
                            if (isRefresh) {
                                listZixun.clear();
                                listZixun.addAll(dateList);
                                xListView.stopRefresh();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // The adapter is created on the first successful refresh and
                                    // then reused. Later refreshes only notify it.
                                    adapter = new CommonListViewAdapter<ExamRoomSubject>(mContext, listZixun, R.layout.item_zhenti_moni) {
                                        @Override
                                        public void convert(CommonListViewHolder holder, ExamRoomSubject item, int position) {
                                            holder.setText(R.id.tv_title, item.papername);
                                            holder.setText(R.id.tv_nums, item.testcount + "人练习");
                                            holder.setText(R.id.tv_status, "开始练习");
                                            // `isTest` picks the status label and background: 1
                                            // shows answers, 2 continues a practice, and any other
                                            // value starts a new one.
                                            if (item.isTest == 1) {
                                                holder.setText(R.id.tv_status, "查看答案");
                                                holder.getTextView(R.id.tv_status).setBackground(mContext.getResources().getDrawable(R.drawable.radius_stroke_bg55));
                                            } else if (item.isTest == 2) {
                                                holder.setText(R.id.tv_status, "继续练习");
                                                holder.getTextView(R.id.tv_status).setBackground(mContext.getResources().getDrawable(R.drawable.radius_stroke_bg54));
                                            } else {
                                                holder.setText(R.id.tv_status, "开始练习");
                                                holder.getTextView(R.id.tv_status).setBackground(mContext.getResources().getDrawable(R.drawable.arc_blue_bg_6dp));
                                            }
                                            holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The detail screen gets `compatibleType` 2 when the
                                                    // current type filter id is 8, and 1 otherwise. The
                                                    // value is read at click time, so it follows the
                                                    // filter current at that moment, not when the row
                                                    // was bound.
                                                    int i = 1;
                                                    if (topType == 8) {
                                                        i = 2;
                                                    }
                                                    // Papers with `isTest` 1 are passed to the history
                                                    // handler with their record type and id. Every other
                                                    // status opens the paper detail.
                                                    if (item.isTest == 1) {
                                                        ExamPricticeHistory obj = new ExamPricticeHistory();
                                                        obj.type = item.recid_type;
                                                        obj.PaperName = item.papername;
                                                        obj.pid = String.valueOf(item.pid);
                                                        pHandler.getPaperTestList(item.recid_type, String.valueOf(item.recid), item.papername, obj);
                                                    } else {
                                                        Bundle mBundle = new Bundle();
                                                        mBundle.putString("pid", String.valueOf(item.pid));
                                                        mBundle.putInt("compatibleType", i);
                                                        openActivity(ShiJuanDetailActivity.class, mBundle);
                                                    }
                                                }
                                            });
                                            // Tapping anywhere on the row always opens the detail
                                            // screen, whatever the paper's status.
                                            holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    int i = 1;
                                                    if (topType == 8) {
                                                        i = 2;
                                                    }
                                                    Bundle mBundle = new Bundle();
                                                    mBundle.putString("pid", String.valueOf(item.pid));
                                                    mBundle.putInt("compatibleType", i);
                                                    openActivity(ShiJuanDetailActivity.class, mBundle);
                                                }
                                            });
                                        }
                                    };
                                    xListView.setAdapter(adapter);
                                }
                            } else {
                                // The load-more branch calls the adapter without a null check, so
                                // it relies on a refresh having built the adapter first.
                                listZixun.addAll(dateList);
                                adapter.notifyDataSetChanged();
                                // A full page is taken as 20 items. A shorter page tells the list
                                // there is nothing more to load.
                                if (dateList.size() != 20) {
                                    xListView.stopLoadMore(false);
                                } else {
                                    xListView.stopLoadMore(true);
                                }
                            }

                            // Pull-to-load is enabled only after a full page. For example, a
                            // 20-item page allows the next load, while a 13-item page disables it.
                            if (dateList.size() == 20) {
                                xListView.setPullLoadEnable(true);
                            } else {
                                xListView.setPullLoadEnable(false);
                            }
                            // The empty view follows the whole accumulated list, not just the last
                            // page.
                            if (listZixun.size() == 0) {
                                rlNodata.setVisibility(View.VISIBLE);
                            } else {
                                rlNodata.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
