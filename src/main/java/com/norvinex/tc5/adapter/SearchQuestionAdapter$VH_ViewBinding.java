/*
 * Connects SearchQuestionAdapter.VH's ad container, title and description views to views in a
 * search row, and nulls them again in unbind, which may run only once.
 */
package com.norvinex.tc5.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds VH's views (ButterKnife 10 generated shape).
 */
public class SearchQuestionAdapter$VH_ViewBinding implements Unbinder {
  private SearchQuestionAdapter.VH target;

  public SearchQuestionAdapter$VH_ViewBinding(SearchQuestionAdapter.VH target, View source) {
    this.target = target;

    // Throws naming the field if ad_container is missing or is not a RelativeLayout; the same
    // holds for the two TextViews.
    target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchQuestionAdapter.VH target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_container = null;
    target.title = null;
    target.des = null;
  }
}
