/*
 * Connects a CuoTiChongzuoActivity to its layout. The constructors look up the toolbar, the title
 * and three text views by id and store them in the activity's fields. Clicks on those three views
 * and on tv_start are sent to the activity's onViewClicked. The click views are also kept here so
 * that unbind can detach their listeners; after unbind the activity's bound fields are null.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class CuoTiChongzuoActivity_ViewBinding implements Unbinder {
  private CuoTiChongzuoActivity target;

  private View tvYufaView;

  private View tvJuzifanyiView;

  private View tvYueduxuanzetiView;

  private View tvStartView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CuoTiChongzuoActivity_ViewBinding(CuoTiChongzuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuoTiChongzuoActivity_ViewBinding(final CuoTiChongzuoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_yufa, "field 'tv_yufa' and method 'onViewClicked'");
    target.tv_yufa = Utils.castView(view, R.id.tv_yufa, "field 'tv_yufa'", TextView.class);
    tvYufaView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juzifanyi, "field 'tv_juzifanyi' and method 'onViewClicked'");
    target.tv_juzifanyi = Utils.castView(view, R.id.tv_juzifanyi, "field 'tv_juzifanyi'", TextView.class);
    tvJuzifanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yueduxuanzeti, "field 'tv_yueduxuanzeti' and method 'onViewClicked'");
    target.tv_yueduxuanzeti = Utils.castView(view, R.id.tv_yueduxuanzeti, "field 'tv_yueduxuanzeti'", TextView.class);
    tvYueduxuanzetiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_start has no activity field; only its click listener is bound, and the view is kept
    // solely so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuoTiChongzuoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tv_yufa = null;
    target.tv_juzifanyi = null;
    target.tv_yueduxuanzeti = null;

    tvYufaView.setOnClickListener(null);
    tvYufaView = null;
    tvJuzifanyiView.setOnClickListener(null);
    tvJuzifanyiView = null;
    tvYueduxuanzetiView.setOnClickListener(null);
    tvYueduxuanzetiView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
