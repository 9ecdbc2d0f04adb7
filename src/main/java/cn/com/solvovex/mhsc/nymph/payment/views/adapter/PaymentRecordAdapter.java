/*
 * Shows timeline events through a BaseAdapter for an AdapterView list. Each row shows the day of
 * month from the event's start time; a title, subtitle and label that hide when empty; and a day
 * badge whose background depends on the event id. getView reuses convert views and keeps a
 * RecordHolder in the view's tag, so each inflated row's views are looked up only once. The event
 * list is held by reference, so changes show only after the caller notifies the adapter.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.EventBean;

import java.util.ArrayList;

public class PaymentRecordAdapter extends BaseAdapter {

    private String logTag = "Debug_" + PaymentRecordAdapter.class.getSimpleName();

    private ArrayList<EventBean> events;
    private BaseActivity activity;

    public PaymentRecordAdapter(ArrayList<EventBean> events, BaseActivity activity) {
        this.events = events;
        this.activity = activity;
    }

    /**
     * Loads the drawable through Context.getDrawable on API 21 and above, and through
     * Resources.getDrawable below that, then sets it as the view's background.
     */
    private void setItemBackground(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(activity.getDrawable(resourceId));
        } else {
            view.setBackground(activity.getResources().getDrawable(resourceId));
        }
    }

    @Override
    public int getCount() {

        if (events != null) {
            return events.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns null only for a null list; an out-of-range index on a real list still throws.
        if (events != null) {
            return events.get(i);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int i) {
        // The row position serves as its id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_payment_record, viewGroup, false);
        }
        // A recycled view already carries its holder in the tag. A freshly inflated view has none,
        // so a holder is created and stored.
        RecordHolder holder = (RecordHolder) view.getTag();
        if (holder == null) {
            holder = new RecordHolder(view);
            view.setTag(holder);
        }
        EventBean event = events.get(i);
        String evtId = event.getEvtId();
        // The start time must be a date, a space and a time, and the date must have three
        // dash-separated parts, or the indexing below throws. For "Y-M-15 09:30", the day shows
        // "15" and the time part is "09:30".
        String[] startTimeSplit = event.getStart_time().split(" ");
        String[] dateSplit = startTimeSplit[0].split("-");
        if (StringUtils2.isEmptyOrNull(event.getLabel())) {
            holder.tvLabel.setVisibility(View.GONE);
        } else {
            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.tvLabel.setText(event.getLabel());
        }

        if (StringUtils2.isEmptyOrNull(event.getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            if ("paymentRecords".equals(evtId)) {
                // Replace the text before "交费" with the time part of the start time
                String[] titleSplit = event.getTitle().split("交费");
                // Title "X交费成功" splits into "X" and "成功", so "X" is replaced by "09:30 ", giving
                // "09:30 交费成功". Note that replace changes every occurrence of "X" in the title. A
                // title starting with "交费" gives an empty first part, and a title of exactly "交费"
                // gives an empty array because split drops trailing empty strings; in both cases
                // "09:30 " is simply put in front.
                String title = (titleSplit.length == 0 || titleSplit[0].isEmpty())
                        ? startTimeSplit[1] + " " + event.getTitle()
                        : event.getTitle().replace(titleSplit[0], startTimeSplit[1] + " ");
                holder.tvTitle.setText(title);
            } else {
                holder.tvTitle.setText(event.getTitle());
            }
        }

        if (StringUtils2.isEmptyOrNull(event.getSubTitle())) {
            holder.tvSubtitle.setVisibility(View.GONE);
        } else {
            holder.tvSubtitle.setVisibility(View.VISIBLE);
            holder.tvSubtitle.setText(event.getSubTitle());
        }
        holder.tvDay.setText(dateSplit[2]);

        // Maps the event id to a number, then the number to a background. Any id outside the nine
        // cases stays at -1 and gets the default background.
        int type = -1;
        switch (evtId) {
            case "mediExamReport":
                type = 0;
                break;
            case "unpaid":
                type = 1;
                break;
            case "dispenseMed":
                type = 2;
                break;
            case "refundSucceed":
                type = 3;
                break;
            case "paySuccess":
                type = 4;
                break;
            case "analysisReport":
                type = 5;
                break;
            case "reserve":
                type = 6;
                break;
            case "cancelReserve":
                type = 7;
                break;
            case "paymentRecords":
                type = 8;
                break;
        }
        switch (type) {
            case 0:
                setItemBackground(holder.rlPic, R.drawable.bg_day_medi_exam_report);
                break;
            // unpaid, dispenseMed, refundSucceed and paySuccess all share the pay background.
            case 1:
            case 2:
            case 3:
            case 4:
                setItemBackground(holder.rlPic, R.drawable.bg_day_pay);
                break;
            case 5:
                setItemBackground(holder.rlPic, R.drawable.bg_day_analysis_report);
                break;
            // reserve and cancelReserve share one background.
            case 6:
            case 7:
                setItemBackground(holder.rlPic, R.drawable.bg_day_reserve);
                break;
            case 8:
                setItemBackground(holder.rlPic, R.drawable.bg_day_payment_records);
                break;
            default:
                setItemBackground(holder.rlPic, R.drawable.bg_day_default);
                break;
        }
        return view;
    }

    /**
     * A plain view cache for one row, kept in the row's tag. ButterKnife fills its fields in the
     * constructor.
     */
    class RecordHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.rl_pic)
        RelativeLayout rlPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public RecordHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
