/*
 * Serves a list of fragments to a ViewPager as pages, one page per list entry in list order.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

	/**
	 * @param fm             fragment manager
	 * @param fragmentsList  fragment数据集合
	 */
	public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragmentsList) {
		super(fm);
		// The caller's list replaces the empty default and is used directly. Page count and pages
		// are read from it by index.
		fragments = fragmentsList;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
