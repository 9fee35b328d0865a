/*
 * Shows the user's saved question-search records from the local GreenDao database, newest first,
 * ten at a time. prepareHistory reads one page on an IO thread and hands it to the main thread,
 * where isRefresh decides whether the page replaces recordList or is appended to it; onLoadMore
 * advances page and switches to append mode. recordList backs the adapter built on the first
 * result, and the per-row delete, the long-press delete and the clear-all handlers each change the
 * database first, then recordList, then refresh the adapter and toggle the empty view and
 * clear-all button. Tapping a row opens QuestionDetailActivity with that record.
 */
package com.norvinex.tc5.features.personal;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.features.question.QuestionDetailActivity;
import com.norvinex.tc5.gen.SubjectSearchRecordDao;
import com.norvinex.tc5.utils.DateUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered as the XListView listener in onCreate, so the list calls onLoadMore when the user
 * pulls past the bottom.
 */
public class SearchHistoryActivity extends BaseActivity implements XListView.IXListViewListener {

    @Override
    public int getContentView() {
        return R.layout.activity_search_history;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.clear_all)
    TextView clearAll;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.xlistview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;


    /**
     * The adapter is built over this list, and every handler here changes it in place and then
     * calls notifyDataSetChanged rather than assigning a new list.
     */
    List<SubjectSearchRecord> recordList = new ArrayList<>();
    /**
     * Zero-based page index; the query skips page * 10 rows, so page 2 reads rows 20 to 29 of the
     * newest-first order.
     */
    private int page;
    /**
     * True only for the first load; onLoadMore sets it false so each later page is appended
     * instead of replacing the list.
     */
    private boolean isRefresh;
    private ClipboardManager cmb;

    /**
     * Subscription handle from onSubscribe, kept so the terminal callbacks can dispose it.
     */
    private Disposable dis;

    public SearchHistoryActivity() {
        this.page = 0;
        this.isRefresh = true;
    }

