/*
 * ViewPager adapter that shows one ImageView per banner page, fed either by fixed drawable ids or
 * by a BannerBean list. Which constructor ran decides the mode for the adapter's whole life. In
 * list mode each page loads its image from the bean's figure URL: through Glide with its own
 * placeholder in the jiNan flavor, or through ImageLoaderHelper otherwise. A page becomes
 * clickable when its bean's click tag is "1", and a click passes the bean's Android click event
 * string to the listener set by setOnImageClickListener.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.BannerBean;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {
    /**
     * True only when built from a BannerBean list; getCount and instantiateItem both branch on it.
     */
    private boolean useBanners = false;

    private OnBannerClickListener imageClickListener;

    public interface OnBannerClickListener {
        void onBannerClick(String clickEvent);
    }

    public void setOnImageClickListener(OnBannerClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
    private List<BannerBean> bannerBeans;
    int[] resIds;

    BaseActivity activity;

    public HomeBannerAdapter(int[] resIds, BaseActivity activity) {
        this.resIds = resIds;
        this.activity = activity;
        useBanners = false;
    }

    public HomeBannerAdapter(BaseActivity activity, List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
        this.activity = activity;
        useBanners = true;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the ImageView added in instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (useBanners) {
            // A null list or array yields zero pages instead of an exception.
            return bannerBeans != null ? bannerBeans.size() : 0;
        } else {
            return resIds != null ? resIds.length : 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(activity);
        if (useBanners) {
            String figureurl = bannerBeans.get(position).getFigureurl();

            if (Flavor.jiNan.match()) {
                // The jiNan placeholder shows while the image loads, and the shared failed-banner
                // image shows on error.
                Drawable ErrorDrawable = ContextCompat.getDrawable(activity, R.mipmap.bg_home_banner_jn);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(ErrorDrawable)
                        .fitCenter()
                        .error(R.mipmap.bg_failed_banner);
                com.bumptech.glide.Glide.with(activity)
                        .asBitmap()
                        .load(figureurl)
                        .apply(requestOptions)
                        .into(imageView);
            } else {
                ImageLoaderHelper.create(activity, R.mipmap.bg_load_banner, R.mipmap.bg_failed_banner)
                        .display(figureurl, imageView);
            }

            // Only an exact "1" click tag attaches a listener; any other value, including null,
            // leaves the page unclickable.
            if ("1".equals(bannerBeans.get(position).getClicktag())) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bean is read at click time with the captured position, so the click
                        // reflects what the list holds then.
                        String androclickevent = bannerBeans.get(position).getAndroclickevent();
                        if (imageClickListener != null) {
                            imageClickListener.onBannerClick(androclickevent);
                        }
                    }
                });
            }

        } else {
            imageView.setImageResource(resIds[position]);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // matches page and view.
        return view == object;
    }
}
