/*
 * Shows membership price options in a fixed list without paging. Each row shows the title, the
 * current price, and the original price struck through with a 元 suffix. The checked option also
 * gets a tag, a darker title and a highlighted background. The base adapter supplies rows through
 * getCustomView and getCustomHolder and calls setContent on each bind.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.MemberPrice;

import java.util.List;

public class MemberPriceAdapter extends RecycleBaseAdapter<MemberPrice> {
    public MemberPriceAdapter(Context mContext, List<MemberPrice> data) {
        super(mContext, data);
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int type) {
        return R.layout.item_member_price;
    }

    @Override
    public int getLoadMoreView() {
        return 0;
    }

    @Override
    public boolean needLoadMoreSupport() {
        // No load-more footer, so the 0 layout and null holder above are never paired with a real
        // footer.
        return false;
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View moreView) {
        return null;
    }

    public class ViewHolder extends BaseViewHolder<MemberPrice> {
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.old_price)
        TextView oldPrice;
        @BindView(R.id.tj)
        TextView tj;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MemberPrice data, final int position) {
            type.setText(data.getTitle());
            // Concatenating turns the price into text. If getPrice returned an int, passing it
            // directly would select setText(int), which treats the value as a string resource id.
            des.setText(data.getPrice()+"");
            oldPrice.setText(data.getCostprice()+" 元");
            // setFlags replaces the paint's whole flag set rather than adding to it, so only
            // STRIKE_THRU_TEXT_FLAG remains set afterwards.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The checked row shows the tj tag, a black title and the check background. Each
            // branch sets all three, so recycled rows never keep another row's state.
            if (data.isChecked()) {
                tj.setVisibility(View.VISIBLE);
                type.setTextColor(MemberPriceAdapter.this.mContext.getResources().getColor(R.color.text_color_black));
                container.setBackgroundResource(R.drawable.sp_vip_price_check);
            } else {
                tj.setVisibility(View.GONE);
                type.setTextColor(MemberPriceAdapter.this.mContext.getResources().getColor(R.color.text_color_gray));
                container.setBackgroundResource(R.drawable.sp_vip_price_uncheck);
            }
        }
    }
}
