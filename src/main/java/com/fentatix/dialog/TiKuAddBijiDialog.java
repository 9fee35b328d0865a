/*
 * Shows a bottom note dialog as wide as the screen, with a text field, a live character counter, a
 * confirm button and a two-option radio group. Typing recolours the confirm button and updates the
 * counter, and the radio group writes 0 or 1 into the static choiceItem. The caller's confirm
 * listener reads getContent and getItem, and the dialog closes itself on confirm only when the
 * field is not empty.
 */
package com.fentatix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;

public class TiKuAddBijiDialog {
    private static EditText et_name;
    private static TextView tv_sure, tv_zishu;
    private static RadioGroup biji_radiogroup;
    private static RadioButton biji_radiobutton1, biji_radiobutton2;
    /**
     * Reset to 0 on each show, so getItem reports the first option until the radio group reports
     * another choice.
     */
    private static int choiceItem = 0;


    public static Dialog showBiji(final Context context,
                                  final View.OnClickListener onSure) {
        choiceItem = 0;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tiku_biji, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(contentView);
        // Touching outside or pressing back closes it without running the confirm listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = UIHelper.getScreenWidth(context) * 1;
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        et_name = (EditText) contentView.findViewById(R.id.et_name);
        tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_zishu = (TextView) contentView.findViewById(R.id.tv_zishu);
        biji_radiogroup = (RadioGroup) contentView.findViewById(R.id.biji_radiogroup);
        biji_radiobutton1 = (RadioButton) contentView.findViewById(R.id.biji_radiobutton1);
        biji_radiobutton2 = (RadioButton) contentView.findViewById(R.id.biji_radiobutton2);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Confirm switches to the main colour once any character is present and back to
                // the fixed inactive colour when the field is emptied.
                if (s.length() > 0) {
                    tv_sure.setTextColor(context.getResources().getColor(R.color.main));
                } else {
                    tv_sure.setTextColor(Color.parseColor("#a2a5a6"));
                }

                // Counts every character, spaces included; for example, 12 typed characters show
                // 12/500字.
                tv_zishu.setText(s.length() + "/500字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The caller's listener runs before the emptiness check, so it is called even when
                // the field is empty, and the dialog then stays open with a toast.
                if (onSure != null) {
                    onSure.onClick(v);
                }
                if (StringUtils.isEmpty(et_name.getText().toString())) {
                    PhoneUtils.toast(context, "请输入你想记录的内容");
                } else {
                    dialog.dismiss();
                }
            }
        });

        biji_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the first button's, including -1 when the group's check is
                // cleared, maps to 1.
                if (checkedId == biji_radiobutton1.getId()) {
                    choiceItem = 0;
                } else {
                    choiceItem = 1;
                }
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Reads the static field of the last shown dialog and trims it, so it must be called after
     * showBiji.
     */
    public static String getContent() {
        return et_name.getText().toString().trim();
    }

    public static int getItem() {
        return choiceItem;
    }


}
