/*
 * Parcelable record of an exam entry, written and read as four ints, two strings, a long, then a
 * string. The Parcel constructor must keep the same order as writeToParcel: if either one moves a
 * field, every value after it lands in the wrong field. The long time and the string createtime
 * are carried separately, and nothing here derives one from the other. The no-argument constructor
 * leaves every field at its default.
 */
package com.norvinex.tc5.bean.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class InterestedExam implements Parcelable
{

    public static final Creator<InterestedExam> CREATOR = new Creator<InterestedExam>()
    {
        @Override
        public InterestedExam createFromParcel(Parcel p)
        {
            return new InterestedExam(p);
        }

        @Override
        public InterestedExam[] newArray(int size)
        {
            return new InterestedExam[size];
        }
    };
    public int id;
    public int cid;
    public int sid;
    public int tid;
    public String sName;
    public String tName;
    public long time;//时间戳
    public String createtime;

    public InterestedExam()
    {
    }

    protected InterestedExam(Parcel in)
    {
        this.id = in.readInt();
        this.cid = in.readInt();
        this.sid = in.readInt();
        this.tid = in.readInt();
        this.sName = in.readString();
        this.tName = in.readString();
        this.time = in.readLong();
        this.createtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel p, int flags)
    {
        p.writeInt(this.id);
        p.writeInt(this.cid);
        p.writeInt(this.sid);
        p.writeInt(this.tid);
        p.writeString(this.sName);
        p.writeString(this.tName);
        p.writeLong(this.time);
        p.writeString(this.createtime);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
