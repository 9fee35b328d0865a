/*
 * Parcelable record for one category: its ids, names, logo, a selection flag and a child count.
 * writeToParcel and the Parcel constructor pass the ten fields in one fixed order.
 */
package com.norvinex.tc5.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class TiKuBigClass implements Parcelable {
    public long cid;//教育阶段id
    public long sid;//区域id
    public long tid;//年份id
    public String Name;
    public String clogo;//分类logo
    public String Cname;//分类名称
    public String ksname;
    public boolean isChecked;
    public long id;
    //有无下级 0无 大于0有
    public int children;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes cid, sid, tid, Name, clogo, isChecked, children, Cname, ksname and id.
     * The read order in the Parcel constructor must match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.cid);
        dest.writeLong(this.sid);
        dest.writeLong(this.tid);
        dest.writeString(this.Name);
        dest.writeString(this.clogo);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.children);
        dest.writeString(this.Cname);
        dest.writeString(this.ksname);
        dest.writeLong(this.id);
    }

    /**
     * Leaves the numbers at 0, the strings null and isChecked false.
     */
    public TiKuBigClass() {
    }

    /**
     * Reads fields in the same order as writeToParcel; isChecked is true for any nonzero byte.
     */
    protected TiKuBigClass(Parcel in) {
        this.cid = in.readLong();
        this.sid = in.readLong();
        this.tid = in.readLong();
        this.Name = in.readString();
        this.clogo = in.readString();
        this.isChecked = in.readByte() != 0;
        this.children = in.readInt();
        this.Cname = in.readString();
        this.ksname = in.readString();
        this.id = in.readLong();
    }

    /**
     * Parcel uses CREATOR to rebuild instances through the Parcel constructor; newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<TiKuBigClass> CREATOR = new Parcelable.Creator<TiKuBigClass>() {
        @Override
        public TiKuBigClass createFromParcel(Parcel source) {
            return new TiKuBigClass(source);
        }

        @Override
        public TiKuBigClass[] newArray(int size) {
            return new TiKuBigClass[size];
        }
    };
}
