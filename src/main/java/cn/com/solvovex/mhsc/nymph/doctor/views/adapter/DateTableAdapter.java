/*
 * Feeds a RecyclerView of date cells from a list of DateModel. onBindViewHolder styles each cell:
 * a cell without text is blanked with a grey background, and a cell whose isData is true gets the
 * highlight text color. The bound DateModel is stored in the item view's tag. The click listener
 * set up in onCreateViewHolder reads that tag and reports clicks on cells with data to the
 * registered OnDateTableItemClickListener.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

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
    /**
     * Optional. Clicks are ignored while it is null.
     */
    private OnDateTableItemClickListener listener;

    public DateTableAdapter(BaseActivity activity, ArrayList<DateModel> dates) {
        this.activity = activity;
        this.dates = dates;
    }

    @Override
    public void onBindViewHolder(DateTableHolder holder, int position) {
        DateModel date = dates.get(position);

        // Set first, then replaced by "" for text StringUtils2 reports as empty or null, which
        // also gets the grey background.
        holder.tvTable.setText(date.getTxt());

        if (StringUtils2.isEmptyOrNull(date.getTxt())) {
            holder.tvTable.setText("");
            holder.tvTable.setBackgroundColor(activity.getResources().getColor(R.color.txt_f3f3f3));
        } else {
            holder.tvTable.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        // Text color depends only on isData, independent of the background chosen above.
        if (date.isData()) {
            holder.tvTable.setTextColor(activity.getResources().getColor(R.color.txt_00b4a5));
        } else {
            holder.tvTable.setTextColor(activity.getResources().getColor(R.color.blackthree));
        }

        // The click listener reads the model from this tag. It must be refreshed on every bind
        // because holders are recycled across positions.
        holder.itemView.setTag(date);
    }

    @Override
    public DateTableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(activity).inflate(R.layout.item_date_table, parent, false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Read at click time rather than captured, so a recycled view reports the
                    // model of the position it currently shows.
                    DateModel date = (DateModel) itemView.getTag();
                    if (date.isData()) {
                        listener.onItemClick(date);
                    }
                }
            }
        });

        DateTableHolder dateTableHolder = new DateTableHolder(itemView);

        AutoUtils.auto(itemView);

        return dateTableHolder;
    }

    @Override
    public int getItemCount() {
        // A null list yields no cells.
        if (dates != null) {
            return dates.size();
        }
        return 0;
    }

    public void setOnDateTableItemClickListener(OnDateTableItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the DateModel of a clicked cell, only for cells whose isData is true.
     */
    public interface OnDateTableItemClickListener {
        void onItemClick(DateModel date);
    }

    class DateTableHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table)
        TextView tvTable;


        public DateTableHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
