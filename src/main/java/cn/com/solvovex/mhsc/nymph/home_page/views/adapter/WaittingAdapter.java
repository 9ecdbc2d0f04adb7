/*
 * Shows one row per WaittingModel in a RecyclerView, with department, number and a title sentence
 * built around the hospital name. onCreateViewHolder inflates the row, binds the holder and scales
 * the view. onBindViewHolder fills the texts, hides the divider on the last row and stores the
 * model in the row's tag.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.waitting.models.WaittingModel;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class WaittingAdapter extends RecyclerView.Adapter<WaittingAdapter.WaittingHolder> {
    private String tag = "Debug_" + WaittingAdapter.class.getSimpleName();
    /**
     * The list is held by reference as passed in, and a null list yields zero rows.
     */
    private ArrayList<WaittingModel> models;
    private BaseActivity activity;

    public WaittingAdapter(BaseActivity activity, ArrayList<WaittingModel> models) {
        this.models = models;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(WaittingHolder holder, int position) {
        WaittingModel model = models.get(position);

        holder.tvItemDepartment.setText(model.getDepartment());
        holder.tvItemNum.setText(model.getNum());
        // The title wraps the hospital name in a fixed Chinese phrase. Through string
        // concatenation, a null name would appear as the text "null".
        holder.tvItemWattingTitle.setText("您正在" + model.getHospitalName() + "就医");

        // With a single entry, position 0 meets 0 >= 0, so that lone row shows no divider.
        if (position >= models.size() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }

        // Stores the bound entry on the row view, where other code can read it from the tag.
        holder.itemView.setTag(model);
    }

    @Override
    public WaittingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_watting_home, parent, false);

        WaittingHolder holder = new WaittingHolder(v);

        // Scaling runs after the holder has bound its views, and both work on the same inflated
        // view.
        AutoUtils.auto(v);

        return holder;
    }

    @Override
    public int getItemCount() {
        if (models != null) {
            return models.size();
        }

        return 0;
    }

    class WaittingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_watting_title)
        TextView tvItemWattingTitle;
        @BindView(R.id.tv_item_department)
        TextView tvItemDepartment;
        @BindView(R.id.tv_item_num)
        TextView tvItemNum;
        @BindView(R.id.view_divider)
        View viewDivider;

        public WaittingHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
