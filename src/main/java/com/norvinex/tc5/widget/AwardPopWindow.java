/*
 * Shows a drop-down grid of award conditions under an anchor view and reports the user's pick. The
 * constructor builds the popup and its grid adapter once; `show()` and `hide()` then open and
 * close the same popup. The selected item is tracked only by its `Text`, in `mName`, which the
 * inner view holder reads to highlight the matching cell. Opening dims the host activity and
 * closing restores it, and each change is reported through `showOrDismiss`.
 */
package com.norvinex.tc5.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.listgrid.BaseViewHolder;
import com.norvinex.tc5.adapter.listgrid.DefaultAdapter;
import com.norvinex.tc5.bean.resp.AwardTopResp;
import com.norvinex.tc5.utils.DrawableUtils;
import com.norvinex.tc5.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class AwardPopWindow {

    private Context mContext;
    private PopupWindow pop;
    private View anchroView;
    private OnItemClickListener listener;
    private GridView gvItems;
    private List<AwardTopResp.Condition> displayDatas;
    private Adapter adapter;
    /**
     * Text of the highlighted condition; every grid cell whose `Text` equals it is drawn as
     * selected, so two conditions sharing a text both highlight.
     */
    private String mName="";

    public interface OnItemClickListener {
        void onItemClick(AwardTopResp.Condition data);

        void showOrDismiss(boolean isShow);
    }

    /**
     * `types` must hold at least one element, since `get(0)` seeds the selection, and `context`
     * must be an `Activity` because it is cast for dimming; the list reference is shared with the
     * adapter rather than copied.
     */
    public AwardPopWindow(Context context, View anchorView, List<AwardTopResp.Condition> types, OnItemClickListener listener) {
        anchroView = anchorView;
        mContext = context;
        this.listener = listener;
        this.displayDatas = new ArrayList<>();
        displayDatas = types;
        mName = displayDatas.get(0).Text;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_exam_type_choose, null);
        gvItems = view.findViewById(R.id.gv_items);
        view.findViewById(R.id.view_dismiss).setOnClickListener(v -> pop.dismiss());
        gvItems.setOnItemClickListener((parent, view1, position, id) -> {
            // The selection is stored and the grid refreshed before dismissing, so the next
            // `show()` already highlights the tapped item.
            mName = displayDatas.get(position).Text;
            adapter.notifyDataSetChanged();
            pop.dismiss();
            if (null != listener) {
                listener.onItemClick(displayDatas.get(position));
            }
        });
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null transparent background lets outside touches dismiss the popup on older
        // platform versions without drawing anything behind the grid.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Runs on every way of closing: an outside tap, the dismiss view, an item tap or `hide()`.
        // It restores full window alpha and reports false to the listener.
        pop.setOnDismissListener(() -> {
            PhoneUtils.backgroundAlpha((Activity) mContext, 1f);
            if (null != this.listener) {
                this.listener.showOrDismiss(false);
            }
        });


        adapter = new Adapter(mContext, displayDatas);
        gvItems.setAdapter(adapter);
    }

    /**
     * Dismisses an open popup first, so repeated calls re-anchor it instead of stacking. The
     * window alpha then drops to 0.9 until the dismiss listener restores it.
     */
    public void show() {
        if (pop.isShowing()) {
            pop.dismiss();
        }
        pop.showAsDropDown(anchroView, 0, 0);
        PhoneUtils.backgroundAlpha((Activity) mContext, 0.9f);
        if (null != listener) {
            listener.showOrDismiss(true);
        }
    }

    public void hide() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    class Adapter extends DefaultAdapter<AwardTopResp.Condition> {
        public Adapter(Context mContext, List<AwardTopResp.Condition> beans) {
            super(mContext, beans);
        }

        @Override
        protected BaseViewHolder<AwardTopResp.Condition> getHolderInstance(Context mContext) {
            return new ViewHolder(mContext);
        }

        class ViewHolder extends BaseViewHolder<AwardTopResp.Condition> {
            @BindView(R.id.tv_type)
            TextView tvType;
            private int checkColor = 0xFFFFFFFF;
            private int unCheckColor = 0xFF4D4D4D;
            private int checkBgColor = R.string.main;

            private Drawable checkedBg;

            public ViewHolder(Context context) {
                super(context);
                checkedBg = DrawableUtils.createShape(10, context.getString(R.string.main));
            }

            @Override
            protected void refreshView(int position) {
                // Selection is decided by text equality with the outer `mName`, not by position.
                if (mName.equals(data.Text)) {//选中
                    tvType.setBackgroundDrawable(checkedBg);
                    tvType.setTextColor(checkColor);
                } else {
                    tvType.setBackgroundColor(0);
                    tvType.setTextColor(unCheckColor);
                }
                tvType.setText(data.Text);
            }

            @Override
            protected int getViewLayout() {
                return R.layout.item_exrm_pop_type_choose;
            }
        }
    }
}
