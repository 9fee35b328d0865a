/*
 * Connects WodeCuotiActivity to its layout. It looks up the toolbar and the three count labels,
 * and gives each of the three row views a click listener that passes the clicked view to
 * onViewClicked. Each row view is kept in a field so that unbind can later remove its listener.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class WodeCuotiActivity_ViewBinding implements Unbinder {
  private WodeCuotiActivity target;

  private View view7f090445;

  private View view7f090418;

  private View view7f090440;

  /**
   * Without an explicit root, the views are looked up in the activity window's decor view.
   */
  public WodeCuotiActivity_ViewBinding(WodeCuotiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WodeCuotiActivity_ViewBinding(final WodeCuotiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_yufa = Utils.findRequiredViewAsType(source, R.id.tv_yufa, "field 'tv_yufa'", TextView.class);
    target.tv_juzi = Utils.findRequiredViewAsType(source, R.id.tv_juzi, "field 'tv_juzi'", TextView.class);
    target.tv_yuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tv_yuedu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yufa, "method 'onViewClicked'");
    view7f090445 = view;
    // DebouncingOnClickListener delivers the click through doClick. onViewClicked then tells the
    // three rows apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_juzi, "method 'onViewClicked'");
    view7f090418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yuedu, "method 'onViewClicked'");
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WodeCuotiActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_yufa = null;
    target.tv_juzi = null;
    target.tv_yuedu = null;

    // Removing the listeners drops the references that the row views held to the activity through
    // the anonymous listeners.
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f090418.setOnClickListener(null);
    view7f090418 = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
  }
}
