/*
 * Response wrapping a list of Award records. Award is a non-static inner class, so each instance
 * needs an enclosing AwardListResp.
 */
package com.norvinex.tc5.bean.resp;

import java.util.List;

public class AwardListResp
{

    public List<Award> PrizeList;

    public class Award
    {

        public String CreateDate;
        public int Amount;
        public String Description;
        public String PrizeName;
        public String Unit;
        public int HasTimeOut;
        public int Purpose;
        public boolean IsUsed;
        public String CouponUrl;
        public String UseDescription;
    }
}
