/*
 * Shows a list of DynamicWorkMesBean as rows with a shortened title and a formatted post date, and
 * reports row clicks by position to one OnItemClickListener. The list is kept by reference, so the
 * owner changes it and calls notifyDataSetChanged. Each row's clickable layout carries its
 * position as a tag that onClick reads back.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.AppDateUtils;

import java.util.List;

public class DynamicWorkMesAdapter extends RecyclerView.Adapter<DynamicWorkMesAdapter.ItemViewHolder> implements View.OnClickListener {

    private List<DynamicWorkMesBean> items;

    private OnItemClickListener itemClickListener;

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView timeView;
        RelativeLayout mainLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
           mainLayout=itemView.findViewById(R.id.layout_main_view);
            titleView =  itemView.findViewById(R.id.tv_dynamic_word_title);
            timeView =  itemView.findViewById(R.id.tv_post_time);
           // One adapter-wide listener serves every row; the row is identified by the tag set in
           // onBindViewHolder, not by the holder.
           mainLayout.setOnClickListener(DynamicWorkMesAdapter.this);
        }
    }

    public DynamicWorkMesAdapter(List<DynamicWorkMesBean> items) {
        this.items = items;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String content = items.get(position).getMsgbt();
        // Titles longer than 15 characters are cut to 15 plus "...". A 20-character title shows
        // its first 15 characters, one of exactly 15 stays whole, and null passes through.
        if (content != null && content.length() > 15) {
            content = content.substring(0, 15) + "...";
        }
        holder.titleView.setText(content);
        String post_time = AppDateUtils.convertDate(items.get(position).getPost_time(),"yyyy.MM.dd");
        holder.timeView.setText(post_time);
       // Stored as a boxed Integer because onClick casts the tag back to Integer.
       holder.mainLayout.setTag(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_work_module, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        itemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
