/*
 * Builds a horizontal row in code from layout attributes: an icon when android:icon is set, a
 * title from android:text, and a right image chosen by settingRightImg and shown unless
 * settingShowRight is false. Only the right image is kept in a field, so it is the one part that
 * can change after construction.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvinex.tc5.R;

/**
 * Settings or menu row: optional left icon, title, and a right image (an arrow by default, or a
 * check mark) that showRightImg turns on and off.
 */
public class SettingItem extends LinearLayout {
    private final ImageView rightImg;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 15 dp in pixels. The icon is pad * 3 / 2 square with a pad * 2 / 3 right margin,
        // giving 30, 45 and 20 pixels at density 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        Drawable icon = a.getDrawable(R.styleable.SettingItem_android_icon);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            LayoutParams lp = new LayoutParams(pad * 3 / 2, pad * 3 / 2);
            lp.rightMargin = pad * 2 / 3;
            addView(iconView, lp);
        }
        TextView title = new TextView(context);
        title.setText(a.getText(R.styleable.SettingItem_android_text));
        title.setTextColor(getResources().getColor(R.color.text_black));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 lets the title take the remaining space and pushes the right
        // image to the end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightImg = new ImageView(context);
        rightImg.setImageResource(a.getResourceId(R.styleable.SettingItem_settingRightImg, R.drawable.my_for));
        addView(rightImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showRightImg(a.getBoolean(R.styleable.SettingItem_settingShowRight, true));
        // The array is recycled only after its last attribute is read and must not be touched
        // after this.
        a.recycle();
        setClickable(true);
    }

    public void showRightImg(boolean show) {
        rightImg.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
