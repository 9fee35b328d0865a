// Stand-in for youth Banner 1.4: click listener; positions start at 1 as in 1.4. See README.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
