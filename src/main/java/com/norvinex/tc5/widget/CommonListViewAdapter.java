package com.norvinex.tc5.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list and one row layout; subclasses fill a row in convert
 * and may use mContext. The other fields are private so that anonymous subclasses keep seeing
 * their enclosing class's fields.
 */
public abstract class CommonListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private final List<T> items;
    private final int layoutId;

    public CommonListViewAdapter(Context context, List<T> items, int layoutId) {
        this.mContext = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonListViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the row, not the item, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries its holder in the tag, set by the CommonListViewHolder
        // constructor.
        CommonListViewHolder holder = convertView == null
                ? new CommonListViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false))
                : (CommonListViewHolder) convertView.getTag();
        // convert runs for new and recycled rows alike, so it must set every field it shows.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
