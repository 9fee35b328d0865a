/*
 * Wraps a list of ClassBean records, each holding int cid and sid, a String tid, a name, an int
 * child count, logo text and a boolean flag, all through plain accessors.
 */
package com.fentatix.bean;

import java.util.List;

public class SubClass3 {

    /**
     * Named Class, which is legal because identifiers are case sensitive; the getter returns this
     * list reference itself.
     */
    private List<ClassBean> Class;

    /**
     * Named getClassb because getClass() is final in Object and cannot be declared here with a
     * List return type.
     */
    public List<ClassBean> getClassb() {
        return Class;
    }

    public void setClassb(List<ClassBean> Class) {
        this.Class = Class;
    }

    public static class ClassBean {

        private int cid;
        private int sid;
        /**
         * tid is a String while cid and sid are ints, so comparisons against it go by text.
         */
        private String tid;
        private String Name;
        private int children;
        private String clogo;
        private boolean iscommon;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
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

        public boolean isIscommon() {
            return iscommon;
        }

        public void setIscommon(boolean iscommon) {
            this.iscommon = iscommon;
        }
    }
}
