/*
 * Finds the title, third-class list, toolbar and save views in the source view and writes them
 * into the fragment's fields; unbind later nulls the same four fields. The binding keeps its own
 * fragment reference, so unbind works once and a second call throws.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * Binds TikuThirdClassFragment's views (ButterKnife 10 generated shape).
 */
public class TikuThirdClassFragment_ViewBinding implements Unbinder {
  private TikuThirdClassFragment target;

  public TikuThirdClassFragment_ViewBinding(TikuThirdClassFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.thirdClass = Utils.findRequiredViewAsType(source, R.id.third_class, "field 'thirdClass'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    TikuThirdClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.thirdClass = null;
    target.toolbar = null;
    target.save = null;
  }
}
