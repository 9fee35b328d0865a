/*
 * Read-only course entry: the course id, title, shorter title and lecturer name, with one
 * StudylistBean per note the user wrote.
 */
package com.norvinex.tc5.bean.kecheng;

import java.util.List;

/**
 * A course with the user's notes on it (studylist: note text, time and id).
 */
public class PersonBiji {

    private int shipin_id;
    private String title;
    private String shortertitle;
    private String lec_name;
    /**
     * getStudylist hands back this list itself, so changes a caller makes to it show here too.
     */
    private List<StudylistBean> studylist;

    public int getShipin_id() {
        return shipin_id;
    }

    public String getTitle() {
        return title;
    }

    public String getShortertitle() {
        return shortertitle;
    }

    public String getLec_name() {
        return lec_name;
    }

    public List<StudylistBean> getStudylist() {
        return studylist;
    }

    /**
     * One note: its id, the time as a raw string, and the note text.
     */
    public static class StudylistBean {

        private int study_id;
        private String study_time;
        private String notecontent;

        public int getStudy_id() {
            return study_id;
        }

        public String getStudy_time() {
            return study_time;
        }

        public String getNotecontent() {
            return notecontent;
        }
    }
}
