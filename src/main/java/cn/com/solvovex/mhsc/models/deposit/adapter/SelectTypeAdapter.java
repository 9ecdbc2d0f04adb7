/*
 * Shows a list of SelectType entries, each row carrying an optional heading label above a
 * selectable type text. Binding stores the shown entry as the row's tag, and the click listener
 * installed once per holder reads that tag, so a tap reports whichever entry the recycled row
 * currently shows. The adapter only reports taps through OnTypeItemClickListener; updating
 * isSelect and refreshing the list are left to the listener's owner.
 */
package cn.com.solvovex.mhsc.models.deposit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.deposit.bean.SelectType;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.SelectHolder> {

    private String debugTag = "Debug_" + SelectTypeAdapter.class.getSimpleName();

    /**
     * Used as the inflater's context for rows.
     */
    private BaseActivity activity;
    private ArrayList<SelectType> types;
    private OnTypeItemClickListener typeClickListener;

    public SelectTypeAdapter(BaseActivity activity, ArrayList<SelectType> list) {
        this.activity = activity;
        this.types = list;
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, int position) {
        SelectType type = types.get(position);
        // The heading appears only on entries flagged isShowName. Other entries hide it with GONE,
        // so it takes no space.
        if (type.isShowName()) {
            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.tvLabel.setText(type.getTypeName());
        } else {
            holder.tvLabel.setVisibility(View.GONE);
        }
        // A label that StringUtils2.isEmail accepts is shown as empty text; any other label is
        // shown as it is.
        holder.tvType.setText(StringUtils2.isEmail(types.get(position).getLabel()) ? "" : types.get(position).getLabel());
        holder.tvType.setSelected(type.isSelect());
        // The tag links binding to the click handler below, so it must be set on every bind.
        holder.itemView.setTag(type);
    }

    @Override
    public SelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_select_type, parent, false);
        AutoUtils.auto(itemView);
        SelectHolder holder = new SelectHolder(itemView);
        // Set once per holder rather than on each bind. The tag lookup keeps it correct after
        // recycling, and a listener set later still applies because the field is read at tap time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeClickListener != null) {
                    SelectType selectType = (SelectType) holder.itemView.getTag();
                    typeClickListener.onTypeItemClick(selectType);
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        if (types != null) {
            return types.size();
        }
        return 0;
    }

    class SelectHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public SelectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTypeItemClickListener {
        void onTypeItemClick(SelectType type);
    }

    public void setOnTypeItemClickListener(OnTypeItemClickListener listener) {
        this.typeClickListener = listener;
    }
}
