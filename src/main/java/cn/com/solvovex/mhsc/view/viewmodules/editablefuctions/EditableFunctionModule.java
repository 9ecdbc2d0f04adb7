/*
 * Shows EditableFunctionData's resolved tiles as a four-column grid under a fixed title. Each bind
 * builds a new adapter over getFunctions(), so the data must come from EditableFunctionData.get()
 * for any tiles to appear.
 */
package cn.com.solvovex.mhsc.view.viewmodules.editablefuctions;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

public class EditableFunctionModule extends BaseViewModule<EditableFunctionData, EditableFunctionModule.VH> {
    private EditableFunctionAdapter adapter;

    public EditableFunctionModule(@NonNull ViewGroup root) {
        super(root);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup root) {
        return new VH(root);
    }

    @Override
    protected void bindData(VH holder, EditableFunctionData editableFunctionData) {
        adapter = new EditableFunctionAdapter(editableFunctionData.getFunctions());
        // Four columns, e.g. 9 tiles fill 3 rows.
        holder.rv.setLayoutManager(new GridLayoutManager(context, 4));
        holder.rv.setAdapter(adapter);
        holder.titleTv.setText("常办事项");
    }

    static class VH extends ModuleViewHolder {
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.tv_title)
        TextView titleTv;

        public VH(@NonNull ViewGroup root) {
            super(root);
            AutoUtils.autoSize(root);
            // Nested scrolling is off so the grid does not scroll on its own inside a scrolling
            // parent.
            rv.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_home_editable_functions;
        }
    }
}
