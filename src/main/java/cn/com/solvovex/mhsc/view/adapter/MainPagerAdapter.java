/*
 * Serves a fixed list of BaseFragment pages to a ViewPager through FragmentPagerAdapter, handing
 * out list entries by position.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.view.fragment.BaseFragment;
import cn.com.solvovex.mhsc.view.fragment.main.BacchusMedFragment;

import java.util.List;

/**
 * 主界面 ViewPager Adapter
 */

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A BacchusMedFragment page is never passed to the base destroyItem, so it is not detached
        // when the pager moves away from it. Every other page takes the normal
        // FragmentPagerAdapter path.
        if(object instanceof BacchusMedFragment){
            //暂不做任何回收
        }else{
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position 位置
     * @return Fragment
     */
    @Override
    public Fragment getItem(int position) {
        // Positions map straight onto the list, so its order is the page order.
        return fragments.get(position);
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }
}
