package com.norvinex.tc5.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.BaseLoadMoreViewHolder;
import com.norvinex.tc5.adapter.recycle.OnLoadMoreListener;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;

import java.util.List;

/**
 * List adapter with a paging footer. Each time the footer comes into view in the default state it
 * turns to loading and asks the OnLoadMoreListener for the next page; the screen then reports
 * setLoadSuccess (ready again), setLoadFailed (tap the footer to retry) or setDataDrain (no more
 * pages).
 */
public abstract class BaseRecycleLoadmoreAdapter<T> extends RecycleBaseAdapter<T> {
    /**
     * Only DEFAULT starts a load from the footer. Only FAILED accepts a retry tap. DRAIN stays
     * until a setter changes it.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_DRAIN = 3;
    private int state = STATE_DEFAULT;
    private OnLoadMoreListener onLoadMoreListener;
    private TextView footer;

    public BaseRecycleLoadmoreAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public int getCurrentState() {
        return state;
    }

    public void setLoadSuccess() {
        setState(STATE_DEFAULT);
    }

    public void setLoadFailed() {
        setState(STATE_FAILED);
    }

    public void setDataDrain() {
        setState(STATE_DRAIN);
    }

    public void setStateDefault() {
        setState(STATE_DEFAULT);
    }

    private void setState(int state) {
        this.state = state;
        // The footer exists only after getMoreHolder has run. A state set earlier is kept and
        // shown on the next onLoadMoreShown.
        if (footer != null) {
            footer.setText(state == STATE_LOADING ? "正在加载..." : state == STATE_FAILED ? "加载失败，点击重试"
                    : state == STATE_DRAIN ? "没有更多了" : "");
        }
    }

    @Override
    public int getLoadMoreView() {
        return R.layout.item_load_more_footer;
    }

    @Override
    public boolean needLoadMoreSupport() {
        return true;
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View moreView) {
        // Only the latest footer view is kept and updated.
        footer = (TextView) moreView;
        // Taps retry only in FAILED. Taps while loading, drained or idle do nothing.
        footer.setOnClickListener(v -> {
            if (state == STATE_FAILED) {
                loadMore();
            }
        });
        return new BaseLoadMoreViewHolder(moreView);
    }

    @Override
    protected void onLoadMoreShown(BaseLoadMoreViewHolder holder) {
        // Re-applies the text, because the footer view may have been created or rebound after the
        // state last changed.
        setState(state);
        if (state == STATE_DEFAULT) {
            // Asked after this layout pass, since the listener may change the list.
            holder.itemView.post(this::loadMore);
        }
    }

    private void loadMore() {
        // Blocks a second request while one is loading and any request once drained. FAILED passes
        // here so that a retry tap works.
        if (onLoadMoreListener != null && state != STATE_LOADING && state != STATE_DRAIN) {
            setState(STATE_LOADING);
            onLoadMoreListener.loadMore();
        }
    }
}
