/*
 * The recognised text is read as getResponse().getResult(); check Response for null first, since
 * an unset field stays null.
 */
package com.norvinex.tc5.bean;

/**
 * Result of Tencent's one-sentence speech recognition: {"Response":{"Result":"..."}}.
 */
public class TencentSpeechBean {

    private ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public static class ResponseBean {

        private String Result;

        public String getResult() {
            return Result;
        }
    }
}
