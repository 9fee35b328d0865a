package com.norvinex.tc5.adapter.recycle;

/**
 * Asked for the next page when a list's load-more footer comes into view (or is tapped after a
 * failure).
 */
public interface OnLoadMoreListener {
    /**
     * The footer may come into view again before the page arrives.
     */
    void loadMore();
}
