/*
 * Connects ShiJuanDetailActivity's layout views to its fields and routes clicks on the start
 * button to onViewClicked. The one-argument constructor binds against the window's decor view, and
 * the two-argument one does the lookups. unbind nulls every bound field and removes the click
 * listener, and it may run only once.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class ShiJuanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private ShiJuanDetailActivity target;

  /**
   * Kept so that unbind can detach the listener it set on this view.
   */
  private View btnDoPaperView;

  public ShiJuanDetailActivity_ViewBinding(ShiJuanDetailActivity target) {
    // The decor view is the root for every lookup, so all ids must exist in the content view the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  public ShiJuanDetailActivity_ViewBinding(final ShiJuanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must keep all these ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.paperTitle = Utils.findRequiredViewAsType(source, R.id.paper_title, "field 'paperTitle'", TextView.class);
    target.paperAllScore = Utils.findRequiredViewAsType(source, R.id.paper_all_score, "field 'paperAllScore'", TextView.class);
    target.paperDoTime = Utils.findRequiredViewAsType(source, R.id.paper_do_time, "field 'paperDoTime'", TextView.class);
    target.paperPriceTimes = Utils.findRequiredViewAsType(source, R.id.paper_price_times, "field 'paperPriceTimes'", TextView.class);
    target.paperType = Utils.findRequiredViewAsType(source, R.id.paper_type, "field 'paperType'", TextView.class);
    target.paperHasAnswer = Utils.findRequiredViewAsType(source, R.id.paper_has_answer, "field 'paperHasAnswer'", TextView.class);
    target.tv_have_answer = Utils.findRequiredViewAsType(source, R.id.tv_have_answer, "field 'tv_have_answer'", TextView.class);
    target.paperInfo = Utils.findRequiredViewAsType(source, R.id.paper_info, "field 'paperInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_do_paper, "method 'onViewClicked'");
    btnDoPaperView = view;
    // The debouncing listener lets rapid repeated taps through only once, so a double tap does not
    // start two question requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShiJuanDetailActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.paperTitle = null;
    target.paperAllScore = null;
    target.paperDoTime = null;
    target.paperPriceTimes = null;
    target.paperType = null;
    target.paperHasAnswer = null;
    target.tv_have_answer = null;
    target.paperInfo = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    btnDoPaperView.setOnClickListener(null);
    btnDoPaperView = null;
  }
}
