/*
 * Binds TikuEntryFragment's five view fields and its iv_find click from an inflated root view,
 * then undoes this in unbind. Each lookup throws if the id is missing or has the wrong type.
 * unbind may run only once: it clears the target, nulls the fields and detaches the click
 * listener, and a second call throws IllegalStateException.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NewSwipeRefresh;

public class TikuEntryFragment_ViewBinding implements Unbinder {
    private TikuEntryFragment target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View ivFindView;

    public TikuEntryFragment_ViewBinding(final TikuEntryFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.gvBigClass = Utils.findRequiredViewAsType(source, R.id.gv_big_class, "field 'gvBigClass'", RecyclerView.class);
        target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lv_public_notice, "field 'lvNotice'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", NewSwipeRefresh.class);
        view = Utils.findRequiredView(source, R.id.iv_find, "method 'onClick'");
        ivFindView = view;
        // The debouncing listener drops rapid repeated clicks before calling the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TikuEntryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.gvBigClass = null;
        target.lvNotice = null;
        target.swipe = null;

        ivFindView.setOnClickListener(null);
        ivFindView = null;
    }
}
