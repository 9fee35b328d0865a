/*
 * Binds a FragmentOne's list and title views from a root view supplied by the caller and sends
 * clicks on rl_search to the fragment's onViewClicked. unbind, allowed once, nulls those fields
 * and removes the listener.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.XListView;

public class FragmentOne_ViewBinding implements Unbinder {
  private FragmentOne target;

  private View rlSearchView;

  public FragmentOne_ViewBinding(final FragmentOne target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.fragment1_xlistview, "field 'xListView'", XListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // rl_search has no field in the fragment; it is held here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentOne target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.tv_title = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
