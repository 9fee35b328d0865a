/*
 * Renders a fixed, non-paging list of ExamFastSubjectType entries, where each row shows the item's
 * name plus an icon and text colour chosen by its isChecked flag. RecycleBaseAdapter asks
 * getCustomView for the row layout and getCustomHolder for a holder, then calls setContent on each
 * bind.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.exam.ExamFastSubjectType;

import java.util.List;

public class FastExamClassAdapter extends RecycleBaseAdapter<ExamFastSubjectType> {
    /**
     * Once showCount() sets this to true, nothing in this class sets it back to false.
     */
    private boolean showCount = false;

    public FastExamClassAdapter(Context mContext, List<ExamFastSubjectType> data) {
        super(mContext, data);
    }

    public void showCount() {
        showCount = true;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int type) {
        return R.layout.item_tiku_second_class;
    }

    @Override
    public int getLoadMoreView() {
        return 0;
    }

    @Override
    public boolean needLoadMoreSupport() {
        // Load-more is declared off here, and getLoadMoreView returning 0 and getMoreHolder
        // returning null go with this setting.
        return false;
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View moreView) {
        return null;
    }

    class ViewHolder extends BaseViewHolder<ExamFastSubjectType> {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_des)
        TextView des;
        @BindView(R.id.count)
        TextView count;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ExamFastSubjectType data, int position) {
            // Both branches set the colour and the icon, so a recycled holder never carries the
            // previous row's checked styling into a new row.
            if (data.isChecked) {
                des.setTextColor(FastExamClassAdapter.this.mContext.getResources().getColor(R.color.main));
                iv.setImageResource(R.mipmap.test_choose);
            } else {
                des.setTextColor(FastExamClassAdapter.this.mContext.getResources().getColor(R.color.text_black));
                iv.setImageResource(R.mipmap.test_unchoose);
            }
            des.setText(data.name);
        }
    }
}
