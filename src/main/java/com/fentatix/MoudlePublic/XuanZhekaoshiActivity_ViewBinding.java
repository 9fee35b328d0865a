/*
 * Binds the exam-type picker's toolbar and list fields by view id, from the activity's decor view
 * unless another root is given, and clears them again in unbind.
 */
package com.fentatix.MoudlePublic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;

public class XuanZhekaoshiActivity_ViewBinding implements Unbinder {
  private XuanZhekaoshiActivity target;

  public XuanZhekaoshiActivity_ViewBinding(XuanZhekaoshiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuanZhekaoshiActivity_ViewBinding(XuanZhekaoshiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when the id is absent from source or
    // the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    XuanZhekaoshiActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listview = null;
  }
}
