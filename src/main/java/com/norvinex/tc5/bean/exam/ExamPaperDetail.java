/*
 * Exam paper summary whose fields are all kept as strings, including the VIP flag, level, total
 * points and test time, and which is passed between components as a Parcelable. writeToParcel
 * writes the ten strings in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Adding a field means inserting it at the same
 * position in both.
 */
package com.norvinex.tc5.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamPaperDetail implements Parcelable {
    public String pid;
    public String papername;
    public String isvip;
    public String Plevel;
    public String TotalPoint;
    public String papertype;
    public String testtime;
    public String analyse;
    public String testcount;
    public String paperDes;

    /**
     * Leaves every field null so callers can fill the public fields directly.
     */
    public ExamPaperDetail() {}

    protected ExamPaperDetail(Parcel in) {
        pid = in.readString();
        papername = in.readString();
        isvip = in.readString();
        Plevel = in.readString();
        TotalPoint = in.readString();
        papertype = in.readString();
        testtime = in.readString();
        analyse = in.readString();
        testcount = in.readString();
        paperDes = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(papername);
        dest.writeString(isvip);
        dest.writeString(Plevel);
        dest.writeString(TotalPoint);
        dest.writeString(papertype);
        dest.writeString(testtime);
        dest.writeString(analyse);
        dest.writeString(testcount);
        dest.writeString(paperDes);
    }

    public static final Creator<ExamPaperDetail> CREATOR = new Creator<ExamPaperDetail>() {
        @Override
        public ExamPaperDetail createFromParcel(Parcel in) {
            return new ExamPaperDetail(in);
        }

        @Override
        public ExamPaperDetail[] newArray(int size) {
            return new ExamPaperDetail[size];
        }
    };
}
