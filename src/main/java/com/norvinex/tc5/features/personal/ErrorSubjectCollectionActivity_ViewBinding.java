/*
 * Connects ErrorSubjectCollectionActivity's annotated view fields to views found in the activity's
 * layout through ButterKnife's Utils lookups, and sends clicks on the edit and trash views to
 * onViewClicked through debounced listeners. unbind reverses this by clearing each field and
 * detaching both listeners.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class ErrorSubjectCollectionActivity_ViewBinding implements Unbinder {
  private ErrorSubjectCollectionActivity target;

  /**
   * Each field keeps the view whose click listener was attached, so that unbind can detach it
   * later.
   */
  private View view7f090131;

  private View view7f090247;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ErrorSubjectCollectionActivity_ViewBinding(ErrorSubjectCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once when its id is missing or the view has the wrong type,
   * rather than leaving a field null.
   */
  public ErrorSubjectCollectionActivity_ViewBinding(final ErrorSubjectCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.edit, "field 'tvEdit'", TextView.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trash, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_trash, "field 'ivDelete'", ImageView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.recycleError = Utils.findRequiredViewAsType(source, R.id.recycle_error, "field 'recycleError'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
  }

  /**
   * Allowed only once; a second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    ErrorSubjectCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvEdit = null;
    target.ivDelete = null;
    target.toolbar = null;
    target.recycleError = null;
    target.tvNodata = null;
    target.rlNodata = null;
    target.dataLayout = null;

    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
