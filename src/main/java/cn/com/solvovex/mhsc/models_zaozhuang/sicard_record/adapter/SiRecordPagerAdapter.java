/*
 * Serves a fixed list of record fragments to a view pager, taking each page and its tab label from
 * the same list entry.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.fragment.SiCardRecordBaseFragment;

import java.util.List;

/**
 * 枣庄: 医保账条记录适配器
 */
public class SiRecordPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's own list; SiRecordActivity passes its income and cost fragments in that order.
     */
    private List<SiCardRecordBaseFragment> fragments;

    public SiRecordPagerAdapter(FragmentManager fragmentManager, List<SiCardRecordBaseFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages; getItem and getPageTitle index the list directly, so
        // positions must stay below this count.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 1 in SiRecordActivity gives "支出".
        return fragments.get(position).getTabTitle();
    }
}
