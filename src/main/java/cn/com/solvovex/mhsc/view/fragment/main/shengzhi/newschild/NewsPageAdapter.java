/*
 * Supplies a fixed list of news category fragments to a view pager, one page per list entry, and
 * takes each tab title from that fragment's category.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

public class NewsPageAdapter extends FragmentPagerAdapter {
    private List<NewsChildFragment> fragments;

    public NewsPageAdapter(FragmentManager fm, List<NewsChildFragment> fragments, ViewPager vp) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks for no items or titles.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments == null ? "null" : fragments.get(position).getCategoryTitle();
    }

}
