/*
 * Lists DepartmentInfoBean people as rows, each with a selection icon, a name and an ID card
 * number. onBindViewHolder writes the row's position into the bean and stores the bean as the item
 * view's tag. The single click handler created in onCreateViewHolder reads that tag back and
 * reports the bean's stored index to the OnDepartmentInfoItemClickListener. Selection is only
 * displayed here, taken from isSelected.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.injuryreport.bean.DepartmentInfoBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class QueryDepartmentInfoAdapter extends RecyclerView.Adapter<QueryDepartmentInfoAdapter.InfoViewHolder> {


    private List<DepartmentInfoBean> items;
    private OnDepartmentInfoItemClickListener listener;

    public QueryDepartmentInfoAdapter(List<DepartmentInfoBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {

        DepartmentInfoBean bean = items.get(position);
        // Stores the position in the bean so the click handler can recover it through the tag. For
        // example, the bean at position 4 gets index 4, and a click on its row reports 4. The
        // index is the one from the most recent bind.
        bean.setIndex(position);
        if (bean.isSelected()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_department_info_selected);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_department_info_no_selected);
        }

        // Fixed label prefixes for the name and the ID card number come before each value. A null
        // value renders as the text "null" through string concatenation.
        holder.tvName.setText("姓名: " + bean.getName());
        holder.tvIdCard.setText("身份证号码: " + bean.getIdCard());
        // The tag links the reused view to the bean it currently shows. The click handler depends
        // on this tag being set before any click.
        holder.itemView.setTag(bean);
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_department_info, parent, false);
        final InfoViewHolder holder = new InfoViewHolder(view);
        // One handler per holder. It finds its data through the tag instead of a captured
        // position, so it follows whichever bean the holder shows after reuse.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no listener is set.
                if (listener != null) {
                    listener.onItemClick(((DepartmentInfoBean) holder.itemView.getTag()).getIndex());
                }
            }
        });

        return holder;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setOnDepartmentInfoItemClickListener(OnDepartmentInfoItemClickListener listener) {
        this.listener = listener;
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_id_card)
        TextView tvIdCard;

        public InfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    public interface OnDepartmentInfoItemClickListener {
        void onItemClick(int index);

    }


}
