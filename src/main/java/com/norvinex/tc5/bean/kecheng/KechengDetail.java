/*
 * Holds one course-detail record as plain Serializable data. The top-level object carries basic
 * info, lecture info and play info, two int values, and a list of CoursezhanglstBean entries, each
 * with its own list of CoursejielstBean entries. No method computes anything: every getter returns
 * the field as last set, and every setter stores its argument unchanged, so callers keep the parts
 * consistent. Because the outer class and each of the five nested types implement Serializable,
 * the whole tree can go through Java object serialization, provided the List objects placed in it
 * are themselves serializable.
 */
package com.norvinex.tc5.bean.kecheng;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field here or in a nested type makes earlier serialized instances fail to
 * deserialize with InvalidClassException.
 */
public class KechengDetail implements Serializable {

    /**
     * Each object field starts null until its setter is called. The getters return null rather
     * than an empty object, so callers must check before reading nested values.
     */
    private CoursebasicinfoBean coursebasicinfo;
    private LectureinfoBean lectureinfo;
    private PlayinfoBean playinfo;
    /**
     * Null when never set. The setter keeps the caller's list reference without copying, so later
     * additions or removals on that list show through getCoursezhanglst, and the reverse.
     */
    private List<CoursezhanglstBean> coursezhanglst;
    /**
     * Both int fields default to 0 if never set, so a 0 read back cannot be told apart from an
     * explicitly stored 0.
     */
    private int loreid;
    private int hasstudyed;

    public CoursebasicinfoBean getCoursebasicinfo() {
        return coursebasicinfo;
    }

    public void setCoursebasicinfo(CoursebasicinfoBean coursebasicinfo) {
        this.coursebasicinfo = coursebasicinfo;
    }

    public LectureinfoBean getLectureinfo() {
        return lectureinfo;
    }

    public void setLectureinfo(LectureinfoBean lectureinfo) {
        this.lectureinfo = lectureinfo;
    }

    public PlayinfoBean getPlayinfo() {
        return playinfo;
    }

    public void setPlayinfo(PlayinfoBean playinfo) {
        this.playinfo = playinfo;
    }

    public List<CoursezhanglstBean> getCoursezhanglst() {
        return coursezhanglst;
    }

    public void setCoursezhanglst(List<CoursezhanglstBean> coursezhanglst) {
        this.coursezhanglst = coursezhanglst;
    }

    public int getLoreid() {
        return loreid;
    }

    public void setLoreid(int loreid) {
        this.loreid = loreid;
    }

    public int getHasstudyed() {
        return hasstudyed;
    }

    public void setHasstudyed(int hasstudyed) {
        this.hasstudyed = hasstudyed;
    }

    /**
     * Static nested, so it needs no enclosing KechengDetail instance and can be built, passed or
     * serialized on its own.
     */
    public static class CoursebasicinfoBean implements Serializable{

        private int shipin_id;
        private int cid;
        private int sid;
        private int tid;
        private String title;
        private String tag;
        private String shortertitle;
        private String shipin_image;
        private int buy_times;
        /**
         * author is a String here but an int in PersonKec and ShouYeKc, so values moved between
         * these classes need converting.
         */
        private String author;
        private String description;
        /**
         * fee and buyprice are doubles, so decimal amounts are binary approximations: 0.1 + 0.2
         * gives 0.30000000000000004, and totals or equality checks on them need rounding. Nothing
         * here derives one from the other.
         */
        private double fee;
        private double buyprice;
        private int useDays;
        /**
         * This lec_name is stored separately from LectureinfoBean.lec_name; nothing keeps the two
         * in step when one is set.
         */
        private String lec_name;
        private int hours;

        /**
         * Both flags default to false. The accessors use the is prefix, so under JavaBeans naming
         * the properties are hasBuy and hasCollected.
         */
        private boolean hasBuy;
        private boolean hasCollected;

        public boolean isHasCollected() {
            return hasCollected;
        }

        public void setHasCollected(boolean hasCollected) {
            this.hasCollected = hasCollected;
        }

        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
        }

        public int getShipin_id() {
            return shipin_id;
        }

        public void setShipin_id(int shipin_id) {
            this.shipin_id = shipin_id;
        }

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

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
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

        public String getShipin_image() {
            return shipin_image;
        }

        public void setShipin_image(String shipin_image) {
            this.shipin_image = shipin_image;
        }

        public int getBuy_times() {
            return buy_times;
        }

