// Stand-in for the sivin Banner (com.sivin) in the modified form the app uses: binds each item to
// an ImageView and handles page clicks; see README.
package com.sivin;

import android.widget.ImageView;

import java.util.List;

public abstract class BannerAdapter<T> {
    private final List<T> mDataList;

    public BannerAdapter(List<T> dataList) {
        this.mDataList = dataList;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** Stores the item's click data as a tag on the page, under {@link #getTagId()}. */
    public abstract void bindViewTag(ImageView view, T t);

    public abstract void bindImage(ImageView view, T t);

    /** Called with the page's tag (see {@link #bindViewTag}) and its 0-based position. */
    public abstract void onItemClicked(Object obj, int position);

    public abstract int getTagId();
}
