// Stand-in for youth Banner (not served on Maven): the banner's click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
