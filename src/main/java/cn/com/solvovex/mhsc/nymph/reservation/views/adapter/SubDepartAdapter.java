/*
 * Lists sub-departments by name and reports a tapped DepartmentChildModel to the listener set
 * through setOnSubItemClickListener. Unlike RootDepartAdapter, it keeps no selection state. Each
 * bind writes dept_name, shown as empty text when null, and replaces the row's click listener so
 * it refers to the item now in that row.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.nymph.reservation.models.DepartmentChildModel;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

/**
 *  科室
 *
 */

public class SubDepartAdapter extends BaseListAdapter<DepartmentChildModel, SubDepartAdapter.VH> {


    private static final String TAG = String.format("Debug_%s", SubDepartAdapter.class.getSimpleName());

    /**
     * May stay null, in which case taps are ignored.
     */
    private OnSubItemSelectListener itemClickListener;


    public SubDepartAdapter(BaseActivity activity, List<DepartmentChildModel> data) {
        super(activity, data);
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }


    @Override
    protected void bindItem(VH viewHolder, final DepartmentChildModel item, int position) {
        String departName = item.getDept_name();

        viewHolder.rootDepartTv.setText(departName == null ? "" : departName);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if(itemClickListener != null){
                    itemClickListener.onSubItemSelected(item);
                }
            }
        });
    }

    public void setOnSubItemClickListener(OnSubItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sub_department;
    }

    public interface OnSubItemSelectListener{
        void onSubItemSelected(DepartmentChildModel item);
    }

    class VH extends BaseViewHolder2 {

        /**
         * Reuses the txt_root_department id, looked up inside the sub-department row layout.
         */
        @BindView(R.id.txt_root_department)
        TextView rootDepartTv;

        protected VH(View itemView) {
            super(itemView);
        }
    }


}
