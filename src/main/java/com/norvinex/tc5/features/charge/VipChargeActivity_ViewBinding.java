/*
 * Binds the views of a VipChargeActivity layout to the activity's fields and sends clicks on ten
 * of them to its single onViewClicked method. The constructor looks up each view under a root,
 * casts it to the field's type and assigns it. For clickable views it also attaches a debounced
 * listener and keeps the view in a private field. unbind reverses this: it nulls the activity's
 * view fields, removes every listener it attached and drops its own references. The binding is
 * single-use: one construction, then at most one unbind.
 */
package com.norvinex.tc5.features.charge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;

public class VipChargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is what makes
     * a second unbind throw.
     */
    private VipChargeActivity target;

    /**
     * Holds each view that received a click listener so unbind can detach it; views bound only to
     * a field, such as title, get no entry here.
     */
    private View view7f0903c5;
    private View view7f0905e0;
    private View view7f09041c;
    private View view7f09066b;
    private View view7f090290;
    private View view7f0902c4;
    private View view7f09021e;
    private View view7f09007b;
    private View view7f0905c1;
    private View view7f0902ae;

    /**
     * Uses the window's decor view as the search root, so every view of the activity's content can
     * be found; the content layout must already be set, or the required lookups below fail.
     */
    public VipChargeActivity_ViewBinding(VipChargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipChargeActivity_ViewBinding(final VipChargeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws when the id is not found under source or the view is
        // not of the given class; the quoted text only names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.coutLayout = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'coutLayout'", LinearLayout.class);
        target.recycleCount = Utils.findRequiredViewAsType(source, R.id.recycle_count, "field 'recycleCount'", RecyclerView.class);
        target.lvMemberPrice = Utils.findRequiredViewAsType(source, R.id.lv_member_price, "field 'lvMemberPrice'", RecyclerView.class);
        // For views that need both a field and a click handler, the lookup and the cast are split,
        // so the same View object can be stored, cast and given a listener.
        view = Utils.findRequiredView(source, R.id.recharge_now, "field 'rechargeNow' and method 'onViewClicked'");
        target.rechargeNow = Utils.castView(view, R.id.recharge_now, "field 'rechargeNow'", TextView.class);
        view7f0903c5 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so after a
        // tap any further tap on any of these views is dropped until the main thread has run the
        // re-enable message it posts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onViewClicked, so the activity must tell the
                // source apart by the id of the view passed in; for example, a tap on recharge_now
                // and one on back reach the same method.
                target.onViewClicked(p0);
            }
        });
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price_day = Utils.findRequiredViewAsType(source, R.id.tv_price_day, "field 'tv_price_day'", TextView.class);
        target.tv_select_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_select_pay_way, "field 'tv_select_pay_way'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cash_coupon, "field 'll_cash_coupon' and method 'onViewClicked'");
        target.ll_cash_coupon = Utils.castView(view, R.id.ll_cash_coupon, "field 'll_cash_coupon'", LinearLayout.class);
        view7f090290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kemu_name, "field 'tvKemuName' and method 'onViewClicked'");
        target.tvKemuName = Utils.castView(view, R.id.tv_kemu_name, "field 'tvKemuName'", TextView.class);
        view7f0905c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKcOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_kc_old_price, "field 'tvKcOldPrice'", TextView.class);
        target.tvKcNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_kc_new_price, "field 'tvKcNewPrice'", TextView.class);
        target.tvKcName = Utils.findRequiredViewAsType(source, R.id.tv_kc_name, "field 'tvKcName'", TextView.class);
        target.tvKcType = Utils.findRequiredViewAsType(source, R.id.tv_kc_type, "field 'tvKcType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_kecheng_shipin, "field 'rlKechengShipin' and method 'onViewClicked'");
        target.rlKechengShipin = Utils.castView(view, R.id.rl_kecheng_shipin, "field 'rlKechengShipin'", RelativeLayout.class);
        view7f09041c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKechengBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_biaoqian, "field 'tvKechengBiaoqian'", TextView.class);
        target.llKechengTc = Utils.findRequiredViewAsType(source, R.id.ll_kecheng_tc, "field 'llKechengTc'", LinearLayout.class);
        target.rlTikuCounts = Utils.findRequiredViewAsType(source, R.id.rl_tiku_counts, "field 'rlTikuCounts'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more_kc, "field 'tvMoreKc' and method 'onViewClicked'");
        target.tvMoreKc = Utils.castView(view, R.id.tv_more_kc, "field 'tvMoreKc'", TextView.class);
        view7f0905e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listviewTuijianKc = Utils.findRequiredViewAsType(source, R.id.listview_tuijian_kc, "field 'listviewTuijianKc'", NoScrollListView.class);
        target.llTuijianKc = Utils.findRequiredViewAsType(source, R.id.ll_tuijian_kc, "field 'llTuijianKc'", LinearLayout.class);
        target.tvMemberKcName = Utils.findRequiredViewAsType(source, R.id.tv_member_kc_name, "field 'tvMemberKcName'", TextView.class);
        // From here on the views have a click handler but no activity field, so the private field
        // is the only reference the binding keeps.
        view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
        view7f09021e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_disclaimer, "method 'onViewClicked'");
        view7f09066b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f09007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_pay_way, "method 'onViewClicked'");
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kemu_qiehuan, "method 'onViewClicked'");
        view7f0902ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target and clears this.target before touching anything else, so a second unbind
        // call reaches the check and throws IllegalStateException instead of clearing twice.
        VipChargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these nulls, any use of these fields in the activity gets null, so unbind must
        // come after the last access to them.
        target.title = null;
        target.toolbar = null;
        target.coutLayout = null;
        target.recycleCount = null;
        target.lvMemberPrice = null;
        target.rechargeNow = null;
        target.tv_price = null;
        target.tv_price_day = null;
        target.tv_select_pay_way = null;
        target.tv_coupon = null;
        target.ll_cash_coupon = null;
        target.tvKemuName = null;
        target.tvKcOldPrice = null;
        target.tvKcNewPrice = null;
        target.tvKcName = null;
        target.tvKcType = null;
        target.rlKechengShipin = null;
        target.tvKechengBiaoqian = null;
        target.llKechengTc = null;
        target.rlTikuCounts = null;
        target.tvMoreKc = null;
        target.listviewTuijianKc = null;
        target.llTuijianKc = null;
        target.tvMemberKcName = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable; the view fields are then nulled so the binding holds nothing.
        view7f0903c5.setOnClickListener(null);
        view7f0903c5 = null;
        view7f090290.setOnClickListener(null);
        view7f090290 = null;
        view7f0905c1.setOnClickListener(null);
        view7f0905c1 = null;
        view7f09041c.setOnClickListener(null);
        view7f09041c = null;
        view7f0905e0.setOnClickListener(null);
        view7f0905e0 = null;
        view7f09021e.setOnClickListener(null);
        view7f09021e = null;
        view7f09066b.setOnClickListener(null);
        view7f09066b = null;
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
        view7f0902ae.setOnClickListener(null);
        view7f0902ae = null;
    }
}
