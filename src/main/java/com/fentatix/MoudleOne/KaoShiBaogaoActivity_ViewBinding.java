/*
 * Connects KaoShiBaogaoActivity to its layout. The constructor looks up five views into the
 * activity's bound fields and puts a debouncing click listener on four more, each forwarding to
 * onViewClicked, which switches on the view id. Each clickable view is kept in a field so unbind
 * can detach its listener. unbind clears the activity fields and the kept views, and a second call
 * throws IllegalStateException.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;
import com.fentatix.MoudleWidget.common.SportProgressView;

public class KaoShiBaogaoActivity_ViewBinding implements Unbinder {
  private KaoShiBaogaoActivity target;

  private View view7f0905d2;

  private View view7f090291;

  private View view7f0902b5;

  private View view7f090556;

  public KaoShiBaogaoActivity_ViewBinding(KaoShiBaogaoActivity target) {
    // The activity-only constructor searches from the window's decor view, so lookups cover the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public KaoShiBaogaoActivity_ViewBinding(final KaoShiBaogaoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.fragment1_xlistview, "field 'xListView'", NoScrollListView.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressMain'", SportProgressView.class);
    target.progressRed = Utils.findRequiredViewAsType(source, R.id.progress_red, "field 'progressRed'", SportProgressView.class);
    target.tv_fenshu_status = Utils.findRequiredViewAsType(source, R.id.tv_fenshu_status, "field 'tv_fenshu_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_jiexi, "method 'onViewClicked'");
    view7f0905d2 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a fast double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chengji_zoushi, "method 'onViewClicked'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_cuoti, "method 'onViewClicked'");
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongxin_lianxi, "method 'onViewClicked'");
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is nulled, which also
    // marks the binding as spent.
    KaoShiBaogaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xListView = null;
    target.progressMain = null;
    target.progressRed = null;
    target.tv_fenshu_status = null;

    // Removing the listeners stops the views from holding on to the activity.
    view7f0905d2.setOnClickListener(null);
    view7f0905d2 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
  }
}
