/*
 * Carries the banner module's inputs: local fallback images, which default to
 * BaseApplication.bannerImageIds, and the class id sent with the banner query. DynamicBannerModule
 * also parses the server reply into this type, which fills ds.
 */
package cn.com.solvovex.mhsc.view.viewmodules.dynamicbanner;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.view.bean.BannerBean;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.List;

public class DynamicBannerData extends ViewData {

    private List<BannerBean> ds;
    private int[] imageRes = BaseApplication.bannerImageIds;
    private String classId;

    public List<BannerBean> getBannerUrls() {
        return ds;
    }


    public String getClassId() {
        return classId;
    }

    public int[] getImageRes() {
        return imageRes;
    }

    public DynamicBannerData(int[] imageRes, String classId) {
        super();
        // A null or empty array keeps the application-wide default images.
        if (imageRes != null && imageRes.length > 0)
            this.imageRes = imageRes;
        this.classId = classId;
    }

    public DynamicBannerData(int[] imageRes) {
        // Uses a fixed default class id.
        this(imageRes, "99001");
    }

    @Override
    public boolean isDataValid() {
        return true;
    }
}
