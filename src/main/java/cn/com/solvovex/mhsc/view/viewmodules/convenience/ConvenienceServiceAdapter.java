/*
 * Turns a list of segments into two-column grid cells: each cell inflates item_convenience_module,
 * and binding fills icon, name and description from the segment at its position, shows or hides
 * dividers by column and row, adjusts the vertical divider's margins at the grid's ends, and makes
 * the segment the cell's click listener.
 */
package cn.com.solvovex.mhsc.view.viewmodules.convenience;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ConvenienceServiceAdapter extends RecyclerView.Adapter<ConvenienceServiceAdapter.VH> {
    private List<AbsSegment> segments;

    public ConvenienceServiceAdapter(List<AbsSegment> segs) {
        this.segments = segs;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.iv_convenience.setImageResource(segments.get(position).segmentIcon());
        holder.tv_title.setText(segments.get(position).getSegname());
        holder.tv_content.setText(segments.get(position).getSm());

        // Odd positions form the right column: position 3 hides its vertical divider, position 2
        // shows it.
        if (position % 2 != 0) {
            holder.view_divider.setVisibility(View.GONE);// 奇数位置（右列）隐藏垂直分界线
        } else {
            holder.view_divider.setVisibility(View.VISIBLE);// 偶数位置（左列）显示垂直分界线
        }

        // position / 2 is the row; with 5 segments the last row is (5 - 1) / 2 = 2, so only
        // position 4 loses the horizontal divider, while with 6 both 4 and 5 do.
        if (position / 2 == (segments.size() - 1) / 2) {// 最后一行隐藏水平分界线
            holder.view_hor_divider.setVisibility(View.GONE);
        } else {
            holder.view_hor_divider.setVisibility(View.VISIBLE);
        }


        // 为首项及倒数第二项重设垂直分界线的外边距
        if (position == 0) {// 第一个垂直分界线
            // Position 0 gets a 1-pixel-wide, full-height divider pushed down by a 25-pixel top
            // margin.
            LinearLayout.LayoutParams tempPrams2 = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
            tempPrams2.setMargins(0, 25, 0, 0);
            holder.view_divider.setLayoutParams(tempPrams2);
        } else if (position == segments.size() - 2) {// 最底下一个垂直分界线
            // With 6 segments this is position 4, the left cell of the last row, whose divider
            // gets a 25-pixel bottom margin.
            LinearLayout.LayoutParams tempPrams2 = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
            tempPrams2.setMargins(0, 0, 0, 25);
            holder.view_divider.setLayoutParams(tempPrams2);
        } else {// 其余位置恢复布局中的原始参数
            // Recycled holders may still carry params set for position 0 or size - 2, so every
            // other position restores the ones captured at construction.
            holder.view_divider.setLayoutParams(holder.dividerParams);
        }

        holder.itemView.setOnClickListener(segments.get(position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_convenience_module, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return segments == null ? 0 : segments.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_convenience)
        ImageView iv_convenience;
        @BindView(R.id.view_divider)
        View view_divider;// 两列之间的垂直分界线
        @BindView(R.id.view_hor_divider)
        View view_hor_divider;// 行之间的水平分界线
        ViewGroup.LayoutParams dividerParams;// 垂直分界线的原始布局参数


        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since view_divider is null until then.
            dividerParams = view_divider.getLayoutParams();
        }
    }
}
