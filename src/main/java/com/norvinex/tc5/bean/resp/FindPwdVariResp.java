/*
 * Serializable pair of string fields, userid and key, with no behavior.
 */
package com.norvinex.tc5.bean.resp;

import java.io.Serializable;

public class FindPwdVariResp implements Serializable
{

    public String userid;
    public String key;
}
