/*
 * Builds the sheet from dialog_jiucuo, pins it to the bottom at full screen width, wires its two
 * buttons and shows it. It returns the dialog so the caller can dismiss it later.
 */
package com.norvinex.tc5.features.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.UIHelper;

/**
 * Bottom sheet offered before an error report: "我要纠错" runs onSure (the caller opens the report
 * screen) and closes the sheet; "取消" only closes it.
 */
public class JiuCuoDialog {

    public static Dialog showDialog(final Context context, final View.OnClickListener onSure) {
        // Inflated with no parent, so the layout's root layout params are dropped and the window
        // width set below decides the size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jiucuo, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        // The width only takes effect once the params are passed back through setAttributes on the
        // next line.
        lp.width = UIHelper.getScreenWidth(context);
        win.setAttributes(lp);

        TextView tvJiucuo = view.findViewById(R.id.tv_jiucuo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvJiucuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first, and then onSure receives the clicked view; when
                // onSure is null, the tap only dismisses the sheet.
                dialog.dismiss();
                if (onSure != null) {
                    onSure.onClick(v);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
