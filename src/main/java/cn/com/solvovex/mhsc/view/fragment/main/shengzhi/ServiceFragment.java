/*
 * Sets up a two-page service screen: initView creates an insurance page and a job page and wraps
 * them in a ServicePageAdapter for the ViewPager. The TabLayout is then linked to that pager to
 * show them as tabs. The order in which the fragments are added sets the order of the pages.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild.ServiceChildFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild.ServiceInsuranceFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild.ServiceJobFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild.ServicePageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends AbstractFragment {
    @BindView(R.id.layout_tab)
    TabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;

    private ServicePageAdapter pageAdapter;
    private final List<ServiceChildFragment> childFragments = new ArrayList<>();

    private void loadChildFragments() {
        // Emptying the reused list first stops a repeat initView from adding the two pages again.
        childFragments.clear();

        ServiceInsuranceFragment fragment = new ServiceInsuranceFragment();
        childFragments.add(fragment);

        ServiceJobFragment fragment1 = new ServiceJobFragment();
        childFragments.add(fragment1);
    }

    @Override
    protected void initView(View view) {
        loadChildFragments();

        pageAdapter = new ServicePageAdapter(getChildFragmentManager(), childFragments, vp);
        vp.setAdapter(pageAdapter);
        // Called after setAdapter so the tabs are built from the pages just installed.
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }
}
