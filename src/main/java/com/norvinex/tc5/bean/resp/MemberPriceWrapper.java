/*
 * Response carrying an exam count, a name and a list of MemberPrice items, with only getters and
 * setters. examcount is stored apart from the list. The sample shows 6 while listing two members,
 * so it need not equal member.size().
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.MemberPrice;

import java.util.List;

public class MemberPriceWrapper
{

    /**
     * examcount : 6
     * ksname : 医学三基（护士）
     * member : [{"cid":1,"sid":1,"tid":1,"ksname":"护士考试","ktname":"医学三基","memberprice":988,"bzmoth":100},{"cid":1,"sid":1,"tid":11,"ksname":"护士资格","ktname":"妇产科学","memberprice":0,"bzmoth":100}]
     */

    private int examcount;
    private String ksname;
    /**
     * Null until set. The getter returns the stored list itself.
     */
    private List<MemberPrice> member;


    public int getExamcount()
    {
        return examcount;
    }

    public void setExamcount(int examcount)
    {
        this.examcount = examcount;
    }

    public String getKsname()
    {
        return ksname;
    }

    public void setKsname(String ksname)
    {
        this.ksname = ksname;
    }

    public List<MemberPrice> getMember()
    {
        return member;
    }

    public void setMember(List<MemberPrice> member)
    {
        this.member = member;
    }


}
