/*
 * Wraps a list of class entries stored under a field named Class. Each entry holds cid, sid and
 * tid as Object, plus a name, a child count, a logo and a click flag.
 */
package com.norvinex.tc5.bean;

import java.util.List;

public class SubClass {
    /**
     * Accessed as getClassb and setClassb; the list is null until set.
     */
    private List<ClassBean> Class;

    public List<ClassBean> getClassb() {
        return Class;
    }

    public void setClassb(List<ClassBean> classb) {
        this.Class = classb;
    }

    public static class ClassBean {

        /**
         * Typed as Object, so the three ids keep whatever type was assigned, and callers must
         * convert them themselves.
         */
        private Object cid;
        private Object sid;
        private Object tid;
        private String Name;
        /**
         * An int count with no range check.
         */
        private int children;
        private String clogo;
        /**
         * Starts false and changes only through setClick.
         */
        private boolean isClick = false;

        public Object getCid() {
            return cid;
        }

        public void setCid(Object cid) {
            this.cid = cid;
        }

        public Object getSid() {
            return sid;
        }

        public void setSid(Object sid) {
            this.sid = sid;
        }

        public Object getTid() {
            return tid;
        }

        public void setTid(Object tid) {
            this.tid = tid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public int getChildren() {
            return children;
        }

        public void setChildren(int children) {
            this.children = children;
        }

        public String getClogo() {
            return clogo;
        }

        public void setClogo(String clogo) {
            this.clogo = clogo;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
