/*
 * Adapter for ArticleListNew.Article rows, filling the same two text view ids as
 * ArticleListAdapter from that bean's fields.
 */
package cn.com.solvovex.mhsc.models_binzhou.new_articles.adapter;

import android.support.annotation.Nullable;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.new_articles.bean.ArticleListNew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArticleListAdapterNew extends BaseQuickAdapter<ArticleListNew.Article, BaseViewHolder> {

    public ArticleListAdapterNew(int layoutResId, @Nullable List<ArticleListNew.Article> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListNew.Article item) {
        // vc_title supplies the title and c_createdate the date text, both shown unformatted.
        helper.setText(R.id.txt_title, item.getVc_title());
        helper.setText(R.id.txt_update_time, item.getC_createdate());
    }
}
