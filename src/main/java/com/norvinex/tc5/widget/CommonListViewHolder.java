/*
 * One holder is made per inflated row and rides on the row as its tag, so a recycled row brings
 * its holder back. A child is looked up with findViewById only on its first request.
 */
package com.norvinex.tc5.widget;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of CommonListViewAdapter; caches the row's child views by id.
 */
public class CommonListViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public CommonListViewHolder(View convertView) {
        this.convertView = convertView;
        // CommonListViewAdapter casts convertView.getTag() back to this type, so the tag must not
        // be replaced.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A stored null reads back as missing, so an id absent from the row is searched again on
        // every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: asking for the wrong view type fails with ClassCastException at the caller.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    /**
     * Returns this so several setters chain on one row.
     */
    public CommonListViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public CommonListViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }
}
