/*
 * Builds five kinds of modal reminder dialog, each from its own layout. Every factory inflates the
 * layout, creates a dialog that neither the back key nor an outside tap can close, fills in the
 * texts, wires the buttons and shows the dialog before returning it. Button handlers first call
 * the caller's listener, when one is given, and then dismiss. The first kind builds its message
 * from a XieyiPathBean, turning the names of its first two links into tappable spans that open
 * WebPictureActivity.
 */
package com.norvinex.tc5.features.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.features.settings.WebPictureActivity;

public class ReminderTishiDialog {

    /**
     * 第一类别 可以点击 自定义的view
     */
    public static Dialog showReminderDialog1(final Context context, View.OnClickListener onclickCancel, View.OnClickListener onclickSure, XieyiPathBean xieyiPathBean) {

        View view = LayoutInflater.from(context).inflate(R.layout.activity_reminder, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        // With both flags false the dialog can only be left through its buttons, here cancel and
        // sure.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_title = view.findViewById(R.id.reminderdialog_title);
        TextView tv_content = view.findViewById(R.id.reminderdialog_content);
        TextView tv_cancel = view.findViewById(R.id.reminderdialog_cancel);
        TextView tv_sure = view.findViewById(R.id.reminderdialog_sure);

        // xieyiPathBean must not be null; all texts of this dialog come from it.
        tv_title.setText(xieyiPathBean.getTitle());
        tv_sure.setText(xieyiPathBean.getAgreebuttontext());
        tv_cancel.setText(xieyiPathBean.getDisagreebuttontext());

        // Welcome and content are joined with no separator, so 'Hi,' and 'read this' give 'Hi,read
        // this'; a null part appears as the text null, as Java string concatenation does.
        SpannableString spanStr = new SpannableString(xieyiPathBean.getWelcome() + xieyiPathBean.getContent());
        // Entries 0 and 1 of the link list are read here, so a list with fewer than two entries
        // makes get fail before the dialog is built.
        SpannableString spannableName0 = new SpannableString(xieyiPathBean.getLinklist().get(0).getXieyiname());
        SpannableString spannableDesc0 = new SpannableString(xieyiPathBean.getLinklist().get(0).getDesc());
        SpannableString spannableName1 = new SpannableString(xieyiPathBean.getLinklist().get(1).getXieyiname());

        ClickableSpan clickableSpan0 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The url and title are read from the bean at tap time, not when the span is made,
                // so later changes to the bean's link list change where the tap leads.
                String url = xieyiPathBean.getLinklist().get(0).getXieyipath();
                String title = xieyiPathBean.getLinklist().get(0).getXieyiname();
                // Passes the link as the extras 'url' and 'title'; the second span does the same
                // with entry 1.
                context.startActivity(new Intent(context, WebPictureActivity.class).putExtra("url", url).putExtra("title", title));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link colour and underline; the next two lines override
                // them so the link shows in the main colour without an underline.
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                String url = xieyiPathBean.getLinklist().get(1).getXieyipath();
                String title = xieyiPathBean.getLinklist().get(1).getXieyiname();
                context.startActivity(new Intent(context, WebPictureActivity.class).putExtra("url", url).putExtra("title", title));

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main));
                ds.setUnderlineText(false);
            }
        };
        // Each span covers the whole link name, from 0 to its length, so only the names are
        // tappable and the descriptions stay plain.
        spannableName0.setSpan(clickableSpan0, 0, spannableName0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableName1.setSpan(clickableSpan1, 0, spannableName1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableDesc1 = new SpannableString(xieyiPathBean.getLinklist().get(1).getDesc());

        // append adds after any text the layout already put in the view, in this order: welcome
        // and content, first link, its description, second link, its description.
        tv_content.append(spanStr);
        tv_content.append(spannableName0);
        tv_content.append(spannableDesc0);
        tv_content.append(spannableName1);
        tv_content.append(spannableDesc1);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());//设置链接可点击 一定要加
        tv_content.setHighlightColor(Color.parseColor("#00000000"));//去除点击后背景


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss; if it throws, the dialog stays open.
                if (onclickCancel != null) {
                    onclickCancel.onClick(v);
                }
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickSure != null) {
                    onclickSure.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }


    /**
     * 第二类别 就是默认的提示框
     */
    public static Dialog showReminderDialog2(final Context context, String title, String content, String strsure, String strcancel, View.OnClickListener onclickSure, View.OnClickListener onclickCancel) {

        // Unlike the first kind, this one takes the sure text and listener before the cancel ones,
        // so the argument order must match; a null listener makes its button only dismiss.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_reminder2, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_title = view.findViewById(R.id.reminderdialog_title);
        TextView tv_content = view.findViewById(R.id.reminderdialog_content);
        TextView tv_cancel = view.findViewById(R.id.reminderdialog_cancel);
        TextView tv_sure = view.findViewById(R.id.reminderdialog_sure);

        tv_title.setText(title);
        // A null string shows as empty text, as TextView.setText treats null as empty.
        tv_content.setText(content);
        tv_sure.setText(strsure);
        tv_cancel.setText(strcancel);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickCancel != null) {
                    onclickCancel.onClick(v);
                }
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickSure != null) {
                    onclickSure.onClick(v);
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        return dialog;
    }


    /**
     * 第三类别 只有一个 确定按钮的
     */
    public static Dialog showReminderDialog3(final Context context, String title, String content, String strsure, View.OnClickListener onclickSure) {

        // Has a single button and is not cancelable, so the sure button is the only way to close
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_reminder3, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_title = view.findViewById(R.id.reminderdialog_title);
        TextView tv_content = view.findViewById(R.id.reminderdialog_content);
        TextView tv_sure = view.findViewById(R.id.reminderdialog_sure);

        tv_title.setText(title);
        tv_content.setText(content);
        tv_sure.setText(strsure);


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickSure != null) {
                    onclickSure.onClick(v);
                }
                dialog.dismiss();
            }
        });


        dialog.show();

        return dialog;
    }


    /**
     * 一个确定按钮 加右上角关闭图标的提示框
     */
    public static Dialog showReminderDialog4(final Context context, String title, String content, String strsure, View.OnClickListener onclickSure) {

        // Same as the single-button kind plus a close icon, which dismisses without calling
        // onclickSure.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_reminder4, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_title = view.findViewById(R.id.reminderdialog_title);
        TextView tv_content = view.findViewById(R.id.reminderdialog_content);
        TextView tv_sure = view.findViewById(R.id.reminderdialog_sure);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);

        tv_title.setText(title);
        tv_content.setText(content);
        tv_sure.setText(strsure);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickSure != null) {
                    onclickSure.onClick(v);
                }
                dialog.dismiss();
            }
        });


        dialog.show();

        return dialog;
    }


    /**
     * 第五类别 两个按钮的 取消只关闭弹框
     */
    public static Dialog showReminderDialog5(final Context context, String title, String content, String strsure, String strcancel, View.OnClickListener onclickSure) {

        // The cancel button takes no listener and only dismisses; only the sure button reports
        // back to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_reminder5, null);
        final Dialog dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_title = view.findViewById(R.id.reminderdialog_title);
        TextView tv_content = view.findViewById(R.id.reminderdialog_content);
        TextView tv_cancel = view.findViewById(R.id.reminderdialog_cancel);
        TextView tv_sure = view.findViewById(R.id.reminderdialog_sure);

        tv_title.setText(title);
        tv_content.setText(content);
        tv_sure.setText(strsure);
        tv_cancel.setText(strcancel);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickSure != null) {
                    onclickSure.onClick(v);
                }
                dialog.dismiss();
            }
        });


        // The dialog is already showing when returned, so the caller may keep it to dismiss it
        // later.
        dialog.show();

        return dialog;
    }


}
