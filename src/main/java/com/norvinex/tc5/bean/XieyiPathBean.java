/*
 * Read-only reply model. The agreement-page request fills only xieyipath, while the prompt request
 * fills the title, welcome, content, button labels and linklist. Any field a reply does not fill
 * keeps Java's null default.
 */
package com.norvinex.tc5.bean;

import java.util.List;

/**
 * An agreement page (user/GetH5XieYiPath: xieyipath) or the first-start agreement prompt
 * (user/GetProtocolTip: texts and the agreement links).
 */
public class XieyiPathBean {

    private String xieyipath;
    private String title;
    private String welcome;
    private String content;
    private String agreebuttontext;
    private String disagreebuttontext;
    /**
     * One entry per agreement link shown in the prompt; getLinklist returns this list as it is.
     */
    private List<LinklistBean> linklist;

    public String getXieyipath() {
        return xieyipath;
    }

    public String getTitle() {
        return title;
    }

    public String getWelcome() {
        return welcome;
    }

    public String getContent() {
        return content;
    }

    public String getAgreebuttontext() {
        return agreebuttontext;
    }

    public String getDisagreebuttontext() {
        return disagreebuttontext;
    }

    public List<LinklistBean> getLinklist() {
        return linklist;
    }

    /**
     * An agreement link: its display name, the page path to open and a description text.
     */
    public static class LinklistBean {

        private String xieyiname;
        private String xieyipath;
        private String desc;

        public String getXieyiname() {
            return xieyiname;
        }

        public String getXieyipath() {
            return xieyipath;
        }

        public String getDesc() {
            return desc;
        }
    }
}
