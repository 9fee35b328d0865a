/*
 * Shows a bottom-anchored dialog, 90% of the screen wide, offering camera, gallery and cancel.
 * onCreate binds the three text views and routes them all to one Click handler. That handler
 * dismisses the dialog first and then, for camera or gallery, calls the registered
 * OnClickiListener; cancel matches no case and only dismisses. With no listener set, every choice
 * just closes the dialog.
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

public class ImageChooseDialog extends Dialog {


    @BindView(R.id.img_camera)
    TextView imgCamera;
    @BindView(R.id.img_gallary)
    TextView imgGallary;
    @BindView(R.id.cancle)
    TextView cancle;


    private Context mContext;
    private OnClickiListener listener;
    private Click handler;

    public ImageChooseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ImageChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_img_dialog);
        // Binding needs the content view set on the line above, or the annotated fields would not
        // be found.
        ButterKnife.bind(this);
        handler = new Click();
        imgCamera.setOnClickListener(handler);
        imgGallary.setOnClickListener(handler);
        cancle.setOnClickListener(handler);
        setSize();
    }

    private void setSize() {

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopDown2UpWindowAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置宽度为屏幕宽度的0.9
        attributes.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9f);
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public void setOnClickiListener(OnClickiListener listener) {
        this.listener = listener;
    }

    private class Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Dismissing before the switch means every click closes the dialog, whichever listener
            // method then runs.
            dismiss();
            switch (view.getId()) {
                case R.id.img_camera:
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                    break;
                case R.id.img_gallary:
                    if (listener != null) {
                        listener.onGallaryClick();
                    }
                    break;
            }
        }
    }

    public interface OnClickiListener {
        void onCameraClick();

        void onGallaryClick();
    }

}
