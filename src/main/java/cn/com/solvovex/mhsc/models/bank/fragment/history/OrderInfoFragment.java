package cn.com.solvovex.mhsc.models.bank.fragment.history;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.adpter.HistoryPagerAdapter;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a tabbed pager of three bill-list fragments: running, finished and voided, in that tab
 * order. onCreateView inflates and binds the layout, then setupViewPager fills the fragment list,
 * hands it to HistoryPagerAdapter and links the tabs to the pager.
 */
public class OrderInfoFragment extends BankBaseFragment {
    @BindView(R.id.layout_tab)
    TabLayout tabLayout;
    @BindView(R.id.vp) ViewPager pager;
    private HistoryPagerAdapter pagerAdapter;
    /**
     * The three pages are created once per OrderInfoFragment and reused each time its view is
     * rebuilt.
     */
    private FinishedBillsFragment finishedFragment = new FinishedBillsFragment();
    private RuningBillsFragment runningFragment = new RuningBillsFragment();
    private FailBillsFragment failFragment = new FailBillsFragment();
    private List<BillBaseFragment> fragments = new ArrayList<>();

    public void setupViewPager() {
        // Cleared first so that a second call does not add the same three fragments again.
        fragments.clear();
        fragments.add(runningFragment);
        fragments.add(finishedFragment);
        fragments.add(failFragment);
        // The child fragment manager nests the pages under this fragment.
        pagerAdapter = new HistoryPagerAdapter(getChildFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because the tabs are built from the pager's current adapter.
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View parentView = inflater.inflate(R.layout.fragment_order_info, container, false);
        ButterKnife.bind(this, parentView);
        setupViewPager();
        return parentView;
    }
}
