package com.norvinex.tc5.bean.ques;

import com.norvinex.tc5.bean.resp.AdResp;

/**
 * A search result: question id, title and text (HTML). A row without id is an ad (adResp);
 * isAddBanner marks the row that gets the banner ad below it.
 */
public class QuestionSubject {

    public String id;
    public String title;
    public String content;
    /**
     * On ad rows id is absent and this holds the ad to show instead.
     */
    public AdResp adResp;
    public boolean isAddBanner;
}
