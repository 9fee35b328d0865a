// Stand-in for MZBannerView's holder API (com.zhouwei.mzbanner.holder): builds and binds one page;
// see README.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
