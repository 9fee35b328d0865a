/*
 * Binds WrongLibActivity's toolbar field and attaches a debouncing click listener to each of four
 * views, each forwarding the tapped view to the activity's single onClick. References to the four
 * views are kept so unbind can detach their listeners. unbind also nulls the toolbar field and
 * throws if called twice.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class WrongLibActivity_ViewBinding implements Unbinder {
  private WrongLibActivity target;

  private View tvLibAllView;

  private View tvLibSingleView;

  private View tvLibMultipleView;

  private View tvLibCheckView;

  public WrongLibActivity_ViewBinding(WrongLibActivity target) {
    // Looks the ids up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WrongLibActivity_ViewBinding(final WrongLibActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // view is reused for all four lookups. The field assignment right after each lookup is what
    // keeps that view for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_lib_all, "method 'onClick'");
    tvLibAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick tell the four views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lib_single, "method 'onClick'");
    tvLibSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lib_multiple, "method 'onClick'");
    tvLibMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lib_check, "method 'onClick'");
    tvLibCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongLibActivity target = this.target;
    // target is nulled first, so a repeated call throws rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Clearing each listener releases the reference its callback holds to the activity.
    tvLibAllView.setOnClickListener(null);
    tvLibAllView = null;
    tvLibSingleView.setOnClickListener(null);
    tvLibSingleView = null;
    tvLibMultipleView.setOnClickListener(null);
    tvLibMultipleView = null;
    tvLibCheckView.setOnClickListener(null);
    tvLibCheckView = null;
  }
}
