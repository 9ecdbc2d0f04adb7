/*
 * Renders NewsItem rows, with title and date, in the item_main_page_news layout on top of
 * BindingListAdapter. createViewHolder looks up a row's views once and keeps them in a
 * NewsViewHolder, and bindViewHolder fills them for each position. The divider is hidden under the
 * last row only.
 */
package cn.com.solvovex.mhsc.models.news.adapter;

import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.common.article.main_page_news.bean.NewsItem;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.adapter.BindingListAdapter;

import java.util.List;

public class NewsAdapter<T> extends BindingListAdapter {

    public NewsAdapter(BaseActivity context, List list) {
        super(context, list);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_main_page_news;
    }

    @Override
    protected AdapterHolder createViewHolder(View root) {
        NewsViewHolder newsViewHolder = new NewsViewHolder();
        // The casts fail if the layout's views with these ids are not TextViews.
        newsViewHolder.titleTv = (TextView) root.findViewById(R.id.txt_title);
        newsViewHolder.dateTv = (TextView) root.findViewById(R.id.txt_date);
        newsViewHolder.dividerView = root.findViewById(R.id.view_divider);

        return newsViewHolder;
    }

    @Override
    protected void bindViewHolder(AdapterHolder holder, Object item, int position) {
        // The list must hold only NewsItem objects; any other element throws ClassCastException
        // here.
        NewsItem newsItem = (NewsItem) item;

        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        newsViewHolder.titleTv.setText(newsItem.getTitle());
        newsViewHolder.dateTv.setText(newsItem.getDate());

        // Both branches set the visibility, so a holder's divider state never carries over from an
        // earlier bind; GONE also removes the divider's space under the final row.
        if (position == getCount() - 1) {
            newsViewHolder.dividerView.setVisibility(View.GONE);
        } else {
            newsViewHolder.dividerView.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Keeps references to the row's views so they are looked up only when the holder is created.
     */
    private class NewsViewHolder extends AdapterHolder {
        TextView titleTv;
        TextView dateTv;
        View dividerView;
    }

}
