/*
 * Supplies a ViewPager with a fixed list of ServiceChildFragment pages and uses each page's
 * getTitle as its tab title. A null list yields zero pages.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

public class ServicePageAdapter extends FragmentPagerAdapter {
    private List<ServiceChildFragment> fragments;

    public ServicePageAdapter(FragmentManager fm, List<ServiceChildFragment> fragments, ViewPager viewPager) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null?0:fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager has no fragment for the position
        // yet, so the listed instance is added the first time the page is shown.
        return fragments==null?null:fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments==null?"null":fragments.get(position).getTitle();
    }
}
