/*
 * Binds seven of TestFragment's views into its fields, typing each one, and sets no listeners.
 * Because of that, unbind() has nothing to detach: it only nulls the fragment fields and marks the
 * binding as cleared.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.NewSwipeRefresh;

/**
 * Binds TestFragment's views (ButterKnife 10 generated shape).
 */
public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  /**
   * No listener captures target, so the parameter need not be final as it is in the other
   * bindings.
   */
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has the wrong type, so layout changes
    // surface when the fragment binds.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_mkds = Utils.findRequiredViewAsType(source, R.id.iv_mkds, "field 'iv_mkds'", ImageView.class);
    target.iv_allow = Utils.findRequiredViewAsType(source, R.id.iv_allow, "field 'iv_allow'", ImageView.class);
    target.ll_test_title = Utils.findRequiredViewAsType(source, R.id.ll_test_title, "field 'll_test_title'", LinearLayout.class);
    // The view under the swipe id has to be a NewSwipeRefresh.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefresh'", NewSwipeRefresh.class);
    target.iv_title_find = Utils.findRequiredViewAsType(source, R.id.iv_title_find, "field 'iv_title_find'", ImageView.class);
    target.recycler_test = Utils.findRequiredViewAsType(source, R.id.recycler_test, "field 'recycler_test'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A null field means unbind() already ran, so this second call throws.
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_mkds = null;
    target.iv_allow = null;
    target.ll_test_title = null;
    target.swipeRefresh = null;
    target.iv_title_find = null;
    target.recycler_test = null;
  }
}
