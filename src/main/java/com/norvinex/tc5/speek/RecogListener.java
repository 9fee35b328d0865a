package com.norvinex.tc5.speek;

/**
 * What voice input reports to the screen using it.
 */
public interface RecogListener {
    /** Recording has started: the user may speak. */
    void onRecogReady();

    void onRecogSpeaking();

    /** The user let go: the recording is being recognised. */
    void onRecogStopSpeaking();

    /** Recording has ended. */
    void onRecogStop();

    void onRecogAsrVolume(int volumePercent, int volume);

    /**
     * The text is trimmed and never empty; an empty or unparseable result comes as onRecogError
     * instead.
     */
    void onRecogFinished(String result);

    /** Recognition failed; the message has already been shown to the user. */
    void onRecogError(String error);
}
