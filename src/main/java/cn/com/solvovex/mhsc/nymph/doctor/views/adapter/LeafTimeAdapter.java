/*
 * Shows a RecyclerView of time buttons, one per map in times, each labeled with the map's "time"
 * entry. Every button, whatever its time, calls navigator.navigate with the deptId and doctorId
 * given to the constructor plus "gonext". A null list yields no items.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Map;

public class LeafTimeAdapter extends RecyclerView.Adapter<LeafTimeAdapter.LeafTimeHolder> {

    private ArrayList<Map<String, String>> times;
    private BankPresenter navigator;//跳转接口
    private Context context;
    private String deptId;
    private String doctorId;

    public LeafTimeAdapter(Context context, ArrayList<Map<String, String>> times, BankPresenter navigator, String deptId, String doctorId) {
        this.context = context;
        this.times = times;
        this.navigator = navigator;
        this.deptId = deptId;
        this.doctorId = doctorId;
    }

    @Override
    public void onBindViewHolder(LeafTimeHolder holder, int position) {

        Map<String, String> item = times.get(position);
        // A map without a "time" entry gives null, which the button shows as empty text.
        holder.btnTime.setText(item.get("time"));
        // A new listener replaces the previous one on each bind. It does not use position or item,
        // so all buttons trigger the same navigation.
        holder.btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //叶子控件的控制跳转launcher
                navigator.navigate(deptId, doctorId, "gonext");
            }
        });

    }

    @Override
    public LeafTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_time_label, parent, false);
        LeafTimeHolder holder = new LeafTimeHolder(itemView);
        AutoUtils.auto(itemView);
        return holder;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        if (times != null) {
            return times.size();
        }
        return 0;
    }

    /**
     * Holder whose single Button is filled by ButterKnife's generated binding.
     */
    class LeafTimeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_time)
        Button btnTime;

        public LeafTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
