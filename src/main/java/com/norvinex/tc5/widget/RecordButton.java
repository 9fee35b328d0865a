/*
 * Turns a press and release on an image view into start and stop calls on a listener. recording
 * ties each stop to an earlier start. loading, set by setOnLoading and cleared by reset, blocks
 * all touch handling in between.
 */
package com.norvinex.tc5.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvinex.tc5.R;

/**
 * Hold-to-talk microphone button (a blue disc unless the layout gives it a picture): pressing
 * starts recording, lifting the finger stops it. While the speech is recognised (setOnLoading)
 * it is dimmed and ignores touches until reset().
 */
public class RecordButton extends AppCompatImageView {
    private OnStatuesChangleListener listener;
    private boolean recording;
    private boolean loading;

    public interface OnStatuesChangleListener {
        void onRecordStart();

        void onRecordStop();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default disc is applied only when the layout set neither a source image nor a
        // background.
        if (getDrawable() == null && getBackground() == null) {
            setBackgroundResource(R.drawable.dot_blue);
        }
    }

    public void setOnStatuesChangleListener(OnStatuesChangleListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (loading || !isEnabled()) {
            // Returning false leaves the down unconsumed, so the rest of that gesture is not
            // delivered here. A press cut short by setOnLoading therefore never gets onRecordStop.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recording = true;
                setPressed(true);
                if (listener != null) listener.onRecordStart();
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL, sent when a parent takes over the gesture, stops recording the same way as
            // lifting the finger.
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    recording = false;
                    setPressed(false);
                    if (listener != null) listener.onRecordStop();
                }
                return true;
        }
        return true;
    }

    public void setOnLoading() {
        loading = true;
        recording = false;
        setPressed(false);
        setAlpha(0.5f);
    }

    public void reset() {
        loading = false;
        recording = false;
        setPressed(false);
        setAlpha(1f);
    }
}
