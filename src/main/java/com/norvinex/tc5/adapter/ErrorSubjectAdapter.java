/*
 * Shows error-record or collected subjects in a load-more list. Each row has a title, an add time
 * and an icon, plus an animated delete check box in edit mode. Selection lives in each
 * ErrorSubject's selected flag rather than in the view, and edit(false) clears that flag on all
 * items. needShowOptions, fixed at construction, decides whether option text is shown and which
 * icon is used. edit and setSelectedAll only change fields; rows reflect them when they are next
 * bound.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseViewHolder;
import com.norvinex.tc5.bean.personal.ErrorSubject;
import com.norvinex.tc5.widget.WordImgChaosTextView;

import java.util.List;

public class ErrorSubjectAdapter extends BaseRecycleLoadmoreAdapter<ErrorSubject> {

    private boolean needShowOptions;

    public ErrorSubjectAdapter(Context context, List<ErrorSubject> objects) {
        // Defaults to not showing options, which gives the err_collection icon.
        this(context, objects, false);
    }

    public ErrorSubjectAdapter(Context context, List<ErrorSubject> objects,boolean needShowOptions) {
        super(context,objects);
        this.needShowOptions = needShowOptions;
        // One ScaleAnimation is loaded per adapter and shared by every row's check box.
        scaleIn = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.default_scalebig_anim);
    }

    private ScaleAnimation scaleIn;
    /**
     * Only stored and returned here; binding in this class never reads it.
     */
    private boolean isSelectedAll;

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean isSelected) {
        isSelectedAll = isSelected;
    }

    private boolean isEditState;

    public boolean isEdting() {
        return isEditState;
    }

    public void edit(boolean b) {
        isEditState = b;
        // Leaving edit mode clears selected on every item in data, so reopening edit starts with
        // nothing marked.
        if (b == false) {
            for (ErrorSubject subject : data) {
                subject.selected = false;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
        return new VH(context,view);
    }

    @Override
    public int getCustomView(int viewType) {
        return R.layout.item_personal_error_subject;
    }

    class VH extends BaseViewHolder<ErrorSubject>  {

        @BindView(R.id.subject_title)
        WordImgChaosTextView title;
        @BindView(R.id.subject_option)
        WordImgChaosTextView option;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.rb_delete_check)
        RadioButton rbDelete;
        @BindView(R.id.like)
        ImageView iv;

        public VH(Context context,View view) {
            super(context,view);
        }

        @Override
        public void setContent(ErrorSubject data, int position) {
            title.blockImgclick(true);
            option.blockImgclick(true);
            time.setText(data.addTime);
            if (!TextUtils.isEmpty(data.title)) {
                title.setHtmlFromString(data.title);
            }

            // When context is empty, the option view is hidden.
            if (needShowOptions){
                //只有收藏的题目中会显示选项信息
                if (!TextUtils.isEmpty(data.context)) {
                    option.setVisibility(View.VISIBLE);
                    option.setHtmlFromString(data.context);
                } else {
                    option.setVisibility(View.GONE);
                }
                // Filled star when options are shown, err_collection otherwise.
                iv.setImageResource(R.mipmap.bank_test_starfill);
            }else{
                iv.setImageResource(R.drawable.err_collection);
            }

            if (isEditState) {//显示删除选中框
                rbDelete.setVisibility(View.VISIBLE);
                // Each bind of a row in edit mode restarts the shared animation, so scrolling
                // replays the scale-in on newly bound rows.
                rbDelete.startAnimation(scaleIn);
                scaleIn.start();
                // Only the background marks selection; the RadioButton's checked state is left
                // alone.
                if (data.selected) {
                    rbDelete.setBackgroundResource(R.drawable.notify_delete_selected);
                }else {
                    rbDelete.setBackgroundResource(R.drawable.notify_delete_unselected);
                }
            } else {//不显示删除选中框
                rbDelete.setVisibility(View.GONE);
            }
        }
    }
}
