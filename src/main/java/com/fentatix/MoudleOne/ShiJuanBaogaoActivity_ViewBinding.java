/*
 * Fills ShiJuanBaogaoActivity's twelve view fields and sends clicks from five views to its single
 * onViewClicked. That method receives the clicked view, so it can tell the five apart by id. Only
 * rl_kecheng is both a field and a click source; the other four click views are held only by this
 * binding. unbind nulls the fields, then detaches and drops all five listeners, and may run once
 * per binding.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;
import com.norvinex.tc5.widget.V4;

public class ShiJuanBaogaoActivity_ViewBinding implements Unbinder {
  private ShiJuanBaogaoActivity target;

  /**
   * These five fields keep the click views so that unbind can detach their listeners. Four of them
   * have no matching field in the activity.
   */
  private View rlKechengView;

  private View tvLookJiexiView;

  private View tvNextView;

  private View llLookCuotiView;

  private View llChongxinLianxiView;

  public ShiJuanBaogaoActivity_ViewBinding(ShiJuanBaogaoActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShiJuanBaogaoActivity_ViewBinding(final ShiJuanBaogaoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // The field name and the layout id differ here: xListView is filled from fragment1_xlistview.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.fragment1_xlistview, "field 'xListView'", NoScrollListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", V4.class);
    target.tv_wancheng_tishu = Utils.findRequiredViewAsType(source, R.id.tv_wancheng_tishu, "field 'tv_wancheng_tishu'", TextView.class);
    target.tv_ceshi_yongshi = Utils.findRequiredViewAsType(source, R.id.tv_ceshi_yongshi, "field 'tv_ceshi_yongshi'", TextView.class);
    target.tv_kaoshi_paiming = Utils.findRequiredViewAsType(source, R.id.tv_kaoshi_paiming, "field 'tv_kaoshi_paiming'", TextView.class);
    // Fetched as a plain View so that one instance both fills rl_kecheng and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_kecheng, "field 'rl_kecheng' and method 'onViewClicked'");
    target.rl_kecheng = Utils.castView(view, R.id.rl_kecheng, "field 'rl_kecheng'", RelativeLayout.class);
    rlKechengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_kecheng_name = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_name, "field 'tv_kecheng_name'", TextView.class);
    target.tv_kecheng_nums = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_nums, "field 'tv_kecheng_nums'", TextView.class);
    // This view and the three after it are needed only for clicks. The message names just the
    // method, and the view is stored here, not in the activity.
    view = Utils.findRequiredView(source, R.id.tv_look_jiexi, "method 'onViewClicked'");
    tvLookJiexiView = view;
    // Each click source gets its own debouncing listener forwarding to the same method, so a tap
    // arriving right after a click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_cuoti, "method 'onViewClicked'");
    llLookCuotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chongxin_lianxi, "method 'onViewClicked'");
    llChongxinLianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShiJuanBaogaoActivity target = this.target;
    // The target is cleared before anything else, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xListView = null;
    target.tv_title = null;
    target.tv_done = null;
    target.tv_count = null;
    target.progress = null;
    target.tv_wancheng_tishu = null;
    target.tv_ceshi_yongshi = null;
    target.tv_kaoshi_paiming = null;
    target.rl_kecheng = null;
    target.tv_kecheng_name = null;
    target.tv_kecheng_nums = null;

    // Listeners are cleared after the fields. Each one held the activity through the captured
    // target.
    rlKechengView.setOnClickListener(null);
    rlKechengView = null;
    tvLookJiexiView.setOnClickListener(null);
    tvLookJiexiView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llLookCuotiView.setOnClickListener(null);
    llLookCuotiView = null;
    llChongxinLianxiView.setOnClickListener(null);
    llChongxinLianxiView = null;
  }
}
