/*
 * Practice history record with a record id, paper id, start time, paper name, score, question
 * count, type and a selection flag, passed as a Parcelable. The Parcel constructor and
 * writeToParcel share one field order, with PaperName ahead of StartTime. adResp is left out, so a
 * copy rebuilt through CREATOR has it null.
 */
package com.norvinex.tc5.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvinex.tc5.bean.resp.AdResp;

public class ExamPricticeHistory implements Parcelable {
    public String recid;
    public String pid;
    public String StartTime;
    public String PaperName;
    public String score;
    public String testcount;
    public int type;

    public AdResp adResp;
    public boolean isSelect = false;

    public ExamPricticeHistory() {
    }

    protected ExamPricticeHistory(Parcel in) {
        recid = in.readString();
        pid = in.readString();
        PaperName = in.readString();
        StartTime = in.readString();
        score = in.readString();
        type = in.readInt();
        // isSelect travels as one byte, written as 1 for true and 0 for false; the read side
        // treats any nonzero byte as true.
        isSelect = in.readByte() != 0;
        testcount = in.readString();
    }

    public static final Creator<ExamPricticeHistory> CREATOR = new Creator<ExamPricticeHistory>() {
        @Override
        public ExamPricticeHistory createFromParcel(Parcel in) {
            return new ExamPricticeHistory(in);
        }

        @Override
        public ExamPricticeHistory[] newArray(int size) {
            return new ExamPricticeHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recid);
        dest.writeString(pid);
        dest.writeString(PaperName);
        dest.writeString(StartTime);
        dest.writeString(score);
        dest.writeInt(type);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(testcount);
    }
}
