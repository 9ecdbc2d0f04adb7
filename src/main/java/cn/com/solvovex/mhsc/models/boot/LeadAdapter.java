/*
 * Pages through a fixed set of drawable resource ids, showing one centre-cropped ImageView per
 * page.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class LeadAdapter extends PagerAdapter {

  private Context context;

  private int[] images;

  public LeadAdapter(Context context, int[] images) {
    this.context = context;
    this.images = images;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // The array must be non-null, and its length is the page count.
    return images.length;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ImageView imageView = new ImageView(context);
    imageView.setImageResource(images[position]);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    container.addView(imageView);
    return imageView;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
