/*
 * Grid adapter over a list of AbsFunction tiles. Each cell shows the function's icon and name, and
 * the whole cell's clicks are handed to the function itself, which acts as the
 * View.OnClickListener.
 */
package cn.com.solvovex.mhsc.view.viewmodules.editablefuctions;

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
import cn.com.solvovex.mhsc.base.function.FunctionItem;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class EditableFunctionAdapter extends RecyclerView.Adapter<EditableFunctionAdapter.ViewHolder> {
    private List<AbsFunction> functions;

    public EditableFunctionAdapter(List<AbsFunction> functions) {
        this.functions = functions;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Items are read as FunctionItem, so each AbsFunction in the list must be one.
        FunctionItem function = functions.get(position);
        holder.iconIv.setImageResource(function.getSiIcon());
        holder.nameTv.setText(function.getName());
        // The listener is replaced on every bind, so recycled cells always fire the current
        // position's function.
        holder.itemView.setOnClickListener(function);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_editable_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells.
        return functions == null ? 0 : functions.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_name)
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // AutoUtils sizing runs on the inflated item before ButterKnife looks up its views.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current position, not the one it had when
            // bound.
            AbsFunction item = functions.get(getAdapterPosition());
            item.onClick(v);
        }
    }
}
