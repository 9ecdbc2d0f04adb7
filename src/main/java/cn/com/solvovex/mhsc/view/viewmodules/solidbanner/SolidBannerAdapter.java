/*
 * Shows a fixed array of drawable resources as a swipeable banner that seems to loop without end.
 * The adapter reports a very large page count and maps each page position back onto the array by
 * remainder, so swiping in either direction cycles through the images. Each page is a new cropped
 * ImageView that is added to the pager's container and removed again when the pager destroys it.
 */
package cn.com.solvovex.mhsc.view.viewmodules.solidbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class SolidBannerAdapter extends PagerAdapter {

    private int[] imageResources;

    public SolidBannerAdapter(int[] imageResources) {
        this.imageResources = imageResources;
    }

    @Override
    public int getCount() {
        // A null array gives no pages and a single image gives one page, so it cannot be swiped.
        // Otherwise the count is Integer.MAX_VALUE and positions wrap in instantiateItem.
        return imageResources == null ? 0 : imageResources.length == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // The remainder folds the huge position range onto the real images; with 3 images,
        // position 7 shows index 1.
        imageView.setImageResource(imageResources[position % imageResources.length]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        return imageView;
    }

}
