/*
 * Fills a list row holder's view fields from the row view passed in and nulls them in unbind. No
 * constructor finds its own root, so the caller must pass the inflated row.
 */
package com.norvinex.tc5.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds ViewHolder's views (ButterKnife 10 generated shape).
 */
public class ImgRenewDialog$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgRenewDialog.Adapter.ViewHolder target;

  public ImgRenewDialog$Adapter$ViewHolder_ViewBinding(ImgRenewDialog.Adapter.ViewHolder target, View source) {
    this.target = target;

    // The lookups run in order and the first missing ID throws, leaving later fields unset.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImgRenewDialog.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.type = null;
    target.layout = null;
  }
}
