package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.personal.ErrorSubject;
import com.norvinex.tc5.widget.WordImgChaosTextView;

import java.util.List;

/**
 * Favourite or wrong questions: question text (and, for favourites, its options and a filled
 * star), time, a delete button, and a check box on every row in edit mode. Taps on the row
 * (content) and on delete (right) go to the OnItemChildClickListener.
 */
public class MyCollectionAdapter extends BaseQuickAdapter<ErrorSubject, BaseViewHolder> {
    /**
     * True for favourites: the options are shown and the star icon is used. False uses the
     * wrong-question icon and hides the options.
     */
    private final boolean needShowOptions;
    private boolean isEditState;
    /**
     * This is only a flag. It does not change any row's selected.
     */
    private boolean isSelectedAll;

    public MyCollectionAdapter(Context context, List<ErrorSubject> data, boolean needShowOptions) {
        super(R.layout.item_my_collection, data);
        mContext = context;
        this.needShowOptions = needShowOptions;
    }

    /** Leaving edit mode clears every row's selection. */
    public void edit(boolean edit) {
        isEditState = edit;
        if (!edit) {
            // Does not redraw. The caller must refresh the list to show the change.
            for (ErrorSubject subject : getData()) {
                subject.selected = false;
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
    protected void convert(BaseViewHolder helper, ErrorSubject item) {
        helper.addOnClickListener(R.id.content, R.id.right);
        WordImgChaosTextView title = helper.getView(R.id.subject_title);
        WordImgChaosTextView option = helper.getView(R.id.subject_option);
        title.blockImgclick(true);
        option.blockImgclick(true);
        title.setHtmlFromString(item.title);
        // Options are shown only in favourite mode and only when the text is non-empty.
        boolean showOption = needShowOptions && !TextUtils.isEmpty(item.context);
        // The empty string clears text left over from a recycled row.
        option.setHtmlFromString(showOption ? item.context : "");
        // Unlike practice history, every row gets the delete button outside edit mode and the
        // check box in edit mode.
        helper.setGone(R.id.subject_option, showOption)
                .setText(R.id.time, item.addTime)
                .setImageResource(R.id.like, needShowOptions ? R.mipmap.bank_test_starfill : R.drawable.err_collection)
                .setGone(R.id.right, !isEditState)
                .setGone(R.id.rb_delete_check, isEditState)
                .setImageResource(R.id.rb_delete_check, item.selected ? R.drawable.notify_delete_selected : R.drawable.notify_delete_unselected);
    }
}
