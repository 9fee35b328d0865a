/*
 * Binds PersonalInfoActivity's toolbar, nickname text and two setting rows from a root view, and
 * routes clicks on the nickname row, the password row and the exit view to the activity's
 * onViewClicked. The constructor fills the activity fields and keeps each clickable view privately
 * so unbind can later detach its listener. unbind is meant to run once: it clears the activity
 * fields and the listeners, and a second call throws.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View viewRlModifyNickname;

  private View viewRlModifyPwd;

  private View viewExit;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // With no explicit root, lookups search the decor view of the activity's window, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // findRequiredView fails with this description when the id is absent from the layout, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_modify_nickname, "field 'rlModifyNickname' and method 'onViewClicked'");
    target.rlModifyNickname = Utils.castView(view, R.id.rl_modify_nickname, "field 'rlModifyNickname'", RelativeLayout.class);
    viewRlModifyNickname = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click's re-enable has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "field 'rlModifyPwd' and method 'onViewClicked'");
    target.rlModifyPwd = Utils.castView(view, R.id.rl_modify_pwd, "field 'rlModifyPwd'", RelativeLayout.class);
    viewRlModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The exit view has no field on the activity; only its listener is bound, and viewExit keeps
    // the reference unbind needs to remove it.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // The target is read into a local and nulled before anything else, so a second unbind fails
    // here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNickName = null;
    target.rlModifyNickname = null;
    target.rlModifyPwd = null;

    viewRlModifyNickname.setOnClickListener(null);
    viewRlModifyNickname = null;
    viewRlModifyPwd.setOnClickListener(null);
    viewRlModifyPwd = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
