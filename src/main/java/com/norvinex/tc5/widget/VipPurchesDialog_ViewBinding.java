/*
 * Looks up three required TextViews in a view tree, stores them in the target's fields and clears
 * them again on unbind. The one-argument constructor uses the target's window decor view as that
 * tree. unbind works once: it nulls the target, so a second call throws IllegalStateException.
 */
package com.norvinex.tc5.widget;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds VipPurchesDialog's views (ButterKnife 10 generated shape).
 */
public class VipPurchesDialog_ViewBinding implements Unbinder {
  private VipPurchesDialog target;

  @UiThread
  public VipPurchesDialog_ViewBinding(VipPurchesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPurchesDialog_ViewBinding(VipPurchesDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so binding
    // fails here instead of leaving a field null.
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'imgCamera'", TextView.class);
    target.imgGallary = Utils.findRequiredViewAsType(source, R.id.img_gallary, "field 'imgGallary'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
  }

  @Override
  public void unbind() {
    VipPurchesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCamera = null;
    target.imgGallary = null;
    target.cancle = null;
  }
}
