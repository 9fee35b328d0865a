/*
 * Connects MeiRiRenWuActivity to its layout. Each annotated view field is looked up by id under
 * the given root, and the four task rows get click listeners that forward to onViewClicked. The
 * row views are kept so that unbind can detach their listeners and clear every field. After unbind
 * the target's view fields are null, and a second unbind throws.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class MeiRiRenWuActivity_ViewBinding implements Unbinder {
  private MeiRiRenWuActivity target;

  private View view46d6;

  private View view1dd3;

  private View view46d7;

  private View view1317;

  public MeiRiRenWuActivity_ViewBinding(MeiRiRenWuActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MeiRiRenWuActivity_ViewBinding(final MeiRiRenWuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_renwu_num = Utils.findRequiredViewAsType(source, R.id.tv_renwu_num, "field 'tv_renwu_num'", TextView.class);
    target.tv_status_zt = Utils.findRequiredViewAsType(source, R.id.tv_status_zt, "field 'tv_status_zt'", TextView.class);
    target.tv_status_mn = Utils.findRequiredViewAsType(source, R.id.tv_status_mn, "field 'tv_status_mn'", TextView.class);
    target.tv_status_zj = Utils.findRequiredViewAsType(source, R.id.tv_status_zj, "field 'tv_status_zj'", TextView.class);
    target.tv_status_jh = Utils.findRequiredViewAsType(source, R.id.tv_status_jh, "field 'tv_status_jh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zt, "method 'onViewClicked'");
    view46d6 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mn, "method 'onViewClicked'");
    view1dd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zj, "method 'onViewClicked'");
    view46d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jh, "method 'onViewClicked'");
    view1317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeiRiRenWuActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of reaching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_renwu_num = null;
    target.tv_status_zt = null;
    target.tv_status_mn = null;
    target.tv_status_zj = null;
    target.tv_status_jh = null;

    view46d6.setOnClickListener(null);
    view46d6 = null;
    view1dd3.setOnClickListener(null);
    view1dd3 = null;
    view46d7.setOnClickListener(null);
    view46d7 = null;
    view1317.setOnClickListener(null);
    view1317 = null;
  }
}
