/*
 * Binds AboutActivity's title, toolbar, version, service item and year views, and routes clicks on
 * the service item and the bincode view to onViewClicked. The two clickable views are kept in
 * fields so unbind can detach their listeners. bincode gets only a listener and no field in the
 * activity. Clicks go through DebouncingOnClickListener, so a rapid repeated tap is dropped.
 */
package com.norvinex.tc5.features.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.SettingItem;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View slCustomSeviceView;

  private View bincodeView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // Found once as a plain View so the same instance can be cast for the field, kept for unbind
    // and given a listener; the error text names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.sl_custom_sevice, "field 'slCustomSevice' and method 'onViewClicked'");
    target.slCustomSevice = Utils.castView(view, R.id.sl_custom_sevice, "field 'slCustomSevice'", SettingItem.class);
    slCustomSeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bincode, "method 'onViewClicked'");
    bincodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.version = null;
    target.slCustomSevice = null;
    target.tv_time = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity
    // after unbinding.
    slCustomSeviceView.setOnClickListener(null);
    slCustomSeviceView = null;
    bincodeView.setOnClickListener(null);
    bincodeView = null;
  }
}
