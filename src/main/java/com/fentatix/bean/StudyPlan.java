/*
 * Holds a study-plan response as read-only values: three top-level values and two nested beans,
 * one with item counts and a right rate, one with a record id and a task name. No class here has
 * setters or constructors, so values can only arrive from outside the class, for example by
 * reflection; otherwise fields keep Java defaults of false, 0 and null.
 */
package com.fentatix.bean;

/**
 * The user's study plan (exam/GetUserStudyPlan).
 */
public class StudyPlan {

    private boolean IsExistPlan;
    private int leftday;
    private int PlanTotalNum;
    /**
     * Has no initializer, so it and UserStudyRecord may be null, and callers should check before
     * reading their getters.
     */
    private UserStudyPlanBean UserStudyPlan;
    private UserStudyRecordBean UserStudyRecord;

    public boolean isIsExistPlan() {
        return IsExistPlan;
    }

    public int getLeftday() {
        return leftday;
    }

    public int getPlanTotalNum() {
        return PlanTotalNum;
    }

    public UserStudyPlanBean getUserStudyPlan() {
        return UserStudyPlan;
    }

    public UserStudyRecordBean getUserStudyRecord() {
        return UserStudyRecord;
    }

    public static class UserStudyPlanBean {

        private int itemnum;
        /** Right rate in percent, as a numeric string. */
        private String rightrate;
        private int paperitem_num;

        public int getItemnum() {
            return itemnum;
        }

        /**
         * Returned as text, so callers must parse it before any arithmetic; a null or non-numeric
         * value fails parsing.
         */
        public String getRightrate() {
            return rightrate;
        }

        public int getPaperitem_num() {
            return paperitem_num;
        }
    }

    public static class UserStudyRecordBean {

        private int id;
        private String taskname;

        public int getId() {
            return id;
        }

        public String getTaskname() {
            return taskname;
        }
    }
}
