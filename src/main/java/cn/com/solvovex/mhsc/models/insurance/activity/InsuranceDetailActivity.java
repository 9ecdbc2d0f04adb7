/*
 * Shows a tabbed detail screen whose pages come from a BasicConfig passed in the intent under
 * "config". onCreate sets the toolbar title and stores the intent's "rydjid" on the config.
 * initFragments then builds the fragments from the config, hands each one the launching intent and
 * loads them into the ViewPager. setupTabs links the TabLayout to that pager, so the tabs exist
 * only after both steps have run.
 */
package cn.com.solvovex.mhsc.models.insurance.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.insurance.adapter.DetailPagerAdapter;
import cn.com.solvovex.mhsc.models.insurance.config.BasicConfig;
import cn.com.solvovex.mhsc.models.insurance.fragment.DetailedBaseFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InsuranceDetailActivity extends BaseActivity {
    @BindView(R.id.layout_tab)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    private List<DetailedBaseFragment> fragments;
    private BasicConfig config;

    private void initFragments() {
        fragments = config.fragments();

        for (DetailedBaseFragment item : fragments) {
            item.applyIntent(getIntent());
        }

        DetailPagerAdapter detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(detailPagerAdapter);
    }

    private void setupTabs() {
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * Picks the first fragment whose fully qualified class name is in initialFragments and keeps
     * position 0 when none match; with fragments [A, B] and an array holding B's class name, tab 1
     * is selected.
     */
    private void selectInitialTab(String[] initialFragments) {
        Set<String> initialFragmentNameSet = new HashSet<>();
        Collections.addAll(initialFragmentNameSet, initialFragments);
        int position = 0;
        for (int i = 0; i < fragments.size(); i++) {
            if (initialFragmentNameSet.contains(fragments.get(i).getClass().getName())) {
                position = i;
                break;
            }
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_detail);
        ButterKnife.bind(this);
        String[] initialFragments = getIntent().getStringArrayExtra("initialFragments");
        config = getIntent().getParcelableExtra("config");
        String rydjid = getIntent().getStringExtra("rydjid");
        String title = getIntent().getStringExtra("title");
        titleTv.setText(title);
        // Set before initFragments, so config.fragments() runs with the id already stored.
        config.setRydjid(rydjid);
        initFragments();
        setupTabs();
        // Selection comes last because the tabs are created by setupTabs; a missing or empty array
        // leaves the first tab selected.
        if (initialFragments != null && initialFragments.length != 0) selectInitialTab(initialFragments);
    }
}
