/*
 * Builds, fills and shows a result dialog from the dialog_zuoti layout, using the caller's texts,
 * counts and an optional PaperStatic. A non-empty shuati string switches the dialog to a single
 * shuati button; otherwise the sure/cancel row is shown. PaperStatic decides the completion
 * banner, the zg row and, for the 错题重做 title, the progress value. Every button runs its optional
 * listener first and then dismisses the dialog. The dialog is returned even when the activity is
 * already closing.
 */
package com.fentatix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.V2;
import com.fentatix.bean.PaperStatic;

public class ZuoTiReminderDialog {


    /***
     * @param onclickShuati  刷题不需要传null
     */
    public static Dialog showReminderDialog(final Activity activity, String title, String title1, String shuoming, String zhengquenums, String errornums, String weizuodanums, String zhengquename, String errorname, String weizuodaname, int progress, String sure, String cancel, String shuati, final View.OnClickListener onclickShuati, final View.OnClickListener onclickSure, final View.OnClickListener onclickCancel, final View.OnClickListener onclickDismiss, PaperStatic paperStatic) {
        // A null root means the layout's root params are not applied here; the Dialog's own window
        // hosts the view.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_zuoti, null);
        final Dialog dialog = new Dialog(activity, R.style.CommDialogStyle);
        dialog.setContentView(view);
        // With both flags false, the back key and outside taps do nothing, so the dialog closes
        // only through the four click handlers below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_title1 = view.findViewById(R.id.tv_title1);
        V2 progress_view = view.findViewById(R.id.progress);
        TextView tv_shuoming = view.findViewById(R.id.tv_shuoming);
        TextView tv_zhengque_nums = view.findViewById(R.id.tv_zhengque_nums);
        TextView tv_error_nums = view.findViewById(R.id.tv_error_nums);
        TextView tv_weizuoda_nums = view.findViewById(R.id.tv_weizuoda_nums);
        TextView tv_zhengque_name = view.findViewById(R.id.tv_zhengque_name);
        TextView tv_error_name = view.findViewById(R.id.tv_error_name);
        TextView tv_weizuoda_name = view.findViewById(R.id.tv_weizuoda_name);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        TextView tv_shuati_button = view.findViewById(R.id.tv_shuati_button);

        LinearLayout ll_bottom = view.findViewById(R.id.ll_bottom);

        TextView tv_yiwancheng = view.findViewById(R.id.tv_yiwancheng);
        View view_zg = view.findViewById(R.id.view_zg);
        LinearLayout ll_zg = view.findViewById(R.id.ll_zg);
        TextView tv_zg_nums = view.findViewById(R.id.tv_zg_nums);

        tv_title.setText(title);
        tv_title1.setText(title1);
        tv_shuoming.setText(shuoming);
        tv_zhengque_nums.setText(zhengquenums);
        tv_error_nums.setText(errornums);
        tv_weizuoda_nums.setText(weizuodanums);
        tv_zhengque_name.setText(zhengquename);
        tv_error_name.setText(errorname);
        tv_weizuoda_name.setText(weizuodaname);
        tv_sure.setText(sure);
        tv_cancel.setText(cancel);
        tv_shuati_button.setText(shuati);
        tv_title1.setVisibility(View.VISIBLE);
        // Single-button mode hides ll_bottom, so tv_sure and tv_cancel cannot be reached. The sub
        // label is "总题数" when there is no PaperStatic or nothing has been answered yet.
        if (!StringUtils.isEmpty(shuati)) {
            tv_shuati_button.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);

            if (paperStatic == null || paperStatic.getTotalanswered() == 0) {
                progress_view.setSubStr("总题数");
            } else {
                progress_view.setSubStr("正确率%");

            }
        } else {
            tv_shuati_button.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);

            progress_view.setSubStr("正确率%");
        }

        // The banner shows whenever total equals totalanswered, including when both are 0.
        if (paperStatic != null&&paperStatic.getTotal()==paperStatic.getTotalanswered()) {
            tv_yiwancheng.setVisibility(View.VISIBLE);
        } else {
            tv_yiwancheng.setVisibility(View.GONE);

        }
        // Sets the caller's progress first; the 错题重做 branch below may overwrite it.
        progress_view.setProgress(progress);


        if ("错题重做".equals(title)) {
            tv_yiwancheng.setText("恭喜你已完成所有错题练习");
            if (paperStatic != null) {

                tv_title1.setText("错题总数：" + paperStatic.getCuoticount());
                if(paperStatic.getRightcount()+paperStatic.getErrorcount()==0){
                    progress_view.setProgress(0);
                }else{
                    // Integer division truncates. For example, rightcount 2 and errorcount 1 give
                    // 200 / 3 = 66. The zero-sum check above prevents an ArithmeticException.
                    progress_view.setProgress(paperStatic.getRightcount() * 100 / (paperStatic.getRightcount() + paperStatic.getErrorcount()));
                }

            } else {
                progress_view.setProgress(0);
            }

        } else if ("快速练习".equals(title)) {
            tv_yiwancheng.setText("恭喜你已完成所有试题练习");

        } else if(title.contains("学习任务")){
            tv_yiwancheng.setText("恭喜你已完成今天的学习任务");
        } else {
            tv_yiwancheng.setText("恭喜你已完成本章节练习");
        }

        // The zg row is shown only for a non-empty getZganswered value. Otherwise "-" is written
        // into the hidden count view.
        if (paperStatic != null && !StringUtils.isEmpty(paperStatic.getZganswered())) {
            view_zg.setVisibility(View.VISIBLE);
            ll_zg.setVisibility(View.VISIBLE);

            tv_zg_nums.setText(paperStatic.getZganswered());
        } else {
            view_zg.setVisibility(View.GONE);
            ll_zg.setVisibility(View.GONE);

            tv_zg_nums.setText("-");
        }

        // The shuati handler calls the listener before dismiss, so the callback runs while the
        // dialog is still showing. Unlike the other three handlers, it does not call animIt or
        // stop.
        tv_shuati_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickShuati != null) {
                    onclickShuati.onClick(v);
                }
                dialog.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickDismiss != null) {
                    onclickDismiss.onClick(v);
                }
                dialog.dismiss();

                // These calls come after dismiss, in the order animIt then stop. The null check
                // covers a layout with no view for R.id.progress.
                if (progress_view != null) {
                    progress_view.animIt();
                    progress_view.stop();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickCancel != null) {
                    onclickCancel.onClick(v);
                }
                dialog.dismiss();

                if (progress_view != null) {
                    progress_view.animIt();
                    progress_view.stop();
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (onclickSure != null) {
                    onclickSure.onClick(v);
                }
                dialog.dismiss();

                if (progress_view != null) {
                    progress_view.animIt();
                    progress_view.stop();
                }
            }
        });


        // Showing a dialog for a destroyed or finishing activity would fail with a window error.
        // Skipping show avoids this, but the caller still receives the unshown dialog.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            dialog.show();
        }

        // Callers should not assume the returned dialog is showing.
        return dialog;
    }
}
