/*
 * Renders the function-group block. Its holder inflates layout_function_segment and binds rv.
 * bindData fills rv with a FunctionSegmentAdapter over the groups that still hold functions after
 * getGnds() prunes the empty ones.
 */
package cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

public class FunctionSegmentModule extends BaseViewModule<FunctionSegmentData, FunctionSegmentModule.VH> {

    public FunctionSegmentModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(VH holder, FunctionSegmentData data) {
        // getGnds() prunes the stored list in place, so this check and the adapter below see the
        // same list. When no group is left, rv keeps whatever adapter it had before.
        if (!data.getGnds().isEmpty()) {
            holder.rv.setLayoutManager(new LinearLayoutManager(holder.getView().getContext()));
            holder.rv.setItemAnimator(new DefaultItemAnimator());
            FunctionSegmentAdapter adapter = new FunctionSegmentAdapter(data.getGnds());
            holder.rv.setAdapter(adapter);
        }
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }


    public class VH extends ModuleViewHolder {
        @BindView(R.id.rv)
        RecyclerView rv;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            // Nested scrolling is disabled, so the group list moves with its container.
            rv.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_function_segment;
        }
    }
}
