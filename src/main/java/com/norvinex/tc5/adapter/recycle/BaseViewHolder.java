package com.norvinex.tc5.adapter.recycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of RecycleBaseAdapter: binds the subclass's @BindView fields to the row and shows
 * one item in setContent.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Fills subclass @BindView fields before the subclass constructor body runs, so that body
        // can already use them.
        ButterKnife.bind(this, itemView);
    }

    public abstract void setContent(T data, int position);
}
