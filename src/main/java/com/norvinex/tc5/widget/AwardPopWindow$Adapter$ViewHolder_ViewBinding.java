/*
 * Fills the row holder's tvType from its inflated row and clears it again on unbind, which may run
 * only once.
 */
package com.norvinex.tc5.widget;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds ViewHolder's views (ButterKnife 10 generated shape).
 */
public class AwardPopWindow$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private AwardPopWindow.Adapter.ViewHolder target;

  public AwardPopWindow$Adapter$ViewHolder_ViewBinding(AwardPopWindow.Adapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_type is missing or is not a TextView. The quoted field name appears in that
    // error.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    AwardPopWindow.Adapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
