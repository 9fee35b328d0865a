/*
 * Binds InterestedExam records into item_interested_exam rows through BaseQuickAdapter, which
 * inflates the layout given to its constructor and calls convert for each item. Each row shows a
 * display name, the creation date as yyyy-MM-dd, and one of six backgrounds picked by the row's
 * position.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.personal.InterestedExam;
import com.norvinex.tc5.utils.DateUtils;

import java.util.List;

public class InterestedExamAdapter extends BaseQuickAdapter<InterestedExam, BaseViewHolder> {
    /**
     * The context argument is not passed on; only the layout id and the list reach the base
     * adapter.
     */
    public InterestedExamAdapter(Context context, List<InterestedExam> data) {
        super(R.layout.item_interested_exam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InterestedExam item) {
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        String type = item.sName;
        String typeDes = item.tName;
        // tName is preferred over sName; if both are empty, setText is not called and the view
        // keeps whatever text it already held.
        if (!TextUtils.isEmpty(typeDes)) {
            name.setText(typeDes);
        } else if (!TextUtils.isEmpty(type)) {
            name.setText(type);
        }
        time.setText(DateUtils.formatDate(item.createtime,"yyyy-MM-dd"));
        // Backgrounds cycle every six rows, so position 7 gives 7 % 6 = 1, which is dark green.
        // RecyclerView's NO_POSITION (-1) gives -1, which matches no case and leaves the
        // background unchanged.
        switch (helper.getAdapterPosition()%6) {
            case 0:
                helper.setBackgroundRes(R.id.ll_interested_bg,R.mipmap.my_interestedbg_blue);
                break;
            case 1:
                helper.setBackgroundRes(R.id.ll_interested_bg,R.mipmap.my_interestedbg_darkgreen);
                break;
            case 2:
                helper.setBackgroundRes(R.id.ll_interested_bg,R.mipmap.my_interestedbg_green);
                break;
            case 3:
                helper.setBackgroundRes(R.id.ll_interested_bg,R.mipmap.my_interestedbg_yellow);
                break;
            case 4:
                helper.setBackgroundRes(R.id.ll_interested_bg,R.mipmap.my_interestedbg_orange);
                break;
            case 5:
                helper.setBackgroundRes(R.id.ll_interested_bg,R.mipmap.my_interestedbg_red);
                break;
        }
    }
}
