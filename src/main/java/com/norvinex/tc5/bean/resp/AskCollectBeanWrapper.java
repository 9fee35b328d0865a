/*
 * Holds the user's collected questions as one list under askCollectList.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.ques.AskCollectBean;

import java.util.List;

public class AskCollectBeanWrapper {

    public List<AskCollectBean> askCollectList;
}
