/*
 * Adds a centered placeholder, an image above a tip text, to a RelativeLayout and lets callers
 * show or hide it. The placeholder is built lazily on the first global layout after attach, from
 * values read from XML in the constructor. The listener stays registered until detach, but
 * setEmptyView builds only once. A showNoData call made before the placeholder exists is recorded
 * in isBeforeCreateCalled and replayed right after it is added; otherwise the placeholder starts
 * hidden.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.KeFuUntils;

public class EmptyRelativeLayout extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private int emptySrc;
    private LinearLayout emptyView;
    private float textMarginTop = 30;
    private CharSequence tipText;
    private int color;
    private int defaultColor = 0xff989898;
    private float textSize;
    private Context mContext;

    public EmptyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyRelativeLayout);
        // Dimensions come back in pixels, and the defaults 30 and 25 are used as pixels too, which
        // is why setEmptyView sets the text size with COMPLEX_UNIT_PX.
        emptySrc = typedArray.getResourceId(0, R.drawable.empty_svg);
        textMarginTop = typedArray.getDimension(2, 30);
        // tipText is null when the attribute is absent; the text view then shows nothing.
        tipText = typedArray.getString(1);
        color = typedArray.getColor(3, defaultColor);
        textSize = typedArray.getDimension(4, 25);
        typedArray.recycle();
    }

    //空布局尚未创建时调用了showNoData，创建后再显示
    boolean isBeforeCreateCalled;

    public void showNoData() {
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        } else {
            isBeforeCreateCalled = true;
        }
    }

    /**
     * Before the placeholder exists this does nothing, so an earlier showNoData request is still
     * replayed.
     */
    public void hideNoData() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so the callback only runs while the view is
        // in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        setEmptyView();
    }

    private void setEmptyView() {
        // Global layout fires on every layout pass; the null check means the placeholder is built
        // and added only once.
        if (emptyView == null) {
            Context context = getContext();
            emptyView = new LinearLayout(context);
            LayoutParams rlParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which turns the rule on.
            rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            emptyView.setPadding(40, 40, 40, 40);
            emptyView.setOrientation(LinearLayout.VERTICAL);
            emptyView.setLayoutParams(rlParams);
            emptyView.setVisibility(GONE);

            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llParams.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(llParams);
            imageView.setImageResource(emptySrc);
            emptyView.addView(imageView);

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams llTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llTextParams.topMargin = (int) textMarginTop;
            llTextParams.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(llTextParams);
            textView.setText(tipText);
            textView.setTextColor(color);
            // When the tip contains this phrase, the text is swapped for HTML whose last words are
            // colored with the R.string.main value, and the whole text view becomes clickable,
            // calling KeFuUntils.doGet.
            if (tipText != null && tipText.toString().contains("联系客服")) {
                textView.setText(Html.fromHtml("找不到你搜索的考试或<font color=" + mContext.getResources().getString(R.string.main) + ">联系客服</font>"));
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KeFuUntils.doGet(mContext);
                    }
                });
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            emptyView.addView(textView);

            // Added last, so it draws above the layout's other children.
            addView(emptyView);
            if(isBeforeCreateCalled){
                // The flag is cleared first; showNoData now finds emptyView set and makes it
                // visible.
                isBeforeCreateCalled = false;
                showNoData();
            }
        }

    }
}
