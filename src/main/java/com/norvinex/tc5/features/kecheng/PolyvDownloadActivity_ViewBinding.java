/*
 * ButterKnife binder for PolyvDownloadActivity. It finds the title, the toolbar, the select-all
 * label, the two action rows and the expandable list, and stores them in activity fields. Both
 * rows also send clicks to onViewClicked through debouncing listeners. unbind nulls the fields and
 * removes the listeners, and it must run only once.
 */
package com.norvinex.tc5.features.kecheng;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class PolyvDownloadActivity_ViewBinding implements Unbinder {
  private PolyvDownloadActivity target;

  private View rlQuanxuanView;
  private View rlXiazaiView;

  public PolyvDownloadActivity_ViewBinding(PolyvDownloadActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public PolyvDownloadActivity_ViewBinding(PolyvDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvQuanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    // findRequiredView fails with the quoted description if the id is missing. castView then
    // checks that the view really is a RelativeLayout before storing it.
    view = Utils.findRequiredView(source, R.id.rl_quanxuan, "field 'rlQuanxuan' and method 'onViewClicked'");
    target.rlQuanxuan = Utils.castView(view, R.id.rl_quanxuan, "field 'rlQuanxuan'", RelativeLayout.class);
    // Kept here as well as on the activity because unbind clears the activity fields before it
    // removes this listener.
    rlQuanxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiazai, "field 'rlXiazai' and method 'onViewClicked'");
    target.rlXiazai = Utils.castView(view, R.id.rl_xiazai, "field 'rlXiazai'", RelativeLayout.class);
    rlXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'listview'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    PolyvDownloadActivity target = this.target;
    // Calling unbind again throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvQuanxuan = null;
    target.rlQuanxuan = null;
    target.rlXiazai = null;
    target.listview = null;

    // Removing the listeners ensures a later click no longer reaches the released activity.
    rlQuanxuanView.setOnClickListener(null);
    rlQuanxuanView = null;
    rlXiazaiView.setOnClickListener(null);
    rlXiazaiView = null;
  }
}
