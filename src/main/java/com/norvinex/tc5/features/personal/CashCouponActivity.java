/*
 * Shows the coupon list passed in by the caller in a RecyclerView and turns a tap into a RESULT_OK
 * reply, while the toolbar arrow just finishes. The list arrives through the Intent, so nothing is
 * loaded here, and an absent list behaves like an empty one.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.CashCouponAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.CashCouponResp;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of the coupons the caller loaded (extra "MyCanUseCouponList"). The pick
 * goes back as CouponCode, CouponName, CouponMoney (the amount, or tenths for a "折" coupon) and
 * CouponCategory; backing out returns no data, so the caller keeps its price.
 */
public class CashCouponActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_cash_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // An empty or absent "title" extra falls back to the default heading 选择优惠券.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(title) ? "选择优惠券" : title);

        // The cast is unchecked, so a list holding some other element type would not fail here but
        // only when an item is bound or tapped.
        @SuppressWarnings("unchecked")
        List<CashCouponResp.Coupon> coupons = (List<CashCouponResp.Coupon>) getIntent().getSerializableExtra("MyCanUseCouponList");
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        // The empty-state panel is set once, because the list is not changed anywhere else in this
        // screen.
        findViewById(R.id.rl_nodata).setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);

        CashCouponAdapter adapter = new CashCouponAdapter() {
            @Override
            protected void convert(BaseViewHolder holder, CashCouponResp.Coupon item) {
                // The category is compared with 折 exactly, so a null category counts as not a
                // discount.
                boolean isDiscount = "折".equals(item.getCouponCategory());
                holder.setText(R.id.tv_cash_list_name, item.getCouponName());
                holder.setText(R.id.tv_cash_item_num, String.valueOf(item.getAmount()));
                holder.setText(R.id.tv_shuoming, item.getDescription() == null ? "" : item.getDescription());
                // The validity line uses the use description and falls back to the end date only
                // when the description is null.
                holder.setText(R.id.tv_time, "有效期:" + (item.getUseDescription() == null ? item.getEndDate() : item.getUseDescription()));
                holder.setText(R.id.tv_status, "使用");
                holder.setGone(R.id.tv_danwei, !isDiscount);
                holder.setGone(R.id.tv_tian, isDiscount);
                holder.setText(R.id.tv_tian, "折");
            }
        };
        adapter.setNewData(coupons);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The tapped coupon is read back from the adapter by position, and its four fields
            // become the extras the caller reads.
            CashCouponResp.Coupon coupon = (CashCouponResp.Coupon) a.getItem(position);
            Intent data = new Intent();
            data.putExtra("CouponCode", coupon.getCouponCode());
            data.putExtra("CouponName", coupon.getCouponName());
            data.putExtra("CouponMoney", coupon.getAmount());
            data.putExtra("CouponCategory", coupon.getCouponCategory());
            setResult(RESULT_OK, data);
            finish();
        });
        RecyclerView rv = findViewById(R.id.rv_coupon);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
    }
}
