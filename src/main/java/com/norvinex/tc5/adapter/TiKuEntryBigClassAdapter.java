/*
 * Draws each top class of the question bank as a grid cell. The base adapter inflates the layout
 * given by getCustomView and wraps it with getCustomHolder; the holder finds the logo and name
 * views once and fills them in setContent.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.exam.TiKuBigClass;

import java.util.List;

/**
 * Grid cells of the question bank's top classes: logo and name.
 */
public class TiKuEntryBigClassAdapter extends RecycleBaseAdapter<TiKuBigClass> {

    public TiKuEntryBigClassAdapter(Context context, List<TiKuBigClass> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        // Every view type gets the same holder, since this grid has one kind of cell.
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int viewType) {
        // The layout must contain iv_logo and tv_name, or the lookups in the holder return null
        // and setContent fails.
        return R.layout.item_tiku_entry_big_class;
    }

    class ViewHolder extends BaseViewHolder<TiKuBigClass> {
        private final ImageView logo;
        private final TextView name;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            logo = itemView.findViewById(R.id.iv_logo);
            name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void setContent(TiKuBigClass data, int position) {
            name.setText(data.Name);
            // Glide replaces an earlier load on this recycled logo view, so a reused cell never
            // keeps the previous class's logo.
            Glide.with(mContext).load(data.clogo).into(logo);
        }
    }
}
