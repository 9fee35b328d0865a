/*
 * Binds the views of HaveXuexiJihuaActivity's layout to the activity's fields and sends clicks on
 * two views to its onViewClicked; unbind later undoes both. The one-argument constructor searches
 * under the window's decor view, while the two-argument one searches from any given root view. The
 * two clickable views are kept here only so that unbind can remove their listeners. unbind may run
 * once: the first call sets target to null, so a second call throws.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleWidget.common.CircleProgress2;

public class HaveXuexiJihuaActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private HaveXuexiJihuaActivity target;
    private View view7f090646;
    private View view7f090679;

    public HaveXuexiJihuaActivity_ViewBinding(HaveXuexiJihuaActivity target) {
        // The decor view is the search root, so the activity's content view must already be set,
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public HaveXuexiJihuaActivity_ViewBinding(final HaveXuexiJihuaActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is not of the given class;
        // the quoted text only names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_ts_num = Utils.findRequiredViewAsType(source, R.id.tv_ts_num, "field 'tv_ts_num'", TextView.class);
        target.tv_tl_num = Utils.findRequiredViewAsType(source, R.id.tv_tl_num, "field 'tv_tl_num'", TextView.class);
        target.circle_pro_jindu = Utils.findRequiredViewAsType(source, R.id.circle_pro_jindu, "field 'circle_pro_jindu'", CircleProgress2.class);
        target.tv_xuewan_01 = Utils.findRequiredViewAsType(source, R.id.tv_xuewan_01, "field 'tv_xuewan_01'", TextView.class);
        target.tv_xuewan_02 = Utils.findRequiredViewAsType(source, R.id.tv_xuewan_02, "field 'tv_xuewan_02'", TextView.class);
        target.circle_pro_zhengque = Utils.findRequiredViewAsType(source, R.id.circle_pro_zhengque, "field 'circle_pro_zhengque'", CircleProgress2.class);
        // tv_submit is both a field and a click target, so it is found once, cast for the field,
        // and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view7f090646 = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_xiugai_jihua has no matching field in the activity, only the click route, so it is
        // not cast.
        view = Utils.findRequiredView(source, R.id.tv_xiugai_jihua, "method 'onViewClicked'");
        view7f090679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HaveXuexiJihuaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_class_name = null;
        target.tv_ts_num = null;
        target.tv_tl_num = null;
        target.circle_pro_jindu = null;
        target.tv_xuewan_01 = null;
        target.tv_xuewan_02 = null;
        target.circle_pro_zhengque = null;
        target.tv_submit = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so the
        // views stop holding it.
        view7f090646.setOnClickListener(null);
        view7f090646 = null;
        view7f090679.setOnClickListener(null);
        view7f090679 = null;
    }
}
