/*
 * Describes a three-level tree: HomeLore holds a list of LorelistBean, each of which holds a list
 * of ListBeanX, each of which holds a list of ListBean, whose own list is untyped. All three node
 * types repeat the same eleven scalar fields (id, loname, lv, pid, fag, answered, rightrate,
 * shipinid, playid, title, shortertitle); only the top level adds the isZhanKai flag and
 * paperrate. Every class implements Serializable and has only field accessors, so nothing in the
 * tree is computed or validated.
 */
package com.fentatix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; changing
 * its members changes that value, and each nested class gets its own derived value the same way,
 * so previously serialized data stops reading back.
 */
public class HomeLore implements Serializable {

    /**
     * Null until set; the setter stores the caller's reference rather than a copy, so the bean and
     * the caller share one list.
     */
    private List<LorelistBean> lorelist;

    public List<LorelistBean> getLorelist() {
        return lorelist;
    }

    public void setLorelist(List<LorelistBean> lorelist) {
        this.lorelist = lorelist;
    }

    /**
     * Static, so it carries no hidden reference to a HomeLore instance; it can be created on its
     * own, and serializing it does not pull in an enclosing object.
     */
    public static class LorelistBean implements Serializable{

        /**
         * All int fields default to 0 when absent, so 0 and an unset value look the same to
         * readers of this bean.
         */
        private int id;
        private String loname;
        private int lv;
        private int pid;
        private int fag;
        /**
         * answered and rightrate are Strings, not numbers, so any arithmetic on them needs parsing
         * first, and a null value must be handled before that.
         */
        private String answered;
        private String rightrate;
        private int shipinid;
        private int playid;
        private String title;
        private String shortertitle;
        /**
         * Children of this node; their type ListBeanX has the same scalar fields but not isZhanKai
         * or paperrate, so those two values exist only at this level.
         */
        private List<ListBeanX> list;
        /**
         * Explicitly initialised to false, which equals the default for boolean. The accessors are
         * named isZhanKai and setZhanKai, so under JavaBeans naming the property is zhanKai while
         * the field is isZhanKai; code that maps by field names and code that maps by accessors
         * see different names.
         */
        private boolean isZhanKai=false;

        /**
         * Unlike answered and rightrate, which all three levels share, paperrate is defined only
         * on this top-level class.
         */
        private String paperrate;



        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLoname() {
            return loname;
        }

        public void setLoname(String loname) {
            this.loname = loname;
        }

        public int getLv() {
            return lv;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getFag() {
            return fag;
        }

        public void setFag(int fag) {
            this.fag = fag;
        }

        public String getAnswered() {
            return answered;
        }

        public void setAnswered(String answered) {
            this.answered = answered;
        }

        public String getRightrate() {
            return rightrate;
        }

        public void setRightrate(String rightrate) {
            this.rightrate = rightrate;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public int getShipinid() {
            return shipinid;
        }

        public void setShipinid(int shipinid) {
            this.shipinid = shipinid;
        }

        public int getPlayid() {
            return playid;
        }

        public void setPlayid(int playid) {
            this.playid = playid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShortertitle() {
            return shortertitle;
        }

        public void setShortertitle(String shortertitle) {
            this.shortertitle = shortertitle;
        }

        public boolean isZhanKai() {
            return isZhanKai;
        }

        public void setZhanKai(boolean zhanKai) {
            isZhanKai = zhanKai;
        }

        public String getPaperrate() {
            return paperrate;
        }

        public void setPaperrate(String paperrate) {
            this.paperrate = paperrate;
        }

        /**
         * Second tree level, static and Serializable like its parent; the Serializable marker
         * matters because instances sit in a field of a Serializable object, so writing a
         * LorelistBean also writes every ListBeanX in its list.
         */
        public static class ListBeanX implements Serializable {

            private int id;
            private String loname;
            private int lv;
            private int pid;
            private int fag;
            private String answered;
            private String rightrate;
            private int shipinid;
            private int playid;
            private String title;
            private String shortertitle;
            /**
             * Holds the third level; null until setList is called.
             */
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLoname() {
                return loname;
            }

            public void setLoname(String loname) {
                this.loname = loname;
            }

            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public int getFag() {
                return fag;
            }

            public void setFag(int fag) {
                this.fag = fag;
            }

            public String getAnswered() {
                return answered;
            }

            public void setAnswered(String answered) {
                this.answered = answered;
            }

            public String getRightrate() {
                return rightrate;
            }

            public void setRightrate(String rightrate) {
                this.rightrate = rightrate;
            }

            /**
             * Returns the stored reference itself, so adding to or removing from the result
             * changes this node's children.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public int getShipinid() {
                return shipinid;
            }

            public void setShipinid(int shipinid) {
                this.shipinid = shipinid;
            }

            public int getPlayid() {
                return playid;
            }

            public void setPlayid(int playid) {
                this.playid = playid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShortertitle() {
                return shortertitle;
            }

            public void setShortertitle(String shortertitle) {
                this.shortertitle = shortertitle;
            }

            /**
             * Third level of the tree; it repeats the same scalar fields once more and is the last
             * level with a typed element class.
             */
            public static class ListBean implements Serializable {

                private int id;
                private String loname;
                private int lv;
                private int pid;
                private int fag;
                private String answered;
                private String rightrate;
                private int shipinid;
                private int playid;
                private String title;
                private String shortertitle;
                /**
                 * Untyped, so the compiler stops checking the tree's shape here; entries come back
                 * as Object, and serializing this node succeeds only if the list and whatever it
                 * contains are serializable.
                 */
                private List<?> list;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getLoname() {
                    return loname;
                }

                public void setLoname(String loname) {
                    this.loname = loname;
                }

                public int getLv() {
                    return lv;
                }

                public void setLv(int lv) {
                    this.lv = lv;
                }

                public int getPid() {
                    return pid;
                }

                public void setPid(int pid) {
                    this.pid = pid;
                }

                public int getFag() {
                    return fag;
                }

                public void setFag(int fag) {
                    this.fag = fag;
                }

                public String getAnswered() {
                    return answered;
                }

                public void setAnswered(String answered) {
                    this.answered = answered;
                }

                public String getRightrate() {
                    return rightrate;
                }

                public void setRightrate(String rightrate) {
                    this.rightrate = rightrate;
                }

                public List<?> getList() {
                    return list;
                }

                public void setList(List<?> list) {
                    this.list = list;
                }

                public int getShipinid() {
                    return shipinid;
                }

                public void setShipinid(int shipinid) {
                    this.shipinid = shipinid;
                }

                public int getPlayid() {
                    return playid;
                }

                public void setPlayid(int playid) {
                    this.playid = playid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getShortertitle() {
                    return shortertitle;
                }

                public void setShortertitle(String shortertitle) {
                    this.shortertitle = shortertitle;
                }
            }
        }
    }
}
