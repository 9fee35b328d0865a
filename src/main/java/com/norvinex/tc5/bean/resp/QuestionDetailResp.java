/*
 * Gives the reply envelope a typed payload, so AskInfo is read as a QuestionDetail.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.ques.QuestionDetail;

/**
 * A searched question: data.AskInfo.
 */
public class QuestionDetailResp extends BaseResp<QuestionDetailResp.Info> {

    public static class Info {
        public QuestionDetail AskInfo;
    }
}
