/*
 * Serializable response that wraps a list of Coupon records, each exposing private fields through
 * getters and setters. Coupon is a non-static inner class, so each one holds a hidden reference to
 * its enclosing CashCouponResp. Serializing a Coupon therefore also writes that outer object,
 * which works because the outer class is Serializable too. Several accessors appear above the
 * fields they read, which Java allows.
 */
package com.norvinex.tc5.bean.resp;

import java.io.Serializable;
import java.util.List;

public class CashCouponResp implements Serializable
{


    /**
     * The field shares its name with the nested type. Java keeps field and type names apart, and
     * the accessor signatures spell the type as CashCouponResp.Coupon.
     */
    private List<Coupon> Coupon;

    public List<CashCouponResp.Coupon> getCoupon()
    {
        return Coupon;
    }

    public void setCoupon(List<CashCouponResp.Coupon> coupon)
    {
        Coupon = coupon;
    }

    public class Coupon implements Serializable
    {
        private String CouponCode;
        private String CouponName;
        private String CouponCategory;

        public String getCouponCode()
        {
            return CouponCode;
        }

        public void setCouponCode(String couponCode)
        {
            CouponCode = couponCode;
        }

        public String getCouponName()
        {
            return CouponName;
        }

        public void setCouponName(String couponName)
        {
            CouponName = couponName;
        }

        public int getAmount()
        {
            return Amount;
        }

        public void setAmount(int amount)
        {
            Amount = amount;
        }

        public int getConditionAmount()
        {
            return ConditionAmount;
        }

        public void setConditionAmount(int conditionAmount)
        {
            ConditionAmount = conditionAmount;
        }

        public String getDescription()
        {
            return Description;
        }

        public void setDescription(String description)
        {
            Description = description;
        }

        public String getStartDate()
        {
            return StartDate;
        }

        public void setStartDate(String startDate)
        {
            StartDate = startDate;
        }

        public String getEndDate()
        {
            return EndDate;
        }

        public void setEndDate(String endDate)
        {
            EndDate = endDate;
        }

        /**
         * Uses the is-prefix form for a boolean, so bean tooling sees this property as "used"
         * rather than "IsUsed".
         */
        public boolean isUsed()
        {
            return IsUsed;
        }

        public void setUsed(boolean used)
        {
            IsUsed = used;
        }

        public String getUseDescription()
        {
            return UseDescription;
        }

        public void setUseDescription(String useDescription)
        {
            UseDescription = useDescription;
        }

        /**
         * Both amounts are ints. No check here relates Amount to ConditionAmount.
         */
        private int Amount;
        private int ConditionAmount;
        private String Description;
        /**
         * Dates stay as strings. Nothing here parses or compares them.
         */
        private String StartDate;
        private String EndDate;
        private boolean IsUsed;
        private String UseDescription;
        /**
         * Independent of IsUsed. Both default to false and neither setter touches the other.
         */
        private boolean CanUse;
        public boolean isCanUse()
        {
            return CanUse;
        }

        public void setCanUse(boolean canUse)
        {
            CanUse = canUse;
        }
        public String getCouponCategory()
        {
            return CouponCategory;
        }

        public void setCouponCategory(String couponCategory)
        {
            CouponCategory = couponCategory;
        }
    }
}
