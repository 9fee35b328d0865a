/*
 * Notification message record that Android can pass between components as a Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so a new field must go
 * at the same position in both or every later value shifts. isSelected is written as byte 1 or 0
 * and read back as true for any nonzero byte.
 */
package com.norvinex.tc5.bean.notify;

import android.os.Parcel;
import android.os.Parcelable;

public class NewNotifyMsg implements Parcelable
{


    public static final Creator<NewNotifyMsg> CREATOR = new Creator<NewNotifyMsg>()
    {
        @Override
        public NewNotifyMsg createFromParcel(Parcel in)
        {
            return new NewNotifyMsg(in);
        }

        @Override
        public NewNotifyMsg[] newArray(int size)
        {
            return new NewNotifyMsg[size];
        }
    };
    public int msgid;
    public int type;
    public int send_userid;
    public String title;
    public String des;
    public long time;
    /**
     * An int rather than a boolean, so both the parcel code and callers treat it as a number.
     */
    public int isRead;
    public boolean isSelected;


    public NewNotifyMsg()
    {
    }

    protected NewNotifyMsg(Parcel in)
    {
        msgid = in.readInt();
        type = in.readInt();
        send_userid = in.readInt();
        title = in.readString();
        des = in.readString();
        time = in.readLong();
        isRead = in.readInt();
        isSelected = in.readByte() != 0;
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(msgid);
        dest.writeInt(type);
        dest.writeInt(send_userid);
        dest.writeString(title);
        dest.writeString(des);
        dest.writeLong(time);
        dest.writeInt(isRead);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
