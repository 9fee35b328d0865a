/*
 * Binds JianliXuexiPlanActivity's toolbar, two labels and two wheel views to its fields and sends
 * clicks on the submit view to onViewClicked; unbind clears those fields and removes that
 * listener. A second unbind throws, because the first one sets target to null.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class JianliXuexiPlanActivity_ViewBinding implements Unbinder {
    private JianliXuexiPlanActivity target;
    private View view7f090646;

    public JianliXuexiPlanActivity_ViewBinding(JianliXuexiPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JianliXuexiPlanActivity_ViewBinding(final JianliXuexiPlanActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has another class, so the
        // layout must contain every id used here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.zt_wheelview = Utils.findRequiredViewAsType(source, R.id.zt_wheelview, "field 'zt_wheelview'", WheelView.class);
        target.ts_wheelview = Utils.findRequiredViewAsType(source, R.id.ts_wheelview, "field 'ts_wheelview'", WheelView.class);
        // The submit view has no field in the activity; it is kept in view7f090646 only so that
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f090646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JianliXuexiPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_class_name = null;
        target.tv_time = null;
        target.zt_wheelview = null;
        target.ts_wheelview = null;

        // Detaching the listener releases its reference to the activity.
        view7f090646.setOnClickListener(null);
        view7f090646 = null;
    }
}
