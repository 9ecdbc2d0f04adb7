/*
 * Shows the pension and medical balances on a home card and opens the insurance summary screen
 * when either row is tapped. createViewHolder builds the holder from its layout id, and bindData
 * fills it: it scans the entry list, keeps the matching values, and writes a placeholder for any
 * kind that has no entry.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.remaining;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.insurance.activity.InsuranceSummaryActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

public class RemainingModule extends BaseViewModule<RemainingData, RemainingModule.VH> implements View.OnClickListener {
    public RemainingModule(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    @Override
    public void onClick(View v) {
        // Both rows lead to the same summary screen; clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.ll_medical:
            case R.id.ll_old:
                Intent intent = new Intent(v.getContext(), InsuranceSummaryActivity.class);
                v.getContext().startActivity(intent);
                break;
        }
    }

    @Override
    protected void bindData(VH vh, RemainingData data) {
        // Placeholder kept when no entry in the list matches that kind.
        String medical = "----元";
        String pension = "----元";

        // dsacc must be non-null here, since the loop iterates it directly.
        for (RemainingBean remainingBean : data.getDsacc()) {
            // Later matches overwrite earlier ones: medical entries with values "10" then "20"
            // show "20".
            if (remainingBean.isMedical())
                medical = remainingBean.getValue();
            if (remainingBean.isPension())
                pension = remainingBean.getValue();
        }
        vh.tvRemainingMedical.setText(medical);
        vh.tvRemainingPension.setText(pension);

        // The module itself is the click listener, registered again on each bind.
        vh.llOld.setOnClickListener(this);
        vh.llMedical.setOnClickListener(this);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parentView) {
        return new VH(parentView);
    }

    /**
     * Holder whose fields are filled by the generated binding when it is created from
     * layout_home_remaining.
     */
    class VH extends ModuleViewHolder {
        @BindView(R.id.tv_remaining_pension)
        TextView tvRemainingPension;
        @BindView(R.id.tv_remaining_medical)
        TextView tvRemainingMedical;
        @BindView(R.id.ll_old)
        LinearLayout llOld;
        @BindView(R.id.ll_medical)
        LinearLayout llMedical;

        public VH(@NonNull ViewGroup parentView) {
            super(parentView);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_home_remaining;
        }
    }
}
