/*
 * Displays articles in a RecyclerView, one row per entry, with the thumbnail, title and update
 * time of each. The adapter keeps the list object its creator passed in, so the owner changes that
 * list's contents and then calls notifyDataSetChanged instead of handing over a new list. A row
 * click passes the article's url to the listener set through setOnArticleClickListener, and does
 * nothing if no listener was set.
 */
package cn.com.solvovex.mhsc.models_weihai.news.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.news.bean.ArticleBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class NewsArticleRvAdapter extends RecyclerView.Adapter<NewsArticleRvAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the caller's list object, not a copy; if it is null, getItemCount reports zero rows.
     */
    private ArrayList<ArticleBean> articles;

    private OnArticleClickListener articleClickListener;

    public NewsArticleRvAdapter(Context context, ArrayList<ArticleBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    @NonNull
    @Override
    public NewsArticleRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_rv_wh, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsArticleRvAdapter.ViewHolder holder, int position) {
        // Declared final so the click listener created below captures the article for this bind; a
        // reused holder gets a new listener the next time it is bound.
        final ArticleBean article = articles.get(position);

        String thumbnail = article.getThumbnail();

        // The placeholder shows until Glide has loaded the thumbnail, which also covers an image
        // left from a reused holder.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.bg_loading_holder);
        Glide.with(context).load(thumbnail).apply(options).into(holder.ivPic);
        holder.tvTitle.setText(article.getTitle());
        holder.tvTime.setText(article.getUpdatetime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the click happens, so a listener set after binding still
                // receives clicks.
                if (articleClickListener != null) {
                    articleClickListener.onArticleClick(article.getUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles == null ? 0 : articles.size();
    }

    public void setOnArticleClickListener(OnArticleClickListener articleClickListener) {
        this.articleClickListener = articleClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_news_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnArticleClickListener {
        void onArticleClick(String url);
    }
}
