/*
 * Feeds a list of ReportModel entries into a RecyclerView, one item_report_grid row per entry. Row
 * 0 is written field by field with no additions; each later row appends the English item name and
 * the arrow status in parentheses when they are non-empty. The list is held by reference, so the
 * owner must notify the adapter after changing it for the rows to update.
 */
package cn.com.solvovex.mhsc.nymph.analysisReport.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.analysisReport.models.ReportModel;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportHolder> {

    /**
     * Not copied and may be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<ReportModel> reports;

    public ReportAdapter(ArrayList<ReportModel> reports) {
        this.reports = reports;
    }


    @Override
    public void onBindViewHolder(ReportHolder holder, int position) {
        // All six fields are read even for row 0, which uses only four of them.
        String arrowStatus = reports.get(position).getArrowStatus();
        String itemEnName = reports.get(position).getItemEnName();
        String itemName = reports.get(position).getItemName();
        String unit = reports.get(position).getUnit();
        String valuRange = reports.get(position).getValuRange();
        String value = reports.get(position).getValue();
        StringBuffer stringBuffer = new StringBuffer();
        // Position 0 gets no English name, no arrow status and no tag on itemView.
        if (position==0){
            holder.tvProjectName.setText(itemName);
            holder.tvProjectUnit.setText(unit);
            holder.tvProjectReference.setText(valuRange);
            holder.tvProjectResult.setText(value);

        }else{
            // Example: itemName "X" with itemEnName "Y" shows "X (Y)"; an empty or null English
            // name leaves just "X".
            stringBuffer.append(itemName);
            if (!StringUtils2.isEmptyOrNull(itemEnName)){
                stringBuffer.append(" (");
                stringBuffer.append(itemEnName);
                stringBuffer.append(")");
            }
            holder.tvProjectName.setText(stringBuffer.toString());
            // Emptied so the same buffer can build the result text.
            stringBuffer.setLength(0);
            stringBuffer.append(value);
            // Example: value "5" with arrowStatus "z" shows "5 (z)"; without a status only "5" is
            // shown.
            if (!StringUtils2.isEmptyOrNull(arrowStatus)){
                stringBuffer.append(" (");
                stringBuffer.append(arrowStatus);
                stringBuffer.append(")");
            }
            holder.tvProjectResult.setText(stringBuffer.toString());
            stringBuffer.setLength(0);
            holder.tvProjectReference.setText(valuRange);
            holder.tvProjectUnit.setText(unit);
            // Set only for positions after 0; a holder reused at position 0 keeps whatever tag it
            // had before.
            holder.itemView.setTag(reports.get(position));

        }


    }

    @Override
    public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_grid, parent, false);
        ReportHolder reportHolder = new ReportHolder(rootView);
        // Rescales the inflated row's sizes to the screen before the holder is returned.
        AutoUtils.auto(rootView);
        return reportHolder;
    }

    @Override
    public int getItemCount() {
        return reports != null ? reports.size() : 0;
    }

    /**
     * ButterKnife binds in the constructor, so all four fields are set before onBindViewHolder
     * first sees the holder.
     */
    class ReportHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_project_result)
        TextView tvProjectResult;
        @BindView(R.id.tv_project_reference)
        TextView tvProjectReference;
        @BindView(R.id.tv_project_unit)
        TextView tvProjectUnit;

        public ReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
