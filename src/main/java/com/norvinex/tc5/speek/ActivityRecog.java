package com.norvinex.tc5.speek;

import com.norvinex.tc5.base.BaseActivity;

/**
 * A screen with hold-to-talk voice input: initRecog() once, startASR() on press, recogStop() on
 * release, recogRelease() when the screen goes away; the results arrive through RecogListener.
 */
public abstract class ActivityRecog extends BaseActivity implements RecogListener {
    private VoiceInput voiceInput;

    public void initRecog() {
        // There is one VoiceInput per screen. Calling this after recogRelease builds a fresh one.
        if (voiceInput == null) {
            voiceInput = new VoiceInput(this, this);
        }
    }

    public void startASR() {
        // This lets startASR work without an earlier initRecog call.
        initRecog();
        voiceInput.start();
    }

    public void recogStop() {
        if (voiceInput != null) {
            voiceInput.stop();
        }
    }

    public void recogRelease() {
        if (voiceInput != null) {
            voiceInput.release();
            // Nulled so a later stop does nothing and a later start builds a new recognizer.
            voiceInput = null;
        }
    }
}
