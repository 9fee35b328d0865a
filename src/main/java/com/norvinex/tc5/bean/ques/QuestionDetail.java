/*
 * Holds one searched question as read from the server, with setters so the app can change its
 * title, text, date and collect state; QuestionDetailResp carries it as data.AskInfo.
 */
package com.norvinex.tc5.bean.ques;

/**
 * A searched question: title, HTML text (context), date, collect state ("1" = collected) and
 * whether it has an answer.
 */
public class QuestionDetail {

    private String id;
    private String title;
    private String context;
    private String addDate;
    private String collect_status;
    private boolean existAnswer;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    /**
     * Returns the raw string unchanged, so a null or any value other than "1" is left for the
     * caller to handle.
     */
    public String getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
    }

    public boolean isExistAnswer() {
        return existAnswer;
    }
}
