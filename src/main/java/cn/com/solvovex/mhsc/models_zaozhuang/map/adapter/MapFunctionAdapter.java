/*
 * Shows each AbsFunction of the supplied list as an icon-and-name row in a RecyclerView and
 * reports taps by position to an optional listener. onCreateViewHolder inflates item_map_function
 * into a MapFunctionHolder, whose views ButterKnife fills. onBindViewHolder copies the function's
 * icon and name into the holder, tags the row with the function and installs the click handler.
 * The list is kept by reference, so changes made to it by the caller show up on the next bind.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MapFunctionAdapter extends RecyclerView.Adapter<MapFunctionAdapter.MapFunctionHolder> {

    private List<AbsFunction> functions;
    private OnMapFunctionItemClickListener itemClickListener;

    public MapFunctionAdapter(List<AbsFunction> functions) {
        this.functions = functions;
    }

    @Override
    public void onBindViewHolder(MapFunctionHolder holder, int position) {
        final AbsFunction function = functions.get(position);
        holder.ivMapFunctionIcon.setImageResource(function.getHomeIcon());
        holder.tvMapFunctionName.setText(function.getFunName());
        // Tagging the row lets code that holds only the View read the bound AbsFunction back with
        // getTag.
        holder.itemView.setTag(function);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before a listener is set, or after it is set to null, does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public MapFunctionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but leaves attaching the view to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_function, parent, false);
        return new MapFunctionHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder never indexes into it.
        return functions != null ? functions.size() : 0;
    }

    public void setOnMapFunctionItemClickListener(OnMapFunctionItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnMapFunctionItemClickListener {
        void onItemClick(int position);
    }

    class MapFunctionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_map_function_icon)
        ImageView ivMapFunctionIcon;
        @BindView(R.id.tv_map_function_name)
        TextView tvMapFunctionName;

        public MapFunctionHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills both @BindView fields through the matching _ViewBinding
            // class; the fields are null until this line runs.
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
