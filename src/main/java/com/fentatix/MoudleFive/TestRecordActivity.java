/*
 * Shows the user's test records as a paged list that can be pulled to refresh or to load more.
 * getData posts the current page, and its callback reads isRefresh to decide whether to replace
 * listZixun or append to it, then updates the list footer and the no-data view. A row can be
 * deleted by a tap, or by a long-press and a confirm dialog. A row can also retake its paper or
 * open its paper list through pHandler. doDeleteMsg removes the deleted row by its record id; if
 * the list is then empty, it goes back to page 1 and refreshes.
 */
package com.fentatix.MoudleFive;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.ExamPricticeHistory;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ExamPriceticeHistoryWrapper;
import com.norvinex.tc5.engine.PricticeHistoryClickHandler;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;
import com.fentatix.MoudleOne.ShiJuanDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试记录
 */
public class TestRecordActivity extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.dingdan_listview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    /**
     * The adapter is built on this list. Rows are added, cleared and removed here in place, and
     * each change is then announced with notifyDataSetChanged.
     */
    private List<ExamPricticeHistory> listZixun = new ArrayList<>();
    /**
     * This is the 1-based page number sent with each request. Both a refresh and a delete that
     * empties the list reset it to 1.
     */
    private int page = 1;
    /**
     * Tells the shared callback in getData which kind of request is running. True replaces the
     * list; false appends to it, and on error it gives back the page step.
     */
    private boolean isRefresh = true;
    /**
     * Stays null until the first refresh that returns a list, which creates and attaches it; later
     * responses only notify it.
     */
    private BaseAdapter adapter = null;
    private PricticeHistoryClickHandler pHandler;

    @Override
    public int getContentView() {
        return R.layout.activity_test_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> finish());
        xListView.setXListViewListener(this);
        // The handler is created before the first getData, so the title click listeners set up in
        // the adapter can use it; onResume then attaches the current user to it.
        pHandler = new PricticeHistoryClickHandler(this, okManager);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current user is attached again on every resume, not only once after creation.
        if (pHandler != null) {
            pHandler.attach(user,this);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over from the first page. The old rows stay on screen until the
        // response replaces them.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. A failed load-more steps it back, so the
        // next attempt asks for the same page again.
        page++;
        isRefresh = false;
        getData();
    }

    private void getData() {
        showProgress();
        // prepareParam reads page when this call is made, so page and isRefresh must be set before
        // getData runs.
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_Test_Rec.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ExamPriceticeHistoryWrapper>>() {
            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String error, String errorCode, Exception ex) {
                hideProgress();
                // A failed refresh leaves the rows already shown as they are and only ends the
                // pull indicator.
                if (isRefresh) {
                    xListView.stopRefresh();
                } else {
                    page--;
                    xListView.stopLoadMore(true);
                }
                toast(error);
            }

            @Override
            public void onSuccess(BaseResp<ExamPriceticeHistoryWrapper> response) {
                hideProgress();
                // If the response has no data or no stjiexilist, nothing changes on screen apart
                // from the progress being hidden.
                if (response.data != null && response.data.stjiexilist != null) {
                    List<ExamPricticeHistory> stjiexilist = response.data.stjiexilist;
                    if (isRefresh) {
                        listZixun.clear();
                        listZixun.addAll(stjiexilist);
                        xListView.stopRefresh();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // The adapter is built once on the same listZixun instance, so later
                            // refreshes and appends only need notifyDataSetChanged.
                            adapter = new CommonListViewAdapter<ExamPricticeHistory>(mContext, listZixun, R.layout.item_test_record) {
                                @Override
                                public void convert(CommonListViewHolder holder, ExamPricticeHistory item, int position) {
                                    holder.setText(R.id.tv_title, item.PaperName);
                                    holder.setText(R.id.tv_renshu, item.testcount + "人做过");
                                    holder.setText(R.id.tv_defen, item.score);
                                    // The delete button and the confirmed long-press both send
                                    // this row's record id to doDeleteMsg.
                                    holder.getView(sivin.com.banner.R.id.right).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            doDeleteMsg(item.recid, position);
                                        }
                                    });
                                    //长按删除
                                    holder.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            new BaseDialog.Builder(mContext,R.style.ShareDialogStyle).setTitle("温馨提示").setMessage("确定删除该项测试记录？")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            doDeleteMsg(item.recid, position);
                                                        }
                                                    }).setNegativeButton("取消",null).show();

                                            return false;
                                        }
                                    });
                                    holder.getView(R.id.tv_renew).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Maps the record type to a mode for the paper screen:
                                            // type 3 gives 2, and any other type, such as 1 or 2,
                                            // gives 1.
                                            int compatibleType = item.type == 3 ? 2 : 1;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("pid",item.pid);
                                            bundle.putInt("compatibleType",compatibleType);
                                            openActivity(ShiJuanDetailActivity.class,bundle);

                                        }
                                    });

                                    holder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //考试记录-试卷列表跳转
                                            int type =item.type;
                                            String recid = item.recid;
                                            String paperName = item.PaperName;
                                            // Passes the record's type, id, name and the item
                                            // itself to pHandler, which handles the jump to the
                                            // paper list.
                                            pHandler.getPaperTestList(type,recid,paperName,item);
                                        }
                                    });
                                }
                            };
                            xListView.setAdapter(adapter);
                        }
                    } else {
                        listZixun.addAll(stjiexilist);
                        adapter.notifyDataSetChanged();
                        // A page of exactly 10 rows may not be the last one. With 10 rows,
                        // stopLoadMore gets true; with 7 rows, it gets false.
                        if (stjiexilist.size() != 10) {
                            xListView.stopLoadMore(false);
                        } else {
                            xListView.stopLoadMore(true);
                        }
                    }
                    // The same 10-row test applies after a refresh. For example, a first page of 4
                    // rows leaves load-more off until a later response brings 10.
                    if (stjiexilist.size() == 10) {
                        xListView.setPullLoadEnable(true);
                    } else {
                        xListView.setPullLoadEnable(false);
                    }
                    // This checks the whole list, not the last page. So a load-more that returns
                    // no rows, after earlier rows were loaded, keeps the no-data view hidden.
                    if (listZixun.size() == 0) {
                        rlNodata.setVisibility(View.VISIBLE);
                    } else {
                        rlNodata.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private Map<String, String> prepareParam() {
        Map<String, String> map = new HashMap<>();
        // Without a user, userid is sent as an empty string, and the token is signed over that
        // empty id.
        final String userid = user != null ? String.valueOf(user.getUserid()) : "";
        final String pagee = String.valueOf(page);
        final String device = getDeviceToken();
        // The token is computed from the same userid and device token that are sent with it as
        // userid and iden.
        final String token = getParamSign(userid, device);
        map.put("userid", userid);
        map.put("page", pagee);
        map.put("iden", device);
        // The key "type" carries the device model here, not a record type.
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }

    private void doDeleteMsg(final String recid, final int position) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(user.getUserid()));
        params.put("ids", recid);
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        // The delete token is computed from the user id, the record id and the device token, the
        // same values that are sent as userid, ids and iden.
        params.put("token", getParamSign(String.valueOf(user.getUserid()), recid, getDeviceToken()));
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_Test_RecDel.ashx", params, new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String error, String errorCode, Exception ex) {
                // On failure the list is left as it was.
                hideProgress();
                toast(error);
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                // The row is found by its record id, so a list refreshed or changed in the
                // meantime keeps its other rows.
                for (int i = 0; i < listZixun.size(); i++) {
                    if (recid.equals(listZixun.get(i).recid)) {
                        listZixun.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                // When the last row on screen is deleted, page 1 is loaded again as a refresh.
                // This brings in records from later pages, and an empty reply shows the no-data
                // view.
                if (listZixun.size() == 0) {
                    page = 1;
                    isRefresh = true;
                    getData();
                }
            }
        });
    }
}
