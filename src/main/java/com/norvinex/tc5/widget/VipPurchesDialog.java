/*
 * Bottom dialog offering camera, gallery and cancel choices, which reports the first two to an
 * optional listener.
 */
package com.norvinex.tc5.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvinex.tc5.R;

public class VipPurchesDialog extends Dialog {
	@BindView(R.id.img_camera)
	TextView imgCamera;
	@BindView(R.id.img_gallary)
	TextView imgGallary;
	@BindView(R.id.cancle)
	TextView cancle;
	private Click clickListener;
	private Context mContext;
	private OnClickiListener listener;

	public VipPurchesDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public VipPurchesDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	/**
	 * Views are bound after setContentView because ButterKnife looks them up in the inflated
	 * layout. The window is then pinned to the bottom with the PopDown2UpWindowAnim style and
	 * sized to 90% of the screen width, for example 972 pixels on a 1080-pixel display, with
	 * height wrapping the content.
	 */
	@Override
	protected void onCreate(Bundle s) {
		super.onCreate(s);
		setContentView(R.layout.pop_img_dialog);
		ButterKnife.bind(this);

		clickListener = new Click();
		imgCamera.setOnClickListener(clickListener);
		imgGallary.setOnClickListener(clickListener);
		cancle.setOnClickListener(clickListener);

		Window w = VipPurchesDialog.this.getWindow();
		w.setGravity(Gravity.BOTTOM);
		w.setWindowAnimations(R.style.PopDown2UpWindowAnim);

		WindowManager.LayoutParams lp = VipPurchesDialog.this.getWindow()
				.getAttributes();
		DisplayMetrics d = mContext.getResources().getDisplayMetrics();
		lp.width = (int) (d.widthPixels * 0.9f);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		VipPurchesDialog.this.getWindow().setAttributes(lp);
	}

	public interface OnClickiListener {
		public void onCameraClick();

		public void onGallaryClick();
	}

	private class Click implements android.view.View.OnClickListener {

		/**
		 * Every click dismisses first; camera and gallery then call the listener if one is set,
		 * and cancel has no case because dismissing is all it does.
		 */
		@Override
		public void onClick(View v) {
			dismiss();

			switch (v.getId()) {
			case R.id.img_camera:
				if (listener != null)
					listener.onCameraClick();
				break;
			case R.id.img_gallary:
				if (listener != null)
					listener.onGallaryClick();
				break;
			}
		}
	}

	/**
	 * May be set or replaced any time before a click; with none set, the choices only close the
	 * dialog.
	 */
	public void setOnClickiListener(OnClickiListener listener) {
		this.listener = listener;
	}

}
