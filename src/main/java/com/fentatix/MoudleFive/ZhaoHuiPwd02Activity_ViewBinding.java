/*
 * Binds ZhaoHuiPwd02Activity's toolbar, password field, checkbox and next view from the given
 * source view. Only the next view gets a debouncing click listener that calls onViewClicked, and
 * unbind clears that listener and the fields.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class ZhaoHuiPwd02Activity_ViewBinding implements Unbinder {
    private ZhaoHuiPwd02Activity target;

    private View nextView;

    public ZhaoHuiPwd02Activity_ViewBinding(ZhaoHuiPwd02Activity target) {
        // Uses the window's decor view as the search root, which needs the activity's content
        // already set.
        this(target, target.getWindow().getDecorView());
    }

    public ZhaoHuiPwd02Activity_ViewBinding(final ZhaoHuiPwd02Activity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.cb_pwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        // The next view is kept so that unbind can detach its click listener.
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZhaoHuiPwd02Activity target = this.target;
        // target is set to null before the fields are cleared, so any later unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.et_pwd = null;
        target.cb_pwd = null;
        target.tv_next = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