        public void setBuy_times(int buy_times) {
            this.buy_times = buy_times;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getLec_name() {
            return lec_name;
        }

        public void setLec_name(String lec_name) {
            this.lec_name = lec_name;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public double getBuyprice() {
            return buyprice;
        }

        public void setBuyprice(double buyprice) {
            this.buyprice = buyprice;
        }

        public int getUseDays() {
            return useDays;
        }

        public void setUseDays(int useDays) {
            this.useDays = useDays;
        }
    }

    /**
     * Four independent fields with no validation; lec_id reads 0 and the strings read null until
     * set.
     */
    public static class LectureinfoBean implements Serializable{

        private int lec_id;
        private String lec_name;
        private String lec_image;
        private String lec_des;

        public int getLec_id() {
            return lec_id;
        }

        public void setLec_id(int lec_id) {
            this.lec_id = lec_id;
        }

        public String getLec_name() {
            return lec_name;
        }

        public void setLec_name(String lec_name) {
            this.lec_name = lec_name;
        }

        public String getLec_image() {
            return lec_image;
        }

        public void setLec_image(String lec_image) {
            this.lec_image = lec_image;
        }

        public String getLec_des() {
            return lec_des;
        }

        public void setLec_des(String lec_des) {
            this.lec_des = lec_des;
        }
    }

    /**
     * Both strings stay null until set, and neither getter substitutes a default, so playback code
     * reading them must handle null.
     */
    public static class PlayinfoBean implements Serializable{

        private String polyv_vid;
        private String file_path;

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getPolyv_vid() {
            return polyv_vid;
        }

        public void setPolyv_vid(String polyv_vid) {
            this.polyv_vid = polyv_vid;
        }
    }

    public static class CoursezhanglstBean implements Serializable{

        /**
         * zhangid is a String while CoursejielstBean.jieid is an int, so ids compared across the
         * two levels need conversion.
         */
        private String zhangid;
        private String zhangname;
        /**
         * Null until set; the setter stores the caller's list reference as is, so this bean and
         * the caller share one list.
         */
        private List<CoursejielstBean> coursejielst;

        public String getZhangid() {
            return zhangid;
        }

        public void setZhangid(String zhangid) {
            this.zhangid = zhangid;
        }

        public String getZhangname() {
            return zhangname;
        }

        public void setZhangname(String zhangname) {
            this.zhangname = zhangname;
        }

        public List<CoursejielstBean> getCoursejielst() {
            return coursejielst;
        }

        public void setCoursejielst(List<CoursejielstBean> coursejielst) {
            this.coursejielst = coursejielst;
        }

        /**
         * Each field is read and written only through its own getter and setter, and no method
         * links any two of them. For example, percent is not derived from total, and setting
         * isSelect does not change isShoeSel.
         */
        public static class CoursejielstBean implements Serializable{

            private int fileType;
            private int jieid;
            private String jiename;
            /**
             * hasstudy is a boolean here while the outer KechengDetail.hasstudyed is an int; the
             * two are not linked.
             */
            private boolean hasstudy;
            private boolean isstuding;
            private int playid;
            private String vid;
            /**
             * Kept as text, so no unit or format is enforced; any arithmetic on it must parse it
             * first.
             */
            private String duration;
            /**
             * filesize, percent and total are longs, so values beyond 2147483647 fit here without
             * the overflow an int field would hit.
             */
            private long filesize;
            private int bitrate;
            /**
             * The accessors isSelect() and setSelect expose the bean property select, so
             * accessor-based mapping sees select while field-based mapping sees isSelect. The same
             * split applies to isShoeSel and shoeSel.
             */
            private boolean isSelect=false;
            /**
             * Starts as an empty string rather than null, so getStrLoadStatus returns non-null
             * until the setter is called with null.
             */
            private String strLoadStatus="";
            private String title;
            private long percent;
            private long total;
            private boolean isShoeSel=false;
            /**
             * fee is an int here but a double in CoursebasicinfoBean, so fractional amounts cannot
             * be held at this level.
             */
            private int fee;
            /**
             * An int rather than a boolean; it reads 0 until set, and this class gives no meaning
             * to any value.
             */
            private int isLoaded;
            private String speed;

            public int getJieid() {
                return jieid;
            }

            public void setJieid(int jieid) {
                this.jieid = jieid;
            }

            public String getJiename() {
                return jiename;
            }

            public void setJiename(String jiename) {
                this.jiename = jiename;
            }

            public int getPlayid() {
                return playid;
            }

            public void setPlayid(int playid) {
                this.playid = playid;
            }

            /**
             * The pair isIsstuding/setIsstuding exposes the bean property isstuding. Keep the
             * doubled Is when renaming, or name-based mapping loses the link to the field.
             */
            public boolean isIsstuding() {
                return isstuding;
            }

            public void setIsstuding(boolean isstuding) {
                this.isstuding = isstuding;
            }

            public boolean isHasstudy() {
                return hasstudy;
            }

            public void setHasstudy(boolean hasstudy) {
                this.hasstudy = hasstudy;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getStrLoadStatus() {
                return strLoadStatus;
            }

            public void setStrLoadStatus(String strLoadStatus) {
                this.strLoadStatus = strLoadStatus;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public long getFilesize() {
                return filesize;
            }

            public void setFilesize(long filesize) {
                this.filesize = filesize;
            }

            public int getBitrate() {
                return bitrate;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getPercent() {
                return percent;
            }

            public void setPercent(long percent) {
                this.percent = percent;
            }

            public long getTotal() {
                return total;
            }

            public void setTotal(long total) {
                this.total = total;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public boolean isShoeSel() {
                return isShoeSel;
            }

            public void setShoeSel(boolean shoeSel) {
                isShoeSel = shoeSel;
            }

            public String getSpeed() {
                return speed;
            }

            public void setSpeed(String speed) {
                this.speed = speed;
            }

            public int getFee() {
                return fee;
            }

            public void setFee(int fee) {
                this.fee = fee;
            }

            public int getIsLoaded() {
                return isLoaded;
            }

            public void setIsLoaded(int isLoaded) {
                this.isLoaded = isLoaded;
            }
        }
    }
}
