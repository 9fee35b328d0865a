/*
 * Exam room entry for one paper with its id, name, VIP flag, level, total points, question count,
 * test status, record ids and last score, passed as a Parcelable. writeToParcel and the Parcel
 * constructor share a fixed order that puts isTest, recid and recid_type ahead of TotalPoint and
 * testcount, unlike the declaration order. adResp is not parcelled and is null on a rebuilt copy.
 */
package com.norvinex.tc5.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvinex.tc5.bean.resp.AdResp;

public class ExamRoomSubject implements Parcelable {
    public long pid;
    public String papername;
    public int isvip;
    public int Plevel;
    public int TotalPoint;
    public int testcount;
    public int isTest;
    public int recid;
    public int recid_type;
    public double lastscore;
    public AdResp adResp;

    public ExamRoomSubject() {
    }

    protected ExamRoomSubject(Parcel in) {
        // pid is a long, so it is read with readLong; reading it as an int would misalign every
        // field after it.
        pid = in.readLong();
        papername = in.readString();
        isvip = in.readInt();
        Plevel = in.readInt();
        isTest = in.readInt();
        recid = in.readInt();
        recid_type = in.readInt();
        TotalPoint = in.readInt();
        testcount = in.readInt();
        lastscore = in.readDouble();
    }

    public static final Creator<ExamRoomSubject> CREATOR = new Creator<ExamRoomSubject>() {
        @Override
        public ExamRoomSubject createFromParcel(Parcel in) {
            return new ExamRoomSubject(in);
        }

        @Override
        public ExamRoomSubject[] newArray(int size) {
            return new ExamRoomSubject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pid);
        dest.writeString(papername);
        dest.writeInt(isvip);
        dest.writeInt(Plevel);
        dest.writeInt(isTest);
        dest.writeInt(recid);
        dest.writeInt(recid_type);
        dest.writeInt(TotalPoint);
        dest.writeInt(testcount);
        dest.writeDouble(lastscore);
    }
}
