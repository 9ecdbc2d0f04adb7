/*
 * Fills a RecyclerView with timeline rows, one per SXBusinessProgressQueryBean in the
 * constructor's list. onCreateViewHolder inflates a row and binds its views through
 * BusinessHolder. onBindViewHolder then sets the date and title and picks the icon, text colors
 * and label visibility from the bean's state, and for state 1 also from its timeState. Position
 * decides the connecting line color and whether the row shows the bottom arrow and divider, so the
 * first and last rows differ from the rest.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.SXBusinessProgressQueryBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class BusinessProgressQueryAdapter extends RecyclerView.Adapter<BusinessProgressQueryAdapter.BusinessHolder> {

    /**
     * 打印Log的TAG
     */
    private String logTag = "Debug_" + BusinessProgressQueryAdapter.class.getSimpleName();
    private Context context;
    /**
     * The list is held by reference, so caller changes appear only after the adapter is notified.
     * A null list gives zero items, so onBindViewHolder is never reached.
     */
    private ArrayList<SXBusinessProgressQueryBean> beans;

    public BusinessProgressQueryAdapter(Context context, ArrayList<SXBusinessProgressQueryBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(BusinessHolder holder, int position) {
        SXBusinessProgressQueryBean bean = beans.get(position);
        // Stores the bean on the row view so code holding only the view can get back to its data.
        holder.itemView.setTag(bean);
        holder.tvProgressDate.setText(AppDateUtils.normalizeDate(bean.getDate()));
        holder.tvProgressTitle.setText(bean.getTitle());
        // Holders are recycled, so a state outside 0 to 2 keeps whatever icon, colors and label
        // visibility the previous bean left on the row.
        switch (bean.getState()) {
            case 0://表示已完成
                holder.tvLabel.setVisibility(View.GONE);
                holder.ivProgressPoint.setImageResource(R.mipmap.icon_done_progress);
                holder.tvProgressTitle.setTextColor(context.getResources().getColor(R.color.txt_grey));
                holder.tvProgressDate.setTextColor(context.getResources().getColor(R.color.txt_grey));
                break;
            case 1://表示进行中
                holder.tvLabel.setVisibility(View.VISIBLE);
                // Only in-progress rows show the label. timeState 0, 1 and 2 choose green, amber
                // and red; any other value keeps the previous icon and colors.
                switch (bean.getTimeState()) {
                    case 0:
                        holder.ivProgressPoint.setImageResource(R.mipmap.icon_current_normal);
                        holder.tvProgressTitle.setTextColor(context.getResources().getColor(R.color.green));
                        holder.tvProgressDate.setTextColor(context.getResources().getColor(R.color.green));
                        break;
                    case 1:
                        holder.ivProgressPoint.setImageResource(R.mipmap.icon_current_warn);
                        holder.tvProgressTitle.setTextColor(context.getResources().getColor(R.color.txt_EAB11A));
                        holder.tvProgressDate.setTextColor(context.getResources().getColor(R.color.txt_EAB11A));
                        break;
                    case 2:
                        holder.ivProgressPoint.setImageResource(R.mipmap.icon_now_progress);
                        holder.tvProgressTitle.setTextColor(context.getResources().getColor(R.color.red));
                        holder.tvProgressDate.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                    default:
                        break;
                }
                break;
            case 2://表示未开始
                holder.tvLabel.setVisibility(View.GONE);
                holder.ivProgressPoint.setImageResource(R.mipmap.icon_nostart_progress);
                holder.tvProgressTitle.setTextColor(context.getResources().getColor(R.color.txt_48a2d7));
                holder.tvProgressDate.setTextColor(context.getResources().getColor(R.color.txt_48a2d7));
                break;
            default:
                break;

        }
        // Only the first row gets the txt_555 line color.
        if (position == 0) {
            holder.viewProgressLine.setBackgroundColor(context.getResources().getColor(R.color.txt_555));
        } else {
            holder.viewProgressLine.setBackgroundColor(context.getResources().getColor(R.color.txt_grey));
        }
        // With three beans, position 2 is the last row and shows the arrow and bottom divider.
        // With one bean, position 0 passes both checks, taking the first-row line color and the
        // last-row decorations.
        if (position == beans.size() - 1) {
            holder.ivDown.setVisibility(View.VISIBLE);
            holder.viewDivider.setVisibility(View.GONE);
            holder.viewDividerBottom.setVisibility(View.VISIBLE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
            holder.viewDividerBottom.setVisibility(View.GONE);
            holder.ivDown.setVisibility(View.GONE);
        }

    }

    @Override
    public BusinessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies its layout params without attaching; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_progress_query_sx, parent,
                false);
        BusinessHolder viewHolder = new BusinessHolder(view);
        // AutoUtils runs once per new row, before any binding, so sizes are adjusted only at
        // creation.
        AutoUtils.auto(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        if (beans != null) {
            return beans.size();
        }
        return 0;
    }

    class BusinessHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_down_arrow)
        ImageView ivDown;
        @BindView(R.id.iv_progress_point)
        ImageView ivProgressPoint;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_progress_date)
        TextView tvProgressDate;
        @BindView(R.id.tv_progress_title)
        TextView tvProgressTitle;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.view_divider_bottom)
        View viewDividerBottom;
        @BindView(R.id.view_progress_line)
        View viewProgressLine;

        /**
         * Fields are bound once here and reused for every bean this holder later shows.
         */
        public BusinessHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
