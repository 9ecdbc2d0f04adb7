/*
 * Shows the employment service entries as a three-column grid. bindData sets up the holder's
 * RecyclerView with a grid layout and a new adapter over the data's list each time it binds. The
 * holder inflates the module layout and supplies the RecyclerView.
 */
package cn.com.solvovex.mhsc.view.viewmodules.undergraduate_employment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

public class UndergraduateEmploymentModule extends BaseViewModule<UndergraduateEmploymentData, UndergraduateEmploymentModule.VH> {

    public static final int SPAN_COUNT = 3;

    public UndergraduateEmploymentModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(VH holder, UndergraduateEmploymentData data) {
        // Nested scrolling is turned off so the grid does not scroll on its own and moves with its
        // scrolling parent instead.
        holder.rv.setNestedScrollingEnabled(false);
        // With SPAN_COUNT = 3, a list of 7 entries lays out as 3 rows of 3, 3 and 1.
        holder.rv.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Builds a fresh adapter around the data's list, using the context held by BaseViewModule.
        holder.rv.setAdapter(new UndergraduateEmploymentAdapter(context, data.getDxsjyfw_ds()));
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
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_module_undergraduate_employment;
        }

    }


}
