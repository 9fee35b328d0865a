package com.norvinex.tc5.bean.resp;

/**
 * The server's reply envelope: CodeID "0" means success (checked by OkHttpManager), msg the
 * server's message and data the payload.
 */
public class BaseResp<T> {

    /**
     * A string, so compare with "0" by equals, not as a number.
     */
    public String CodeID;
    public String msg;
    public T data;
}
