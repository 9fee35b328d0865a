/*
 * Fills each hot-list row from one AdResp: name, subtitle and picture, all taken from the same
 * item type for papers and ads alike.
 */
package com.norvinex.tc5.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.resp.AdResp;

/**
 * Rows of the question-bank home's hot list (papers and ads): picture, name and subtitle.
 */
public class TestRecyclerAdapter extends BaseQuickAdapter<AdResp, BaseViewHolder> {

    public TestRecyclerAdapter() {
        super(R.layout.item_test_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdResp item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_des, item.getAdSubtitle());
        // Glide ties the load to mContext and replaces an earlier request on this recycled
        // ImageView, so no stale picture stays.
        Glide.with(mContext).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_ad));
    }
}
