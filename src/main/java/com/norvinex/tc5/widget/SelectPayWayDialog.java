/*
 * Shows a bottom-anchored, full-width dialog for choosing between the rl_wechat and rl_ali payment
 * rows. The caller passes payType to mark the current choice and registers an OnClickiListener.
 * onCreate binds the views and wires one shared Click handler, which closes the dialog and then
 * reports the picked row.
 */
package com.norvinex.tc5.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvinex.tc5.R;

public class SelectPayWayDialog extends Dialog {
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.rl_wechat) SettingItem rl_wechat;
    @BindView(R.id.rl_ali) SettingItem rl_ali;
    private Click clickListener;

    private OnClickiListener payWayListener;
    private Context mContext;
    private int payType = 0;

    public SelectPayWayDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }
    public SelectPayWayDialog(Context mContext, int themeRes, int payType) {
        super(mContext, themeRes);
        this.mContext = mContext;
        this.payType = payType;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_select_pay_way_dialog);
        ButterKnife.bind(this);
        clickListener = new Click();
        rl_wechat.setOnClickListener(clickListener);
        // payType 2 marks the rl_wechat row and 1 marks rl_ali. 0, the default and the value the
        // one-argument constructor leaves, marks neither.
        rl_wechat.showRightImg(payType == 2);
        rl_ali.setOnClickListener(clickListener);
        rl_ali.showRightImg(payType == 1);
        iv_back.setOnClickListener(clickListener);
        // 设置window属性
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.PopDown2UpWindowAnim); // 添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying by 1.0f keeps the full display width in pixels, while the height wraps the
        // content.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 1.0f); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);

    }

    private class Click implements View.OnClickListener {
        @Override public void onClick(View v) {
            // Dismisses before dispatching, so every click closes the dialog, including iv_back,
            // which has no case. With no listener set, the rows only close it.
            SelectPayWayDialog.this.dismiss();
            switch (v.getId()) {
                case R.id.rl_wechat:
                    if (payWayListener != null) {
                        payWayListener.onWeChat();
                    }
                    break;
                case R.id.rl_ali:
                    if (payWayListener != null) {
                        payWayListener.onALi();
                    }
                    break;
            }
        }
    }

    public interface OnClickiListener {
        void onWeChat();

        void onALi();
    }

    /**
     * The listener is read at click time, so it can be set before or after show().
     */
    public void setOnClickiListener(OnClickiListener payWayListener) {
        this.payWayListener = payWayListener;
    }
}
