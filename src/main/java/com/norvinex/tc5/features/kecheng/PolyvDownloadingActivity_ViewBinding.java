/*
 * ButterKnife binder for PolyvDownloadingActivity. The constructor finds the title, the toolbar,
 * the manager label, the list, the three action labels and the empty-state layout, and stores each
 * in an activity field. It sends clicks on the manager label and on three action rows to
 * onViewClicked through debouncing listeners, which drop rapid repeat taps. The binder keeps those
 * four clickable views itself so unbind can detach them after nulling the activity fields.
 */
package com.norvinex.tc5.features.kecheng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class PolyvDownloadingActivity_ViewBinding implements Unbinder {
  private PolyvDownloadingActivity target;

  private View tvManagerView;
  private View rlQuanxuanView;
  private View rlZantingView;
  private View rlDeleteView;

  public PolyvDownloadingActivity_ViewBinding(PolyvDownloadingActivity target) {
    // Uses the window's decor view as the root, so every lookup below searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PolyvDownloadingActivity_ViewBinding(PolyvDownloadingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // The manager label is both a field and a click target, so it is found once, type-checked as a
    // TextView and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The view with id listview goes into lv_download. Renaming either one breaks the binding at
    // runtime with the quoted message.
    target.lv_download = Utils.findRequiredViewAsType(source, R.id.listview, "field 'lv_download'", ListView.class);
    target.tvQuanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    target.tvZanting = Utils.findRequiredViewAsType(source, R.id.tv_zanting, "field 'tvZanting'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
    // The three action rows are never activity fields. Only their listeners are set, and the
    // labels inside them are bound separately above.
    view = Utils.findRequiredView(source, R.id.rl_quanxuan, "method 'onViewClicked'");
    rlQuanxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // All four listeners call the same onViewClicked, which must tell the clicks apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_zanting, "method 'onViewClicked'");
    rlZantingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onViewClicked'");
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PolyvDownloadingActivity target = this.target;
    // A second call throws IllegalStateException, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds on to its views once it is unbound.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvManager = null;
    target.lv_download = null;
    target.tvQuanxuan = null;
    target.tvZanting = null;
    target.tvDelete = null;
    target.rlNodata = null;

    // Detaching the listeners ensures stray clicks no longer reach the activity after unbinding.
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    rlQuanxuanView.setOnClickListener(null);
    rlQuanxuanView = null;
    rlZantingView.setOnClickListener(null);
    rlZantingView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
  }
}
