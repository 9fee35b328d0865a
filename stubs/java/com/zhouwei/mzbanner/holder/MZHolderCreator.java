// Stand-in for MZBannerView's holder API (com.zhouwei.mzbanner.holder); see README.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
