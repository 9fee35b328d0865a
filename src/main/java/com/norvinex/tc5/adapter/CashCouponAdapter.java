/*
 * Connects CashCouponResp.Coupon lists to a RecyclerView through BaseQuickAdapter, inflating for
 * each row the adapter_cash_coupon layout that AwardListAdapter also uses.
 */
package com.norvinex.tc5.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.resp.CashCouponResp;

public class CashCouponAdapter extends BaseQuickAdapter<CashCouponResp.Coupon, BaseViewHolder> {

    public CashCouponAdapter() {
        super(R.layout.adapter_cash_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, CashCouponResp.Coupon item) {
    }
}
