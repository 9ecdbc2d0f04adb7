/*
 * Shows DateModel cells in a RecyclerView, styling each by whether it has text and whether it is a
 * data cell. onBindViewHolder stores the model in the item's tag. The click listener set once in
 * onCreateViewHolder reads that tag and forwards only data cells to the
 * OnDateTableItemClickListener.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.reservation.models.DateModel;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class DateTableAdapter extends RecyclerView.Adapter<DateTableAdapter.DateTableHolder> {

    private BaseActivity activity;
    private ArrayList<DateModel> dates;
    private String logTag = "Debug_" + DateTableAdapter.class.getSimpleName();

    public DateTableAdapter(BaseActivity activity, ArrayList<DateModel> dates) {
        this.activity = activity;
        this.dates = dates;
    }


    class DateTableHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table)
        TextView tvTable;

        public DateTableHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public DateTableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(activity).inflate(R.layout.item_date_table,parent,false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are dropped; the field is read at click time, so a
                // later setter call still applies.
                if (itemClickListener!=null){
                    final DateModel date= (DateModel) view.getTag();
                    // Cells whose isData is false ignore taps.
                    if (date.isData()){
                        itemClickListener.onItemClick(date);
                    }
                }
            }
        });
        DateTableHolder holder=new DateTableHolder(view);
        AutoUtils.auto(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DateTableHolder holder, int position) {
        final DateModel date=dates.get(position);
        holder.tvTable.setText(date.getTxt());
        // Empty or null text gives a blank cell on the txt_f3f3f3 background; any text gets a
        // white background, which also resets recycled cells.
        if (StringUtils2.isEmptyOrNull(date.getTxt())) {
            holder.tvTable.setText("");
            holder.tvTable.setBackgroundColor(activity.getResources().getColor(R.color.txt_f3f3f3));
        }else{
            holder.tvTable.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        // Data cells use the txt_00b4a5 text color and others use blackthree, matching which cells
        // respond to taps.
        if (date.isData()){
            holder.tvTable.setTextColor(activity.getResources().getColor(R.color.txt_00b4a5));
        } else {
            holder.tvTable.setTextColor(activity.getResources().getColor(R.color.blackthree));
        }
        // The click handler from onCreateViewHolder reads this tag, so it must be set on every
        // bind.
        holder.itemView.setTag(date);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        if (dates != null) {
            return dates.size();
        }
        return 0;
    }

    public interface OnDateTableItemClickListener {
        void onItemClick(DateModel date);
    }

    private OnDateTableItemClickListener itemClickListener;

    public void setOnDateTableItemClickListener(OnDateTableItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
