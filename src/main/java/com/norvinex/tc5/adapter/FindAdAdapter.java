/*
 * Fills each discover-page grid cell from one AdResp: the name as text and the picture loaded by
 * Glide.
 */
package com.norvinex.tc5.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.resp.AdResp;

/**
 * Grid cells of the discover page: the ad's picture and name.
 */
public class FindAdAdapter extends BaseQuickAdapter<AdResp, BaseViewHolder> {

    public FindAdAdapter() {
        super(R.layout.item_find_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdResp item) {
        helper.setText(R.id.tv_name, item.getName());
        // Glide ties the request to mContext and replaces any earlier load on the same recycled
        // ImageView, so fast scrolling shows no stale picture.
        Glide.with(mContext).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_ad));
    }
}
