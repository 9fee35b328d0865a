/*
 * Binds the views of `LinianMoniActivity` into its annotated fields and routes clicks on the three
 * filter labels to `onViewClicked` through ButterKnife's debouncing listener. `unbind` clears
 * these fields and the listeners, and can run only once per instance.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;

public class LinianMoniActivity_ViewBinding implements Unbinder {
    private LinianMoniActivity target;

    /**
     * The filter label views are kept here so `unbind` can still remove their listeners after the
     * activity's own fields have been set to null.
     */
    private View exrmTypeView;
    private View exrmHotView;
    private View exrmSortView;

    /**
     * Looks views up from the window's decor view, so it must run after the activity has set its
     * content view.
     */
    public LinianMoniActivity_ViewBinding(LinianMoniActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LinianMoniActivity_ViewBinding(final LinianMoniActivity target, View source) {
        this.target = target;


        // `findRequiredViewAsType` fails if the id is missing or has the wrong type. The quoted
        // description names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.xListView = Utils.findRequiredViewAsType(source, R.id.fragment1_xlistview, "field 'xListView'", XListView.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.linian_recycleview, "field 'recycleview'", RecyclerView.class);
        target.moni_layout = Utils.findRequiredViewAsType(source, R.id.moni_layout, "field 'moni_layout'", LinearLayout.class);
        View view;
        // Each label is looked up once and used both for its field and for the click listener. The
        // description names both, because both depend on the view being present.
        view=Utils.findRequiredView(source, R.id.exrm_type, "field 'exrmType' and method 'onViewClicked'");
        target.exrmType = Utils.castView(view, R.id.exrm_type, "field 'exrmType'", TextView.class);
        exrmTypeView=view;
        // The debouncing listener drops a click that comes in immediately after another, which
        // limits repeated `showPop` calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source, R.id.exrm_hot, "field 'exrmHot' and method 'onViewClicked'");
        target.exrmHot = Utils.castView(view, R.id.exrm_hot, "field 'exrmHot'", TextView.class);
        exrmHotView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source, R.id.exrm_sort, "field 'exrmSort' and method 'onViewClicked'");
        target.exrmSort = Utils.castView(view, R.id.exrm_sort, "field 'exrmSort'", TextView.class);
        exrmSortView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LinianMoniActivity target = this.target;
        // A second call fails, because the first call clears `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.xListView = null;
        target.rlNodata = null;
        target.recycleview = null;
        target.moni_layout = null;
        target.exrmType = null;
        target.exrmHot = null;
        target.exrmSort = null;

        // Removing the listeners drops the click handlers that point at the activity, so the views
        // no longer keep it in memory.
        exrmTypeView.setOnClickListener(null);
        exrmTypeView = null;
        exrmHotView.setOnClickListener(null);
        exrmHotView = null;
        exrmSortView.setOnClickListener(null);
        exrmSortView = null;
    }
}
