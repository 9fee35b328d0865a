/*
 * Finds the toolbar, list and no-data views in the source view and stores them in the activity;
 * unbind nulls them and can run only once.
 */
package com.norvinex.tc5.features.kecheng;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;

/**
 * Binds MyStudyKechengActivity's views (ButterKnife 10 generated shape).
 */
public class MyStudyKechengActivity_ViewBinding implements Unbinder {
  private MyStudyKechengActivity target;

  @UiThread
  public MyStudyKechengActivity_ViewBinding(MyStudyKechengActivity target) {
    // An activity has no view argument, so its window's decor view, the root of all it shows, is
    // searched; the content view must be set first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyKechengActivity_ViewBinding(MyStudyKechengActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.zixun_listview, "field 'xListView'", XListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyStudyKechengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xListView = null;
    target.rlNodata = null;
  }
}
