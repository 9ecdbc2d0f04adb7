/*
 * Home-screen module that shows MoreFunctionData's resolved functions as a four-column grid of
 * editable function items. createViewHolder inflates layout_home_editable_functions. bindData then
 * builds a fresh adapter on each bind, over the shared list that getFunctions returns.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;
import cn.com.solvovex.mhsc.view.viewmodules.editablefuctions.EditableFunctionAdapter;

import com.zhy.autolayout.utils.AutoUtils;

public class MoreFunctionModule extends BaseViewModule<MoreFunctionData,MoreFunctionModule.VH> {

    private EditableFunctionAdapter adapter;

    public MoreFunctionModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    @Override
    protected void bindData(VH holder, MoreFunctionData data) {
        // A new adapter is made on every bind. It wraps the shared static list, so the grid shows
        // whatever the most recent MoreFunctionData.get() produced.
        adapter = new EditableFunctionAdapter(data.getFunctions());
        // Four columns. ItemTouchHelperCallback allows four-direction drags for grid layout
        // managers.
        holder.rv.setLayoutManager(new GridLayoutManager(context, 4));
        holder.rv.setAdapter(adapter);
    }

    static class VH extends ModuleViewHolder {
        @BindView(R.id.rv)
        RecyclerView rv;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            // Scales the parent's dimensions with the AutoLayout library's screen adaptation.
            AutoUtils.autoSize(parent);
            // Turns off nested scrolling so the grid scrolls with the surrounding page instead of
            // on its own.
            rv.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_home_editable_functions;
        }
    }
}
