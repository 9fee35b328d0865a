package com.fentatix.MoudleWidget.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list and one row layout; subclasses fill a row in convert. No
 * caller skips work while scrolling, so isScrolling is always passed as false.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    private final Context context;
    /**
     * The list given is stored as is, so later changes to it show after a notify call. A null list
     * counts as 0 items.
     */
    private final List<T> items;
    private final int layoutId;

    public CommonRecyclerViewAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonRecyclerViewHolder holder, T item, int position, boolean isScrolling);

    @NonNull
    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params; RecyclerView attaches the row itself.
        return CommonRecyclerViewHolder.getRecyclerHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonRecyclerViewHolder holder, int position) {
        // isScrolling is always false here.
        convert(holder, items.get(position), position, false);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
