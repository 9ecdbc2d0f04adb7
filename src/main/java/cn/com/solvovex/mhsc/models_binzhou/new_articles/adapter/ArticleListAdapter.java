/*
 * Adapter for ArticleList.Article rows, filling one row layout per item via the quick-adapter base
 * class.
 */
package cn.com.solvovex.mhsc.models_binzhou.new_articles.adapter;

import android.support.annotation.Nullable;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.new_articles.bean.ArticleList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleList.Article, BaseViewHolder> {

    public ArticleListAdapter(int layoutResId, @Nullable List<ArticleList.Article> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleList.Article item) {
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_update_time, item.getUpdatetime());
    }
}