    /**
     * Stays null until the first result arrives; later results only notify it.
     */
    private BaseAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        xListView.setXListViewListener(this);
        // Pull-to-refresh is off; the only paging gesture is load-more, which onNext enables or
        // disables by page size.
        xListView.setPullRefreshEnable(false);
        // Stored here and not read again in the shown code.
        cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        prepareHistory();
    }

    /**
     * Loads the current page and applies it to the list; depends on page and isRefresh already
     * being set by the caller.
     */
    private void prepareHistory() {
        Observable.create(new ObservableOnSubscribe<List<SubjectSearchRecord>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SubjectSearchRecord>> emitter) throws Exception {
                // Orders by SearchTime descending before offset and limit, so paging walks from
                // newest to oldest. Runs on the IO scheduler chosen below, keeping the database
                // read off the main thread.
                List<SubjectSearchRecord> list = GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getSubjectSearchRecordDao().queryBuilder().offset(page * 10).limit(10).orderDesc(SubjectSearchRecordDao.Properties.SearchTime).list();
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SubjectSearchRecord>>() {
            @Override
            public void onSubscribe(Disposable d) {
                dis = d;
                // Progress shows at subscription and is hidden in onNext, onError and onComplete,
                // so whichever callback runs, it is cleared.
                showProgress();
            }

            @Override
            public void onNext(List<SubjectSearchRecord> value) {
                hideProgress();
                // First-load path: replace the contents and create the adapter only if it does not
                // exist yet.
                if (isRefresh) {
                    recordList.clear();
                    recordList.addAll(value);
                    xListView.stopRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new CommonListViewAdapter<SubjectSearchRecord>(mContext, recordList, R.layout.item_search_history) {
                            @Override
                            public void convert(CommonListViewHolder holder, SubjectSearchRecord item, int position) {
                                String str = item.getSearchKeyWord();
                                // The stored keyword is HTML; the literal colour string is swapped
                                // for the R.string.main resource before Html.fromHtml renders it.
                                holder.setText(R.id.history_title, Html.fromHtml(str.replace("#ff5c34", mContext.getResources().getString(R.string.main))));
                                // SearchTime is passed to new Date(long), so it is read as
                                // milliseconds since the epoch.
                                holder.setText(R.id.search_time, DateUtils.formatDate(new Date(item.getSearchTime()), "yyyy-MM-dd HH:mm:ss"));
                                holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                                        intent.putExtra("qid", item.askId);
                                        intent.putExtra("isJumpFromHistory", true);
                                        intent.putExtra("record", item);
                                        intent.putExtra("keyword", item.searchKeyWord);
                                        // The user extra is added only when the inherited user
                                        // field is set.
                                        if (user != null) {
                                            intent.putExtra("user", user);
                                        }
                                        intent.putExtra("hide", "hide");
                                        startActivity(intent);
                                    }
                                });

                                holder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                                                .setTitle("温馨提示")
                                                .setMessage("确定删除当前记录？")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Deletes by primary key first, then removes the
                                                        // same object from recordList so the list matches
                                                        // the table.
                                                        GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession()
                                                                .getSubjectSearchRecordDao().deleteByKey(item._id);

                                                        recordList.remove(item);
                                                        // Removing the last visible row switches to the
                                                        // empty view and hides clear-all.
                                                        if (recordList.size() == 0) {
                                                            rlNodata.setVisibility(View.VISIBLE);
                                                            clearAll.setVisibility(View.GONE);
                                                        }
                                                        adapter.notifyDataSetChanged();

                                                    }
                                                }).setNegativeButton("取消", null).show();
                                    }
                                });

                                // A long press offers the same delete dialog as the right-hand
                                // button. Returning true consumes the press, so the click handler
                                // does not also fire after the dialog is shown.
                                holder.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                                                .setTitle("温馨提示")
                                                .setMessage("确定删除当前记录？")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Same delete sequence as the right-hand button.
                                                        GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession()
                                                                .getSubjectSearchRecordDao().deleteByKey(item._id);

                                                        recordList.remove(item);
                                                        if (recordList.size() == 0) {
                                                            rlNodata.setVisibility(View.VISIBLE);
                                                            clearAll.setVisibility(View.GONE);
                                                        }
                                                        adapter.notifyDataSetChanged();

                                                    }
                                                }).setNegativeButton("取消", null).show();
                                        return true;
                                    }
                                });

                            }
                        };
                        xListView.setAdapter(adapter);
                    }

                } else {
                    // Append path. The adapter is already set here, because load-more is only
                    // enabled after a first page of 10 has created it.
                    recordList.addAll(value);
                    adapter.notifyDataSetChanged();
                    // Tells the list whether this page was full, i.e. whether more rows may
                    // follow.
                    if (value.size() != 10) {
                        xListView.stopLoadMore(false);
                    } else {
                        xListView.stopLoadMore(true);
                    }
                }
                // Only a full page of 10 keeps load-more enabled. For example, 23 records load as
                // 10, 10 and 3, and the third page turns it off.
                if (value.size() == 10) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                // Recomputed after every page so the empty view and clear-all button follow the
                // list size.
                if (recordList.size()==0){
                    rlNodata.setVisibility(View.VISIBLE);
                    clearAll.setVisibility(View.GONE);
                }else{
                    rlNodata.setVisibility(View.GONE);
                    clearAll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                // The disposed check keeps a repeated or late call from disposing twice.
                if (dis != null && !dis.isDisposed()) {
                    dis.dispose();
                }
            }

            @Override
            public void onComplete() {
                hideProgress();
                if (dis != null && !dis.isDisposed()) {
                    dis.dispose();
                }
            }
        });
    }

    /**
     * Wires the back navigation and the clear-all button; runs in onCreate before the first load.
     */
    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /**
         * 清空数据
         */
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                        .setTitle("温馨提示")
                        .setMessage("确定删除保存的所有搜题记录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // deleteAll empties the whole record table, including pages not
                                // yet loaded, so the local list is cleared to match.
                                GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession()
                                        .getSubjectSearchRecordDao().deleteAll();
                                recordList.clear();
                                adapter.notifyDataSetChanged();
                                rlNodata.setVisibility(View.VISIBLE);
                                clearAll.setVisibility(View.GONE);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Increments page before querying, so each call reads the next 10 rows after those already
     * shown.
     */
    @Override
    public void onLoadMore() {
        page++;
        isRefresh = false;
        prepareHistory();
    }
}
