/*
 * Stand-in for youth banner 1.4's OnBannerListener (com.youth.banner.listener), which is not served: told the
 * position of the image tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
