/*
 * Shows one cell per Character in the list; for example, the list '1', '2', '8' yields three cells
 * reading 1, 2 and 8. Every row uses item_vip_statics with the static inner holder, and no footer
 * is added.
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

import java.util.List;

/**
 * One boxed digit per cell: the member count on the VIP page.
 */
public class VipStaticsAdapter extends RecycleBaseAdapter<Character> {

    public VipStaticsAdapter(Context context, List<Character> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_vip_statics;
    }

    static class ViewHolder extends BaseViewHolder<Character> {
        ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * Casts itemView, so the root view of item_vip_statics must be a TextView; a null
         * Character shows as the text null.
         */
        @Override
        public void setContent(Character data, int position) {
            ((TextView) itemView).setText(String.valueOf(data));
        }
    }
}
