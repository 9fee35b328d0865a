package com.norvinex.tc5.bean.resp;

import java.util.List;

/**
 * A reply whose rows come in a top-level list instead of data.
 */
public class BaseListResp<T> {

    /**
     * Same CodeID and msg as BaseResp; only the rows sit in list instead of data.
     */
    public String CodeID;
    public String msg;
    public List<T> list;
}
