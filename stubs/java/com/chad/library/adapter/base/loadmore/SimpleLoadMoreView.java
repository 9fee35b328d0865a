// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the default load-more footer,
// built in code (the library's own layout is not shipped); see README.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addText(layout, getLoadingViewId(), "正在加载中...");
        addText(layout, getLoadFailViewId(), "加载失败，请点我重试");
        addText(layout, getLoadEndViewId(), "没有更多数据");
        return layout;
    }

    private static void addText(FrameLayout layout, int id, String text) {
        TextView view = new TextView(layout.getContext());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * layout.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(View.GONE);
        layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getLayoutId() {
        // Always 0 in this stub, so only the overridden createView can build the footer; the
        // library returns a real layout id.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return android.R.id.text1;
    }

    @Override
    protected int getLoadFailViewId() {
        return android.R.id.text2;
    }

    @Override
    protected int getLoadEndViewId() {
        return android.R.id.summary;
    }
}
