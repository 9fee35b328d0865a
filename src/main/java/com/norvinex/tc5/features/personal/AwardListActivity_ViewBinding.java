/*
 * Connects AwardListActivity's view fields to the views in its layout and disconnects them again.
 * The constructor looks up each view by id under a root view and assigns it to the matching field;
 * a view that is missing or of the wrong type fails the binding. unbind sets every field back to
 * null.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NewSwipeRefresh;

public class AwardListActivity_ViewBinding implements Unbinder {
  private AwardListActivity target;

  /**
   * With no root given, lookups search the activity window's whole decor view.
   */
  public AwardListActivity_ViewBinding(AwardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AwardListActivity_ViewBinding(AwardListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rv_award = Utils.findRequiredViewAsType(source, R.id.rv_award, "field 'rv_award'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefresh'", NewSwipeRefresh.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
    target.fragment2Radio1 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio1, "field 'fragment2Radio1'", RadioButton.class);
    target.fragment2Radio2 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio2, "field 'fragment2Radio2'", RadioButton.class);
    target.fragment2Radio3 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio3, "field 'fragment2Radio3'", RadioButton.class);
    target.fragment2RadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment2_radioGroup, "field 'fragment2RadioGroup'", RadioGroup.class);
    target.fragment2Line1 = Utils.findRequiredViewAsType(source, R.id.fragment2_line1, "field 'fragment2Line1'", ImageView.class);
    target.fragment2Line2 = Utils.findRequiredViewAsType(source, R.id.fragment2_line2, "field 'fragment2Line2'", ImageView.class);
    target.fragment2Line3 = Utils.findRequiredViewAsType(source, R.id.fragment2_line3, "field 'fragment2Line3'", ImageView.class);
  }

  @Override
  public void unbind() {
    AwardListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_award = null;
    target.swipeRefresh = null;
    target.rlNodata = null;
    target.fragment2Radio1 = null;
    target.fragment2Radio2 = null;
    target.fragment2Radio3 = null;
    target.fragment2RadioGroup = null;
    target.fragment2Line1 = null;
    target.fragment2Line2 = null;
    target.fragment2Line3 = null;
  }
}
