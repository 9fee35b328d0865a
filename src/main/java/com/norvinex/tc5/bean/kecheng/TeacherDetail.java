/*
 * Holds a teacher's detail data in two parts: one basic-info object and a list of course entries,
 * each a plain nested bean with only getters and setters. The field names keep underscores such as
 * lec_pic and shipin_id, matching the keys in the sample payload written in the Javadoc. Fields
 * not present in a payload are never set, so they keep Java defaults: null for strings and 0 for
 * numbers.
 */
package com.norvinex.tc5.bean.kecheng;

import java.util.List;

public class TeacherDetail
{

    /**
     * basicinfo : {"lec_pic":"0","coursecount":1}
     * courselist : [{"shipin_id":25,"cid":1,"sid":1,"tid":1,"title":"白日梦想家","shipin_image":"/course/25.png","fee":0,"buyprice":88.88,"buy_times":0,"author":10001,"hours":100,"shortertitle":"led同前","tag":"热门,大气"}]
     */

    private BasicinfoBean basicinfo;
    /**
     * Starts as null until setCourselist is called, and the getter hands back this same list, so
     * callers who change it change this object's list.
     */
    private List<CourselistBean> courselist;

    public BasicinfoBean getBasicinfo()
    {
        return basicinfo;
    }

    public void setBasicinfo(BasicinfoBean basicinfo)
    {
        this.basicinfo = basicinfo;
    }

    public List<CourselistBean> getCourselist()
    {
        return courselist;
    }

    public void setCourselist(List<CourselistBean> courselist)
    {
        this.courselist = courselist;
    }

    /**
     * Declared static, so it can be created without an enclosing TeacherDetail instance.
     */
    public static class BasicinfoBean
    {
        /**
         * lec_pic : 0
         * coursecount : 1
         */

        private String lecname;
        /**
         * Held as a string even though the sample value is "0". No conversion happens here.
         */
        private String lec_pic;
        /**
         * Stored on its own. In the sample it is 1, matching the one course listed, but nothing
         * here keeps it equal to courselist.size().
         */
        private int coursecount;
        private String lec_des;

        public String getLecname()
        {
            return lecname;
        }

        public void setLecname(String lecname)
        {
            this.lecname = lecname;
        }

        public String getLec_pic()
        {
            return lec_pic;
        }

        public void setLec_pic(String lec_pic)
        {
            this.lec_pic = lec_pic;
        }

        public int getCoursecount()
        {
            return coursecount;
        }

        public void setCoursecount(int coursecount)
        {
            this.coursecount = coursecount;
        }

        public String getLec_des()
        {
            return lec_des;
        }

        public void setLec_des(String lec_des)
        {
            this.lec_des = lec_des;
        }
    }

    /**
     * Declared static like BasicinfoBean. One instance is one element of courselist.
     */
    public static class CourselistBean
    {
        /**
         * shipin_id : 25
         * cid : 1
         * sid : 1
         * tid : 1
         * title : 白日梦想家
         * shipin_image : /course/25.png
         * fee : 0
         * buyprice : 88.88
         * buy_times : 0
         * author : 10001
         * hours : 100
         * shortertitle : led同前
         * tag : 热门,大气
         */

        private int shipin_id;
        private int cid;
        private int sid;
        private int tid;
        private String title;
        private String shipin_image;
        /**
         * Both amounts are doubles. The sample buyprice 88.88 has no exact binary double form, so
         * it needs rounding when formatted for display.
         */
        private double fee;
        private double buyprice;
        private int buy_times;
        private int author;
        /**
         * Absent from the sample payload, so it stays null unless a source supplies it.
         */
        private String lec_name;
        private int hours;
        private String shortertitle;
        /**
         * Holds several values joined by commas in one string, as in the sample. Splitting them is
         * left to callers.
         */
        private String tag;

        public int getShipin_id()
        {
            return shipin_id;
        }

        public void setShipin_id(int shipin_id)
        {
            this.shipin_id = shipin_id;
        }

        public int getCid()
        {
            return cid;
        }

        public void setCid(int cid)
        {
            this.cid = cid;
        }

        public int getSid()
        {
            return sid;
        }

        public void setSid(int sid)
        {
            this.sid = sid;
        }

        public int getTid()
        {
            return tid;
        }

        public void setTid(int tid)
        {
            this.tid = tid;
        }

        public String getTitle()
        {
            return title;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public String getShipin_image()
        {
            return shipin_image;
        }

        public void setShipin_image(String shipin_image)
        {
            this.shipin_image = shipin_image;
        }

        public double getFee()
        {
            return fee;
        }

        public void setFee(double fee)
        {
            this.fee = fee;
        }

        public double getBuyprice()
        {
            return buyprice;
        }

        public void setBuyprice(double buyprice)
        {
            this.buyprice = buyprice;
        }

        public int getBuy_times()
        {
            return buy_times;
        }

        public void setBuy_times(int buy_times)
        {
            this.buy_times = buy_times;
        }

        public int getAuthor()
        {
            return author;
        }

        public void setAuthor(int author)
        {
            this.author = author;
        }

        public String getLec_name()
        {
            return lec_name;
        }

        public void setLec_name(String lec_name)
        {
            this.lec_name = lec_name;
        }

        public int getHours()
        {
            return hours;
        }

        public void setHours(int hours)
        {
            this.hours = hours;
        }

        public String getShortertitle()
        {
            return shortertitle;
        }

        public void setShortertitle(String shortertitle)
        {
            this.shortertitle = shortertitle;
        }

        public String getTag()
        {
            return tag;
        }

        public void setTag(String tag)
        {
            this.tag = tag;
        }
    }
}
