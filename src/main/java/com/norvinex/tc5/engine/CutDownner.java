/*
 * Counts down once per second on a java.util.Timer thread and reports to a Callback on the main
 * thread. start restores the starting value, calls onStart on the caller's thread, cancels any
 * earlier timer, and schedules CutTask at a fixed 1000 ms rate with no initial delay. Each tick
 * decrements seconds and sends a message whose handler calls onCutdowing. When seconds reaches -1,
 * the task resets, cancels the timer through recycle and posts onComplete instead.
 */
package com.norvinex.tc5.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CutDownner
{

    private Context mCtx;
    private int seconds;
    private Timer timer;
    private TimerTask task;
    private Callback call;
    private boolean isRunning;
    private int staticValue;

    /**
     * The starting value is copied into staticValue so that every start and recycle can restore
     * it.
     */
    public CutDownner(int second)
    {
        this.seconds = second;
        staticValue = second;
    }

    /**
     * Reads the shared seconds field at handling time, not at send time, so a delayed message
     * reports the current count.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (call != null)
            {
                call.onCutdowing(seconds);
            }
        }
    };

    public void start(Callback c)
    {
        call = c;
        seconds = staticValue;
        if (c != null)//开始计时时表面UI
        {
            c.onStart(seconds);
        }
        if (timer != null && task != null)
        {
            timer.cancel();
            task.cancel();
            timer = null;
            task = null;
        }

        timer = new Timer();
        task = new CutTask();
        // With delay 0, the first decrement runs right away. Starting from 3, onCutdowing sees 2,
        // 1, 0, and the fourth tick hits -1 and fires onComplete.
        timer.scheduleAtFixedRate(task, 0, 1000);
        isRunning = true;
    }

    public boolean isRunning()
    {
        return isRunning;
    }

    public void recycle()
    {
        if (timer != null && task != null)
        {
            timer.cancel();
            task.cancel();
            timer = null;
            task = null;
        }
        seconds = staticValue;
    }


    private class CutTask extends TimerTask
    {
        @Override
        public void run()
        {
            seconds--;
            if (seconds == -1)//变为计完成
            {
                seconds = staticValue;
                isRunning = false;
                recycle();
                if (call != null)
                {
                    mHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            call.onComplete();
                        }
                    });
                }

                return;//不能发消息，发消息的话，UI线程会发去onCutdowning方法
            }
            // The empty message carries no value. The handler reads seconds itself.
            mHandler.sendEmptyMessage(0);
        }
    }


    public interface Callback
    {
        void onStart(int seconds);

        void onCutdowing(int seconds);

        void onComplete();

    }


}
