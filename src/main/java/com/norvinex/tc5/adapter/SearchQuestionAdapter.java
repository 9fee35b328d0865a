/*
 * Shows question search results, rendering each title and content as HTML after swapping the
 * highlight colour #ff5c34 for the app's main colour string. Rows flagged isAddBanner also show a
 * Baidu banner ad. setContent calls bindBannerView, which destroys and removes any old AdView in
 * the row's container. It then adds a new one sized to the screen's shorter side, but only when
 * both cached ids are present.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.bean.ques.QuestionSubject;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CacheUtils;

import java.util.List;

import org.json.JSONObject;

public class SearchQuestionAdapter extends BaseRecycleLoadmoreAdapter<QuestionSubject> {
    public SearchQuestionAdapter(Context mContext, List<QuestionSubject> data) {
        super(mContext, data);
        // These private fields hide the base class's own mContext and data, so
        // SearchQuestionAdapter.this.mContext inside VH resolves to the field set here.
        this.mData = data;
        this.mContext = mContext;
    }

    private Context mContext;
    private List<QuestionSubject> mData;
    private String keyword;

    /**
     * Only stores the value; rows already bound are not refreshed by this call.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new VH(context, view);
    }

    class VH extends BaseViewHolder<QuestionSubject> {
        @BindView(R.id.ad_container)
        RelativeLayout ad_container;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;

        VH(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(QuestionSubject data, int position) {
            // The literal colour string in the server's HTML is replaced before parsing, so
            // highlighted words take the main colour. A null title or content would throw here.
            title.setText(Html.fromHtml(data.title.replace("#ff5c34", SearchQuestionAdapter.this.mContext.getResources().getString(R.string.main))));
            des.setText(Html.fromHtml(data.content.replace("#ff5c34", SearchQuestionAdapter.this.mContext.getResources().getString(R.string.main))));
            // Visibility is set in both branches so a recycled holder does not keep showing an ad
            // container; every bind of a banner row rebuilds the ad.
            if (data.isAddBanner) {
                ad_container.setVisibility(View.VISIBLE);
                bindBannerView(ad_container, CacheUtils.getString(SearchQuestionAdapter.this.mContext, "INFOID"), 20, 3);
            } else {
                ad_container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getCustomViewType(int position) {
        return super.getCustomViewType(position);
    }

    private void bindBannerView(RelativeLayout ad_container, String adID, int widthRatio, int heightRatio) {
        // Walking backwards keeps unvisited indices valid after removeViewAt. With children [A,
        // Ad1, Ad2], i=2 removes Ad2, i=1 removes Ad1, and A stays at index 0. destroy is called
        // before each removal.
        for (int i = ad_container.getChildCount() - 1; i >= 0; i--) {
            View child = ad_container.getChildAt(i);
            if (child instanceof AdView) {
                ((AdView) child).destroy();
                ad_container.removeViewAt(i);
            }
        }
        // Both cached ids must be non-empty; otherwise the container is left visible but holds no
        // ad.
        if (!StringUtils.isEmpty(CacheUtils.getString(mContext, "APPLYID")) && !StringUtils.isEmpty(CacheUtils.getString(mContext, "INFOID"))) {
            AdView adView = new AdView(mContext, adID);
            // The listener only logs events, and a click does nothing here.
            adView.setListener(new AdViewListener() {
                @Override
                public void onAdSwitch() {
                    Log.e("SearchQuestionAdapter", "onAdSwitch");
                }

                @Override
                public void onAdShow(JSONObject arg0) {
                    Log.e("SearchQuestionAdapter", "onAdShow " + arg0.toString());
                }

                @Override
                public void onAdReady(AdView arg0) {
                    Log.e("SearchQuestionAdapter", "onAdReady " + arg0);
                }

                @Override
                public void onAdFailed(String arg0) {
                    Log.e("SearchQuestionAdapter", "onAdFailed " + arg0);
                }

                @Override
                public void onAdClose(JSONObject arg0) {
                    Log.e("SearchQuestionAdapter", "onAdClose");
                }

                @Override
                public void onAdClick(JSONObject arg0) {

                }
            });
            DisplayMetrics metric = new DisplayMetrics();
            WindowManager windowMgr = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            windowMgr.getDefaultDisplay().getMetrics(metric);
            // The shorter side is the portrait width in either orientation. For a 1080x2340 screen
            // this gives 1080, and with the 20:3 ratio the height is 1080 * 3 / 20 = 162.
            // Multiplying before dividing keeps the integer result exact.
            int screenWidth = Math.min(metric.widthPixels, metric.heightPixels);

            int height = screenWidth * heightRatio / widthRatio;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, height);
            // Pins the banner to the top of the container.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ad_container.addView(adView, params);
        }
    }

    @Override
    public int getCustomView(int type) {
        return R.layout.item_search_question;
    }
}
