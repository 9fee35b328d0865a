package com.norvinex.tc5.bean;

/**
 * Reply of ask/RecogUseSDK, parsed from the whole body: RecogSDK 1 means recognise with
 * Tencent's SDK.
 */
public class RecognizeUseSdkBean {

    /**
     * 0 when absent from the reply, as int fields default to 0.
     */
    private int RecogSDK;

    public int getRecogSDK() {
        return RecogSDK;
    }
}
