/*
 * Connects FastExamClassAdapter.ViewHolder's image, description and count views to views in a
 * class row, and clears them in unbind, which may run only once.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds ViewHolder's views (ButterKnife 10 generated shape).
 */
public class FastExamClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FastExamClassAdapter.ViewHolder target;

  public FastExamClassAdapter$ViewHolder_ViewBinding(FastExamClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // The field des maps to the id tv_des, not des; a layout change must keep that id.
    target.des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'des'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    FastExamClassAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.des = null;
    target.count = null;
  }
}
