/*
 * Shows a bottom-anchored calendar dialog as wide as the screen. Its CalendarList reports a chosen
 * start and end through a callback into static fields, which getStartTime and getEndTime then
 * expose. The confirm button only forwards the click to the caller, so closing the dialog after
 * reading the range is the caller's job via dismiss.
 */
package com.fentatix.dialog;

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
import com.fentatix.MoudleWidget.rili.CalendarList;

public class RiLiDialog {
    private static Dialog dialog;
    private static TextView tv_content, tv_cancel, tv_sure;
    /**
     * These start empty and showDialog does not clear them, so after a second show they keep the
     * previous range until the calendar reports a new selection.
     */
    private static String startTime = "", endTime = "";
    private static CalendarList calendar_select;

    public static Dialog showDialog(Context context,
                                    final View.OnClickListener onSure) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_rili, null);
        dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Stretches the window to the full screen width; together with BOTTOM gravity this docks
        // the dialog along the lower edge of the screen.
        lp.width = UIHelper.getScreenWidth(context) * 1;
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        calendar_select = (CalendarList) contentView.findViewById(R.id.calendar_select);
        tv_cancel.setTextSize(15);
        tv_sure.setTextSize(15);
        tv_content.setTextSize(18);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSure != null) {
                    onSure.onClick(v);
                }
            }
        });
        // Each callback overwrites both values together, so the getters return a start and an end
        // from the same selection.
        calendar_select.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String start, String end) {
                startTime = start;
                endTime = end;
            }
        });
        dialog.show();
        return dialog;
    }

    public static String getStartTime() {
        return startTime;
    }

    public static String getEndTime() {
        return endTime;
    }

    /**
     * Dismisses only when a dialog exists and is showing, so calling it twice or before any show
     * does nothing.
     */
    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
