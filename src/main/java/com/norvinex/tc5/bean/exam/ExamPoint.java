/*
 * Knowledge-point node with an id, a parent id, a label and counts of total and completed
 * questions. It is usable both as a Parcelable and as input to tree code from com.zhy.bean, whose
 * annotations tag the fields holding the node id, parent id, label, counts, shipinid and playid.
 * The fields lv, shortertitle and fag carry no tree annotation.
 */
package com.norvinex.tc5.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhy.bean.TreeNodeAll;
import com.zhy.bean.TreeNodeCurren;
import com.zhy.bean.TreeNodeId;
import com.zhy.bean.TreeNodeLabel;
import com.zhy.bean.TreeNodePid;
import com.zhy.bean.TreeNodePlay;
import com.zhy.bean.TreeNodeShipin;

public class ExamPoint implements Parcelable {
    @TreeNodeId
    public int id;
    @TreeNodePid
    public int pid;
    @TreeNodeLabel
    public String loname;
    @TreeNodeAll
    public int allCounts;//本知识点总题数量
    @TreeNodeCurren
    public int currentCounts;// 已做题数量
    @TreeNodeShipin
    public int shipinid;
    @TreeNodePlay
    public int playid;

    public int lv;//层级
    public String shortertitle;//短标题
    public int fag;


    public ExamPoint() {
    }

    /**
     * Read order is id, pid, loname, the two counts, then lv and fag before shipinid, playid and
     * shortertitle. This differs from declaration order but matches writeToParcel, so both must
     * change together.
     */
    protected ExamPoint(Parcel in) {
        id = in.readInt();
        pid = in.readInt();
        loname = in.readString();
        allCounts = in.readInt();
        currentCounts = in.readInt();
        lv = in.readInt();
        fag = in.readInt();
        shipinid = in.readInt();
        playid = in.readInt();
        shortertitle = in.readString();
    }

    public static final Creator<ExamPoint> CREATOR = new Creator<ExamPoint>() {
        @Override
        public ExamPoint createFromParcel(Parcel in) {
            return new ExamPoint(in);
        }

        @Override
        public ExamPoint[] newArray(int size) {
            return new ExamPoint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pid);
        dest.writeString(loname);
        dest.writeInt(allCounts);
        dest.writeInt(currentCounts);
        dest.writeInt(lv);
        dest.writeInt(fag);
        dest.writeInt(shipinid);
        dest.writeInt(playid);
        dest.writeString(shortertitle);
    }
}
