/*
 * Pages images for a ViewPager from a list of drawable resource ids. instantiateItem creates a new
 * ImageView for the position, adds it to the container, and returns the view itself as the page
 * key. That is why isViewFromObject compares by identity and destroyItem can cast the key back to
 * a View to remove it.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class HelpAdapter extends PagerAdapter {
    private Context context;
    /**
     * Stored by reference, so changes to the caller's list show up here; getCount reads its size
     * on every call.
     */
    private List<Integer> items;

    public HelpAdapter(Context _context, List<Integer> data) {
        context = _context;

        this.items = data;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setImageResource(items.get(position));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(image);

        return image;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
