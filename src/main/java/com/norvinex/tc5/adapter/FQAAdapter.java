/*
 * Shows each suggested question string as one row of the help list through the shared list-view
 * adapter.
 */
package com.norvinex.tc5.adapter;

import android.content.Context;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;

import java.util.List;

/**
 * Rows of the help page's suggested questions.
 */
public class FQAAdapter extends CommonListViewAdapter<String> {

    /**
     * Takes the list before the context, the reverse of the super constructor, so callers must
     * follow this order.
     */
    public FQAAdapter(List<String> list, Context context) {
        super(context, list, R.layout.item_fqa);
    }

    @Override
    public void convert(CommonListViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_question, item);
    }
}
