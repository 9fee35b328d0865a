/*
 * Copies four views of ExamPointActivity's layout into the activity's fields, and clears them
 * again on unbind. The constructor must run after the content view is set, because each lookup
 * needs its view to be present already. unbind() is the only way back, and it may run just once.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * Binds ExamPointActivity's views (ButterKnife 10 generated shape).
 */
public class ExamPointActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). Its null value also marks a binding that has already
   * been cleared.
   */
  private ExamPointActivity target;

  @UiThread
  public ExamPointActivity_ViewBinding(ExamPointActivity target) {
    // Uses the window's decor view as the search root, so the lookups see the whole window,
    // toolbar included, and not just the content frame.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPointActivity_ViewBinding(ExamPointActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field text only names the field in that error message.
    target.mTree = Utils.findRequiredViewAsType(source, R.id.lv_point, "field 'mTree'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamPointActivity target = this.target;
    // A second unbind() fails at once instead of silently doing nothing, so a double teardown
    // shows up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before clearing the fields, so this binding no longer holds the
    // activity.
    this.target = null;

    target.mTree = null;
    target.toolbar = null;
    target.title = null;
    target.rlNodata = null;
  }
}
