/*
 * Shows top-level departments as a single-choice list, where each DepartmentChildModel's flag
 * string holds its row state: "1" means selected, "-1" means just deselected and due to animate
 * back, and any other value means plain. A click on an unselected row animates it to selected,
 * sets its flag to "1", marks every other selected item "-1", refreshes the list and tells the
 * listener. bindItem then draws each row from its flag.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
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

public class RootDepartAdapter extends BaseListAdapter<DepartmentChildModel, RootDepartAdapter.VH> {


    private static final String TAG = String.format("Debug_%s", RootDepartAdapter.class.getSimpleName());

    /**
     * Optional. When it is null, the selection still changes but nobody is notified.
     */
    private OnDepartmentSelectListener itemSelectListener;


    public RootDepartAdapter(BaseActivity activity, List<DepartmentChildModel> data) {
        super(activity, data);
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }


    @Override
    protected void bindItem(final VH viewHolder, final DepartmentChildModel item, final int position) {
        String departName = item.getSect_name();
        final String flag = item.getFlag();

        viewHolder.rootDepartTv.setText(departName == null ? "" : departName);

        // 选中状态
        if("1".equals(flag)){
            // A selected row is drawn directly with no animation, so rebinding it after
            // notifyDataSetChanged keeps its selected look.
            viewHolder.indicator.setScaleY(1);
            viewHolder.indicator.setAlpha(1);
            viewHolder.rootDepartTv.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.txt_E1EAF1));
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
        }
        // 恢复
        else if("-1".equals(flag)){
            // Fades and shrinks the indicator over 300 ms for the row that just lost selection.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(viewHolder.indicator, "alpha", 0);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewHolder.indicator, "ScaleY", 0);
            viewHolder.rootDepartTv.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.txt_394254));
            AnimatorSet unselectAs = new AnimatorSet();
            viewHolder.ivArrow.setVisibility(View.GONE);
            unselectAs.playTogether(animator1, animator2);
            unselectAs.setDuration(300);
            unselectAs.start();
            // The flag drops to "0" so the fade runs on this bind only, and later binds take the
            // plain branch. Example: select A, then B. A goes from 1 to -1, animates once on the
            // refresh, and is 0 afterwards.
            item.setFlag("0");
        }
        // 普通状态
        else {
            // A plain row resets every property, undoing any selected look left on a recycled
            // view.
            viewHolder.indicator.setScaleY(0);
            viewHolder.indicator.setAlpha(0);
            viewHolder.rootDepartTv.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.ivArrow.setVisibility(View.GONE);
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.txt_394254));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click on the row that is already selected does nothing.
                if(!"1".equals(item.getFlag())){
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(viewHolder.indicator, "alpha", 1);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewHolder.indicator, "ScaleY", 1);
                    viewHolder.rootDepartTv.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.txt_E1EAF1));
                    AnimatorSet selectedAs = new AnimatorSet();
                    selectedAs.playTogether(animator1, animator2);
                    selectedAs.setDuration(400);
                    viewHolder.ivArrow.setVisibility(View.VISIBLE);
                    selectedAs.start();

                    // This is set before the loop, which skips this position, so the clicked item
                    // stays selected.
                    item.setFlag("1");

                    // 恢复其它
                    for(int i=0; i<items.size(); i++){
                        if(position != i){
                            if("1".equals(RootDepartAdapter.this.items.get(i).getFlag()) ){
                                RootDepartAdapter.this.items.get(i).setFlag("-1");
                            }
                        }
                    }

                    // Rebinds every row, so the old selection runs its fade and the new one is
                    // redrawn from flag "1".
                    notifyDataSetChanged();

                    if(itemSelectListener != null){
                        // The listener receives the position captured when this row was bound,
                        // together with the clicked item.
                        itemSelectListener.onDepartmentSelected(position, item);
                    }

                }
            }
        });

    }

    public void setOnItemSelectListener(OnDepartmentSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_root_department;
    }


    public interface OnDepartmentSelectListener{
        void onDepartmentSelected(int position, DepartmentChildModel item);
    }


    class VH extends BaseViewHolder2 {

        @BindView(R.id.indicator_view)
        View indicator;
        @BindView(R.id.txt_root_department)
        TextView rootDepartTv;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;



        protected VH(View itemView) {
            super(itemView);
        }
    }
}
