/*
 * Binds ChoiceZhuanyeActivity's toolbar and its can_listview list onto the activity's fields. The
 * one-argument constructor starts the search at the decor view, and the other starts it at any
 * view that holds both ids.
 */
package com.norvinex.tc5.features.route;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * Binds ChoiceZhuanyeActivity's views (ButterKnife 10 generated shape).
 */
public class ChoiceZhuanyeActivity_ViewBinding implements Unbinder {
  private ChoiceZhuanyeActivity target;

  @UiThread
  public ChoiceZhuanyeActivity_ViewBinding(ChoiceZhuanyeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceZhuanyeActivity_ViewBinding(ChoiceZhuanyeActivity target, View source) {
    this.target = target;

    // Each view must exist with the stated type, otherwise the lookup throws and names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.canListview = Utils.findRequiredViewAsType(source, R.id.can_listview, "field 'canListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ChoiceZhuanyeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields releases the views, and because target was cleared just above, a repeat
    // call throws.
    target.toolbar = null;
    target.canListview = null;
  }
}
