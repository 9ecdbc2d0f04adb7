/*
 * Holds the banner's image resource ids for the banner module and falls back to a shared default
 * set.
 */
package cn.com.solvovex.mhsc.view.viewmodules.solidbanner;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

/**
 * Banner images, falling back to BaseApplication.bannerImageIds.
 */
public class SolidBannerData extends ViewData {

    /**
     * The initializer runs before the constructor body, so this default stays whenever the
     * argument is null or empty.
     */
    private int[] imageRes = BaseApplication.bannerImageIds;

    public SolidBannerData(int[] imageRes) {
        if (imageRes != null && imageRes.length > 0)
            this.imageRes = imageRes;
    }

    public int[] getImageRes() {
        return imageRes;
    }

    @Override
    public boolean isDataValid() {
        // Always valid, because a non-null image array is always present.
        return true;
    }

}
