/*
 * ButterKnife binder for PolyvCurriculumLixianFragment. The constructor finds the list, the
 * divider and the bottom bar inside the source view and stores them in the fragment. It also wires
 * both clickable rows to onViewClicked through debouncing listeners, which drop rapid repeat taps.
 * unbind clears all of it.
 */
package com.norvinex.tc5.features.kecheng;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class PolyvCurriculumLixianFragment_ViewBinding implements Unbinder {
  private PolyvCurriculumLixianFragment target;

  private View rlBijiView;
  private View rlZuotiView;

  public PolyvCurriculumLixianFragment_ViewBinding(PolyvCurriculumLixianFragment target,
      View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'listview'", ExpandableListView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The two rows are not fragment fields, so the binder keeps them itself; unbind needs them to
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.rl_biji, "method 'onViewClicked'");
    rlBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zuoti, "method 'onViewClicked'");
    rlZuotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PolyvCurriculumLixianFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.v1 = null;
    target.llBottom = null;

    rlBijiView.setOnClickListener(null);
    rlBijiView = null;
    rlZuotiView.setOnClickListener(null);
    rlZuotiView = null;
  }
}
