/*
 * Connects MainNewActivity's pager, radio group and three radio buttons to the views found under a
 * root view, and sets them back to null on unbind.
 */
package com.fentatix.MoudlePublic;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.NoScrollViewPager;

public class MainNewActivity_ViewBinding implements Unbinder {
    private MainNewActivity target;

    public MainNewActivity_ViewBinding(MainNewActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MainNewActivity_ViewBinding(MainNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, so
        // layout changes must keep these ids.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", NoScrollViewPager.class);
        target.bottom_navibar = Utils.findRequiredViewAsType(source, R.id.bottom_navibar, "field 'bottom_navibar'", RadioGroup.class);
        target.rb_sy = Utils.findRequiredViewAsType(source, R.id.rb_sy, "field 'rb_sy'", RadioButton.class);
        target.rb_kc = Utils.findRequiredViewAsType(source, R.id.rb_kc, "field 'rb_kc'", RadioButton.class);
        target.rb_wd = Utils.findRequiredViewAsType(source, R.id.rb_wd, "field 'rb_wd'", RadioButton.class);

    }

    @Override
    public void unbind() {
        MainNewActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMain = null;
        target.bottom_navibar = null;
        target.rb_sy = null;
        target.rb_kc = null;
        target.rb_wd = null;
    }
}
