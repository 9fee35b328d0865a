/*
 * Binds award entries from AwardListResp to rows of the adapter_cash_coupon layout through
 * BaseQuickAdapter. Awards that are used or timed out are greyed out, and the unit is shown in one
 * of two text views depending on whether it is money.
 */
package com.norvinex.tc5.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.resp.AwardListResp;

public class AwardListAdapter extends BaseQuickAdapter<AwardListResp.Award, BaseViewHolder> {

    public AwardListAdapter() {
        super(R.layout.adapter_cash_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardListResp.Award item) {
        boolean isMoney = item.Unit.equals("元");


        holder.setText(R.id.tv_cash_list_name, item.PrizeName);
        holder.setText(R.id.tv_cash_item_num, String.valueOf(item.Amount));
        holder.setText(R.id.tv_time, "有效期:" + item.UseDescription);

        // An award counts as spent when IsUsed is true or HasTimeOut equals 1; if both hold, the
        // status below reads 已使用 because IsUsed is checked first.
        boolean used = false;
        if (item.IsUsed) {
            used = true;
        } else if (item.HasTimeOut == 1) {
            used = true;
        }

        // Both branches set every colour and the cover image, because a recycled holder would
        // otherwise keep the grey or red of the row bound before it.
        if (used) {
            holder.setImageResource(R.id.iv_fengmian, R.drawable.icon_yhq_hui);
            holder.setTextColor(R.id.tv_danwei, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_cash_item_num, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_shuoming, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_cash_list_name, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_status, Color.parseColor("#999999"));
            if (item.IsUsed) {
                holder.setText(R.id.tv_status, "已使用");
            } else {
                holder.setText(R.id.tv_status, "已过期");
            }
        } else {
            holder.setImageResource(R.id.iv_fengmian, R.drawable.icon_yhq_huang);
            holder.setTextColor(R.id.tv_danwei, Color.parseColor("#F34235"));
            holder.setTextColor(R.id.tv_cash_item_num, Color.parseColor("#F34235"));
            holder.setTextColor(R.id.tv_shuoming, Color.parseColor("#F34235"));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#F34235"));
            holder.setTextColor(R.id.tv_cash_list_name, Color.parseColor("#F34235"));
            holder.setTextColor(R.id.tv_status, Color.parseColor("#F34235"));
            holder.setText(R.id.tv_status, "去使用");
        }
        // setGone hides on true, so for Unit 元 tv_danwei is hidden and tv_tian shows 元; for any
        // other unit, such as 天, tv_danwei shows and tv_tian is hidden, although its text is still
        // set.
        holder.setGone(R.id.tv_danwei, isMoney);
        holder.setGone(R.id.tv_tian, !isMoney);
        holder.setText(R.id.tv_tian, item.Unit);

    }


}
