/*
 * Shows a laws and regulations list by filling the news list inherited from NewsChildFragment with
 * seven identical fixed entries. Each entry carries text in its first four arguments and null in
 * its fifth. initView runs the parent setup first, then loads the entries and passes them to
 * initNewsList. Last, it shows or hides searchBar according to isSearchBarVisible.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.view.View;

import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.NewsAbstract;

import java.util.ArrayList;

/**
 * @about : 法律信息 法律法规界面
 */
public class LawsAndRegulFragment extends NewsChildFragment {

    private void loadNews() {
        // Assigning a fresh list each call means view setup rebuilds the seven entries instead of
        // adding to an older list.
        newsList = new ArrayList<>();
        // The third argument holds its date as plain text, not a parsed date value.
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》",
                "根据山东省机构编制委员会《关于根据山东省机构编制委员会《关于组建省公共就业和人才服务中心有关事项的通知》…"
                , "2018年9月22日", "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》",
                "根据山东省机构编制委员会《关于根据山东省机构编制委员会《关于组建省公共就业和人才服务中心有关事项的通知》…"
                , "2018年9月22日", "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》",
                "根据山东省机构编制委员会《关于根据山东省机构编制委员会《关于组建省公共就业和人才服务中心有关事项的通知》…"
                , "2018年9月22日", "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》",
                "根据山东省机构编制委员会《关于根据山东省机构编制委员会《关于组建省公共就业和人才服务中心有关事项的通知》…"
                , "2018年9月22日", "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》",
                "根据山东省机构编制委员会《关于根据山东省机构编制委员会《关于组建省公共就业和人才服务中心有关事项的通知》…"
                , "2018年9月22日", "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》",
                "根据山东省机构编制委员会《关于根据山东省机构编制委员会《关于组建省公共就业和人才服务中心有关事项的通知》…"
                , "2018年9月22日", "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        newsList.add(new NewsAbstract("人社部印发《关于实施失业保险支持技能提升“展翅行动”的通知》",
                "根据山东省机构编制委员会《关于根据山东省机构编制委员会《关于组建省公共就业和人才服务中心有关事项的通知》…"
                , "2018年9月22日", "http://jnsi.jnhrss.jinan.gov.cn/art/2018/4/28/art_14598_1521064.html", null));
        // Called once, after all seven entries are added, so the list is complete when it is
        // handed on.
        initNewsList();
    }

    @Override
    protected void initView(View view) {
        // Parent setup must come first, because loadNews and the searchBar call run after it.
        super.initView(view);
        loadNews();
        // With GONE the search bar also gives up its layout space, which INVISIBLE would keep.
        searchBar.setVisibility(isSearchBarVisible() ? View.VISIBLE : View.GONE);
    }
}
