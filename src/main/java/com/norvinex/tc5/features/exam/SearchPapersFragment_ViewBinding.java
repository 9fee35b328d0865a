/*
 * Binds the results list and the empty-state layout of SearchPapersFragment from the root view
 * passed in. unbind() nulls both fields and may be called only once.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.EmptyRelativeLayout;

/**
 * Binds SearchPapersFragment's views (ButterKnife 10 generated shape).
 */
public class SearchPapersFragment_ViewBinding implements Unbinder {
  private SearchPapersFragment target;

  /**
   * source is the fragment's inflated root. A missing recycle_papers or empty_rl id throws during
   * construction.
   */
  public SearchPapersFragment_ViewBinding(SearchPapersFragment target, View source) {
    this.target = target;

    target.recyclePapers = Utils.findRequiredViewAsType(source, R.id.recycle_papers, "field 'recyclePapers'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", EmptyRelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchPapersFragment target = this.target;
    // A second call throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclePapers = null;
    target.emptyRl = null;
  }
}
