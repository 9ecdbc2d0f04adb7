/*
 * Shows a list of FunctionModel entries in a RecyclerView, one item per entry with its local icon
 * resource and name. onBindViewHolder stores the bound model in the item view's tag. Each holder's
 * click listener is set once at creation, reads that tag on click and hands the model to a
 * FunctionDispatcher. One dispatcher, created from the activity, is shared by every holder.
 */
package cn.com.solvovex.mhsc.nymph.function.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.functiondispatch.FunctionDispatcher;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.FunctionHolder> {
    /**
     * Made once per adapter and passed to each new holder, so all items dispatch through the same
     * instance.
     */
    private FunctionDispatcher clickListener;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is kept by reference, not copied; positions index into it directly.
     */
    private ArrayList<FunctionModel> functionModels;

    public FunctionAdapter(BaseActivity activity, ArrayList<FunctionModel> functionModels) {
        this.functionModels = functionModels;
        layoutInflater = LayoutInflater.from(activity);
        clickListener = FunctionDispatcher.create(activity);
    }

    @Override
    public void onBindViewHolder(FunctionHolder holder, int position) {
        FunctionModel functionModel = functionModels.get(position);
        holder.ivItemFunctionIcon.setImageResource(functionModel.getFunctionIconId());
        holder.tvItemFunctionName.setText(functionModel.getFunctionName());
        // The tag is rewritten on every bind, so a recycled holder's click reports the model last
        // bound to it rather than the one it was created for.
        holder.itemView.setTag(functionModel);

    }

    @Override
    public FunctionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_function_home, parent, false);
        return new FunctionHolder(itemView, clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no items instead of failing.
        if (functionModels != null) {
            return functionModels.size();
        }
        return 0;
    }

    class FunctionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_function_icon)
        ImageView ivItemFunctionIcon;
        @BindView(R.id.tv_item_function_name)
        TextView tvItemFunctionName;

        public FunctionHolder(final View itemView, final FunctionDispatcher dispatcher) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is read at click time rather than captured at creation, because one
                    // holder is rebound to many positions.
                    FunctionModel functionModel = (FunctionModel) itemView.getTag();
                    dispatcher.dispatchFunction(functionModel);
                }
            });
        }
    }
}
