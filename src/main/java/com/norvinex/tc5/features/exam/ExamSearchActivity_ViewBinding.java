/*
 * Binds ExamSearchActivity's search field, search button, clear icon, results list, empty-state
 * layout and back icon into its fields. This binding sets no click listeners, so unbind() only
 * nulls the fields.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.EmptyRelativeLayout;

/**
 * Binds ExamSearchActivity's views (ButterKnife 10 generated shape).
 */
public class ExamSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind(). A second call finds null and throws.
   */
  private ExamSearchActivity target;

  @UiThread
  public ExamSearchActivity_ViewBinding(ExamSearchActivity target) {
    // Looks views up from the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamSearchActivity_ViewBinding(ExamSearchActivity target, View source) {
    this.target = target;

    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", EmptyRelativeLayout.class);
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
    // The search id is a TextView in this layout. ExamSingleTypeFragment binds the same id as an
    // ImageView, and each cast is checked against its own layout only.
    target.btnSearchKey = Utils.findRequiredViewAsType(source, R.id.search, "field 'btnSearchKey'", TextView.class);
    // The field clear maps to the clear_all id. Renaming either side means changing this line.
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear_all, "field 'clear'", ImageView.class);
    target.recyclePapers = Utils.findRequiredViewAsType(source, R.id.recycle_papers, "field 'recyclePapers'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamSearchActivity target = this.target;
    // A second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyRl = null;
    target.etSearchKeyword = null;
    target.btnSearchKey = null;
    target.clear = null;
    target.recyclePapers = null;
    target.back = null;
  }
}
