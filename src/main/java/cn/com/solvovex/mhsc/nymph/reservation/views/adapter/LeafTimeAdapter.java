/*
 * Shows time slots as buttons, one per map in items, and saves the chosen slot for the session
 * before moving the flow on. Each map supplies its label under "time" and the slot values under
 * start_time, end_time, sch_id and sch_date. Tapping a button sends these through
 * ReservationApi.saveSchedule. Only when the save succeeds does the adapter ask the shared
 * BankPresenter to run the "gonext" action for the session and section.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 *  时段级联界面，具体时段列表
 *
 */

public class LeafTimeAdapter extends RecyclerView.Adapter<LeafTimeAdapter.LeafTimeHolder>{

    private BaseActivity activity;
    private ArrayList<Map<String, String>> items;
    private String sessionId;
    /**
     * Presenter obtained through getInstance. It is used only to advance the flow after a save
     * succeeds.
     */
    private BankPresenter scheduleFlow;
    private ReservationApi reservationHandler;
    private String sectionId;

    public LeafTimeAdapter(BaseActivity activity, ArrayList<Map<String, String>> items, String sessionId, String sectionId) {
        this.activity = activity;
        this.items = items;
        this.sessionId = sessionId;
        this.sectionId = sectionId;
        this.scheduleFlow = BankPresenter.getInstance(activity);
        this.reservationHandler = new ReservationApi(activity);
    }

    @Override
    public void onBindViewHolder(LeafTimeHolder holder, int position) {

        // A key missing from the map yields null, so the label or any of the saved values can be
        // null.
        Map<String, String> item = items.get(position);
        holder.btnTime.setText(item.get("time"));

        // These are captured as finals, and a new listener is set on each bind. A recycled button
        // therefore always sends the values of the slot it currently shows.
        final String startTime =  item.get("start_time");
        final String endTime =  item.get("end_time");
        final String schId =  item.get("sch_id");
        final String schDate =  item.get("sch_date");

        holder.btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reservationHandler.saveSchedule(sessionId, schId, schDate, startTime, endTime, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response tempData, String title) {
                        // 执行 go_next
                        scheduleFlow.doAction(sessionId, sectionId, "gonext");
                    }

                    @Override
                    public void onError(Response response) {
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled save shows only a short toast and does not advance the flow.
                        Toast.makeText(activity, "该环节已取消，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    @Override
    public LeafTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_time_label, parent, false);
        LeafTimeHolder holder = new LeafTimeHolder(itemView);
        // Rescales the inflated row's sizes through AutoUtils before the holder is returned.
        AutoUtils.auto(itemView);
        return holder;
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return items != null ? items.size() : 0;
    }

    class LeafTimeHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btn_time)
        Button btnTime;

        public LeafTimeHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills btnTime once per inflated row, before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }
    }

}
