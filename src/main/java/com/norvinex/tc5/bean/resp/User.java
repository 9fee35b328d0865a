/*
 * User record with public fields. The three membership flags are ints where 1 marks the flag as
 * set.
 */
package com.norvinex.tc5.bean.resp;

public class User
{
    public String token;
    public String username;
    public long userid;
    public String ksname;
    public String nichen;
    public long exam_time;
    public long ask_Time;
    /**
     * 高级会员标示，1表示高级会员
     */
    public int isyongjiu;
    /**
     * 普通会员标示，1表示普通会员
     */
    public int ismember;
    /**
     * 入学 考的会员标示位，1代表考的会员
     */
    public int isExamMember;
}
