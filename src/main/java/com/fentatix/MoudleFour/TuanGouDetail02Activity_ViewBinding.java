/*
 * Connects TuanGouDetail02Activity to its layout. The constructors look up six views by id in the
 * given root, or in the window's decor view, and store them in the activity's fields. The share
 * view gets a debouncing click listener that forwards to onViewClicked. unbind undoes all of this
 * and may be called only once.
 */
package com.fentatix.MoudleFour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class TuanGouDetail02Activity_ViewBinding implements Unbinder {
  private TuanGouDetail02Activity target;

  /**
   * Kept so that unbind can remove the click listener from the share view.
   */
  private View view2131297820;

  public TuanGouDetail02Activity_ViewBinding(TuanGouDetail02Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuanGouDetail02Activity_ViewBinding(final TuanGouDetail02Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuanGouDetail02Activity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.iv_banner = null;
    target.tv_content = null;
    target.tv_yuanjia = null;
    target.tv_price = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
  }
}
