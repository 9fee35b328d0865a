package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.exam.ExamRealOption;

import java.util.List;

/**
 * Letter cells (A, B, C, ...) of one answer row of a question. Single choice (type 0) shows the
 * checked letter in a green circle, multiple choice (type 1) uses check boxes. In review
 * (userAnswerList set) the right letters are green and the user's wrong picks red.
 */
public class GeneratOptionsAdapter extends RecycleBaseAdapter<ExamRealOption> {
    /**
     * Also used by GeneratChooseAdapter, so changing these colours changes both adapters.
     */
    static final int WHITE = 0xFFFFFFFF, GREY = 0xFFA2A5A6, RED = 0xFFF34235;
    private int cleanType = -1;

    public GeneratOptionsAdapter(Context context, List<ExamRealOption> data) {
        super(context, data);
    }

    /**
     * Shows the checks of the given question type (0 single, 1 multiple) as cleared until the
     * next call with -1, which the screen makes once it has applied the next pick.
     */
    public void cleanAnswerSelct(int type) {
        cleanType = type;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_generat_options;
    }

    class ViewHolder extends BaseViewHolder<ExamRealOption> {
        private final TextView option;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            option = itemView.findViewById(R.id.option);
        }

        @Override
        public void setContent(ExamRealOption data, int position) {
            // Index 0 gives "A" and index 3 gives "D".
            String letter = String.valueOf((char) ('A' + data.index));
            option.setText(letter);
            int textColor;
            int background;
            if (data.userAnswerList != null) {
                // answerAr is indexed by row. A missing array or an out-of-range row leaves every
                // letter unmarked.
                String right = data.answerAr != null && data.row < data.answerAr.length ? data.answerAr[data.row] : null;
                // userAnswerList must hold an entry for this row. A null entry means no picks.
                String mine = data.userAnswerList.get(data.row);
                // A substring test: a right answer "BD" marks both B and D.
                boolean isRight = right != null && right.contains(letter);
                background = isRight ? R.drawable.sp_exam_real_green_circle : R.drawable.sp_exam_real_grey_circle;
                // Right letters get white on green. The user's wrong picks get red. Everything
                // else gets grey.
                textColor = isRight ? WHITE : mine != null && mine.contains(letter) ? RED : GREY;
            } else {
                // A check of the cleared type is drawn unchecked, while checked stays 1 in the
                // data.
                boolean checked = data.checked == 1 && cleanType != data.type;
                // Every type other than 1 is drawn as single choice.
                if (data.type == 1) {
                    background = checked ? R.drawable.sp_exrm_multioption_check : R.drawable.sp_exrm_multioption_uncheck;
                } else {
                    background = checked ? R.drawable.sp_exam_real_green_circle : R.drawable.sp_exam_real_grey_circle;
                }
                textColor = checked ? WHITE : GREY;
            }
            option.setBackgroundResource(background);
            option.setTextColor(textColor);
        }
    }
}
