/*
 * Shows the card account's income and expense records as two swipeable tabs. onCreate sets the
 * layout, binds the views, then builds the pager. An income fragment and a cost fragment go into
 * one list. The adapter reads that list for both the page content and the tab labels, and the tab
 * layout follows the view pager.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.adapter.SiRecordPagerAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.fragment.SiCardRecordBaseFragment;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.fragment.SiCardRecordCostFragment;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.fragment.SiCardRecordIncomeFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 枣庄:医保卡-收支明细
 */
public class SiRecordActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.layout_tab)
    TabLayout tabLayout;

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    /**
     * Handed to the pager adapter as is, so its order sets the tab order: index 0 is income, index
     * 1 is cost.
     */
    private List<SiCardRecordBaseFragment> fragments = new ArrayList<>();

    private void initView() {
        String title = getIntent().getStringExtra("title");
        title = TextUtils.isEmpty(title) ? "医保个人账户" : title;
        titleTv.setText(title);

        SiCardRecordIncomeFragment incomeFragment = new SiCardRecordIncomeFragment();
        SiCardRecordCostFragment costFragment = new SiCardRecordCostFragment();
        fragments.add(incomeFragment);
        fragments.add(costFragment);
        SiRecordPagerAdapter pagerAdapter = new SiRecordPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so that the tabs are built from the adapter's two page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sicard_record_zz);
        // Binding must come before initView, which writes to titleTv, viewPager and tabLayout.
        ButterKnife.bind(this);
        initView();
    }
}
