/*
 * Shows each practice mode of a question bank as a grid cell with its name. The base adapter
 * inflates the layout and builds one ViewHolder for every view type, and setContent writes the
 * mode's name into the cell.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.exam.TikuSingleExam;

import java.util.List;

/**
 * Grid cells of a question bank's practice modes (mock exam, past papers, ...), by name.
 */
public class TiKuExamItemAdapter extends RecycleBaseAdapter<TikuSingleExam.SingleType> {

    public TiKuExamItemAdapter(Context context, List<TikuSingleExam.SingleType> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int viewType) {
        // The layout's root view must itself be a TextView, because setContent casts itemView to
        // one.
        return R.layout.item_tiku_exam_item;
    }

    /**
     * Static because it uses only its own itemView and no state of the adapter.
     */
    static class ViewHolder extends BaseViewHolder<TikuSingleExam.SingleType> {
        ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(TikuSingleExam.SingleType data, int position) {
            ((TextView) itemView).setText(data.name);
        }
    }
}
