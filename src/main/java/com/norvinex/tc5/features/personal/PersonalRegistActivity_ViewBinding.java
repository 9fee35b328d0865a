/*
 * Connects PersonalRegistActivity to its layout: the constructor finds each view by id, stores it
 * in the activity's matching field, and gives clickable views a DebouncingOnClickListener that
 * forwards to target.onClick. Six views forward clicks, and iv_back and iv_kefu are kept only in
 * this class, with no activity field. unbind reverses all of it once, clearing the activity's
 * fields and then detaching each stored listener; a second call throws because target is already
 * null.
 */
package com.norvinex.tc5.features.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class PersonalRegistActivity_ViewBinding implements Unbinder {
    private PersonalRegistActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener after the activity's
     * fields are cleared.
     */
    private View btnGetvaricodeView;
    private View btnRegistView;
    private View tvProtocalView;

    private View tvProtocal1View;

    private View ivKefuView;
    private View ivBackView;

    public PersonalRegistActivity_ViewBinding(PersonalRegistActivity target) {
        // Uses the window's decor view as the root, so each id is looked up across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }


    public PersonalRegistActivity_ViewBinding(final PersonalRegistActivity target, View source) {
        this.target = target;

        // The required lookups fail when an id is absent or has another type, naming the field in
        // the message, so binding needs every listed view in the layout.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etSmsVaricode = Utils.findRequiredViewAsType(source, R.id.et_sms_varicode, "field 'etSmsVaricode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_getvaricode, "field 'btnGetvaricode' and method 'onClick'");
        target.btnGetvaricode = Utils.castView(view, R.id.btn_getvaricode, "field 'btnGetvaricode'", TextView.class);
        btnGetvaricodeView = view;
        // The debouncing listener ignores further clicks that arrive right after one it handled,
        // so a quick double tap reaches onClick once rather than sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onClick'");
        target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
        btnRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_protocal, "field 'tvProtocal' and method 'onClick'");
        target.tvProtocal = Utils.castView(view, R.id.tv_protocal, "field 'tvProtocal'", TextView.class);
        tvProtocalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        //隐私政策
        view = Utils.findRequiredView(source, R.id.tv_protocal1, "field 'tvProtocal1' and method 'onClick'");
        target.tvProtocal1 = Utils.castView(view, R.id.tv_protocal1, "field 'tvProtocal1'", TextView.class);
        tvProtocal1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
        target.cb_pwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
        target.cb_register = Utils.findRequiredViewAsType(source, R.id.cb_register, "field 'cb_register'", CheckBox.class);

        //后退
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 客服
        view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onClick'");
        ivKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and nulling it before anything else makes a repeated unbind reach the
        // exception instead of clearing views twice.
        PersonalRegistActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etPhone = null;
        target.etPwd = null;
        target.etSmsVaricode = null;

        target.btnGetvaricode = null;
        target.btnRegist = null;
        target.tvProtocal = null;
        target.tvProtocal1 = null;

        target.title = null;
        target.toolbar = null;
        target.layout = null;

        target.etPwdConfirm = null;

        target.cb_pwd = null;
        target.cb_register = null;

        // Listeners are removed through the views stored in this class, since the activity's
        // fields were already nulled, so the activity receives no more clicks through them.
        btnGetvaricodeView.setOnClickListener(null);
        btnGetvaricodeView = null;

        btnRegistView.setOnClickListener(null);
        btnRegistView = null;


        tvProtocalView.setOnClickListener(null);
        tvProtocalView = null;

        tvProtocal1View.setOnClickListener(null);
        tvProtocal1View = null;


        ivBackView.setOnClickListener(null);
        ivBackView = null;

        ivKefuView.setOnClickListener(null);
        ivKefuView = null;
    }
}
