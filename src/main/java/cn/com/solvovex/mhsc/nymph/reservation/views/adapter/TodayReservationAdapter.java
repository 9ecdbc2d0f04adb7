/*
 * Lists today's reservations, one row per model in the list. Binding fills time, department,
 * doctor and cost, and stores the model as the row's tag. A single click listener per row passes
 * that tagged model to the registration listener if one is set.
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
import cn.com.solvovex.mhsc.nymph.reservation.models.TodayReservationModel;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class TodayReservationAdapter extends RecyclerView.Adapter<TodayReservationAdapter.TodayHolder> {

    private ArrayList<TodayReservationModel> models;
    /**
     * Read when a row is clicked, so it may be set or replaced at any time; when null, clicks are
     * ignored.
     */
    private OnGotoRegisterClickListener listener;

    public TodayReservationAdapter(ArrayList<TodayReservationModel> models) {
        this.models = models;
    }

    @Override
    public TodayHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, so unlike the time-point adapter no activity is
        // needed.
        final View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_today_reservation, viewGroup, false);
        TodayHolder holder=new TodayHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The tag is read on each click, so a recycled row passes the model it
                    // currently shows.
                    listener.onGotoRegister((TodayReservationModel) itemView.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TodayHolder todayHolder, int i) {
        TodayReservationModel model = this.models.get(i);
        // The cost goes through MoneyFormatter.formatMoneyOrZero and then gets the " 元" (yuan)
        // suffix.
        String cost = MoneyFormatter.formatMoneyOrZero(model.getCost());
        todayHolder.tvCost.setText(cost + " 元");
        todayHolder.tvDoc.setText(model.getDoc_name());
        todayHolder.tvSub.setText(model.getDept_name());
        // The time always gets the "今日 " (today) prefix, since every row here is a reservation for
        // today.
        todayHolder.tvTime.setText("今日 " + model.getTime());
        // Stored after the text fields so clicks hand out the model that was just displayed.
        todayHolder.itemView.setTag(model);
    }

    @Override
    public int getItemCount() {
        // A null model list yields zero rows.
        if (this.models != null) {
            return this.models.size();
        }
        return 0;
    }

    public void setOnGotoRegisterClickListener(OnGotoRegisterClickListener listener) {
        this.listener = listener;
    }

    class TodayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_sub)
        TextView tvSub;
        @BindView(R.id.tv_doc)
        TextView tvDoc;
        @BindView(R.id.tv_cost)
        TextView tvCost;

        public TodayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    public interface OnGotoRegisterClickListener {
        void onGotoRegister(TodayReservationModel model);
    }
}
