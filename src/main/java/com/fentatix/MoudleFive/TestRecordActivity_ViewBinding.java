/*
 * Finds the toolbar, the list and the no-data view for TestRecordActivity and stores them in its
 * fields; a missing view makes the lookup throw. unbind sets those fields back to null.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.XListView;

public class TestRecordActivity_ViewBinding implements Unbinder {
  private TestRecordActivity target;

  public TestRecordActivity_ViewBinding(TestRecordActivity target) {
    // With no root given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TestRecordActivity_ViewBinding(TestRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.dingdan_listview, "field 'xListView'", XListView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestRecordActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.xListView = null;
    target.rlNodata = null;
  }
}
