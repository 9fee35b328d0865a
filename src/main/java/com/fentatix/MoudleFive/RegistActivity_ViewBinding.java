/*
 * Connects RegistActivity's fields and click handling to its layout. The constructor looks up each
 * view by id under a root view, casts it, and assigns it to the activity's field. It also gives
 * the seven clickable views a debouncing listener that forwards to onViewClicked. Those seven
 * views are kept here so unbind can detach their listeners, clear the activity's view fields and
 * drop the target; a second unbind call throws.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class RegistActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a repeated call.
     */
    private RegistActivity target;

    /**
     * Held only so unbind can remove click listeners; tv_login, tv_mianmi_login and tv_protocal1
     * have no activity field, so these are their only references here.
     */
    private View sendCodeView;
    private View registView;
    private View protocalView;
    private View registerCheckView;
    private View loginView;
    private View mianmiLoginView;
    private View protocal1View;

    /**
     * Uses the window's decor view as the search root, so every id must be somewhere in the
     * activity's content.
     */
    public RegistActivity_ViewBinding(RegistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // tv_send_code is both a field and a click source, so it is found once, cast for the
        // field, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        sendCodeView = view;
        // Debouncing collapses rapid repeated taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.cb_pwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tv_regist' and method 'onViewClicked'");
        target.tv_regist = Utils.castView(view, R.id.tv_regist, "field 'tv_regist'", TextView.class);
        registView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocal, "field 'tvProtocal' and method 'onViewClicked'");
        target.tvProtocal = Utils.castView(view, R.id.tv_protocal, "field 'tvProtocal'", TextView.class);
        protocalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_register, "field 'iv_register' and method 'onViewClicked'");
        target.iv_register = Utils.castView(view, R.id.iv_register, "field 'iv_register'", ImageView.class);
        registerCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views only feed the click handler, so they are kept here rather than in the
        // activity.
        loginView = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        mianmiLoginView = Utils.findRequiredView(source, R.id.tv_mianmi_login, "method 'onViewClicked'");
        mianmiLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        protocal1View = Utils.findRequiredView(source, R.id.tv_protocal1, "method 'onViewClicked'");
        protocal1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        RegistActivity target = this.target;
        // Calling unbind twice fails here, before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.et_phone = null;
        target.et_code = null;
        target.tv_send_code = null;
        target.et_pwd = null;
        target.cb_pwd = null;
        target.tv_regist = null;
        target.tvProtocal = null;
        target.iv_register = null;

        // Removing the listeners stops these views from reaching the activity through the
        // forwarding callbacks.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        registView.setOnClickListener(null);
        registView = null;
        protocalView.setOnClickListener(null);
        protocalView = null;
        registerCheckView.setOnClickListener(null);
        registerCheckView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        mianmiLoginView.setOnClickListener(null);
        mianmiLoginView = null;
        protocal1View.setOnClickListener(null);
        protocal1View = null;
    }
}
