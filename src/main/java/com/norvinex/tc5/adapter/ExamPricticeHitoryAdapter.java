package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.exam.ExamPricticeHistory;

import java.util.List;

/**
 * Practice records: paper name, start time and score, a delete button, and a check box on every
 * row in edit mode. A row without a paper name is an ad and shows the ad's title. Taps on the row
 * (content) and on delete (right) go to the OnItemChildClickListener.
 */
public class ExamPricticeHitoryAdapter extends BaseQuickAdapter<ExamPricticeHistory, BaseViewHolder> {
    private boolean isEditState;
    /**
     * This is only a flag. It does not change any row's isSelect.
     */
    private boolean isSelectedAll;

    public ExamPricticeHitoryAdapter(Context context, List<ExamPricticeHistory> data) {
        super(R.layout.item_exam_prictice_hitory, data);
        mContext = context;
    }

    /** Leaving edit mode clears every row's selection. */
    public void edit(boolean edit) {
        isEditState = edit;
        if (!edit) {
            // Does not redraw. The caller must refresh the list to show the change.
            for (ExamPricticeHistory history : getData()) {
                history.isSelect = false;
            }
        }
    }

    public boolean isEdting() {
        return isEditState;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPricticeHistory item) {
        // A null or empty PaperName marks the row as an ad.
        boolean isAd = TextUtils.isEmpty(item.PaperName);
        // Registered on every bind, so recycled rows keep the same child clicks.
        helper.addOnClickListener(R.id.content, R.id.right);
        // An ad without adResp shows empty texts. In setGone, true means shown: non-ad rows get
        // the delete button outside edit mode and the check box in edit mode. Ad rows get neither.
        helper.setText(R.id.title, isAd ? (item.adResp == null ? "" : item.adResp.getName()) : item.PaperName)
                .setText(R.id.time, isAd ? (item.adResp == null ? "" : item.adResp.getAdSubtitle()) : item.StartTime)
                .setText(R.id.score, isAd ? "" : "得分：" + item.score)
                .setGone(R.id.right, !isAd && !isEditState)
                .setGone(R.id.rb_delete_check, !isAd && isEditState)
                .setImageResource(R.id.rb_delete_check, item.isSelect ? R.drawable.notify_delete_selected : R.drawable.notify_delete_unselected);
    }
}
