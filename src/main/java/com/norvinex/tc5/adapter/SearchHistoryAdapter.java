/*
 * Lists past question searches, with each row showing the search keyword rendered as HTML, the
 * time of the search, and a delete area. BaseRecycleLoadmoreAdapter drives the list, and this
 * class supplies only the row layout and the holder. Taps on the delete area go to a
 * DeleteItemOnclickListener. The listener is read at click time, so it can be set or replaced
 * after rows are bound.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchHistoryAdapter extends BaseRecycleLoadmoreAdapter<SubjectSearchRecord> {
    public SearchHistoryAdapter(Context mContext, List<SubjectSearchRecord> data) {
        super(mContext, data);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int type) {
        return R.layout.item_search_history;
    }

    class ViewHolder extends BaseViewHolder<SubjectSearchRecord> {

        @BindView(R.id.right)
        LinearLayout right;
        @BindView(R.id.history_title)
        TextView historyTitle;
        @BindView(R.id.search_time)
        TextView searchTime;
        @BindView(R.id.content)
        LinearLayout content;

        /**
         * Each holder owns its own formatter instance rather than sharing one across rows.
         */
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final SubjectSearchRecord data, final int position) {
            // The emptiness check is made on askTitle, but the text shown is the search keyword;
            // an empty askTitle shows the placeholder text instead.
            if (!TextUtils.isEmpty(data.getAskTitle())) {
                historyTitle.setText(Html.fromHtml(data.getSearchKeyWord()));
            } else {
                historyTitle.setText("暂无内容");
            }
            // getSearchTime is read as milliseconds since the epoch, as new Date(long) expects.
            searchTime.setText(sdf.format(new Date(data.getSearchTime())));
            // A new click listener is attached on every bind, replacing the old one, so the
            // captured data and position are those of the item currently bound.
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click with no listener set is ignored.
                    if (listener != null)
                        listener.onClick(data, position);
                }
            });
        }
    }

    DeleteItemOnclickListener listener;

    public void setDeleteItemOnclickListener(DeleteItemOnclickListener listener) {
        this.listener = listener;
    }

    public interface DeleteItemOnclickListener {
        void onClick(SubjectSearchRecord data, int position);
    }
}
