package com.norvinex.tc5.bean.kecheng;

/**
 * The order created by Course/GenerateOrder; id is passed on to the payment request.
 */
public class CreateDingdan {

    /**
     * 0 if the reply lacks an id, as int fields default to 0.
     */
    private int id;

    public int getId() {
        return id;
    }
}
