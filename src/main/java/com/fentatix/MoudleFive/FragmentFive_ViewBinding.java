/*
 * Connects FragmentFive to the views of its inflated layout. The constructor looks up four header
 * views and stores them in the fragment's fields. It also attaches a debouncing click listener to
 * each of fourteen views, and every listener forwards the clicked view to target.onViewClicked.
 * unbind reverses all of it: it clears the fragment's view fields, removes each listener and drops
 * every stored reference. It must be called at most once per binding.
 */
package com.fentatix.MoudleFive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;

public class FragmentFive_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind. unbind uses it as the marker that the
     * binding is still active.
     */
    private FragmentFive target;

    /**
     * Each field keeps one view that received a listener, so unbind can detach exactly those
     * listeners without looking the views up again. The constructor and unbind must list the same
     * fields; a field set in one and missed in the other would leave a listener attached or cause
     * a NullPointerException.
     */
    private View view2131296826;
    private View view2131297300;
    private View view2131297335;
    private View view2131296923;
    private View view2131296967;
    private View view2131296985;
    private View view2131297403;
    private View view2131296940;
    private View view2131297405;
    private View view2131297409;
    private View view2131297408;
    private View view2131297410;
    private View view2131297084;
    private View view2131297566;

    /**
     * source must be the root of the fragment's inflated layout. Every lookup below is a required
     * one, and ButterKnife's Utils throws an IllegalStateException naming the field or method when
     * an id is absent.
     */
    public FragmentFive_ViewBinding(final FragmentFive target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts the view. A layout whose iv_head is not an ImageView,
        // or whose text ids are not TextViews, fails here rather than later in the fragment.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        // Each listener is a DebouncingOnClickListener, so a second tap that arrives before the
        // first has been handled is dropped. This keeps a quick double tap from opening the same
        // screen twice.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        view2131296826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The order of registration differs from the id order in the fragment's @OnClick list, but
        // this has no effect. Every listener calls the same method, and the switch there
        // dispatches on the id of the view passed in.
        view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vip_tiku, "method 'onViewClicked'");
        view2131297335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dingdan, "method 'onViewClicked'");
        view2131296923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'onViewClicked'");
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "method 'onViewClicked'");
        view2131296985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_ceshijilu, "method 'onViewClicked'");
        view2131297403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kecheng, "method 'onViewClicked'");
        view2131296940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_lianxikefu, "method 'onViewClicked'");
        view2131297405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_xiugaikoashixinxi, "method 'onViewClicked'");
        view2131297409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_xiazaiguanli, "method 'onViewClicked'");
        view2131297408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_yaoqinghaoyou, "method 'onViewClicked'");
        view2131297410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // my_account and rl_info get separate listeners here, yet they lead to the same branch in
        // onViewClicked because those two cases fall through.
        view = Utils.findRequiredView(source, R.id.my_account, "method 'onViewClicked'");
        view2131297084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ts_jb_tv, "method 'onViewClicked'");
        view2131297566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentFive target = this.target;
        // The target is cleared before anything else, so a second call to unbind fails with this
        // exception instead of hitting null listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's header fields are null. The null checks in
        // FragmentFive's resume code and response callbacks depend on this.
        target.iv_head = null;
        target.tv_nick_name = null;
        target.tv_time = null;
        target.tv_id = null;

        // Setting each listener to null stops the listener, which holds the fragment, from keeping
        // it reachable through the views. Nulling the fields then releases the views themselves.
        view2131296826.setOnClickListener(null);
        view2131296826 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;
        view2131296923.setOnClickListener(null);
        view2131296923 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131296985.setOnClickListener(null);
        view2131296985 = null;
        view2131297403.setOnClickListener(null);
        view2131297403 = null;
        view2131296940.setOnClickListener(null);
        view2131296940 = null;
        view2131297405.setOnClickListener(null);
        view2131297405 = null;
        view2131297409.setOnClickListener(null);
        view2131297409 = null;
        view2131297408.setOnClickListener(null);
        view2131297408 = null;
        view2131297410.setOnClickListener(null);
        view2131297410 = null;
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
    }
}
