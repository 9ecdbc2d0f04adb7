/*
 * Shows a list of segments as cells in a two-column grid, with each cell taking the segment's
 * name, its sm text and its icon, and the segment itself handling taps. Divider visibility is
 * worked out from the position so that the right column and the last row draw no outer lines.
 */
package cn.com.solvovex.mhsc.view.viewmodules.articlecategory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ArticleCategoryAdapter extends RecyclerView.Adapter<ArticleCategoryAdapter.VH> {
    private List<AbsSegment> segments;

    public ArticleCategoryAdapter(List<AbsSegment> segments) {
        this.segments = segments;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        AbsSegment segment = segments.get(position);
        holder.titleTv.setText(segment.getSegname());
        holder.detailTv.setText(segment.getSm());
        holder.iconIv.setImageResource(segment.segmentIcon());
        // AbsSegment serves as the click listener, so a tap goes straight to the segment bound at
        // this position.
        holder.itemView.setOnClickListener(segment);
        //右列隐藏右侧分割线
        if (position % 2 != 0) {
            // Odd positions sit in the right column, so position 3 hides its right divider while
            // position 2 shows it; both branches set visibility because holders are reused.
            holder.rightDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.rightDivider.setVisibility(View.VISIBLE);
        }

        //最后一行隐藏底部分割线
        int spanCount = segments.size() % 2 != 0 ? segments.size() % 2 : 2;
        // spanCount is the size of the last row: 1 for an odd count and 2 for an even one. With 5
        // items only position 4 hides its bottom divider (5-4-1=0<1); with 4 items positions 2 and
        // 3 do.
        if (segments.size() - position - 1 < spanCount) {
            holder.bottomDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_category_module,
                parent, false);
        return new VH(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return segments == null ? 0 : segments.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_detail)
        TextView detailTv;
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.divider_bottom)
        View bottomDivider;
        @BindView(R.id.divider_right)
        View rightDivider;

        public VH(View view) {
            super(view);
            // Scales the cell layout before ButterKnife binds the fields.
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }
    }
}
