/*
 * Parent entry that groups a list of EntryChildClass items under one sid and sname, passed between
 * components as a Parcelable. writeToParcel emits cid, sid, sname and the child list, and CREATOR
 * rebuilds the object through the Parcel constructor. isClick is not parcelled, so a rebuilt copy
 * starts with it false.
 */
package com.norvinex.tc5.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EntryParentClass implements Parcelable {

    public boolean isClick;
    public int cid;
    public int sid;
    public String sname;
    public ArrayList<EntryChildClass> ThreeClassList;

    public EntryParentClass() {
    }

    /**
     * Reads cid, sid, sname and ThreeClassList in the order writeToParcel writes them.
     */
    protected EntryParentClass(Parcel in) {
        cid = in.readInt();
        sid = in.readInt();
        sname = in.readString();
        // The EntryChildClass class loader lets readArrayList find that class and recreate each
        // child through its own CREATOR.
        ThreeClassList = in.readArrayList(EntryChildClass.class.getClassLoader());
    }

    public static final Creator<EntryParentClass> CREATOR = new Creator<EntryParentClass>() {
        @Override
        public EntryParentClass createFromParcel(Parcel in) {
            return new EntryParentClass(in);
        }

        @Override
        public EntryParentClass[] newArray(int size) {
            return new EntryParentClass[size];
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
        parcel.writeString(sname);
        parcel.writeList(ThreeClassList);
    }
}
