/*
 * Shows the list of sections with one row marked selected and reports the row the user picks.
 * Selection lives in each model's flag, not in the adapter: "1" is selected, "-1" was just
 * deselected and animates out on its next bind, and anything else is plain. A tap marks the new
 * row "1", turns the old "1" into "-1" and redraws every row.
 */
package cn.com.solvovex.mhsc.nymph.department.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.nymph.department.models.DepartmentChildModel;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class RootDepartAdapter extends BaseListAdapter<DepartmentChildModel, RootDepartAdapter.VH> {
    private static final String TAG = "Debug_" + RootDepartAdapter.class.getSimpleName();

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindItem(VH holder, final DepartmentChildModel model, final int position) {
        String sect_name = model.getSect_name();
        final String flag = model.getFlag();
        holder.rootDepartTv.setText(sect_name == null ? "" : sect_name);
        if ("1".equals(flag)) {
            holder.indicator.setScaleY(1);
            holder.indicator.setAlpha(1);
            holder.rootDepartTv.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else if ("-1".equals(flag)) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(holder.indicator, "alpha", 0);
            ObjectAnimator sy = ObjectAnimator.ofFloat(holder.indicator, "ScaleY", 0);
            holder.rootDepartTv.setTextColor(Color.parseColor("#222222"));
            holder.itemView.setBackgroundColor(Color.parseColor("#F0F0F0"));
            AnimatorSet set1 = new AnimatorSet();
            set1.playTogether(alpha, sy);
            set1.setDuration(300);
            set1.start();
            model.setFlag("0");
        } else {
            holder.indicator.setScaleY(0);
            holder.indicator.setAlpha(0);
            holder.rootDepartTv.setTextColor(Color.parseColor("#222222"));
            holder.itemView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row already at "1" is ignored, so the listener is not fired again
                // for it.
                if (!"1".equals(model.getFlag())) {
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(holder.indicator, "alpha", 1);
                    ObjectAnimator sy = ObjectAnimator.ofFloat(holder.indicator, "ScaleY", 1);
                    holder.rootDepartTv.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    holder.itemView.setBackgroundColor(Color.WHITE);
                    AnimatorSet set2 = new AnimatorSet();
                    set2.playTogether(alpha, sy);
                    set2.setDuration(400);
                    set2.start();
                    model.setFlag("1");
                    // Skips the tapped index so its new "1" stays; any other row still at "1"
                    // becomes "-1".
                    for (int i = 0; i < items.size(); i++) {
                        if (position == i) {
                            continue;
                        }
                        if ("1".equals(items.get(i).getFlag())) {
                            items.get(i).setFlag("-1");
                        }
                    }
                    // The redraw is what carries the demoted row into the "-1" branch of bindItem.
                    notifyDataSetChanged();
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelected(position, model);
                    }
                }
            }
        });
    }

    public RootDepartAdapter(BaseActivity activity, List<DepartmentChildModel> items) {
        super(activity, items);
    }

    class VH extends BaseViewHolder2 {
        @BindView(R.id.indicator_view)
        View indicator;
        @BindView(R.id.txt_root_department)
        TextView rootDepartTv;

        protected VH(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_root_department;
    }

    /**
     * Called after a row becomes the selected one, with its list index and model; while no
     * listener is set, nothing is called.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position, DepartmentChildModel model);
    }

    private OnItemSelectListener itemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
