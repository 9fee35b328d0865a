/*
 * Fills the annotated view fields of a DingdanManagerActivity by looking up each id under a root
 * view, and clears them again on unbind. Utils.findRequiredViewAsType checks that the view exists
 * and has the expected class, and its message names the field it was looked up for.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollViewPager;

public class DingdanManagerActivity_ViewBinding implements Unbinder {
  private DingdanManagerActivity target;

  public DingdanManagerActivity_ViewBinding(DingdanManagerActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window. The window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  public DingdanManagerActivity_ViewBinding(DingdanManagerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.fragment2Radio1 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio1, "field 'fragment2Radio1'", RadioButton.class);
    target.fragment2Radio2 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio2, "field 'fragment2Radio2'", RadioButton.class);
    target.fragment2Radio3 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio3, "field 'fragment2Radio3'", RadioButton.class);
    target.fragment2RadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment2_radioGroup, "field 'fragment2RadioGroup'", RadioGroup.class);
    target.fragment2Line1 = Utils.findRequiredViewAsType(source, R.id.fragment2_line1, "field 'fragment2Line1'", ImageView.class);
    target.fragment2Line2 = Utils.findRequiredViewAsType(source, R.id.fragment2_line2, "field 'fragment2Line2'", ImageView.class);
    target.fragment2Line3 = Utils.findRequiredViewAsType(source, R.id.fragment2_line3, "field 'fragment2Line3'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment2_mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DingdanManagerActivity target = this.target;
    // A second unbind throws, since target is cleared on the first one. Nulling every field
    // afterwards means the activity no longer holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fragment2Radio1 = null;
    target.fragment2Radio2 = null;
    target.fragment2Radio3 = null;
    target.fragment2RadioGroup = null;
    target.fragment2Line1 = null;
    target.fragment2Line2 = null;
    target.fragment2Line3 = null;
    target.mViewPager = null;
  }
}
