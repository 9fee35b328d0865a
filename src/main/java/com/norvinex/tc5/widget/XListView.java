/*
 * Header height is the one measure of a pull. onTouchEvent grows it as the finger moves while the
 * first row shows. On release it compares the height with refreshHeight, then either holds the
 * header open and refreshes or collapses it. The refreshing flag blocks new pulls and load-more
 * until stopRefresh. The loading flag blocks more loads until stopLoadMore. Both the footer tap
 * and the scroll listener go through startLoadMore, so the same checks apply to both.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvinex.tc5.R;

/**
 * ListView with pull-down refresh and load-more. Pulling down at the top opens a hint header;
 * released far enough it calls onRefresh until stopRefresh(). Reaching the end of the list (or
 * tapping the footer) calls onLoadMore until stopLoadMore(hasMore), which leaves the footer
 * ready for the next page or showing that there is no more.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private final TextView header;
    private final XListViewFooter footer;
    /**
     * This is the release threshold in pixels, 60 dp, for example 180 px at density 3. The header
     * text switches at it, and a refresh holds the header at this height.
     */
    private final int refreshHeight;
    private IXListViewListener listener;
    private boolean pullRefresh = true;
    /**
     * Load-more starts off and the footer starts hidden; setPullLoadEnable(true) is what turns
     * both on.
     */
    private boolean pullLoad;
    private boolean refreshing;
    private boolean loading;
    private float lastY;
    private boolean pulling;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(getResources().getColor(R.color.text_hui));
        // The header starts at height 0, so it takes no room until it is pulled; setHeaderHeight
        // only ever changes this height.
        header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        footer = new XListViewFooter(context);
        footer.setOnClickListener(v -> startLoadMore());
        addFooterView(footer, null, false);
        footer.hide();
        // The view registers itself as its own scroll listener so that reaching the end can start
        // load-more.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        if (enable) {
            footer.show();
            // If a load is still under way when load-more is re-enabled, the footer goes back to
            // showing loading, not the normal state.
            footer.setState(loading ? XListViewFooter.STATE_LOADING : XListViewFooter.STATE_NORMAL);
        } else {
            footer.hide();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore(boolean hasMore) {
        loading = false;
        footer.setState(hasMore ? XListViewFooter.STATE_NORMAL : XListViewFooter.STATE_NOMORE);
    }

    private void startLoadMore() {
        // Only one load runs at a time and none runs during a refresh. Without a listener nothing
        // happens and the footer stays as it is.
        if (pullLoad && !loading && !refreshing && listener != null) {
            loading = true;
            footer.setState(XListViewFooter.STATE_LOADING);
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // An upward drag can compute a negative height; it is clamped to 0.
        header.getLayoutParams().height = Math.max(height, 0);
        // The text follows the state: the refreshing text while refreshing, the release text once
        // the height reaches refreshHeight, otherwise the pull text.
        header.setText(refreshing ? "正在刷新..." : height >= refreshHeight ? "松开刷新" : "下拉刷新");
        header.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = header.getLayoutParams().height;
                // The pull takes over only at the top, and only if the header is already open or
                // the finger moves down. An upward move with the header closed falls through to
                // normal scrolling.
                if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || deltaY > 0)) {
                    if (!pulling) {
                        // The list stops tracking this touch, so it makes no tap or long press.
                        pulling = true;
                        cancelListTouch(ev);
                    }
                    // Dividing by 1.8 makes the header open slower than the finger. For example,
                    // height 0 and deltaY +36 give height 20. A move upward shrinks an open
                    // header.
                    setHeaderHeight(height + (int) (deltaY / 1.8f));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Without a listener even a full pull just collapses. With one, refreshing
                    // stays true until stopRefresh.
                    if (header.getLayoutParams().height >= refreshHeight && listener != null) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    // The release is consumed, so the end of a pull is never passed to the list as
                    // a tap.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void cancelListTouch(MotionEvent ev) {
        // A copy is sent as ACTION_CANCEL to the list's own handling and then recycled; the event
        // the caller passed in is left unchanged.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this fires when scrolling comes to rest with
        // the footer row on screen.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
