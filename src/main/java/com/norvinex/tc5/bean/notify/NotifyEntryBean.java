/*
 * Plain public-field record for one notification entry, with no behavior.
 */
package com.norvinex.tc5.bean.notify;

public class NotifyEntryBean
{

    public String title;
    public String content;
    public int type;//类型
    public int unreadcounts;
    public int counts;
    public int sort;//排序
    public String imgUrl;
}
