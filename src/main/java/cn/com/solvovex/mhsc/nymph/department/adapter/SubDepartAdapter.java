/*
 * Lists the departments of the chosen section by name and hands the tapped row's model to a
 * listener. It keeps no selection state; each bind sets a fresh click handler on the row for that
 * row's model.
 */
package cn.com.solvovex.mhsc.nymph.department.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.nymph.department.models.DepartmentChildModel;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class SubDepartAdapter extends BaseListAdapter<DepartmentChildModel, SubDepartAdapter.VH> {

    private static final String TAG = "Debug_" + SubDepartAdapter.class.getSimpleName();

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindItem(VH holder, final DepartmentChildModel model, int position) {
        String deptName = model.getDept_name();
        holder.rootDepartTv.setText(deptName == null ? "" : deptName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on rows are ignored.
                if (subItemClickListener != null) {
                    subItemClickListener.onSubItemClick(model);
                }
            }
        });
    }

    class VH extends BaseViewHolder2 {
        @BindView(R.id.txt_root_department)
        TextView rootDepartTv;

        protected VH(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sub_department;
    }

    /**
     * Gets the tapped row's model; ChoseDepartmentActivity reads its dept_id.
     */
    public interface OnSubItemClickListener {
        void onSubItemClick(DepartmentChildModel model);
    }

    private OnSubItemClickListener subItemClickListener;

    public SubDepartAdapter(BaseActivity activity, List<DepartmentChildModel> items) {
        super(activity, items);
    }

    /**
     * Passing null turns the click callbacks back off.
     */
    public void setOnSubItemClickListener(OnSubItemClickListener listener) {
        this.subItemClickListener = listener;
    }
}
