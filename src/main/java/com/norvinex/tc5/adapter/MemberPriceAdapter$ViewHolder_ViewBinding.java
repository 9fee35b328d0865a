/*
 * Connects MemberPriceAdapter.ViewHolder's container, type, description, old price and tj views to
 * views in a price row, and nulls them in unbind, which may run only once.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds ViewHolder's views (ButterKnife 10 generated shape).
 */
public class MemberPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberPriceAdapter.ViewHolder target;

  public MemberPriceAdapter$ViewHolder_ViewBinding(MemberPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is missing or the view's type
    // differs, so the container must be a RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.tj = Utils.findRequiredViewAsType(source, R.id.tj, "field 'tj'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberPriceAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.type = null;
    target.des = null;
    target.oldPrice = null;
    target.tj = null;
  }
}
