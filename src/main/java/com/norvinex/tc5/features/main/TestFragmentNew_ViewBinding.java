/*
 * Binds TestFragmentNew by storing five views in its fields and sending taps on three other views
 * to its onViewClicked(View), which gets the tapped view to tell them apart. unbind() clears those
 * fields, detaches the three listeners and marks the binding as cleared, so calling it a second
 * time throws.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.XListView;

/**
 * Binds TestFragmentNew's views and clicks (ButterKnife 10 generated shape).
 */
public class TestFragmentNew_ViewBinding implements Unbinder {
  private TestFragmentNew target;
  /**
   * These three views have no fragment field; they are kept only so unbind() can remove their
   * listeners.
   */
  private View ivTitleFindView;
  private View llTestTitleView;
  private View tvMkdsView;

  public TestFragmentNew_ViewBinding(final TestFragmentNew target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.ivAllow = Utils.findRequiredViewAsType(source, R.id.iv_allow, "field 'ivAllow'", ImageView.class);
    // The view under fragment1_xlistview must be an XListView, or the typed lookup fails during
    // binding.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.fragment1_xlistview, "field 'xListView'", XListView.class);
    // Typed as plain View, so any kind of view under iv_mkds satisfies the lookup.
    target.ivMkds = Utils.findRequiredViewAsType(source, R.id.iv_mkds, "field 'ivMkds'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_title_find, "method 'onViewClicked'");
    ivTitleFindView = view;
    // Taps are debounced, so a second tap that arrives while the first is still pending does not
    // call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the captured constructor parameter, so it keeps working after this.target is
        // nulled until unbind() removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_title, "method 'onViewClicked'");
    llTestTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mkds, "method 'onViewClicked'");
    tvMkdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field and nulling it first makes a second unbind() throw rather than clear the
    // fields again.
    TestFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rlParent = null;
    target.ivAllow = null;
    target.xListView = null;
    target.ivMkds = null;

    ivTitleFindView.setOnClickListener(null);
    ivTitleFindView = null;
    llTestTitleView.setOnClickListener(null);
    llTestTitleView = null;
    tvMkdsView.setOnClickListener(null);
    tvMkdsView = null;
  }
}
