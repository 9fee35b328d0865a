/*
 * Binds DatikaActivity's toolbar, XListView and submit text view from its layout and forwards
 * clicks on the submit view to onViewClicked. The submit view is kept here so unbind can remove
 * its listener.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;

public class DatikaActivity_ViewBinding implements Unbinder {
  private DatikaActivity target;

  private View tvJiaojuanView;

  public DatikaActivity_ViewBinding(DatikaActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DatikaActivity_ViewBinding(final DatikaActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.fragment1_xlistview, "field 'xListView'", XListView.class);
    View view;
    // Throws if tv_jiaojuan is missing from the layout, because the view is required.
    view = Utils.findRequiredView(source, R.id.tv_jiaojuan, "field 'tv_jiaojuan' and method 'onViewClicked'");
    target.tv_jiaojuan = Utils.castView(view, R.id.tv_jiaojuan, "field 'tv_jiaojuan'", TextView.class);
    tvJiaojuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DatikaActivity target = this.target;
    // unbind may run once; a second call throws. Afterwards the activity's three bound fields are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xListView = null;
    target.tv_jiaojuan = null;

    tvJiaojuanView.setOnClickListener(null);
    tvJiaojuanView = null;
  }
}
