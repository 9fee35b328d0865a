/*
 * Adapts a list of ExamRealOption to option rows. Each ViewHolder inflates item_exam_real_option
 * and paints its index badge from the option's type and checked fields. Image taps inside an
 * option's content are relayed to a single listener held by the adapter.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.listgrid.BaseViewHolder;
import com.norvinex.tc5.adapter.listgrid.DefaultAdapter;
import com.norvinex.tc5.bean.exam.ExamRealOption;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.WordImgChaosTextView;

import java.util.List;

public class ExamRealOptionAdapter extends DefaultAdapter<ExamRealOption> {

    /**
     * May stay null, in which case image taps are ignored.
     */
    private OnImgClickListener lis;

    public ExamRealOptionAdapter(Context context ,List<ExamRealOption> list) {
        super(context , list);
    }

    public void setOnImgClickListener(OnImgClickListener lis) {
        this.lis = lis;
    }

    @Override
    protected BaseViewHolder getHolderInstance(Context context) {
        return new ViewHolder(context);
    }

  class ViewHolder extends BaseViewHolder<ExamRealOption> {

        @BindView(R.id.index)
        TextView tvIndex;
        @BindView(R.id.content)
        WordImgChaosTextView content;

      public ViewHolder(Context context) {
        super(context);
      }

        @Override
        protected int getViewLayout() {
            return R.layout.item_exam_real_option;
        }

        @Override
        protected void refreshView(int index) {
            // Type 0 gets a round badge, white on green when checked is 1 and grey otherwise,
            // labelled from the row index; type 1 only swaps the check background and keeps its
            // text; other types leave the badge as it was.
            if (data.type == 0) {
                if (data.checked == 1) {//选中
                    tvIndex.setTextColor(ExamRealOptionAdapter.this.context.getResources().getColor(R.color.white));
                    tvIndex.setBackgroundResource(R.drawable.sp_exam_real_green_circle);
                } else {
                    tvIndex.setTextColor(ExamRealOptionAdapter.this.context.getResources().getColor(R.color.text_grey));
                    tvIndex.setBackgroundResource(R.drawable.sp_exam_real_grey_circle);
                }
                // The label depends on the position passed in, not on the option's data.
                tvIndex.setText(StringUtils.getCharactorIndex(index));
            } else if (data.type == 1) {
                if (data.checked == 1) {//选中
                    tvIndex.setBackgroundResource(R.drawable.sp_exrm_multioption_check);
                } else {
                    tvIndex.setBackgroundResource(R.drawable.sp_exrm_multioption_uncheck);
                }
            }
            // A new listener is made on each refresh and reads lis at tap time, so a listener set
            // after binding still receives taps.
            content.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String url) {
                    if (lis != null) {
                        lis.clicked(url);
                    }
                }
            });
        }



    }

    public interface OnImgClickListener {
        void clicked(String url);
    }
}
