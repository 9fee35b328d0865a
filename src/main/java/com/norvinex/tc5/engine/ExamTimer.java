package com.norvinex.tc5.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvinex.tc5.bean.TimeBean;

import java.util.Locale;

/**
 * The exam clock: counts up the seconds spent on the paper, on the main thread, and reports the
 * time ("HH:mm:ss" and as a TimeBean) once a second. Paused time is not counted.
 */
public class ExamTimer {

    public interface OnTimeElapseListener {
        void onChanged(String timeFormat, TimeBean timeBean);

        void onPause();

        void onResume();
    }

    /**
     * Main looper, so listener calls land on the UI thread whichever thread starts the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeElapseListener listener;
    private long seconds;
    private boolean started;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            report();
            handler.postDelayed(this, 1000);
        }
    };

    public ExamTimer(Context context) {
    }

    /**
     * Starts counting from 0.
     */
    public void start(OnTimeElapseListener listener) {
        // Drops a pending tick so a restart never runs two tick chains at once.
        handler.removeCallbacks(tick);
        this.listener = listener;
        seconds = 0;
        started = true;
        running = true;
        // Reports 00:00:00 at once, before the first tick.
        report();
        handler.postDelayed(tick, 1000);
    }

    /**
     * Stops the clock; does nothing when it is not running.
     */
    public void pause() {
        // running is false before start, so listener is never null past this check.
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
        listener.onPause();
    }

    /**
     * Goes on counting after a pause; does nothing when it is running or was never started.
     */
    public void resume() {
        if (!started || running) {
            return;
        }
        running = true;
        listener.onResume();
        // Counting resumes a full second later; the part of a second before the pause is dropped.
        handler.postDelayed(tick, 1000);
    }

    public boolean isStarted() {
        return started;
    }

    public void destroy() {
        handler.removeCallbacks(tick);
        running = false;
        started = false;
        // After destroy, resume does nothing until start is called again.
        listener = null;
    }

    private void report() {
        int h = (int) (seconds / 3600);
        // Example: 3725 seconds gives 01:02:05.
        int m = (int) (seconds / 60 % 60);
        int s = (int) (seconds % 60);
        listener.onChanged(String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s), new TimeBean(h, m, s));
    }
}
