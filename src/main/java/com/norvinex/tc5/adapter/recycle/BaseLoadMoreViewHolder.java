package com.norvinex.tc5.adapter.recycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a list's load-more footer row.
 */
public class BaseLoadMoreViewHolder extends RecyclerView.ViewHolder {

    /**
     * RecycleBaseAdapter binds nothing to it; it only reports attachment.
     */
    public BaseLoadMoreViewHolder(View itemView) {
        super(itemView);
    }
}
