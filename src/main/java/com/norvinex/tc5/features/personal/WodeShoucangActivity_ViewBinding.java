/*
 * Connects WodeShoucangActivity's view fields to views found by id under a source view, and routes
 * taps on the iv_service view to onViewClicked through a debouncing listener. unbind undoes both
 * by nulling the fields and removing the listener, and it may run only once per binding.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollViewPager;

public class WodeShoucangActivity_ViewBinding implements Unbinder {
  private WodeShoucangActivity target;

  private View ivServiceView;

  /**
   * Uses the activity window's decor view as the source, so every id is looked up across the whole
   * window content.
   */
  public WodeShoucangActivity_ViewBinding(WodeShoucangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WodeShoucangActivity_ViewBinding(final WodeShoucangActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type. The
    // quoted description names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.fragment2Radio1 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio1, "field 'fragment2Radio1'", RadioButton.class);
    target.fragment2Radio2 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio2, "field 'fragment2Radio2'", RadioButton.class);
    target.fragment2Radio3 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio3, "field 'fragment2Radio3'", RadioButton.class);
    target.fragment2Radio4 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio4, "field 'fragment2Radio4'", RadioButton.class);
    target.fragment2RadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment2_radioGroup, "field 'fragment2RadioGroup'", RadioGroup.class);
    target.fragment2Line1 = Utils.findRequiredViewAsType(source, R.id.fragment2_line1, "field 'fragment2Line1'", ImageView.class);
    target.fragment2Line2 = Utils.findRequiredViewAsType(source, R.id.fragment2_line2, "field 'fragment2Line2'", ImageView.class);
    target.fragment2Line3 = Utils.findRequiredViewAsType(source, R.id.fragment2_line3, "field 'fragment2Line3'", ImageView.class);
    target.fragment2Line4 = Utils.findRequiredViewAsType(source, R.id.fragment2_line4, "field 'fragment2Line4'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment2_mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener from this same view.
    ivServiceView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so a second call finds null and throws
    // instead of clearing twice.
    WodeShoucangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fragment2Radio1 = null;
    target.fragment2Radio2 = null;
    target.fragment2Radio3 = null;
    target.fragment2Radio4 = null;
    target.fragment2RadioGroup = null;
    target.fragment2Line1 = null;
    target.fragment2Line2 = null;
    target.fragment2Line3 = null;
    target.fragment2Line4 = null;
    target.mViewPager = null;

    // Removing the listener drops the reference its callback holds to the activity.
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
  }
}
