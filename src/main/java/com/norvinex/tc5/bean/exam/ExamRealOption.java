package com.norvinex.tc5.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * One option cell of a question on the exam screen: its position (index) in answer row (row),
 * the question type and whether it is checked (1) or not (0); answerAr and userAnswerList carry
 * the right and the user's answers for review.
 */
public class ExamRealOption implements Parcelable {

    public int index;
    public int row;
    public int checked;
    public int type;
    public String[] answerAr;
    public SparseArray<String> userAnswerList;

    public ExamRealOption() {
    }

    /**
     * Same order as writeToParcel: index, row, checked, type, then the arrays; here checked comes
     * before type, unlike ExamRealChoose.
     */
    protected ExamRealOption(Parcel in) {
        index = in.readInt();
        row = in.readInt();
        checked = in.readInt();
        type = in.readInt();
        answerAr = in.createStringArray();
        // The class loader is for the sparse array's String values.
        userAnswerList = in.readSparseArray(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(row);
        dest.writeInt(checked);
        dest.writeInt(type);
        dest.writeStringArray(answerAr);
        dest.writeSparseArray(userAnswerList);
    }

    @Override
    public int describeContents() {
        // No file descriptors inside.
        return 0;
    }

    public static final Creator<ExamRealOption> CREATOR = new Creator<ExamRealOption>() {
        @Override
        public ExamRealOption createFromParcel(Parcel in) {
            return new ExamRealOption(in);
        }

        @Override
        public ExamRealOption[] newArray(int size) {
            return new ExamRealOption[size];
        }
    };
}
