/*
 * Binds FAQActivity's title, toolbar, contact, greeting, question list and how views, and sends
 * clicks on contact and how to onViewClicked through debouncing listeners. contactView and howView
 * keep the clickable views so unbind can remove their listeners. unbind also nulls every bound
 * field and may be called only once.
 */
package com.norvinex.tc5.features.settings;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  private View contactView;

  private View howView;

  public FAQActivity_ViewBinding(FAQActivity target) {
    // Uses the window's decor view as the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FAQActivity_ViewBinding(final FAQActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // Found as a View first and then cast for the field, so the same view also receives the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onViewClicked'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wh = Utils.findRequiredViewAsType(source, R.id.wh, "field 'wh'", TextView.class);
    target.quesList = Utils.findRequiredViewAsType(source, R.id.ques_list, "field 'quesList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.how, "field 'how' and method 'onViewClicked'");
    target.how = Utils.castView(view, R.id.how, "field 'how'", TextView.class);
    howView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FAQActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.contact = null;
    target.wh = null;
    target.quesList = null;
    target.how = null;

    // Detaching the listeners drops the references they hold to the activity.
    contactView.setOnClickListener(null);
    contactView = null;
    howView.setOnClickListener(null);
    howView = null;
  }
}
