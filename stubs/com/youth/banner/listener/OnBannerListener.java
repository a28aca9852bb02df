// Stand-in for youth banner 1.4 (not served for this support-library app): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
