/*
 * Shows each news item's title and creation date. Both pass through Html.fromHtml, so markup and
 * entities render as styled text instead of raw tags.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

import android.text.Html;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model_jinan.entity.JnNews;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JnNewsAdapter extends BaseQuickAdapter<JnNews.News, BaseViewHolder> {

    public JnNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JnNews.News item) {
        helper.setText(R.id.tv_title, Html.fromHtml(item.getVc_title()));
        helper.setText(R.id.tv_time, Html.fromHtml(item.getC_createdate()));
    }
}
