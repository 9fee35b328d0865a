/*
 * Assigns ShareDialog's five share targets, its cancel button and its root layout by ID, and nulls
 * all seven in unbind. The one-argument constructor searches the dialog window's decor view.
 */
package com.norvinex.tc5.widget;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds ShareDialog's views (ButterKnife 10 generated shape).
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, with the quoted field name in its message, if the ID
    // is absent from the searched view or the view has another type. The first failure stops
    // binding.
    target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", TextView.class);
    target.shareQqZone = Utils.findRequiredViewAsType(source, R.id.share_qq_zone, "field 'shareQqZone'", TextView.class);
    target.shareWx = Utils.findRequiredViewAsType(source, R.id.share_wx, "field 'shareWx'", TextView.class);
    target.shareWxCircle = Utils.findRequiredViewAsType(source, R.id.share_wx_circle, "field 'shareWxCircle'", TextView.class);
    target.shareWb = Utils.findRequiredViewAsType(source, R.id.share_wb, "field 'shareWb'", TextView.class);
    // btn_cancel is checked as a Button, not as a TextView like the share items.
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind one-shot: a second call throws.
    this.target = null;

    target.shareQq = null;
    target.shareQqZone = null;
    target.shareWx = null;
    target.shareWxCircle = null;
    target.shareWb = null;
    target.btn_cancel = null;
    target.layout = null;
  }
}
