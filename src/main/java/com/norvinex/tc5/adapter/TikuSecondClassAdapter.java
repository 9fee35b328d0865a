/*
 * Renders a list of TiKuBigClass items as rows: RecycleBaseAdapter inflates item_tiku_second_class
 * for each row, wraps it in the inner ViewHolder and calls setContent with the item. No footer row
 * is added, because needLoadMoreSupport keeps its false default. The selection lives in each
 * item's isChecked, so changing it means updating the items and then rebinding the rows.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.exam.TiKuBigClass;

import java.util.ArrayList;

/**
 * Rows of a question bank's sub-classes, the chosen one (isChecked) ticked and in the main colour.
 */
public class TikuSecondClassAdapter extends RecycleBaseAdapter<TiKuBigClass> {

    public TikuSecondClassAdapter(Context context, ArrayList<TiKuBigClass> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_tiku_second_class;
    }

    /**
     * Inner rather than static, so setContent can read the adapter's mContext to look up colours.
     */
    class ViewHolder extends BaseViewHolder<TiKuBigClass> {
        private final ImageView iv;
        private final TextView des;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            iv = itemView.findViewById(R.id.iv);
            des = itemView.findViewById(R.id.tv_des);
        }

        @Override
        public void setContent(TiKuBigClass data, int position) {
            des.setText(data.Name);
            // Colour and icon are set on every bind, in both states, because a recycled row keeps
            // whatever the previous item left on it.
            des.setTextColor(mContext.getResources().getColor(data.isChecked ? R.color.main : R.color.text_black));
            iv.setImageResource(data.isChecked ? R.mipmap.test_choose : R.mipmap.test_unchoose);
        }
    }
}
