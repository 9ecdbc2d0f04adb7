/*
 * Lists PayInfoBean settlements in a RecyclerView and opens PayInfoDetailActivity for a tapped
 * row. onBindViewHolder shows five of the bean's thirteen fields and formats the date and the
 * sjfsfyze amount. It then sets a click listener on the row's detail layout that copies all
 * thirteen raw values into Intent extras. The extra keys are string literals equal to the bean's
 * field names, so any reader of these extras must use the same keys.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.activity.PayInfoDetailActivity;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean.PayInfoBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class PayInfoAdapter extends RecyclerView.Adapter<PayInfoAdapter.VH> {
    /**
     * Stored by reference, not copied. Changes made by the caller appear only after the adapter is
     * notified.
     */
    private List<PayInfoBean> beans;
    private BaseActivity activity;

    public PayInfoAdapter(BaseActivity activity, List<PayInfoBean> beans) {
        this.beans = beans;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // These locals are final because the anonymous click listener below captures them. Each
        // bind captures the current row's values.
        final String yymc = beans.get(position).getYymc();
        final String jsdd = beans.get(position).getJsdd();
        final String yltclb = beans.get(position).getYltclb();
        final String sjfsfyze = beans.get(position).getSjfsfyze();
        final String bcnrtcfw = beans.get(position).getBcnrtcfw();
        final String grzhzf = beans.get(position).getGrzhzf();
        final String s = beans.get(position).getS();
        final String bfzf = beans.get(position).getBfzf();
        final String bzs = beans.get(position).getBzs();
        final String xjzf = beans.get(position).getXjzf();
        final String zchzhye = beans.get(position).getZchzhye();
        final String zcqzhye = beans.get(position).getZcqzhye();
        final String brjsrq = beans.get(position).getBrjsrq();
        // The date is converted from the yyyyMMddHHmmSS pattern to the dotted display pattern only
        // when present. A null date shows blank and never reaches AppDateUtils.
        holder.settleDate.setText(brjsrq == null?"":
                AppDateUtils.convertDateOrKeep(brjsrq,"yyyyMMddHHmmSS","yyyy.MM.dd HH:mm:SS"));
        holder.hospitalName.setText(yymc == null?"":yymc);
        holder.settlePlace.setText(jsdd == null?"":jsdd);
        holder.medicalCategory.setText(yltclb == null?"":yltclb);
        // Only the displayed total is formatted. The extra sent below carries the raw sjfsfyze
        // string.
        holder.totalAmount.setText(sjfsfyze == null ? "" : MoneyFormatter.formatMoneyOrZero(sjfsfyze));
        // Each bind sets a new listener, replacing the one from the holder's previous row. This
        // way a recycled holder always opens the details of the row it now shows.
        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra is the bean's raw string and may be null. This includes brjsrq
                // before date conversion, so the detail screen receives unformatted values.
                Intent intent = new Intent(activity, PayInfoDetailActivity.class);
                intent.putExtra("yymc", yymc);
                intent.putExtra("jsdd", jsdd);
                intent.putExtra("yltclb", yltclb);
                intent.putExtra("sjfsfyze", sjfsfyze);
                intent.putExtra("bcnrtcfw", bcnrtcfw);
                intent.putExtra("grzhzf", grzhzf);
                intent.putExtra("s", s);
                intent.putExtra("bfzf", bfzf);
                intent.putExtra("bzs", bzs);
                intent.putExtra("xjzf", xjzf);
                intent.putExtra("zchzhye", zchzhye);
                intent.putExtra("zcqzhye", zcqzhye);
                intent.putExtra("brjsrq", brjsrq);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_hospital_insurance_pay against parent without attaching it. The row takes
        // its layout params, and the RecyclerView adds it.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_hospital_insurance_pay, parent, false);
        VH vh = new VH(view,viewType);
        return vh;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView settleDate, hospitalName, settlePlace, medicalCategory, totalAmount;
        LinearLayout detailLayout;

        /**
         * Maps tv_pay_1 through tv_pay_5 to settlement date, hospital name, place, category and
         * total. layout_detail is the clickable area that onBindViewHolder wires to the detail
         * screen.
         */
        public VH(View itemView, int viewType) {
            super(itemView);
            settleDate = (TextView) itemView.findViewById(R.id.tv_pay_1);
            hospitalName = (TextView) itemView.findViewById(R.id.tv_pay_2);
            settlePlace = (TextView) itemView.findViewById(R.id.tv_pay_3);
            medicalCategory = (TextView) itemView.findViewById(R.id.tv_pay_4);
            totalAmount = (TextView) itemView.findViewById(R.id.tv_pay_5);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.layout_detail);
        }
    }
}
