package com.norvinex.tc5.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvinex.tc5.R;

/**
 * Shown after a paper is handed in: a headline, the score and time, and buttons to see the
 * result, share it or close. Sharing is offered only outside mock exams (empty mockId).
 */
public class ExamResultDialog extends Dialog {
    private final TextView name;
    private final TextView des;

    public interface OnClick {
        void toResult();

        void toShare();

        void toCloss();
    }

    /**
     * onClick must not be null; every button calls it.
     */
    public ExamResultDialog(Context context, final OnClick onClick, String mockId) {
        super(context, R.style.ShareDialogStyle);
        setContentView(R.layout.dialog_exam_result);
        name = findViewById(R.id.exam_result_name);
        des = findViewById(R.id.exam_result_des);
        // Result and close dismiss before the callback runs; share does not, so the dialog stays
        // open.
        findViewById(R.id.exam_result_to_result).setOnClickListener(v -> {
            dismiss();
            onClick.toResult();
        });
        View share = findViewById(R.id.exam_result_share);
        // TextUtils.isEmpty treats null as empty, so a null mockId also shows the button.
        share.setVisibility(TextUtils.isEmpty(mockId) ? View.VISIBLE : View.GONE);
        share.setOnClickListener(v -> onClick.toShare());
        findViewById(R.id.exam_result_close).setOnClickListener(v -> {
            dismiss();
            onClick.toCloss();
        });
    }

    public void setName(CharSequence text) {
        name.setText(text);
    }

    public void setDes(String text) {
        des.setText(text);
    }
}
