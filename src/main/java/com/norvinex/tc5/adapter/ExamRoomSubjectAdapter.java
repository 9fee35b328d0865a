/*
 * Lists exam papers with a rating, a practice count and a VIP badge; rows with no paper name are
 * drawn as advertisements from adResp. For papers, isTest picks the action: 1 shows 查看解析 and calls
 * onClick, 2 shows 继续练习 and calls onClickRenewal, and any other value shows the tv_zuoti label
 * instead. The callbacks go to an OnSeeAnalisyListener set on the adapter, which is looked up when
 * tapped.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.bean.exam.ExamRoomSubject;

import java.util.List;

public class ExamRoomSubjectAdapter extends BaseRecycleLoadmoreAdapter<ExamRoomSubject> {

    /**
     * Kept to fetch the drawable backgrounds of the action button.
     */
    private Context mContext;

    public ExamRoomSubjectAdapter(Context context, List<ExamRoomSubject> objects) {
        super(context, objects);
        mContext = context;
    }

    private OnSeeAnalisyListener ll;

    public void setOnSeeAnalisyListener(OnSeeAnalisyListener lis) {
        ll = lis;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_examroom_subject;
    }

    class ViewHolder extends BaseViewHolder<ExamRoomSubject> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.rb_star)
        RatingBar rbStar;
        @BindView(R.id.see_analisy)
        TextView seeAnalisy;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.done_mark)
        TextView doneMark;
        @BindView(R.id.tv_zuoti)
        TextView tvZuoti;
        @BindView(R.id.tv_is_vip)
        TextView tv_is_vip;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(ExamRoomSubject data, int position) {
            // Reset first because isTest 1 and 2 turn the title grey, and a recycled row would
            // otherwise keep that colour.
            title.setTextColor(Color.parseColor("#302f32"));
            // Ad rows get a fixed rating of 5, empty content and no action; clearing the click
            // listener stops a recycled row from firing the previous paper's callback.
            if (TextUtils.isEmpty(data.papername)) {//没有试卷名时显示广告名
                title.setText(data.adResp.getName());
                rbStar.setRating(5);
                content.setText("");
                tv_is_vip.setVisibility(View.GONE);
                seeAnalisy.setVisibility(View.GONE);
                seeAnalisy.setOnClickListener(null);
            } else {
                title.setText(data.papername);
                // For example, a testcount of 120 gives 120人练习.
                content.setText(data.testcount + "人练习");
                // The VIP badge shows only when isvip is exactly 1.
                tv_is_vip.setVisibility(data.isvip == 1 ? View.VISIBLE : View.GONE);
                if (data.isTest == 1) {//有过考试记录
                    title.setTextColor(Color.parseColor("#999999"));
                    seeAnalisy.setVisibility(View.VISIBLE);
                    tvZuoti.setVisibility(View.GONE);
                    seeAnalisy.setText("查看解析");
                    seeAnalisy.setBackground(mContext.getResources().getDrawable(R.drawable.radius_stroke_bg55));
                    // The lambda captures this bind's data and reads ll on tap, so a listener set
                    // later is still used and a null one ignores the tap.
                    seeAnalisy.setOnClickListener(v -> {
                        if (ll != null) {
                            ll.onClick(data);
                        }
                    });
                } else if (data.isTest == 2) {//未完成考试
                    title.setTextColor(Color.parseColor("#999999"));
                    seeAnalisy.setVisibility(View.VISIBLE);
                    tvZuoti.setVisibility(View.GONE);
                    seeAnalisy.setText("继续练习");
                    seeAnalisy.setBackground(mContext.getResources().getDrawable(R.drawable.radius_stroke_bg54));
                    seeAnalisy.setOnClickListener(v -> {
                        if (ll != null) {
                            ll.onClickRenewal(data);
                        }
                    });
                } else {//未答题
                    seeAnalisy.setVisibility(View.GONE);
                    tvZuoti.setVisibility(View.VISIBLE);
                    doneMark.setVisibility(View.GONE);
                }
                // Paper rows take their rating from Plevel.
                rbStar.setRating(data.Plevel);
            }
        }
    }


    /**
     * onClick serves finished papers (isTest 1) and onClickRenewal serves unfinished ones (isTest
     * 2).
     */
    public interface OnSeeAnalisyListener {
        void onClick(ExamRoomSubject data);

        void onClickRenewal(ExamRoomSubject data);
    }
}
