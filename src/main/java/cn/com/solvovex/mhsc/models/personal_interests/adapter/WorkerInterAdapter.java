/*
 * Binds a list of WorkerInterListBean insurance records to list rows built from the
 * item_worker_inter layout. getCount and getItem tolerate a null list, and getView reuses recycled
 * rows through a holder kept in the view tag. Each bind first clears all seven text views and then
 * fills them from the bean. The bean's type code drives three switches in turn: the title, the
 * handling-office line, and the fee line. For some codes that last switch also rewrites the time,
 * end-time and month rows with different labels.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.personal_interests.bean.WorkerInterListBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.List;

/**
 * 职工各类保险数据集合适配器
 */
public class WorkerInterAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as the caller passed it, not copied, so later changes to that list show up once the
     * list view is refreshed.
     */
    private List<WorkerInterListBean> workerList;

    public WorkerInterAdapter(Context c, List<WorkerInterListBean> workerList) {
        context = c;
        this.workerList = workerList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view shows nothing and never calls getView.
        int size = 0;
        if (workerList != null) {
            size = workerList.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed position instead of a bean, so a caller that
        // casts the result must allow for that.
        Object object = position;
        if (workerList != null) {
            object = workerList.get(position);
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WorkerInterViewHolder holder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the list without being attached here; the list view attaches it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_worker_inter, parent, false);
        }
        holder = (WorkerInterViewHolder) convertView.getTag();
        // Checking the tag instead of convertView also covers a recycled view that was inflated
        // elsewhere without a holder.
        if (holder == null) {
            holder = new WorkerInterViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.txt_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            holder.endTimeView = (TextView) convertView.findViewById(R.id.txt_end_time);
            holder.interruptView = (TextView) convertView.findViewById(R.id.txt_interrupt);
            holder.monthView = (TextView) convertView.findViewById(R.id.txt_month);
            holder.feeView = (TextView) convertView.findViewById(R.id.txt_fee);
            holder.jbjgView = (TextView) convertView.findViewById(R.id.tv_jbjg);


            convertView.setTag(holder);
        }
        // Recycled rows still hold the previous record's text; without this reset, a type code
        // that no switch matches would show stale values.
        holder.titleView.setText("");
        holder.timeView.setText("");
        holder.endTimeView.setText("");
        holder.interruptView.setText("");
        holder.monthView.setText("");
        holder.feeView.setText("");
        holder.jbjgView.setText("");
        // Only the binZhou flavor makes the office line visible; it is never hidden here, so in
        // other flavors its visibility comes from the layout.
        if (Flavor.binZhou.match()) {
            holder.jbjgView.setVisibility(View.VISIBLE);
        }
        // This call has no null check on the list, but it is only reached for positions below
        // getCount, which is zero for a null list.
        WorkerInterListBean workerInterListBean = workerList.get(position);
        if (workerInterListBean != null) {
            String time = workerInterListBean.getTime();
            String min = workerInterListBean.getMin();
            String max = workerInterListBean.getMax();
            String interupt = workerInterListBean.getInterupt();
            String type = workerInterListBean.getType();
            String fee = workerInterListBean.getFee();
            String month = workerInterListBean.getMonth();
            String rg_cbrq = workerInterListBean.getRg_cbrq();
            String currentMonth = workerInterListBean.getCurrentMonth();
            // Formatted up front, but only shown for type 601.
            String rg_grzhze = MoneyFormatter.formatMoneyPlain(workerInterListBean.getRg_grzhze());
            String ffzt = workerInterListBean.getFfzt();

            // A missing fee is shown as "0.00"; any other value goes through
            // MoneyFormatter.formatMoneyOrZero.
            if (fee != null) {
                fee = MoneyFormatter.formatMoneyOrZero(fee);
            } else {
                fee = "0.00";
            }
            DebugLog.logDebug("Debug_worklist:", "data:" + workerInterListBean + "|" + fee);
            if (type != null) {
                // Codes 101 and 102 share one title, as do 601 and 701; any unlisted code leaves
                // the title empty.
                switch (type) {
                    case "101":
                    case "102":
                        holder.titleView.setText("职工养老保险");
                        break;
                    case "201":
                        holder.titleView.setText("失业保险");
                        break;
                    case "301":
                        holder.titleView.setText("职工医疗保险");
                        break;
                    case "401":
                        holder.titleView.setText("工伤保险");
                        break;
                    case "501":
                        holder.titleView.setText("生育保险");
                        break;
                    case "601":
                    case "701":
                        holder.titleView.setText("居民养老保险");
                        currentMonth = workerInterListBean.getFfzt();
                        break;
                    case "801":
                        holder.titleView.setText("居民医疗保险");
                        break;
                }
            }

            if (type != null) {
                // The office name comes from one of three bean getters, picked by type group; a
                // null name prints as "null" through string concatenation.
                switch (type) {
                    case "101":
                    case "102":
                    case "201":
                    case "301":
                    case "401":
                    case "501":
                        holder.jbjgView.setText("经办机构:  " + workerInterListBean.getJbjgmczg());
                        break;
                    case "601":
                    case "701":
                        holder.jbjgView.setText("经办机构:  " + workerInterListBean.getJbjgmcage());
                        break;
                    case "801":
                        holder.jbjgView.setText("经办机构:  " + workerInterListBean.getJbjgmcmedi());
                        break;
                }
            }

            // The trimmed time only decides whether min is shown: the start time needs both min
            // and the trimmed time to be non-empty, so a time of "  " shows just the label.
            if (time != null) {
                time = time.trim();
            }
            if (min != null && time != null && !min.equals("") && !time.equals("")) {
                holder.timeView.setText("起始时间:  " + min);
            } else {
                holder.timeView.setText("起始时间:  ");
            }

            // The end time is shown only when max is non-null and non-empty.
            if (max != null && !max.equals("") && !max.equals("")) {
                holder.endTimeView.setText("终止时间:  " + max);
            } else {
                holder.endTimeView.setText("终止时间:  ");
            }

            if (interupt != null) {
                holder.interruptView.setText("中断情况:  " + interupt);
            } else {
                holder.interruptView.setText("中断情况:  ");
            }

            if (month != null) {
                holder.monthView.setText("累计缴费月数:  " + month);
            } else {
                holder.monthView.setText("累计缴费月数:  ");
            }

            // Made visible on every bind because code 801 hides this view and the row may be
            // reused for another code.
            holder.feeView.setVisibility(View.VISIBLE);
            if (type != null) {
                // Codes 101/102 show the account total, 301 the medical balance, and 201, 401 and
                // 501 the latest payment month.
                switch (type) {
                    case "101":
                    case "102":
                        holder.feeView.setText("个人账户总额:  " + fee);
                        break;
                    case "201":
                        holder.feeView.setText("最近缴费年月:  " + currentMonth);
                        break;
                    case "301":
                        holder.feeView.setText("医疗账户余额:  " + fee);
                        break;
                    case "401":
                        holder.feeView.setText("最近缴费年月:  " + currentMonth);
                        break;
                    case "501":
                        holder.feeView.setText("最近缴费年月:  " + currentMonth);
                        break;
                    case "601":
                        // Codes 601 and 701 relabel the time, month and end rows and print the raw
                        // values, so a null prints as "null".
                        holder.timeView.setText("参保日期:  " + rg_cbrq);
                        holder.monthView.setText("累计缴费年数:  " + month);
                        holder.endTimeView.setText("参保状态:  " + max);
                        holder.feeView.setText("个人账户总额:  " + rg_grzhze);
                        break;
                    case "701":
                        holder.timeView.setText("参保日期:  " + rg_cbrq);
                        holder.monthView.setText("累计缴费年数:  " + month);
                        holder.endTimeView.setText("参保状态:  " + max);
                        holder.feeView.setText("发放状态:  " + ffzt);
                        break;
                    case "801":
                        // Code 801 reuses min as the enrolment status and max as the payment tier,
                        // then hides the fee row.
                        holder.timeView.setText("参保状态:  " + min);
                        holder.endTimeView.setText("缴费档次:  " + max);
                        holder.monthView.setText("最后缴费年度:  " + month);
                        holder.feeView.setVisibility(View.GONE);
                        break;

                }
            }

        }


        return convertView;
    }

    /**
     * Caches the seven views found once per inflated row, so later binds skip findViewById.
     */
    class WorkerInterViewHolder {
        TextView titleView;
        TextView timeView;
        TextView endTimeView;
        TextView interruptView;
        TextView monthView;
        TextView feeView;
        TextView jbjgView;
    }

}
