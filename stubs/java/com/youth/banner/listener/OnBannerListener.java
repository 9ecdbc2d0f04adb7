// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves at the support-library API
// the app uses: hears a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
