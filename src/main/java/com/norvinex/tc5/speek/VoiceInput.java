/*
 * Wraps one recognizer instance. start() begins recording, and stop() ends it so that the
 * recording is recognised and the result reaches deliver(). The recognizer's callbacks are moved
 * to the UI thread by post, where they update the recording and stopPending flags. After
 * release(), post drops every queued callback and fail stays silent, so the listener hears nothing
 * more.
 */
package com.norvinex.tc5.speek;

import android.app.Activity;
import android.text.TextUtils;

import com.norvinex.tc5.bean.TencentSpeechBean;
import com.norvinex.tc5.utils.GsonUtils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PhoneUtils;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerListener;

/**
 * Hold-to-talk voice input over Tencent's one-sentence recognizer, shared by ActivityRecog and
 * FragmentRecog. Every report reaches the listener on the main thread; a failure is also shown
 * to the user as a toast.
 */
class VoiceInput {
    private final Activity activity;
    private final RecogListener listener;
    private final QCloudOneSentenceRecognizer recognizer;
    /**
     * True from didStartRecord until the recording is stopped; stop() calls the recognizer only
     * while it is set.
     */
    private boolean recording;
    private boolean released;
    /**
     * Set when stop() comes before recording has started, as on a very quick press and release.
     * didStartRecord then stops at once instead of reporting ready. start() resets it.
     */
    private boolean stopPending;

    VoiceInput(Activity activity, RecogListener listener) {
        this.activity = activity;
        this.listener = listener;
        recognizer = new QCloudOneSentenceRecognizer(activity,
                NativeClass.get(activity, NativeClass.TENCENT_SECRET_APPID),
                NativeClass.get(activity, NativeClass.TENCENT_SECRET_ID),
                NativeClass.get(activity, NativeClass.TENCENT_SECRET_KEY));
        recognizer.setCallback(new QCloudOneSentenceRecognizerListener() {
            @Override
            public void didStartRecord() {
                post(() -> {
                    recording = true;
                    if (stopPending) {
                        stop();
                    } else {
                        listener.onRecogReady();
                    }
                });
            }

            @Override
            public void didStopRecord() {
                post(() -> {
                    recording = false;
                    listener.onRecogStop();
                });
            }

            @Override
            public void recognizeResult(QCloudOneSentenceRecognizer r, String result, Exception e) {
                post(() -> deliver(result, e));
            }
        });
    }

    /** Starts recording; the result comes when the recording is stopped. */
    void start() {
        stopPending = false;
        try {
            // The parameters are set again on every start. An exception from either call is
            // reported through fail as a toast and an error.
            recognizer.setDefaultParams(0, 0, 1, 1, null);
            recognizer.recognizeWithRecorder();
        } catch (Exception e) {
            fail(e);
        }
    }

    /** Ends the recording (the user let go), so that it is recognised. */
    void stop() {
        // Example: on a quick tap, stop() runs before didStartRecord, finds recording false and
        // only sets stopPending. When didStartRecord arrives, recording is true, so its call to
        // stop() goes through.
        if (recording && !released) {
            recording = false;
            stopPending = false;
            listener.onRecogStopSpeaking();
            recognizer.stopRecognizeWithRecorder();
        } else {
            stopPending = true;
        }
    }

    /** Stops without reporting anything more (the screen is going away). */
    void release() {
        // released is set first so that callbacks already queued by post are dropped and no report
        // follows.
        released = true;
        if (recording) {
            recording = false;
            recognizer.stopRecognizeWithRecorder();
        }
    }

    private void deliver(String result, Exception e) {
        if (e != null) {
            fail(e);
            return;
        }
        TencentSpeechBean bean = null;
        try {
            bean = GsonUtils.GsonToBean(result, TencentSpeechBean.class);
        } catch (RuntimeException parse) {
            // reported below as nothing recognised
        }
        // Text counts as recognised only when the response and its result exist and are non-blank.
        // A parse failure, a missing response and a blank result all end as the "nothing
        // recognised" error.
        String text = bean == null || bean.getResponse() == null ? null : bean.getResponse().getResult();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            fail(new Exception("没有识别到内容"));
        } else {
            listener.onRecogFinished(text.trim());
        }
    }

    private void fail(Exception e) {
        if (released) {
            return;
        }
        // With recording cleared, a stop() after a failure only sets stopPending and does not call
        // the recognizer again.
        recording = false;
        String msg = "语音识别失败" + (TextUtils.isEmpty(e.getMessage()) ? "" : "：" + e.getMessage());
        PhoneUtils.toast(activity, msg);
        listener.onRecogError(msg);
    }

    private void post(Runnable r) {
        // runOnUiThread runs the task at once when already on the main thread and queues it
        // otherwise; released is checked when the task runs, not when it is posted.
        activity.runOnUiThread(() -> {
            if (!released) {
                r.run();
            }
        });
    }
}
