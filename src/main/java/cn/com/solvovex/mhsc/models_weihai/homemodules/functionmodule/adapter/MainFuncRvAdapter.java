/*
 * Shows a list of function entries as icons only, one row per entry, with no click handling. Each
 * bind sets the icon from the entry at that position.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.FunctionItem;

import java.util.List;

public class MainFuncRvAdapter extends RecyclerView.Adapter<MainFuncRvAdapter.ViewHolder> {
    private Context context;
    private List<AbsFunction> functions;

    public MainFuncRvAdapter(List<AbsFunction> functions) {
        this.functions = functions;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The entry is read through FunctionItem, which is enough because only the icon resource
        // is used.
        FunctionItem item = functions.get(position);
        holder.ivIcon.setImageResource(item.getSiIcon());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The constructor takes no context, so it is taken from the parent when the first row is
        // created.
        if (context == null)
            context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_func, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and does not throw.
        return functions == null ? 0 : functions.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_func_icon)
        ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
