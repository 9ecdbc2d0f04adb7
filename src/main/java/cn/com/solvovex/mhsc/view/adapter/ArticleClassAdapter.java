/*
 * Shows article class names in a RecyclerView capped at a visible count. When there are more
 * classes than fit, the last visible slot becomes a "..." entry instead of a class. Clicks on that
 * entry are reported with a special value so the listener can tell them apart; other clicks report
 * the position. setVisibleCount changes the cap and redraws.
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
import cn.com.solvovex.mhsc.view.bean.ArticleClassBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ArticleClassAdapter extends RecyclerView.Adapter<ArticleClassAdapter.ArticleClassHolder> {

    private List<ArticleClassBean> items;
    private OnClassItemClickListener listener;
    /**
     * The default of 8 is always replaced by the constructor argument.
     */
    private int maxCount = 8;

    public ArticleClassAdapter(List<ArticleClassBean> items, int visibleCount) {
        this.items = items;
        this.maxCount = visibleCount;
    }

    @Override
    public void onBindViewHolder(ArticleClassHolder holder, @SuppressLint("RecyclerView") final int position) {
        int count = items.size();
        // With 10 classes and maxCount 8, rows 0 to 6 show classes 0 to 6 and row 7 shows "...";
        // with exactly 8 classes, all 8 are shown.
        if (count > maxCount && position == maxCount - 1) {
            holder.tvName.setText("...");
        } else {
            ArticleClassBean bean = items.get(position);
            holder.tvName.setText(bean.getClassname());
            holder.itemView.setTag(bean);
            // Mirrors the bean's selection flag on the label.
            holder.tvName.setSelected(bean.isSelected());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // -100 marks the "..." overflow item
                    int pos;
                    // The overflow test is repeated at click time against the list size at that
                    // moment.
                    if (items.size() > maxCount && position == maxCount - 1) {
                        pos = -100;
                    } else {
                        pos = position;
                    }
                    listener.onClassItemClick(pos);
                }
            }
        });
    }

    public void setVisibleCount(int count){
        this.maxCount = count;
        // Both the row count and the overflow slot depend on maxCount, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public ArticleClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_class, parent, false);
        return new ArticleClassHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // The count is the smaller of maxCount and the list size; a null list or a cap of zero
            // gives no rows.
            return maxCount < items.size() ? maxCount : items.size();
        } else {
            return 0;
        }
    }

    public void setOnClassItemClickListener(OnClassItemClickListener listener) {
        this.listener = listener;
    }

    class ArticleClassHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public ArticleClassHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClassItemClickListener {
        void onClassItemClick(int position);
    }
}
