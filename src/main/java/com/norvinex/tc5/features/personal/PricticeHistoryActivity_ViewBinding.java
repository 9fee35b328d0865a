/*
 * Finds the activity's views by id under a root view, which defaults to the window's decor view,
 * and stores them in the activity's fields. Clicks on the edit text, the delete icon and the
 * all-delete view go to the activity's Click method through debouncing listeners. unbind reverses
 * this only once: it nulls the activity fields and detaches the listeners, and a second call
 * throws IllegalStateException.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class PricticeHistoryActivity_ViewBinding implements Unbinder {
  private PricticeHistoryActivity target;

  /**
   * Kept so unbind can remove the click listener from the edit view.
   */
  private View view7f090131;

  private View view7f090109;

  /**
   * The all-delete view has no field on the activity, so this reference is the only way unbind can
   * reach its listener.
   */
  private View view7f090531;

  public PricticeHistoryActivity_ViewBinding(PricticeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PricticeHistoryActivity_ViewBinding(final PricticeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each required lookup fails with an exception naming the field or method if the layout lacks
    // the id.
    view = Utils.findRequiredView(source, R.id.edit, "field 'tvEdit' and method 'Click'");
    target.tvEdit = Utils.castView(view, R.id.edit, "field 'tvEdit'", TextView.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'ivDelete' and method 'Click'");
    target.ivDelete = Utils.castView(view, R.id.delete, "field 'ivDelete'", ImageView.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.recyclePrictice = Utils.findRequiredViewAsType(source, R.id.recycle_pricetice, "field 'recyclePrictice'", RecyclerView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_delete, "method 'Click'");
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PricticeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the exception above.
    this.target = null;

    target.title = null;
    target.tvEdit = null;
    target.ivDelete = null;
    target.toolbar = null;
    target.recyclePrictice = null;
    target.rlNodata = null;

    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
  }
}
