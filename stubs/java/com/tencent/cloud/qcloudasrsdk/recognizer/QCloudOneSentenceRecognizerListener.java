// Stand-in for the Tencent Cloud one-sentence speech recognizer SDK; see README.
package com.tencent.cloud.qcloudasrsdk.recognizer;

public interface QCloudOneSentenceRecognizerListener {
    void didStartRecord();

    void didStopRecord();

    void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception exception);
}
