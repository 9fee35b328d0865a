package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.ques.AnswerBean;

import java.util.List;

/**
 * Answers of a searched question: data.ZJAnswer.
 */
public class AnswerResp extends BaseResp<AnswerResp.Answers> {

    public static class Answers {
        /**
         * Named after the reply's key data.ZJAnswer; renaming it breaks the mapping.
         */
        public List<AnswerBean> ZJAnswer;
    }
}
