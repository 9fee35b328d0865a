/*
 * Draws one answer-card cell per question, reusing the shared card cell layout. The number comes
 * from sort, the background and text color from isDone, and the tag icon from isTag.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;

import java.util.List;

/**
 * Answer-card cell of one question: its number, filled when answered, with a tag mark when the
 * user tagged it.
 */
public class ExamRealCardItemAdapter extends CommonListViewAdapter<PaperSubjectBean> {
    private final Context context;

    public ExamRealCardItemAdapter(Context context, List<PaperSubjectBean> list) {
        super(context, list, R.layout.item_exam_card_cell);
        this.context = context;
    }

    @Override
    public void convert(CommonListViewHolder holder, PaperSubjectBean item, int position) {
        TextView num = holder.getTextView(R.id.tv_num);
        num.setText(String.valueOf(item.sort));
        // isDone is a nullable Integer; null or any value but 1 counts as not done, so isDone 0
        // gives a grey circle with black number.
        boolean done = item.isDone != null && item.isDone == 1;
        num.setBackgroundResource(done ? R.drawable.sp_exam_real_green_circle : R.drawable.sp_exam_real_grey_circle);
        num.setTextColor(context.getResources().getColor(done ? R.color.white : R.color.text_black));
        // GONE rather than INVISIBLE, so an untagged cell leaves no space for the icon.
        holder.getView(R.id.iv_tag).setVisibility(item.isTag() ? View.VISIBLE : View.GONE);
    }
}
