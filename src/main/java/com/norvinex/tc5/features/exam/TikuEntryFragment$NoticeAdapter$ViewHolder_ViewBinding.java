/*
 * Binds the single notice label of one TikuEntryFragment notice row into its view holder. unbind()
 * nulls it once.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds ViewHolder's views (ButterKnife 10 generated shape).
 */
public class TikuEntryFragment$NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TikuEntryFragment.NoticeAdapter.ViewHolder target;

  /**
   * source is the row's item view. It is looked up once per holder, not once per bind.
   */
  public TikuEntryFragment$NoticeAdapter$ViewHolder_ViewBinding(TikuEntryFragment.NoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
  }

  @Override
  public void unbind() {
    TikuEntryFragment.NoticeAdapter.ViewHolder target = this.target;
    // A second unbind() on the same holder throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice = null;
  }
}
