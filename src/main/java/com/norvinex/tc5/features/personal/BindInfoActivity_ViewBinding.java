/*
 * Binds BindInfoActivity's view fields and routes taps on its two bind buttons to onViewClicked.
 * Each view is found by id under the root, cast to its field type and stored in the activity. The
 * two button views are also kept here, so unbind can remove their click listeners as well as null
 * the fields.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CircleImageView;
import com.norvinex.tc5.widget.CustomToolbar;

public class BindInfoActivity_ViewBinding implements Unbinder {
  private BindInfoActivity target;

  private View bindNewView;
  private View bindExistView;

  public BindInfoActivity_ViewBinding(BindInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindInfoActivity_ViewBinding(final BindInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.thirdType = Utils.findRequiredViewAsType(source, R.id.third_type, "field 'thirdType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_new, "field 'bindNew' and method 'onViewClicked'");
    target.bindNew = Utils.castView(view, R.id.bind_new, "field 'bindNew'", Button.class);
    bindNewView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_exist, "field 'bindExist' and method 'onViewClicked'");
    target.bindExist = Utils.castView(view, R.id.bind_exist, "field 'bindExist'", Button.class);
    bindExistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindInfoActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.headImg = null;
    target.thirdType = null;
    target.bindNew = null;
    target.bindExist = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are already
    // null.
    bindNewView.setOnClickListener(null);
    bindNewView = null;
    bindExistView.setOnClickListener(null);
    bindExistView = null;
  }
}
