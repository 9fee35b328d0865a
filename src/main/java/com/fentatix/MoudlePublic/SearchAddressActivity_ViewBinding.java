/*
 * Binds SearchAddressActivity's toolbar, tv_dingwei and grid from a root view. It routes clicks on
 * tv_dingwei to onViewClicked through a debouncing listener, and on unbind clears the fields and
 * detaches that listener.
 */
package com.fentatix.MoudlePublic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollGridView;

public class SearchAddressActivity_ViewBinding implements Unbinder {
    private SearchAddressActivity target;

    /**
     * The clicked view is kept so that unbind can remove its listener after the activity's fields
     * are set to null.
     */
    private View tvDingweiView;

    public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_dingwei, "field 'tv_dingwei' and method 'onViewClicked'");
        target.tv_dingwei = Utils.castView(view, R.id.tv_dingwei, "field 'tv_dingwei'", TextView.class);
        tvDingweiView = view;
        // DebouncingOnClickListener drops clicks that arrive too close after one already handled,
        // so a double tap opens the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.gv_diqu = Utils.findRequiredViewAsType(source, R.id.gv_diqu, "field 'gv_diqu'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        SearchAddressActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_dingwei = null;
        target.gv_diqu = null;

        // Removing the listener drops its reference to the activity, so the view no longer holds
        // it after unbind.
        tvDingweiView.setOnClickListener(null);
        tvDingweiView = null;
    }
}
