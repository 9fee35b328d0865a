/*
 * ButterKnife binding for MyPinTuanActivity. The constructor finds each annotated view by id in
 * the given root, casts it to the field's type and stores it on the activity. Clicks on tv_btn go
 * to onViewClicked through a debouncing listener. unbind reverses this by nulling every field and
 * detaching the click listener, and it may run only once.
 */
package com.fentatix.MoudleFour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class MyPinTuanActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MyPinTuanActivity target;

    /**
     * Keeps the button so unbind can still remove its listener after the activity's field has been
     * nulled.
     */
    private View view7f09054b;

    public MyPinTuanActivity_ViewBinding(MyPinTuanActivity target) {
        // The activity form binds against the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyPinTuanActivity_ViewBinding(final MyPinTuanActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field in the message, if the layout lacks the id or the
        // view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
        target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.tv_time_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_time_shuoming, "field 'tv_time_shuoming'", TextView.class);
        target.tv_time_daojishi = Utils.findRequiredViewAsType(source, R.id.tv_time_daojishi, "field 'tv_time_daojishi'", TextView.class);
        target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_descripe = Utils.findRequiredViewAsType(source, R.id.tv_descripe, "field 'tv_descripe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
        target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        view7f09054b = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap does not
        // start several navigations from onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_chengnuo = Utils.findRequiredViewAsType(source, R.id.ll_chengnuo, "field 'll_chengnuo'", LinearLayout.class);
        target.ll_duiyuan = Utils.findRequiredViewAsType(source, R.id.ll_duiyuan, "field 'll_duiyuan'", LinearLayout.class);
        target.tv_chengtuan_num = Utils.findRequiredViewAsType(source, R.id.tv_chengtuan_num, "field 'tv_chengtuan_num'", TextView.class);
        target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPinTuanActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_content = null;
        target.tv_content1 = null;
        target.iv_banner = null;
        target.ll_time = null;
        target.tv_time_shuoming = null;
        target.tv_time_daojishi = null;
        target.tv_yuanjia = null;
        target.tv_price = null;
        target.tv_descripe = null;
        target.tv_btn = null;
        target.ll_chengnuo = null;
        target.ll_duiyuan = null;
        target.tv_chengtuan_num = null;
        target.tv_price2 = null;

        // Removing the listener drops the view's reference back to the activity.
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
    }
}
