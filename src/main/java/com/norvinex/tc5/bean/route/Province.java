/*
 * Carries a province id and name between screens as a Parcelable. The parcel holds the id first,
 * then the name, and the reading constructor must take them in that same order.
 */
package com.norvinex.tc5.bean.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A province to choose the exam area from (BaDaYuan/BDY_ExamSelectArea.ashx).
 */
public class Province implements Parcelable {

    public int id;
    public String name;

    public Province() {
    }

    protected Province(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel in) {
            return new Province(in);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };
}
