/*
 * Binds SolidBannerData to a banner layout that holds a ViewPager and a looping line indicator.
 * bindData builds an adapter from the data's images, starts the pager near the middle of the
 * adapter's huge range on a position that maps to the first image, and then links the indicator to
 * the pager with the real image count.
 */
package cn.com.solvovex.mhsc.view.viewmodules.solidbanner;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.viewpagerindicator.CycleLinePagerIndicator;
import com.zhy.autolayout.utils.AutoUtils;

public class SolidBannerModule extends BaseViewModule<SolidBannerData, SolidBannerModule.VH> {

    public SolidBannerModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(VH holder, SolidBannerData data) {
        SolidBannerAdapter adapter = new SolidBannerAdapter(data.getImageRes());
        holder.bannerPager.setAdapter(adapter);
        // The start must be a multiple of the image count so that page index 0 shows first. With 4
        // images, 1073741823 % 4 = 3, so the start is 1073741820, which maps to image 0 with about
        // a billion pages free on either side. With 1 image the adapter count is 1, and ViewPager
        // clamps the position to 0.
        int offset = 1073741823 % data.getImageRes().length;
        holder.bannerPager.setCurrentItem(1073741823 - offset);
        // The adapter must be set before the current item, or there is no count to position
        // against.
        holder.indicator.setViewPager(holder.bannerPager);
        // The indicator needs the real image count, because the pager itself reports
        // Integer.MAX_VALUE pages.
        holder.indicator.setCount(data.getImageRes().length);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    /**
     * Its layout comes from getLayoutId, and its annotated fields are filled by the matching
     * binding class.
     */
    static class VH extends ModuleViewHolder {

        @BindView(R.id.vp_banner)
        ViewPager bannerPager;
        @BindView(R.id.indicator_banner)
        CycleLinePagerIndicator indicator;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_solid_banner;
        }

    }

}
