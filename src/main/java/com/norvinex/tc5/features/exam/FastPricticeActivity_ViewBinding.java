/*
 * Connects the eight @BindView fields of the activity to views in the inflated layout and clears
 * them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails when the id is
 * missing or the view has a different type.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class FastPricticeActivity_ViewBinding implements Unbinder {
  private FastPricticeActivity target;

  public FastPricticeActivity_ViewBinding(FastPricticeActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public FastPricticeActivity_ViewBinding(FastPricticeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_test_tixing = Utils.findRequiredViewAsType(source, R.id.tv_test_tixing, "field 'tv_test_tixing'", TextView.class);
    target.subjectTypeRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_class, "field 'subjectTypeRecycle'", RecyclerView.class);
    target.subjectTypeRecycle2 = Utils.findRequiredViewAsType(source, R.id.recycle_class2, "field 'subjectTypeRecycle2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FastPricticeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not touch these views after this point, because every bound field is null.
    target.title = null;
    target.start = null;
    target.toolbar = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_test_tixing = null;
    target.subjectTypeRecycle = null;
    target.subjectTypeRecycle2 = null;
  }
}
