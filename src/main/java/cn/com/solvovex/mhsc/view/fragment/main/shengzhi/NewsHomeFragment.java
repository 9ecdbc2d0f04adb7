/*
 * Builds a tabbed news screen: a fixed list of article classes, each carrying the same set of
 * sub-classes, becomes one child fragment per class. Those fragments feed a NewsPageAdapter behind
 * the ViewPager, and the TabLayout is then linked to that pager. All setup happens in initView,
 * which uses the bound tabLayout and vp, so they must be set before it runs. The order of
 * articleClasses fixes the order of the pages.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.main.tabs.Refreshable;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.GuidanceFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.LawsAndRegulFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.NewsChildFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.NewsPageAdapter;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.RenSheFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.ThematicActivFragment;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.ArticleClass;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.ArticleSubClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsHomeFragment extends AbstractFragment implements Refreshable {
    @BindView(R.id.layout_tab)
    TabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;

    private NewsPageAdapter pageAdapter;
    /**
     * Filled by loadChildFragments; Arrays.asList makes it fixed-size, so classes cannot be added
     * to it later, only replaced as a whole.
     */
    private List<ArticleClass> articleClasses;

    /**
     * Final and reused, so each load clears it instead of replacing it; the page adapter is
     * constructed with this same list.
     */
    private final List<NewsChildFragment> childFragments = new ArrayList<>();

    private List<ArticleSubClass> buildSubClasses() {
        // Called once per article class, so each class gets its own list instance rather than
        // sharing one.
        return Arrays.asList(
                new ArticleSubClass("all", "全部"),
                new ArticleSubClass("ggjy", "公共就业"),
                new ArticleSubClass("shbx", "社会保险"),
                new ArticleSubClass("rcgz", "人才工作"),
                new ArticleSubClass("rsgl", "人事管理"),
                new ArticleSubClass("gfxwjca", "规范性文件草案")
        );
    }

    private void loadChildFragments() {
        articleClasses = Arrays.asList(
                new ArticleClass("rsxx", "人社信息", buildSubClasses()),
                new ArticleClass("zcfg", "政策法规", buildSubClasses()),
                new ArticleClass("zxwj", "最新文件", buildSubClasses()),
                new ArticleClass("zthd", "专题活动", buildSubClasses()),
                new ArticleClass("bszn", "办事指南", buildSubClasses())
        );

        // Clearing first keeps a repeat call from appending a second set of fragments and doubling
        // the pages.
        childFragments.clear();
        for (ArticleClass ac : articleClasses) {

            // Class IDs choose the fragment type; zcfg and zxwj both map to LawsAndRegulFragment,
            // and any ID without a branch gets a plain NewsChildFragment.
            if (ac.getClassId().equals("rsxx")) {
                NewsChildFragment fragment = new RenSheFragment();
                fragment.setArticleClass(ac);
                childFragments.add(fragment);
            } else if (ac.getClassId().equals("zcfg")) {
                NewsChildFragment fragment = new LawsAndRegulFragment();
                fragment.setArticleClass(ac);
                childFragments.add(fragment);
            } else if (ac.getClassId().equals("zxwj")) {
                NewsChildFragment fragment = new LawsAndRegulFragment();
                fragment.setArticleClass(ac);
                childFragments.add(fragment);
            } else if (ac.getClassId().equals("zthd")) {
                NewsChildFragment fragment = new ThematicActivFragment();
                fragment.setArticleClass(ac);
                childFragments.add(fragment);
            } else if (ac.getClassId().equals("bszn")) {
                NewsChildFragment fragment = new GuidanceFragment();
                fragment.setArticleClass(ac);
                childFragments.add(fragment);
            } else {
                NewsChildFragment fragment = new NewsChildFragment();
                fragment.setArticleClass(ac);
                childFragments.add(fragment);
            }
        }
    }

    @Override
    protected void initView(View view) {
        loadChildFragments();

        // The child fragment manager is used because these pages live inside this fragment; the
        // fragment list must be complete before this line runs.
        pageAdapter = new NewsPageAdapter(getChildFragmentManager(), childFragments, vp);
        vp.setAdapter(pageAdapter);
        // Linking after setAdapter lets the TabLayout build its tabs from the adapter now present
        // on the pager.
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_home;
    }

    @Override
    public void refresh() {

    }
}
