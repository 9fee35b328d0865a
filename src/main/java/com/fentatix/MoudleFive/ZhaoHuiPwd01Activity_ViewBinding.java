/*
 * Binds ZhaoHuiPwd01Activity's annotated view fields to views found in the given source view.
 * Clicks on the send-code and next views are passed to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners again, and can be called only once.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class ZhaoHuiPwd01Activity_ViewBinding implements Unbinder {
    private ZhaoHuiPwd01Activity target;

    private View sendCodeView;
    private View nextView;

    /**
     * Searches from the window's decor view, so the activity's content must already be set when
     * this runs.
     */
    public ZhaoHuiPwd01Activity_ViewBinding(ZhaoHuiPwd01Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhaoHuiPwd01Activity_ViewBinding(final ZhaoHuiPwd01Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted description is used in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        // The clickable views are kept so that unbind can remove their listeners later.
        sendCodeView = view;
        // The debouncing listener filters out rapid repeated clicks before calling the shared
        // onViewClicked handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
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
        ZhaoHuiPwd01Activity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.et_phone = null;
        target.et_code = null;
        target.tv_send_code = null;
        target.tv_next = null;

        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
