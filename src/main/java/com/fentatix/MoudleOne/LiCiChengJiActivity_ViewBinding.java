/*
 * Wires LiCiChengJiActivity's annotated fields to views in its layout and routes taps on tv_sure
 * to onViewClicked; unbind undoes both so the views and the activity can be released.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;

public class LiCiChengJiActivity_ViewBinding implements Unbinder {
    private LiCiChengJiActivity target;

    private View tvSureView;

    public LiCiChengJiActivity_ViewBinding(LiCiChengJiActivity target){
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target,target.getWindow().getDecorView());
    }

    public LiCiChengJiActivity_ViewBinding(final LiCiChengJiActivity target,View view){
        this.target = target;
        // Each lookup fails with an error naming the field if the id is missing from the layout or
        // the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(view,R.id.toolbar,"field 'toolbar'",CustomToolbar.class);
        target.tv_max_fen = Utils.findRequiredViewAsType(view,R.id.tv_max_fen,"field 'tv_max_fen'",TextView.class);
        target.tv_min_fen = Utils.findRequiredViewAsType(view,R.id.tv_min_fen,"field 'tv_min_fen'",TextView.class);
        target.tv_zhengquelv = Utils.findRequiredViewAsType(view,R.id.tv_zhengquelv,"field 'tv_zhengquelv'",TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(view,R.id.recycleview,"field 'recycleview'",RecyclerView.class);
        // Kept in tvSureView so that unbind can detach the listener later.
        View view2 = Utils.findRequiredView(view,R.id.tv_sure,"method 'onViewClicked'");
        tvSureView = view2;
        // The debouncing listener stops a quick double tap from calling onViewClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(){
        LiCiChengJiActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_max_fen = null;
        target.tv_min_fen = null;
        target.tv_zhengquelv = null;
        target.recycleview = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
