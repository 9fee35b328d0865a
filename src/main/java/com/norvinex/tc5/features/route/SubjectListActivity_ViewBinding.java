/*
 * Connects SubjectListActivity's toolbar and subjectListview fields to views in its layout and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.norvinex.tc5.features.route;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class SubjectListActivity_ViewBinding implements Unbinder {
  private SubjectListActivity target;

  public SubjectListActivity_ViewBinding(SubjectListActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectListActivity_ViewBinding(SubjectListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.subjectListview = Utils.findRequiredViewAsType(source, R.id.subject_listview, "field 'subjectListview'", GridView.class);
  }

  @Override
  public void unbind() {
    SubjectListActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.subjectListview = null;
  }
}
