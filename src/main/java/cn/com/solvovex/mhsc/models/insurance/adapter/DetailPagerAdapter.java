/*
 * Serves a fixed list of detail fragments to a ViewPager, one page per list entry, with each tab
 * title taken from that fragment's getDetailType.
 */
package cn.com.solvovex.mhsc.models.insurance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;

import java.util.List;

public class DetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so the pages follow this list's order and size.
     */
    private List<DetailedBaseFragment> fragments;

    public DetailPagerAdapter(FragmentManager fm, List<DetailedBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already
        // attached, so the stored instance is handed over as is.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getDetailType();
    }
}
