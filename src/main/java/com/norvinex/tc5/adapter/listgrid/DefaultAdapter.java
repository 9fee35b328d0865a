/*
 * Base for ListView and GridView adapters. When there is a view to recycle, getView reuses the
 * holder that BaseViewHolder's constructor stored as the root view's tag; when there is none, it
 * asks the subclass for a new holder. It then hands the holder its item and calls refreshView to
 * redraw the cell.
 */
package com.norvinex.tc5.adapter.listgrid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter whose cells are BaseViewHolders from getHolderInstance.
 */
public abstract class DefaultAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;

    public DefaultAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract BaseViewHolder<T> getHolderInstance(Context context);

    @Override
    public int getCount() {
        // A null list shows as zero cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder = convertView == null ? getHolderInstance(context) : (BaseViewHolder<T>) convertView.getTag();
        holder.data = list.get(position);
        holder.refreshView(position);
        return holder.getRootView();
    }
}
