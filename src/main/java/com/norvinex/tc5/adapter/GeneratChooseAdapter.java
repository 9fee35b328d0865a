/*
 * Shows the text options of one blank as cells whose blue or grey background and text color mark
 * choices. Outside review, a cell is blue when checked, unless cleanAnswerSelct names its question
 * type. In review, userAnswerList switches the colors to right answers from answerAr against the
 * user's picks, and the letter from index links a cell to those strings.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.bean.exam.ExamRealChoose;

import java.util.List;

/**
 * Text options ("A 选项文字") of one blank of a question, in a row; the checked ones are drawn
 * on blue. In review (userAnswerList set) the right options are blue and the user's wrong picks
 * red.
 */
public class GeneratChooseAdapter extends RecycleBaseAdapter<ExamRealChoose> {
    /**
     * Question type whose checks are drawn cleared; -1 clears none.
     */
    private int cleanType = -1;

    public GeneratChooseAdapter(Context context, List<ExamRealChoose> data) {
        super(context, data);
    }

    /** As GeneratOptionsAdapter.cleanAnswerSelct. */
    public void cleanAnswerSelct(int type) {
        cleanType = type;
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new ViewHolder(context, view);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_generat_choose;
    }

    class ViewHolder extends BaseViewHolder<ExamRealChoose> {
        private final TextView option;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            option = itemView.findViewById(R.id.option);
        }

        @Override
        public void setContent(ExamRealChoose data, int position) {
            // Letter of this option, used only for matching answer strings: index 0 gives "A",
            // index 2 gives "C".
            String letter = String.valueOf((char) ('A' + data.index));
            // The shown text uses num and contant, so the letter above never appears on screen.
            option.setText(data.num + " " + data.contant);
            boolean marked;
            int textColor;
            if (data.userAnswerList != null) {
                // Right answer letters for this blank's row; a missing array or a row past its end
                // gives null, and then no cell is marked.
                String right = data.answerAr != null && data.row < data.answerAr.length ? data.answerAr[data.row] : null;
                String mine = data.userAnswerList.get(data.row);
                // Example: answerAr[row] "AC" and letter "C" give a blue cell with white text.
                marked = right != null && right.contains(letter);
                textColor = marked ? GeneratOptionsAdapter.WHITE
                        : mine != null && mine.contains(letter) ? GeneratOptionsAdapter.RED : 0xFF333333;
            } else {
                // A check is hidden while cleanType equals this option's type, so clearing one
                // type leaves the other type's checks drawn.
                marked = data.checked == 1 && cleanType != data.type;
                textColor = marked ? GeneratOptionsAdapter.WHITE : 0xFF333333;
            }
            option.setBackgroundResource(marked ? R.drawable.arc_blue_bg_6dp : R.drawable.arc_gray1_bg_10dp);
            option.setTextColor(textColor);
        }
    }
}
