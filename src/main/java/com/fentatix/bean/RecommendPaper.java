/*
 * Wraps one list of ExamListBean entries, each a flat record of two Strings and three ints with
 * plain accessors. The getter hands back the stored list reference itself, so edits made through
 * it change this object.
 */
package com.fentatix.bean;

import java.util.List;

public class RecommendPaper {

    /**
     * Null until setExamList is called; no empty list is created by default.
     */
    private List<ExamListBean> ExamList;

    public List<ExamListBean> getExamList() {
        return ExamList;
    }

    public void setExamList(List<ExamListBean> ExamList) {
        this.ExamList = ExamList;
    }

    /**
     * Static nested, so entries can be created and held without any RecommendPaper instance.
     */
    public static class ExamListBean {
        private String papername;
        private String papertype;
        private int pid;
        private int testcount;
        private int readcount;

        public String getPapername() {
            return papername;
        }

        public void setPapername(String papername) {
            this.papername = papername;
        }

        public String getPapertype() {
            return papertype;
        }

        public void setPapertype(String papertype) {
            this.papertype = papertype;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getTestcount() {
            return testcount;
        }

        public void setTestcount(int testcount) {
            this.testcount = testcount;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }
    }
}
