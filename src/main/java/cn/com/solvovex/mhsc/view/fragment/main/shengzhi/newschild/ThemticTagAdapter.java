/*
 * Renders a list of tag strings as clickable rows and keeps one selected position that drives the
 * selected state of each row. Clicks are not acted on here: each row reports its current adapter
 * position to the OnTagClickListener, and the listener decides whether to call setSelectedPosition
 * and refresh. selectedPosition starts at 0, so the first tag appears selected before any click.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.newschild;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

import java.util.List;

public class ThemticTagAdapter extends RecyclerView.Adapter<ThemticTagAdapter.TagViewHolder> {

    private List<String> tags;
    private OnTagClickListener listener;
    private int selectedPosition;

    public ThemticTagAdapter(List<String> tags, OnTagClickListener listener) {
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position) {

        holder.menuText.setText(tags.get(position));
        // Both branches set the state explicitly because holders are recycled; a row reused from
        // the selected position would otherwise keep its highlight.
        if (selectedPosition == position) {
            holder.menuText.setSelected(true);
            holder.menuLayout.setSelected(true);
        } else {
            holder.menuText.setSelected(false);
            holder.menuLayout.setSelected(false);
        }
        holder.menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time instead of using the bound position, so
                    // the listener gets the row's current place; RecyclerView returns NO_POSITION
                    // (-1) while that place is not yet known.
                    listener.onTagClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_themtic_tag, parent, false);
        TagViewHolder holder = new TagViewHolder(view);
        return holder;
    }

    /**
     * Only stores the value; the caller must notify the adapter for the rows to redraw.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView menuText;
        private View menuLayout;

        public TagViewHolder(View itemView) {
            super(itemView);
            menuLayout = itemView.findViewById(R.id.item_menu_rl);
            menuText = (TextView) itemView.findViewById(R.id.item_menu_tv);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(int pos);
    }
}
