/*
 * Fills the news list inherited from NewsChildFragment with fixed service-guide entries and opens
 * GuidanceActivity when an entry is tapped. initView runs the parent setup first, then builds the
 * list and hands it to initNewsList, then shows or hides the search bar according to
 * isSearchBarVisible.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.content.Intent;
import android.view.View;

import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.NewsAbstract;

import java.util.ArrayList;

public class GuidanceFragment extends NewsChildFragment {

    private void loadNews() {
        // A new list replaces any earlier one on each call, so repeating view setup does not stack
        // entries; each entry fills only its first and fourth arguments, leaving the rest null.
        newsList = new ArrayList<>();
        newsList.add(new NewsAbstract("职工技能提升补贴申请", null, null
                , "http://wwww.souhu.com", null));
        newsList.add(new NewsAbstract("职工技能提升补贴申请结果查询", null, null
                , "http://wwww.souhu.com", null));
        newsList.add(new NewsAbstract("中央和省直驻济单位外国人来华许可", null, null
                , "http://wwww.souhu.com", null));
        newsList.add(new NewsAbstract("山东省工伤职工劳动能力再次鉴定服务指", null, null
                , "http://wwww.souhu.com", null));
        newsList.add(new NewsAbstract("省本级企业离退休人员供养直系亲属定期…", null, null
                , "http://wwww.souhu.com", null));
        newsList.add(new NewsAbstract("中央和省直驻济单位外国人来华许可", null, null
                , "http://wwww.souhu.com", null));
        newsList.add(new NewsAbstract("山东省工伤职工劳动能力再次鉴定服务指…", null, null
                , "http://wwww.souhu.com", null));
        newsList.add(new NewsAbstract("省本级企业离退休人员供养直系亲属定期…", null, null
                , "http://wwww.souhu.com", null));
        newsList.add(new NewsAbstract("省本级企业离退休人员供养直系亲属定期…", null, null
                , "http://wwww.souhu.com", null));
        // initNewsList runs only after every entry is added, so it receives the full list of nine.
        initNewsList();
    }
    @Override
    protected void initView(View view) {
        // Parent setup runs before loadNews and before searchBar is used here.
        super.initView(view);
        loadNews();
        searchBar.setVisibility(isSearchBarVisible()?View.VISIBLE:View.GONE);
    }

    @Override
    public void onItemCLick(NewsAbstract na,int position) {
        // The tapped entry and its position are ignored, so every item opens the same
        // GuidanceActivity with an empty intent.
        Intent intent = new Intent(context,GuidanceActivity.class);
        context.startActivity(intent);
    }

}
