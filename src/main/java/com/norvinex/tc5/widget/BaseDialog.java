/*
 * Builds an app-styled alert dialog with title, subtitle, message, up to two text buttons and an
 * optional exit icon. Callers configure a `Builder`, which stores every setting in a `BaseParams`;
 * `create()` then constructs a `BaseDialog` and has `BaseParams.apply` push those settings into
 * its views. The dialog inflates its layout in the constructor, so `apply` can fill the views
 * before `show()` triggers `onCreate`. `onCreate` then installs that view tree and sizes the
 * window to a fraction of screen width. `Builder.show()` keeps one dialog instance and reuses it
 * on later calls.
 */
package com.norvinex.tc5.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.utils.DrawableUtils;

public class BaseDialog extends Dialog {
    ViewGroup parent;
    LinearLayout root;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    ImageView ivExit;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.btn_positive)
    TextView btnPositive;
    @BindView(R.id.btn_negative)
    TextView btnNegative;
    @BindView(R.id.dv)
    View dv;
    @BindView(R.id.dh)
    View dh;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    public BaseDialog(Context context) {
        this(context, R.style.DialogNoDimenPure);
    }

    /**
     * Views are looked up right after inflation so the getters work immediately after
     * construction, before the dialog is ever shown.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        parent = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        root = parent.findViewById(R.id.root);
        title = parent.findViewById(R.id.title);
        subTitle = parent.findViewById(R.id.sub_title);
        ivExit = parent.findViewById(R.id.exit);
        msg = parent.findViewById(R.id.msg);
        btnPositive = parent.findViewById(R.id.btn_positive);
        btnNegative = parent.findViewById(R.id.btn_negative);
        dv = parent.findViewById(R.id.dv);
        dh = parent.findViewById(R.id.dh);
        btnLayout = parent.findViewById(R.id.btn_layout);
    }

    public View getMainFrame() {
        return root;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubTitle() {
        return subTitle;
    }


    public TextView getMsg() {
        return msg;
    }

    public TextView getBtnNegative() {
        return btnNegative;
    }

    public TextView getBtnPositive() {
        return btnPositive;
    }

    public View getDv() {
        return dv;
    }

    public View getDh() {
        return dh;
    }

    public LinearLayout getBtnLayout() {
        return btnLayout;
    }

    public ImageView getIvExit() {
        return ivExit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(parent);
        buildSize(8);
    }

    /**
     * Sets the window width to `size` tenths of the screen width and lets height wrap the content.
     */
    private void buildSize(int size) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With `size` 8 the divisor is 10 / 8.0 = 1.25, so a 1080 px wide screen gives 1080 / 1.25
        // = 864 px, i.e. 80 % of the width.
        int l = (int) (getContext().getResources().getDisplayMetrics().widthPixels / (10 / Double.valueOf(size)));
        params.width = l;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.BaseDialogAnim);
        window.setAttributes(params);
    }


    /**
     * Plain holder for everything a `Builder` collects. Text fields left null and colour fields
     * left 0 mean "keep or hide the layout default" when `apply` runs.
     */
    protected static class BaseParams {
        public Context context;
        public String title;
        public String message;
        public String subTitle;
        public String positiveText;
        public String negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public View.OnClickListener exitListener;
        public DialogInterface.OnClickListener negativeListener;
        public boolean cancelable = false;
        public int icon;
        public DialogInterface.OnDismissListener dismissListener;
        public int titleColor, subTitleColor, msgColor, bgColor;
        public boolean showExit = false;
        public int btnTextColor = R.string.main;

        public BaseParams(Context context) {
            this.context = context;
        }

        /**
         * Configures an already constructed dialog; it must run before the dialog is shown for the
         * visibility choices to take effect on first display.
         */
        public void apply(BaseDialog dialog) {
            if (bgColor != 0) {
                float density = dialog.getContext().getResources().getDisplayMetrics().density;
                // `bgColor` is a string resource id whose text is handed to `createShape`, with a
                // corner radius of 10 dp. For example, density 3 gives a 30 px radius.
                GradientDrawable shape = DrawableUtils.createShape(density * 10, dialog.getContext().getString(bgColor));
                dialog.getMainFrame().setBackgroundDrawable(shape);
            }
            if (!TextUtils.isEmpty(negativeText)) {
                dialog.getBtnNegative().setText(negativeText);
                dialog.getBtnNegative().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each button closes the dialog before notifying. The negative listener
                        // receives `which` = 0.
                        dialog.dismiss();
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, 0);
                        }
                    }
                });
            }
            if (!TextUtils.isEmpty(positiveText)) {
                dialog.getBtnPositive().setText(positiveText);
                dialog.getBtnPositive().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (positiveListener != null) {
                            // The positive listener receives `which` = 1.
                            positiveListener.onClick(dialog, 1);
                        }
                    }
                });
            }
            // The exit icon appears only when an exit listener was given. Tapping it dismisses the
            // dialog and then passes the tapped view to the listener.
            if (exitListener != null) {
                dialog.getIvExit().setVisibility(View.VISIBLE);
                dialog.getIvExit().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        exitListener.onClick(view);
                    }
                });
            }
            //只有一个按钮时，该按钮占满整行
            if (!TextUtils.isEmpty(negativeText) && TextUtils.isEmpty(positiveText)) {//只有左（取消）
                dialog.getDv().setVisibility(View.GONE);
                dialog.getBtnPositive().setVisibility(View.GONE);
                dialog.getBtnNegative().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bs_dialog_onebtn_only));
            } else if (TextUtils.isEmpty(negativeText) && !TextUtils.isEmpty(positiveText)) {//只有右（确定）
                dialog.getDv().setVisibility(View.GONE);
                dialog.getBtnNegative().setVisibility(View.GONE);
                dialog.getBtnPositive().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bs_dialog_onebtn_only));
            } else if (TextUtils.isEmpty(negativeText)) {
                dialog.getBtnLayout().setVisibility(View.GONE);
                dialog.getDh().setVisibility(View.GONE);
            }
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
            // Outside-touch cancelling follows `cancelable`, but `setCancelable` is only called
            // with false. A true value therefore leaves the dialog's own default for back-key
            // cancelling in place.
            dialog.setCanceledOnTouchOutside(cancelable);
            if (!cancelable) {
                dialog.setCancelable(cancelable);
            }
            // Only null hides the title; an empty string still shows an empty title view.
            if (title != null) {
                dialog.getTitle().setVisibility(View.VISIBLE);
                dialog.getTitle().setText(title);
            } else {
                dialog.getTitle().setVisibility(View.GONE);
            }
            if (subTitle != null) {
                dialog.getSubTitle()
                        .setVisibility(View.VISIBLE);
                dialog.getSubTitle().setText(subTitle);
            } else {
                dialog.getSubTitle()
                        .setVisibility(View.GONE);
            }
            // The message view is hidden only when `setMessage` was never called, because
            // `setMessage` turns null or empty input into "".
            if (message != null) {
                dialog.getMsg().setText(message);
            } else {
                dialog.getMsg().setVisibility(View.GONE);
            }
            // These colours are passed straight to `setTextColor` as colour ints, unlike
            // `bgColor`, which is a resource id. A value of 0 keeps the layout's colour.
            if (titleColor != 0)
                dialog.getTitle().setTextColor(titleColor);
            if (subTitleColor != 0)
                dialog.getSubTitle().setTextColor(subTitleColor);
            if (msgColor != 0)
                dialog.getMsg().setTextColor(msgColor);
        }
    }

    /**
     * Fluent configuration object. Each setter only records a value in `params`, and nothing
     * touches views until `create()` or the first `show()`.
     */
    public static class Builder {
        private BaseParams params;
        private BaseDialog dialog;
        private int theme;
        private boolean isCreated;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            params = new BaseParams(context);
            if (theme != 0) {
                this.theme = theme;
            }
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setIcon(int resid) {
            params.icon = resid;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            params.subTitle = subTitle;
            return this;
        }

        /**
         * Null and empty input are both stored as "", which keeps the message view visible (though
         * empty) in `apply`.
         */
        public Builder setMessage(String message) {
            if (TextUtils.isEmpty(message)) {
                params.message = "";
            } else {
                params.message = message;
            }
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }
        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            params.dismissListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener onClickListener) {
            params.negativeText = text;
            params.negativeListener = onClickListener;
            return this;
        }
        public Builder setExitListener(View.OnClickListener listener) {
            params.exitListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setTitleColor(int color) {
            params.titleColor = color;
            return this;
        }

        public Builder setSubTitleColor(int color) {
            params.subTitleColor = color;
            return this;
        }

        public Builder setMsgColor(int color) {
            params.msgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            params.bgColor = color;
            return this;
        }

        public Builder setBtnTextColor(int color) {
            params.btnTextColor = color;
            return this;
        }

        /**
         * The first call creates and shows a dialog. Later calls reuse that same instance, closing
         * it first if it is open, so settings changed after the first show are not reapplied.
         */
        public BaseDialog show() {
            if (!isCreated) {
                dialog = create();
                dialog.show();
            } else {
                if (dialog.isShowing())
                    dialog.dismiss();
                dialog.show();
            }
            return dialog;
        }

        /**
         * Each call builds a fresh dialog, using `DialogNoDimenPure` when no theme was given, then
         * applies the stored params. It also marks the builder as created so a following `show()`
         * reuses this instance.
         */
        public BaseDialog create() {
            if (theme == 0) {
                dialog = new BaseDialog(params.context, R.style.DialogNoDimenPure);
            } else {
                dialog = new BaseDialog(params.context, theme);
            }
            params.apply(dialog);
            isCreated = true;
            return dialog;
        }
    }
}
