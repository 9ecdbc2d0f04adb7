/*
 * Displays MediCureBean records in a RecyclerView, one row each, using the
 * item_hospital_insurance_medi_cure layout. onCreateViewHolder inflates a row and caches its text
 * views in VH. onBindViewHolder then copies five fields of the bean at that position into those
 * views. Rows get no click handling.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean.MediCureBean;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class MediCureAdapter extends RecyclerView.Adapter<MediCureAdapter.VH> {
    /**
     * Kept as passed, not copied. A caller that changes the list must notify the adapter before
     * the RecyclerView shows the change.
     */
    private List<MediCureBean> beans;
    private BaseActivity activity;

    public MediCureAdapter(BaseActivity activity, List<MediCureBean> beans) {
        this.beans = beans;
        this.activity = activity;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the row's layout params but
        // leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_hospital_insurance_medi_cure, parent, false);
        VH vh = new VH(view, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        String settleDate = beans.get(position).getBrjsrq();
        String hospitalName = beans.get(position).getYymc();
        String medicineCategory = beans.get(position).getYltclb();
        String total = beans.get(position).getS();
        String xjzf = beans.get(position).getXjzf();
        // Each text field shows an empty string when its value is null.
        holder.settleDate.setText(settleDate == null ? "" : settleDate);
        holder.hospitalName.setText(hospitalName == null ? "" : hospitalName);
        holder.medicalCategory.setText(medicineCategory == null ? "" : medicineCategory);
        // Money values are formatted only when non-null, so a null total or xjzf shows blank and
        // never reaches formatMoneyOrZero.
        holder.amount.setText(total == null?"":MoneyFormatter.formatMoneyOrZero(total));
        holder.cashPay.setText(xjzf == null?"": MoneyFormatter.formatMoneyOrZero(xjzf));

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView settleDate, hospitalName, medicalCategory, amount, cashPay;

        /**
         * The views map to tv_pay_1 through tv_pay_5 in this order: settlement date, hospital
         * name, category, total and cash pay.
         */
        public VH(View itemView, int viewType) {
            super(itemView);
            settleDate = (TextView) itemView.findViewById(R.id.tv_pay_1);
            hospitalName = (TextView) itemView.findViewById(R.id.tv_pay_2);
            medicalCategory = (TextView) itemView.findViewById(R.id.tv_pay_3);
            amount = (TextView) itemView.findViewById(R.id.tv_pay_4);
            cashPay = (TextView) itemView.findViewById(R.id.tv_pay_5);
            LinearLayout deatil = (LinearLayout) itemView.findViewById(R.id.layout_detail);
        }

    }
}
