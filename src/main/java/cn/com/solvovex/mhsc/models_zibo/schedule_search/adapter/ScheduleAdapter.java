/*
 * Shows a list of ScheduleSearchBean steps in a RecyclerView as a vertical timeline. Each row gets
 * the step's label, its start time, an optional end time, the userid, a state icon and a
 * connecting line. onCreateViewHolder inflates item_shcedule_list and caches its six views in
 * ViewHolder. onBindViewHolder fills those views and picks the icon, line and text colour from the
 * row's position in the list and, for the first row, from the status field. setStatus stores a new
 * status and rebinds every row.
 */
package cn.com.solvovex.mhsc.models_zibo.schedule_search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo.schedule_search.Bean.ScheduleSearchBean;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    /**
     * Held by reference as passed to the constructor, so getItemCount and every bind read the
     * caller's list directly; a caller that changes it must notify the adapter.
     */
    private List<ScheduleSearchBean> schedules;
    /**
     * Read only for position 0 when the list has more than one row: 1 selects ic_zibo_schedule_wc
     * and any other value selects ic_zibo_schedule_gc. Stays 0 until setStatus is called.
     */
    private int status;
    private Context context;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeps get(position) from being reached when the list is empty.
        if(schedules.size()>0) {
            ScheduleSearchBean bean=schedules.get(position);
            if(bean!=null){
                holder.titleView.setText(bean.getDptdlabel());
                holder.startTimeView.setText("开始时间："+bean.getStarttime());
                // A row without an end time hides the view entirely. VISIBLE must be set again in
                // the else branch because a recycled holder may still be GONE.
                if(StringUtils2.isEmptyOrNull(bean.getEndtime())){
                    holder.endTimeView.setVisibility(View.GONE);
                }else {
                    holder.endTimeView.setVisibility(View.VISIBLE);
                    holder.endTimeView.setText("结束时间："+bean.getEndtime());
                }
                holder.transactorView.setText("办理人："+bean.getUserid());
                // All four texts are first reset to txt_999 because holders are recycled: a holder
                // bound earlier as the first row would otherwise keep its blackthree colour. The
                // branches below switch back to blackthree only for the first or only row.
                holder.titleView.setTextColor(context.getResources().getColor(R.color.txt_999));
                holder.startTimeView.setTextColor(context.getResources().getColor(R.color.txt_999));
                holder.endTimeView.setTextColor(context.getResources().getColor(R.color.txt_999));
                holder.transactorView.setTextColor(context.getResources().getColor(R.color.txt_999));
                // Example with three rows and status 0: row 0 gets ic_zibo_schedule_gc with the
                // line shown, row 1 gets ic_zibo_schedule_gc_wc with the line shown, and row 2
                // gets ic_zibo_schedule_tjsq_wc with the line hidden. A single row ignores status
                // and gets ic_zibo_schedule_tjsq with no line.
                if (schedules.size() == 1 ) {
                    holder.stateIcon.setImageResource(R.mipmap.ic_zibo_schedule_tjsq);
                    holder.lineIcon.setVisibility(View.GONE);
                    //改变文字颜色
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.blackthree));
                    holder.startTimeView.setTextColor(context.getResources().getColor(R.color.blackthree));
                    holder.endTimeView.setTextColor(context.getResources().getColor(R.color.blackthree));
                    holder.transactorView.setTextColor(context.getResources().getColor(R.color.blackthree));
                }else{
                    if (position == 0) {
                        if(status==1)
                            holder.stateIcon.setImageResource(R.mipmap.ic_zibo_schedule_wc);
                        else
                            holder.stateIcon.setImageResource(R.mipmap.ic_zibo_schedule_gc);
                        holder.lineIcon.setVisibility(View.VISIBLE);
                        //改变文字颜色
                        holder.titleView.setTextColor(context.getResources().getColor(R.color.blackthree));
                        holder.startTimeView.setTextColor(context.getResources().getColor(R.color.blackthree));
                        holder.endTimeView.setTextColor(context.getResources().getColor(R.color.blackthree));
                        holder.transactorView.setTextColor(context.getResources().getColor(R.color.blackthree));
                    } else {
                        // The last row hides the line because no row follows it.
                        if (position == schedules.size() - 1 ) {
                            holder.stateIcon.setImageResource(R.mipmap.ic_zibo_schedule_tjsq_wc);
                            holder.lineIcon.setVisibility(View.GONE);
                        }else{
                            holder.stateIcon.setImageResource(R.mipmap.ic_zibo_schedule_gc_wc);
                            holder.lineIcon.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        }

    }

    /**
     * Looks up the six row views once per inflated layout, so binding makes no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView stateIcon;
        private final ImageView lineIcon;
        private final TextView titleView;
        private final TextView startTimeView;
        private final TextView endTimeView;
        private final TextView transactorView;


        public ViewHolder(View view) {
            super(view);
            stateIcon = (ImageView) view.findViewById(R.id.iv_state);
            lineIcon = (ImageView) view.findViewById(R.id.iv_line);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            startTimeView = (TextView) view.findViewById(R.id.tv_start_time);
            endTimeView = (TextView) view.findViewById(R.id.tv_end_time);
            transactorView = (TextView) view.findViewById(R.id.tv_transactor);
        }
    }

    public ScheduleAdapter(List<ScheduleSearchBean> schedules, Context context) {
        this.schedules = schedules;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row's layout params resolve
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shcedule_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the first row's icon picks up the new value.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }
}
