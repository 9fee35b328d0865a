package com.norvinex.tc5.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * One option of a choice-filling blank: key (num) and text (contant), its position (index) in
 * blank (row), the question type and whether it is checked (1); answerAr and userAnswerList carry
 * the right and the user's answers for review.
 */
public class ExamRealChoose implements Parcelable {

    /**
     * Plain public fields, written and read by the parcel methods below.
     */
    public int index;
    public int row;
    public int type;
    public int checked;
    public String num;
    public String contant;
    public String[] answerAr;
    public SparseArray<String> userAnswerList;

    public ExamRealChoose() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four ints, two strings, the array, the
     * sparse array. Change both together.
     */
    protected ExamRealChoose(Parcel in) {
        index = in.readInt();
        row = in.readInt();
        type = in.readInt();
        checked = in.readInt();
        num = in.readString();
        contant = in.readString();
        answerAr = in.createStringArray();
        // The class loader is for the sparse array's String values.
        userAnswerList = in.readSparseArray(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(row);
        dest.writeInt(type);
        dest.writeInt(checked);
        dest.writeString(num);
        dest.writeString(contant);
        dest.writeStringArray(answerAr);
        dest.writeSparseArray(userAnswerList);
    }

    @Override
    public int describeContents() {
        // No file descriptors inside.
        return 0;
    }

    public static final Creator<ExamRealChoose> CREATOR = new Creator<ExamRealChoose>() {
        @Override
        public ExamRealChoose createFromParcel(Parcel in) {
            return new ExamRealChoose(in);
        }

        @Override
        public ExamRealChoose[] newArray(int size) {
            return new ExamRealChoose[size];
        }
    };
}
