/*
 * Binds the date picker's toolbar, month label and calendar by id, and routes clicks on the
 * confirm view to onViewClicked. It keeps that view so unbind can detach the listener.
 */
package com.fentatix.MoudlePublic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.othershe.calendarview.weiget.CalendarView;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class XuanzhekaoshiriqiActivity_ViewBinding implements Unbinder {
  private XuanzhekaoshiriqiActivity target;

  /**
   * Holds the confirm view only so unbind can later remove its click listener.
   */
  private View view2131297864;

  public XuanzhekaoshiriqiActivity_ViewBinding(XuanzhekaoshiriqiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuanzhekaoshiriqiActivity_ViewBinding(final XuanzhekaoshiriqiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view2131297864 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // one tap does not open the main screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XuanzhekaoshiriqiActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_month = null;
    target.calendarView = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference itself is cleared.
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
  }
}
