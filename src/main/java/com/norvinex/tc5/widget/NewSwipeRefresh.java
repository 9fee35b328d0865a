package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout whose setRefreshing(true) from code also starts the refresh, as a pull
 * does: the screens show the spinner to load their first page or to reload after a filter
 * change and do their loading in onRefresh. The listener runs on the next loop pass, after the
 * caller's set-up has finished.
 */
public class NewSwipeRefresh extends SwipeRefreshLayout {
    private OnRefreshListener listener;

    public NewSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        // Kept so setRefreshing can call it.
        this.listener = listener;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (refreshing && listener != null) {
            // Every call with true posts another onRefresh, even while the spinner already shows.
            // A call with false only hides the spinner.
            post(() -> listener.onRefresh());
        }
    }
}
