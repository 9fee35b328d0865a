package com.norvinex.tc5.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.norvinex.tc5.R;

/**
 * The app's load-more footer for the list adapters: loading, failed (tap to retry) and
 * "没有更多了" states.
 */
public class RecyclerLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The three ids below must name views inside this layout; the adapter shows the one that
        // matches each state.
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
