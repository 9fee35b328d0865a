/*
 * Shows a modal dialog with a text field, a cancel button and a confirm button. The Dialog and the
 * EditText are kept in static fields so getData and dismiss can reach the most recently shown
 * instance. The confirm button only forwards the click to the caller's listener, which is left to
 * read the input with getData and to close the dialog with dismiss.
 */
package com.fentatix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvinex.tc5.R;

/**
 * 收藏的时候自定义标签
 */

public class NewCollectClassDialog {
    private static Dialog dialog;
    private static EditText reminderdialog_content;

    public static Dialog showDialog(Context context,
                                    final View.OnClickListener onclick_sure) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_new_collect, null);
        dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(contentView);
        // Back press and outside touches are both disabled, so only the cancel button or dismiss
        // closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        reminderdialog_content = (EditText) contentView
                .findViewById(R.id.reminderdialog_content);
        TextView tv_cancel = (TextView) contentView
                .findViewById(R.id.reminderdialog_cancel);
        TextView tv_sure = (TextView) contentView
                .findViewById(R.id.reminderdialog_sure);

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onclick_sure != null) {
                    onclick_sure.onClick(v);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Returns the trimmed text of the last shown dialog's field; it reads the static EditText, so
     * showDialog must have run first.
     */
    public static String getData() {
        return reminderdialog_content.getText().toString().trim();

    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
