// Stand-in for Banner 1.4.x (listener.OnBannerListener), written for this project from its callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the index of the tapped image. */
    void OnBannerClick(int position);
}
