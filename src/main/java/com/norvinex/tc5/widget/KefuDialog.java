/*
 * Shows a full-width dialog anchored to the bottom with two contact options and a cancel entry.
 * onCreate binds the views, sends all three clicks to one Click handler and sizes the window. The
 * handler dismisses the dialog on every click, then calls onKefu or onKefuPhone on the
 * OnClickiListener when one is set; cancel only dismisses.
 */
package com.norvinex.tc5.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvinex.tc5.R;

public class KefuDialog extends Dialog {

    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_kefu_phone)
    TextView tv_kefu_phone;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private Context mContext;
    private OnClickiListener listener;
    private Click handler;


    public KefuDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public KefuDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_kefu_dialog);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        handler = new Click();
        tv_kefu.setOnClickListener(handler);
        tv_kefu_phone.setOnClickListener(handler);
        tv_cancel.setOnClickListener(handler);
        setSize();
    }

    private void setSize() {

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopDown2UpWindowAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置宽度为屏幕宽度
        attributes.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 1.0f);
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Can be set at any time before a click; with none set, both options only close the dialog.
     */
    public void setOnClickiListener(OnClickiListener listener) {
        this.listener = listener;
    }

    private class Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            dismiss();
            switch (view.getId()) {
                case R.id.tv_kefu:
                    if (listener != null) {
                        listener.onKefu();
                    }
                    break;
                case R.id.tv_kefu_phone:
                    if (listener != null) {
                        listener.onKefuPhone();
                    }
                    break;
            }
        }
    }

    public interface OnClickiListener {
        void onKefu();

        void onKefuPhone();
    }

}
