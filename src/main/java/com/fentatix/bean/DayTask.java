package com.fentatix.bean;

import java.util.List;

/**
 * Today's tasks (exam/DayTaskList): utask is the task count text, lst the task states
 * (status 0 = not done).
 */
public class DayTask {

    /**
     * The task count is kept as display text, not a number.
     */
    private String utask;
    private List<LstBean> lst;

    public String getUtask() {
        return utask;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public static class LstBean {

        private int tasktype;
        /**
         * 0 means not done; no other value is singled out here.
         */
        private int status;

        public int getTasktype() {
            return tasktype;
        }

        public int getStatus() {
            return status;
        }
    }
}
