/*
 * Binds ProvinceListActivity's toolbar, the cities RecyclerView and the empty_rl
 * EmptyRelativeLayout, finding each by id and checking its type under the decor view or a root the
 * caller passes. unbind clears all three, and it can do so once.
 */
package com.norvinex.tc5.features.route;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.EmptyRelativeLayout;

/**
 * Binds ProvinceListActivity's views (ButterKnife 10 generated shape).
 */
public class ProvinceListActivity_ViewBinding implements Unbinder {
  private ProvinceListActivity target;

  @UiThread
  public ProvinceListActivity_ViewBinding(ProvinceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceListActivity_ViewBinding(ProvinceListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // The cities field is bound to the view with id cities, and a view of any type other than
    // RecyclerView there throws.
    target.cities = Utils.findRequiredViewAsType(source, R.id.cities, "field 'cities'", RecyclerView.class);
    target.emptyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRelativeLayout'", EmptyRelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProvinceListActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cities = null;
    target.emptyRelativeLayout = null;
  }
}
