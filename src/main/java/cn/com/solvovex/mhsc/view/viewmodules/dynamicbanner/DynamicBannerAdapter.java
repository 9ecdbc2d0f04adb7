/*
 * Pages through either server banner beans or a fixed array of drawable resources, depending on
 * bannerMode. Banner beans load their image URL with loading and failure placeholders, and only
 * beans whose clicktag is "1" get a click listener. With more than one item the adapter reports
 * Integer.MAX_VALUE pages and maps each page back with a modulo, so swiping seems to loop forever.
 */
package cn.com.solvovex.mhsc.view.viewmodules.dynamicbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.BannerBean;

import java.util.List;

public class DynamicBannerAdapter extends PagerAdapter {
    private List<BannerBean> banners;
    private ItemClickListener<BannerBean> itemClickListener;
    private int[] imageResources;
    private boolean bannerMode;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (bannerMode) {
            if (banners == null) {
                return 0;
            } else {
                // A single item reports one page so it cannot be swiped; for larger lists, e.g. 3
                // banners, page 7 shows banners.get(7 % 3), which is index 1.
                if (banners.size() == 1)
                    return 1;
                else return Integer.MAX_VALUE;

            }
        } else {
            if (imageResources == null) {
                return 0;
            } else {
                if (imageResources.length == 1)
                    return 1;
                else return Integer.MAX_VALUE;
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each page gets a new ImageView, which destroyItem later removes from the container.
        ImageView view = new ImageView(container.getContext());
        if (bannerMode) {
            final BannerBean banner = banners.get(position % banners.size());
            String contentUrl = banner.getFigureurl();

            // The container's context is cast to BaseActivity, so this adapter only works inside
            // one.
            ImageLoaderHelper.create((BaseActivity) container.getContext(), R.mipmap.bg_load_banner, R.mipmap
                    .bg_failed_banner).display(contentUrl, view);

            // Only beans with clicktag "1" are clickable; others have any listener cleared. The
            // listener receives the unwrapped page position, not the list index.
            if ("1".equals(banner.getClicktag())) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null)
                            itemClickListener.onItemCLick(banner, position);
                    }
                });
            } else view.setOnClickListener(null);
        } else {
            view.setImageResource(imageResources[position % imageResources.length]);
        }
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping stale
        // ones.
        return POSITION_NONE;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is enough here.
        return view == object;
    }

}
