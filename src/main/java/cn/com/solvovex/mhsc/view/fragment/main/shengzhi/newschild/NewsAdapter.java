/*
 * Binds a list of NewsAbstract items into item_news_abstract rows. The constructor keeps the
 * caller's list by reference, so later changes appear after a notify call. Each bind sets the
 * texts, shows or hides the picture, and installs a click handler that forwards the current item
 * and its position to the registered ItemClickListener.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild.bean.NewsAbstract;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 新闻摘要列表：标题、摘要、日期和第一张配图（没有配图时不显示图片）。点击一行交给监听者。
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.VH> {
    private List<NewsAbstract> newsList;
    private ItemClickListener<NewsAbstract> listener;

    public NewsAdapter(List<NewsAbstract> newsList) {
        this.newsList = newsList;
    }

    public void setOnItemClickListener(ItemClickListener<NewsAbstract> listener) {
        this.listener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // yields the right layout params.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_abstract, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        NewsAbstract news = newsList.get(position);
        holder.titleTv.setText(news.getNewsTitle());
        holder.abstractTv.setText(news.getNewsAbstract());
        holder.dateTv.setText(news.getNewsDate());
        List<String> pics = news.getPicUrls();
        if (pics == null || pics.isEmpty()) {
            holder.picIv.setVisibility(View.GONE);
        } else {
            // Visibility is reset explicitly because holders are recycled and may come from a row
            // that hid its picture.
            holder.picIv.setVisibility(View.VISIBLE);
            // Only the first URL is loaded, and Glide is tied to the image view's context.
            Glide.with(holder.picIv.getContext()).load(pics.get(0)).into(holder.picIv);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at click time, so registering it after rows are bound still
                // works; when none is set, clicks are ignored.
                if (listener != null) {
                    // The live adapter position is used because the bound position can be stale
                    // after inserts or removals. NO_POSITION, which occurs while an item is being
                    // removed, drops the click.
                    int index = holder.getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemCLick(newsList.get(index), index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * Each holder looks up its four views once, so binding does no findViewById.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView abstractTv;
        TextView dateTv;
        ImageView picIv;

        VH(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.tv_title);
            abstractTv = (TextView) itemView.findViewById(R.id.tv_abstract);
            dateTv = (TextView) itemView.findViewById(R.id.tv_date);
            picIv = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }
}
