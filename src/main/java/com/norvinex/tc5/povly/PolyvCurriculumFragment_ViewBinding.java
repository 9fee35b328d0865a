/*
 * Connects PolyvCurriculumFragment's layout to its fields and click handler. The constructor looks
 * up seven views into the fragment's fields and hooks three clickable views to onViewClicked, and
 * unbind clears all of these again. The three clickable views are held here so unbind can remove
 * their listeners.
 */
package com.norvinex.tc5.povly;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds PolyvCurriculumFragment's views and clicks (ButterKnife 10 generated shape).
 */
public class PolyvCurriculumFragment_ViewBinding implements Unbinder {
  private PolyvCurriculumFragment target;
  private View rlBijiView;
  private View rlZuotiView;
  private View tvGoumaiView;

  public PolyvCurriculumFragment_ViewBinding(final PolyvCurriculumFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'listview'", ExpandableListView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvZongji = Utils.findRequiredViewAsType(source, R.id.tv_zongji, "field 'tvZongji'", TextView.class);
    target.tv_renshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
    target.llBiji = Utils.findRequiredViewAsType(source, R.id.ll_biji, "field 'llBiji'", LinearLayout.class);
    target.rlGoumai = Utils.findRequiredViewAsType(source, R.id.rl_goumai, "field 'rlGoumai'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_biji, "method 'onViewClicked'");
    rlBijiView = view;
    // All three listeners call the same onViewClicked with the clicked view, so the fragment tells
    // them apart by the view's id. DebouncingOnClickListener ignores a click that follows another
    // too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zuoti, "method 'onViewClicked'");
    rlZuotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goumai, "method 'onViewClicked'");
    tvGoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PolyvCurriculumFragment target = this.target;
    // A second unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvZongji = null;
    target.tv_renshu = null;
    target.llBiji = null;
    target.rlGoumai = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it after unbind.
    rlBijiView.setOnClickListener(null);
    rlBijiView = null;
    rlZuotiView.setOnClickListener(null);
    rlZuotiView = null;
    tvGoumaiView.setOnClickListener(null);
    tvGoumaiView = null;
  }
}
