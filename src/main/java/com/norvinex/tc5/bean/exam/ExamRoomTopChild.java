/*
 * Holder for one top item: ids, name, type and a click flag.
 */
package com.norvinex.tc5.bean.exam;

public class ExamRoomTopChild {
    public int id;
    public String sid;
    public String cid;
    public String Name;
    public int type;
    public boolean isClick = false;
}
