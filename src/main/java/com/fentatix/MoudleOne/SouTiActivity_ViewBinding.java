/*
 * Binds SouTiActivity's layout views to its fields and sends clicks from four views to the
 * activity's single onViewClicked(View) handler, using ButterKnife. A constructor looks up each
 * view by id inside a source view and stores it on the target. Clickable views are also kept in
 * this object so that unbind can remove their listeners. unbind may run only once; after it, the
 * target's view fields are null.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class SouTiActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind runs. A null value here marks the binding as
   * already cleared.
   */
  private SouTiActivity target;

  private View tvJiluOneView;

  private View tvJiluTwoView;

  private View llSoutiView;

  private View tvClearView;

  /**
   * This constructor searches the window's decor view, so the activity's content view must already
   * be set. Otherwise the required lookups below throw.
   */
  public SouTiActivity_ViewBinding(SouTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SouTiActivity_ViewBinding(final SouTiActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    View view;
    // ButterKnife puts this description string in the exception it throws when the id is missing.
    // A layout without the id therefore fails when binding, not at the first click.
    view = Utils.findRequiredView(source, R.id.tv_jilu_one, "field 'tv_jilu_one' and method 'onViewClicked'");
    target.tv_jilu_one = Utils.castView(view, R.id.tv_jilu_one, "field 'tv_jilu_one'", TextView.class);
    tvJiluOneView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending. A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jilu_two, "field 'tv_jilu_two' and method 'onViewClicked'");
    target.tv_jilu_two = Utils.castView(view, R.id.tv_jilu_two, "field 'tv_jilu_two'", TextView.class);
    tvJiluTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_yuyin = Utils.findRequiredViewAsType(source, R.id.iv_yuyin, "field 'iv_yuyin'", ImageView.class);
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
    // This view is only listened to and is never stored on the target, so the activity has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.ll_souti, "method 'onViewClicked'");
    llSoutiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SouTiActivity target = this.target;
    // Calling unbind a second time throws here rather than passing silently, because target is
    // cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_jilu_one = null;
    target.tv_jilu_two = null;
    target.iv_yuyin = null;
    target.etSearchKeyword = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, so these
    // views no longer keep it reachable.
    tvJiluOneView.setOnClickListener(null);
    tvJiluOneView = null;
    tvJiluTwoView.setOnClickListener(null);
    tvJiluTwoView = null;
    llSoutiView.setOnClickListener(null);
    llSoutiView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
