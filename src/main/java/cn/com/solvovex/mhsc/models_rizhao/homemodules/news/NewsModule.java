/*
 * Renders the news home section. VH picks a layout by flavor and gets its views bound, and
 * bindData fills a four-column grid of functions. For the riZhaoNew flavor only, bindData also
 * shows two latest-news headlines, and tapping one opens ArticleDetailActivity with that item's
 * URL. The list comes from NewsClassData; it is read once per bind and captured by the click
 * listeners.
 */
package cn.com.solvovex.mhsc.models_rizhao.homemodules.news;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.model.Newsbean;
import cn.com.solvovex.mhsc.view.activity.ArticleDetailActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;
import cn.com.solvovex.mhsc.view.viewmodules.editablefuctions.EditableFunctionAdapter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 资讯中心
 */

public class NewsModule extends BaseViewModule<NewsClassData, NewsModule.VH> {

    static class VH extends ModuleViewHolder {
        @BindView(R.id.rv)
        RecyclerView rv;

        @BindView(R.id.tv_title)
        TextView titleTv;
        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            // rv is used right after super, so the views must already be bound by this point.
            // Turning off nested scrolling keeps the grid from scrolling on its own inside a
            // scrolling parent.
            rv.setNestedScrollingEnabled(false);
        }

        @BindView(R.id.ll_last_news)
        LinearLayout ll_last_news;

        @BindView(R.id.tv_new_1)
        TextView tv_new_1;
        @BindView(R.id.tv_news_2)
        TextView tv_news_2;

        @Override
        protected int getLayoutId() {
            // Both layouts must still contain ll_last_news, tv_new_1 and tv_news_2, because the
            // bindings for them are required even when the news row is hidden.
            if (Flavor.riZhaoNew.match()) {
                return R.layout.layout_home_editable_news;
            } else
                return R.layout.layout_home_editable_functions;
        }
    }

    public NewsModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    private EditableFunctionAdapter adapter;

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    @Override
    protected void bindData(VH holder, NewsClassData data) {
        // Each bind builds a new adapter from the registry's current function list for this code,
        // replacing the previous adapter.
        adapter = new EditableFunctionAdapter(FunctionRegistry.getInstance().findFunctions("3711S004"));
        holder.rv.setLayoutManager(new GridLayoutManager(context, 4));
        holder.rv.setAdapter(adapter);
        holder.titleTv.setText("资讯中心");

        if (Flavor.riZhaoNew.match()) {
            holder.ll_last_news.setVisibility(View.VISIBLE);
            final List<Newsbean> newsList = data.getLavds();
            // The news text is set only when there are at least two items. With a null list or
            // fewer items, the row is still shown but its text views and click listeners stay as
            // they were, and items past the second are never shown.
            if (newsList != null && newsList.size() >= 2) {
                holder.tv_new_1.setText(newsList.get(0).getTitle());
                holder.tv_news_2.setText(newsList.get(1).getTitle());
                holder.tv_new_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("url", newsList.get(0).getUrl());
                        intent.putExtra("title", " ");
                        context.startActivity(intent);
                    }
                });

                holder.tv_news_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("url", newsList.get(1).getUrl());
                        intent.putExtra("title", " ");
                        context.startActivity(intent);
                    }
                });
            }
        } else
            holder.ll_last_news.setVisibility(View.GONE);

    }
}
