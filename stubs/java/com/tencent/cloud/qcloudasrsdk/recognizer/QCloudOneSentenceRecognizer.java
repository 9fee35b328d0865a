// Stand-in for the Tencent Cloud one-sentence speech recognizer (a cloud service using the
// microphone): there is no microphone here, so recognizeWithRecorder throws, as a recorder that
// can't start does. See README.
package com.tencent.cloud.qcloudasrsdk.recognizer;

import android.app.Activity;

public class QCloudOneSentenceRecognizer {
    private QCloudOneSentenceRecognizerListener callback;

    public QCloudOneSentenceRecognizer(Activity activity, String appId, String secretId, String secretKey) {
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    /** Recognition options (dirty-word / modal / punctuation filters, number mode, hot words): nothing is recognised here. */
    public void setDefaultParams(int filterDirty, int filterModal, int filterPunc, int convertNumMode, String hotwordId) {
    }

    public void recognizeWithRecorder() throws Exception {
        throw new IllegalStateException("no microphone available: cannot record");
    }

    public void stopRecognizeWithRecorder() {
    }
}
