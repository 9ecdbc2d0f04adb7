/*
 * Supplies a pager with one image page for each map in the list. Each page is inflated fresh, and
 * its image is loaded from the map's "url" value with banner placeholder and failure images.
 * instantiateItem builds a page and attaches it, and destroyItem detaches it. The page view is
 * also the key the pager keeps, so isViewFromObject compares the two by identity.
 */
package cn.com.solvovex.mhsc.models.baidu.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.image.ImageLoaderHelper;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

public class AdBannerAdapter extends PagerAdapter {
	private String tag = "Debug_" + AdBannerAdapter.class.getSimpleName();

	private BaseActivity activity;
	private ArrayList<Map<String, String>> items;

	public interface OnItemClickListener {
	}

	public void setOnItemClick(OnItemClickListener l) {
	}

	public AdBannerAdapter(BaseActivity activity, ArrayList<Map<String, String>> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, so the pager shows nothing instead of failing.
		return null != items ? items.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page is inflated with no parent, so layout params on the root of item_adbanner are
		// not applied.
		View itemView = LayoutInflater.from(activity).inflate(R.layout.item_adbanner, null);
		ImageView picture = (ImageView) itemView.findViewById(R.id.iv_item_banner);
		if (null != items) {
			String url = items.get(position).get("url");
			String adid = items.get(position).get("adid");
			LogUtils2.verbose(tag, "url::" + url);
			picture.setScaleType(ImageView.ScaleType.CENTER_CROP);

			ImageLoaderHelper.create(activity, R.mipmap.bg_load_banner, R.mipmap.bg_failed_banner).display(url, picture);
		}
		// The view must be added to the container here, because the pager only keeps the returned
		// key; destroyItem removes that same object.
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
