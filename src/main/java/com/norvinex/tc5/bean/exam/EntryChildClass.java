/*
 * Plain data holder for a child entry, made Parcelable so it can travel in Intents or Bundles;
 * CREATOR rebuilds an instance through the Parcel constructor, which must read fields in the same
 * order writeToParcel writes them.
 */
package com.norvinex.tc5.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class EntryChildClass implements Parcelable {
    public int cid;
    public int sid;
    public int tid;
    public String tname;
    public String parentName;

    public EntryChildClass() {
    }

    /**
     * Reads three ints and then two strings; changing this order without changing writeToParcel
     * shifts every later field.
     */
    protected EntryChildClass(Parcel in) {
        cid = in.readInt();
        sid = in.readInt();
        tid = in.readInt();
        tname = in.readString();
        parentName = in.readString();
    }

    public static final Creator<EntryChildClass> CREATOR = new Creator<EntryChildClass>() {
        @Override
        public EntryChildClass createFromParcel(Parcel in) {
            return new EntryChildClass(in);
        }

        @Override
        public EntryChildClass[] newArray(int size) {
            return new EntryChildClass[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(cid);
        parcel.writeInt(sid);
        parcel.writeInt(tid);
        parcel.writeString(tname);
        parcel.writeString(parentName);
    }
}
