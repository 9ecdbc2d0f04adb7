/*
 * Shows a single placeholder entry with no text and one image, without the search bar. Tapping it
 * opens ThematicActiveActivity with no extras instead of the base web view.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.content.Intent;
import android.view.View;

import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.NewsAbstract;

import java.util.ArrayList;
import java.util.Arrays;

public class ThematicActivFragment extends NewsChildFragment {
    private void loadNews() {
        newsList = new ArrayList<>();
        NewsAbstract newsAbstract = new NewsAbstract(null,null,null,"http://wwww.360.com",Arrays.asList(new String[]{"http://i.imgur.com/Z3QjilA.jpg"}));
        newsList.add(newsAbstract);
        initNewsList();
    }
    @Override
    protected void initView(View view) {
        loadNews();
        searchBar.setVisibility(isSearchBarVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemCLick(NewsAbstract news, int position) {
        Intent intent = new Intent(context, ThematicActiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isSearchBarVisible() {
        return false;
    }
}
