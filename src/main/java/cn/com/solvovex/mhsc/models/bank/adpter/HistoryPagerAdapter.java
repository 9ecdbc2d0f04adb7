/*
 * Serves a fixed, caller-supplied list of BillBaseFragment pages to a ViewPager through
 * FragmentPagerAdapter. Page count, the page at a position and its tab title all come from the
 * same list, so list order is tab order and each title comes from that fragment's own
 * getPageTitle.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.solvovex.mhsc.models.bank.fragment.history.BillBaseFragment;

import java.util.List;

public class HistoryPagerAdapter extends FragmentPagerAdapter {

    private List<BillBaseFragment> fragments;

    public HistoryPagerAdapter(FragmentManager fm, List<BillBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public BillBaseFragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getPageTitle();
    }
}
