package com.norvinex.tc5.speek;

import com.norvinex.tc5.base.BaseFragment;

/**
 * ActivityRecog for fragments: voice input on the fragment's activity, set up once the fragment
 * is attached.
 */
public abstract class FragmentRecog extends BaseFragment implements RecogListener {
    private VoiceInput voiceInput;

    public void initRecog() {
        // getActivity() is null before attach and after detach. Nothing is built then, and
        // startASR does nothing.
        if (voiceInput == null && getActivity() != null) {
            voiceInput = new VoiceInput(getActivity(), this);
        }
    }

    public void startASR() {
        initRecog();
        // Needed because initRecog may have found no activity.
        if (voiceInput != null) {
            voiceInput.start();
        }
    }

    public void recogStop() {
        if (voiceInput != null) {
            voiceInput.stop();
        }
    }

    public void recogRelease() {
        if (voiceInput != null) {
            voiceInput.release();
            voiceInput = null;
        }
    }
}
