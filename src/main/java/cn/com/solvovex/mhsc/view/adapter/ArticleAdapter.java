/*
 * Lists ArticleBean items in a RecyclerView, one item_infomation_article row per entry, showing
 * its title and update time. A click on a row reports the row's position to the registered
 * listener, which must look the article up itself.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model_jinan.model.ArticleBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleHolder> {

    /**
     * The list reference is kept as given; a null list yields zero rows.
     */
    private List<ArticleBean> items;
    private OnArticleItemClickListener listener;

    public ArticleAdapter(List<ArticleBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, @SuppressLint("RecyclerView") final int position) {
        ArticleBean bean = items.get(position);
        holder.tvTime.setText(bean.getUpdatetime());
        holder.tvTitle.setText(bean.getTitle());

        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before a listener is registered are ignored.
                if (listener != null) {
                    // The position reported is the one captured when the row was bound.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_infomation_article, parent, false);
        return new ArticleHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Can be set, replaced or cleared at any time, because the field is read only when a click
     * happens.
     */
    public void setOnArticleItemClickListener(OnArticleItemClickListener listener) {
        this.listener = listener;
    }

    class ArticleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ArticleHolder(View itemView) {
            super(itemView);
            // Views are bound before AutoUtils processes the row.
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnArticleItemClickListener {
        void onItemClick(int position);
    }
}
