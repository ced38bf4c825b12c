// Stand-in for Banner 1.4 (not served here): the click callback with the page's position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
