/*
 * Shows a full-width bottom dialog where the user types a note and picks its type with two radio
 * buttons. The views of the latest dialog and the selected type are kept in static fields, so
 * getContent and getItem read whatever dialog was shown last. showBiji must run before either, as
 * et_name is null until then.
 */
package com.norvinex.tc5.features.dialog;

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

public class BijiDialog {

    private static RadioGroup biji_radiogroup;
    private static RadioButton biji_radiobutton1, biji_radiobutton2;
    private static EditText et_name;
    private static TextView tv_sure;
    /**
     * 1 when biji_radiobutton1 is checked, 0 otherwise; only the radio listener changes it, so a
     * new showBiji starts with the value left by the previous dialog.
     */
    private static int choiceItem = 0;

    public static Dialog showBiji(final Context context, View.OnClickListener onSure) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_biji, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        // A factor of 1 makes the window exactly the screen width; with bottom gravity it sits
        // along the bottom edge.
        lp.width = (int) (UIHelper.getScreenWidth(context) * 1);
        lp.alpha = 1;
        win.setAttributes(lp);

        et_name = view.findViewById(R.id.et_name);
        tv_sure = view.findViewById(R.id.tv_sure);
        biji_radiogroup = view.findViewById(R.id.biji_radiogroup);
        biji_radiobutton1 = view.findViewById(R.id.biji_radiobutton1);
        biji_radiobutton2 = view.findViewById(R.id.biji_radiobutton2);

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only recolours the save button: non-empty text uses the main colour and empty
                // text grey; it never disables the click.
                if (s.length() > 0) {
                    tv_sure.setTextColor(context.getResources().getColor(R.color.main));
                } else {
                    tv_sure.setTextColor(Color.parseColor("#a2a5a6"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击保存
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSure runs before the empty check, so it is called even when nothing was typed;
                // in that case a toast is shown and the dialog stays open.
                if (onSure != null) {
                    onSure.onClick(v);
                }
                if (StringUtils.isEmpty(et_name.getText().toString())) {
                    PhoneUtils.toast(context, "请输入你的笔记内容");
                } else {
                    dialog.dismiss();
                }
            }
        });

        //监听笔记类型的选择
        biji_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the first button's, including -1 when the group is cleared,
                // maps to 0.
                if (checkedId == biji_radiobutton1.getId()) {
                    choiceItem = 1;
                } else {
                    choiceItem = 0;
                }
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * 获取笔记内容
     */
    public static String getContent() {
        // Trimmed, so an input of '  note  ' is returned as 'note'.
        return et_name.getText().toString().trim();
    }

    /**
     * 获取笔记类型
     */
    public static int getItem() {
        return choiceItem;
    }


}
