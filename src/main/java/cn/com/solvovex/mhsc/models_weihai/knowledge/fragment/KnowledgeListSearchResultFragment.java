/*
 * Shows search results for a keyword passed in the fragment arguments, with the keyword visible in
 * each row. startSearch stores the keyword that loadPage sends, so load-more reuses it, and
 * resetSearch starts over from page 1 with a new keyword. Responses update the shared results list
 * as the recommended list does: page 1 replaces it and later pages append.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.fragment;

import android.graphics.Color;
import android.os.Bundle;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultBean;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultOriginBean;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import java.util.ArrayList;

public class KnowledgeListSearchResultFragment extends KnowledgeListBaseFragment {
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Requires arguments to be set; getArguments returns null otherwise and this line throws.
        String keywords = bundle.getString("keywords");
        Logger2.verbose("keywords", keywords);
        startSearch(keywords);
    }

    private void startSearch(String keywords) {
        keyword = keywords;
        loadPage(1);
    }

    @Override
    protected void loadPage(final int page) {
        CommonApi.searchKnowledge(activity, keyword , page, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String jsonStr) {
                finishRefresh();
                KnowledgeResultOriginBean responseBean = JsonBean.fromJson(jsonStr, KnowledgeResultOriginBean.class);
                if (null != responseBean && null != responseBean.getDs()) {
                    ArrayList<KnowledgeResultBean> newResults = responseBean.getDs();
                    if (page == 1) {
                        // A new search that finds nothing only alerts, leaving the previous
                        // keyword's results on screen.
                        if (newResults.size() == 0) {
                            activity.dialogAlert("获取搜索结果为空");
                            return;
                        }
                        results.clear();
                    }
                    results.addAll(newResults);
                    adapter.notifyDataSetChanged();
                } else {
                    activity.dialogAlert("获取搜索结果为空");
                }
            }

            @Override
            public void onError(String msg) {
                finishRefresh();
                if (page > 1) {
                    // Rolls page back to the last loaded page, so a failed page 2 returns it to 1
                    // and the next load-more retries page 2.
                    KnowledgeListSearchResultFragment.this.page = page - 1;
                }
                activity.dialogAlert(msg);
            }
        });
    }

    @Override
    protected boolean isKeywordVisible() {
        return true;
    }

    @Override
    protected boolean isRecommendMode() {
        return false;
    }

    @Override
    protected String getSearchTitle() {
        return "检索结果";
    }

    public void resetSearch(String keywords) {
        // Reset here because startSearch requests page 1 directly without touching the field;
        // otherwise load-more would continue from the old search's page count.
        page = 1;
        startSearch(keywords);
    }

    @Override
    protected int getBackgroundColor() {
        return Color.WHITE;
    }
}
