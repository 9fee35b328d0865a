/*
 * Adapts a list of Province to rows built from item_province. Its overrides supply the row layout
 * and the holder to RecycleBaseAdapter, and the holder writes each province's name into its row.
 */
package com.norvinex.tc5.features.route;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.route.Province;

import java.util.List;

/**
 * Rows of the province picker, by name.
 */
public class ProvinceAdapter extends RecycleBaseAdapter<Province> {

    public ProvinceAdapter(Context context, List<Province> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int viewType) {
        // Every view type gets the same layout, so viewType is ignored here and in
        // getCustomHolder.
        return R.layout.item_province;
    }

    static class ViewHolder extends BaseViewHolder<Province> {
        ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * The row's root view itself is cast to TextView, so item_province must have a TextView as
         * its root.
         */
        @Override
        public void setContent(Province data, int position) {
            ((TextView) itemView).setText(data.name);
        }
    }
}
