/*
 * Plain record whose ids and time are all held as strings, plus a selected flag.
 */
package com.norvinex.tc5.bean.personal;

public class ErrorSubject
{

    public String id;
    public String title;
    public String sid;
    public String stid;
    public String addTime;
    public String context;
    public boolean selected;
}
