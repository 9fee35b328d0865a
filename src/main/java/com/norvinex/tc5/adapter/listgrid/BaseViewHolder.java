package com.norvinex.tc5.adapter.listgrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Cell holder of DefaultAdapter: inflates its layout, binds the @BindView fields and shows the
 * item in data when refreshed.
 */
public abstract class BaseViewHolder<T> {
    protected Context context;
    protected T data;
    private final View rootView;

    public BaseViewHolder(Context context) {
        this.context = context;
        // getViewLayout runs from this constructor, before subclass fields are set, so it must
        // return a constant.
        rootView = LayoutInflater.from(context).inflate(getViewLayout(), null);
        ButterKnife.bind(this, rootView);
        // Lets DefaultAdapter reuse this holder from a convertView.
        rootView.setTag(this);
    }

    protected abstract int getViewLayout();

    protected abstract void refreshView(int position);

    public View getRootView() {
        return rootView;
    }
}
