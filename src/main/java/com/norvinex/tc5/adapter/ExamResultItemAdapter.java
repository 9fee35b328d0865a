/*
 * Draws one score-report cell per question on the same cell layout as the answer card. Each cell
 * falls into one of three cases chosen from isRight, isDone and userAnswerStr, which set its
 * background and text color.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;

import java.util.List;

/**
 * Score-report cell of one question: its number on green when answered right, on red when
 * answered wrong, on grey when not answered.
 */
public class ExamResultItemAdapter extends CommonListViewAdapter<PaperSubjectBean> {
    private final Context context;

    public ExamResultItemAdapter(Context context, List<PaperSubjectBean> list) {
        super(context, list, R.layout.item_exam_card_cell);
        this.context = context;
    }

    @Override
    public void convert(CommonListViewHolder holder, PaperSubjectBean item, int position) {
        TextView num = holder.getTextView(R.id.tv_num);
        num.setText(String.valueOf(item.sort));
        boolean right = item.isRight != null && item.isRight == 1;
        // Any sign of an answer counts: isDone of 1 or a non-empty userAnswerStr. For example,
        // isRight 0 with userAnswerStr "B" gives answered true, so the cell is a red dot.
        boolean answered = right || (item.isDone != null && item.isDone == 1) || !TextUtils.isEmpty(item.userAnswerStr);
        num.setBackgroundResource(right ? R.drawable.sp_exam_real_green_circle
                : answered ? R.drawable.dot_red : R.drawable.sp_exam_real_grey_circle);
        // A right answer implies answered, so green and red cells get white text and only
        // unanswered grey cells keep black text.
        num.setTextColor(context.getResources().getColor(answered ? R.color.white : R.color.text_black));
    }
}
