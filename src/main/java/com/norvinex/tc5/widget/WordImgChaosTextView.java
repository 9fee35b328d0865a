package com.norvinex.tc5.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * TextView for question text that mixes words and pictures: shows HTML, loads each {@code <img>}
 * with Glide (scaled down to the view's width) and reports a tap on a picture with its URL,
 * unless picture taps are blocked (list rows, where the row itself takes the tap).
 */
public class WordImgChaosTextView extends AppCompatTextView {
    private OnImgClickListener onImgClickListener;
    private boolean blockImgClick;
    private String html;

    public interface OnImgClickListener {
        void clicked(String url);
    }

    public WordImgChaosTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public void blockImgclick(boolean block) {
        blockImgClick = block;
    }

    public void setHtmlFromString(String html) {
        // The field is stored before anything else, so a picture still loading for earlier HTML
        // sees it replaced and skips its relayout.
        this.html = html;
        // Null or empty HTML clears the text and starts no picture loads.
        if (TextUtils.isEmpty(html)) {
            setText("");
            return;
        }
        // Each picture load keeps the HTML it was requested for, to compare with the field when it
        // arrives.
        final String shown = html;
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, source -> loadImage(shown, source), null));
        // When blocked, no ClickableSpan or movement method is added here, so taps on pictures are
        // not routed to spans.
        if (!blockImgClick) {
            for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
                final String url = span.getSource();
                // A ClickableSpan covers exactly the range of each ImageSpan. The listener is read
                // at tap time, so it may be set after the text.
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (onImgClickListener != null) {
                            onImgClickListener.clicked(url);
                        }
                    }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is what delivers taps to ClickableSpans.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }

    /** Gives Html an empty drawable at once and fills it when Glide has the picture. */
    private Drawable loadImage(final String forHtml, String source) {
        // Starts at 0×0 so Html lays the text out without the picture; Glide sizes and fills it
        // later.
        final LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        Glide.with(getContext()).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                // Content width. It is 0 or less before layout, and then the picture keeps its own
                // size.
                int max = getWidth() - getPaddingLeft() - getPaddingRight();
                if (max > 0 && w > max) {
                    // Keeps the aspect ratio with integer division: 1200×800 in a 600 px width
                    // gives h = 800*600/1200 = 400, w = 600.
                    h = h * max / w;
                    w = max;
                }
                resource.setBounds(0, 0, w, h);
                // Level 0 is the drawable's default level, so this is the picture shown.
                holder.addLevel(0, 0, resource);
                holder.setBounds(0, 0, w, h);
                // The text is laid out again so the line makes room for the picture, but only
                // if this view still shows the HTML the picture belongs to.
                if (forHtml.equals(html)) {
                    setText(getText());
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
