/*
 * Shows the recommended knowledge list without a keyword column, loading page 1 on start and
 * further pages on load-more. Each response stops the loading indicator; then page 1 replaces the
 * list while later pages append to it.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.fragment;

import android.graphics.Color;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultBean;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultOriginBean;

import java.util.ArrayList;

public class KnowledgeListRecommendFragment extends KnowledgeListBaseFragment {
    @Override
    protected void initData() {
        loadPage(1);
    }

    @Override
    protected void loadPage(final int page) {
        CommonApi.getRecommendKnowledge(activity, page, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String jsonStr) {
                // Stopped before parsing so the indicator clears on every path, including the
                // alerts and the early return.
                finishRefresh();
                KnowledgeResultOriginBean responseBean = JsonBean.fromJson(jsonStr, KnowledgeResultOriginBean.class);
                if (null != responseBean && null != responseBean.getDs()) {
                    ArrayList<KnowledgeResultBean> newResults = responseBean.getDs();
                    if (page == 1) {
                        // An empty first page only alerts and returns before the clear, so any
                        // list already shown stays in place.
                        if (newResults.size() == 0) {
                            activity.dialogAlert("获取推荐知识列表为空");
                            return;
                        }
                        results.clear();
                    }
                    results.addAll(newResults);
                    adapter.notifyDataSetChanged();
                } else {
                    activity.dialogAlert("获取推荐知识列表为空");
                }
            }

            @Override
            public void onError(String msg) {
                finishRefresh();
                if (page > 1) {
                    // The callback's own page is used, not the field: after a failed page 3 the
                    // field returns to 2, so the next load-more asks for page 3 again. Page 1
                    // needs no rollback.
                    KnowledgeListRecommendFragment.this.page = page - 1;
                }
                activity.dialogAlert(msg);
            }
        });
    }

    @Override
    protected boolean isKeywordVisible() {
        return false;
    }

    @Override
    protected boolean isRecommendMode() {
        return true;
    }

    @Override
    protected String getSearchTitle() {
        return "推荐知识";
    }

    @Override
    protected int getBackgroundColor() {
        return Color.WHITE;
    }
}
