package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.Anti_PostAnswer;

import java.util.List;

/**
 * The answers of a submitted paper, sent as JSON in the itemMyAnsList parameter:
 * {"list":[{"key":...,"value":...}]}.
 */
public class Anti_PostAnswerWrapper {

    /**
     * The field name becomes the JSON key "list" that itemMyAnsList carries.
     */
    public List<Anti_PostAnswer> list;

    public Anti_PostAnswerWrapper(List<Anti_PostAnswer> list) {
        this.list = list;
    }
}
