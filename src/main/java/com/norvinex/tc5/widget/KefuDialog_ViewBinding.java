/*
 * Assigns KefuDialog's three TextView fields from the dialog's views by ID and sets them back to
 * null in unbind.
 */
package com.norvinex.tc5.widget;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds KefuDialog's views (ButterKnife 10 generated shape).
 */
public class KefuDialog_ViewBinding implements Unbinder {
  private KefuDialog target;

  @UiThread
  public KefuDialog_ViewBinding(KefuDialog target) {
    // Without an explicit source, the lookup root is the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KefuDialog_ViewBinding(KefuDialog target, View source) {
    this.target = target;

    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    target.tv_kefu_phone = Utils.findRequiredViewAsType(source, R.id.tv_kefu_phone, "field 'tv_kefu_phone'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    KefuDialog target = this.target;
    // unbind may run only once: the stored target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_kefu = null;
    target.tv_kefu_phone = null;
    target.tv_cancel = null;
  }
}
