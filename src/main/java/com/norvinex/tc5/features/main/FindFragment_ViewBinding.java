/*
 * Binds FindFragment's three views and routes taps on the ranking, mock-exam and sign views to its
 * single onClick, which picks the action by view id. The clickable views are kept in fields so
 * that unbind can detach their listeners as well as null the fragment's fields.
 */
package com.norvinex.tc5.features.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.NewSwipeRefresh;
import com.sivin.Banner;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View viewRlRanking;

  private View viewRlTest;

  private View viewTvSign;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.rv_find = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rv_find'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", NewSwipeRefresh.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_ranking, "method 'onClick'");
    viewRlRanking = view;
    // DebouncingOnClickListener drops taps that follow another too quickly, so a double tap opens
    // only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test, "method 'onClick'");
    viewRlTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onClick'");
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Fails on a second call, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_find = null;
    target.swipe = null;
    target.banner = null;

    // Removing the listeners stops their handlers, which hold the fragment, from keeping it
    // reachable after unbind.
    viewRlRanking.setOnClickListener(null);
    viewRlRanking = null;
    viewRlTest.setOnClickListener(null);
    viewRlTest = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
  }
}
