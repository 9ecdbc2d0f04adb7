/*
 * Shows the remaining medical balance as a home module and chooses where a tap leads. bindData
 * reads the first balance entry from MedicalRemainingData. Without one, a tap opens LoginActivity.
 * With one, the value fills the text, the unit view appears, and a tap starts
 * InsuranceSummaryHandler. VH supplies the layout, and its two TextViews are bound by id.
 */
package cn.com.solvovex.mhsc.view.viewmodules.medical_remaining;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.q.InsuranceSummaryHandler;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

public class MedicalRemainingModule extends BaseViewModule<MedicalRemainingData, MedicalRemainingModule.VH> {


	public MedicalRemainingModule(@NonNull ViewGroup parent) {
		super(parent);
	}

	@Override
	protected void bindData(VH holder, MedicalRemainingData data) {

		// getRemaining is null when dsacc is null or empty, and this branch only sets the click
		// target, leaving the texts and the unit's visibility as they are.
		if (data.getRemaining() == null)
			holder.getView().setOnClickListener(v -> context.startActivity(new Intent(context, LoginActivity.class)));
		else {
			// Every "元" is removed from the value, so "12.50元" becomes "12.50"; the separate unit
			// view is made visible just after.
			holder.tvMedicalRemaining.setText(data.getRemaining().getValue().replace("元", ""));
			holder.tvMedicalUnit.setVisibility(View.VISIBLE);
			// Each tap creates a new InsuranceSummaryHandler with the module's context.
			holder.getView().setOnClickListener(v -> new InsuranceSummaryHandler(context).start());
		}
	}
	

	@Override
	protected VH createViewHolder(@NonNull ViewGroup parent) {
		return new VH(parent);
	}

	public class VH extends ModuleViewHolder {

		@BindView(R.id.tv_medical_remaining)
		TextView tvMedicalRemaining;
		@BindView(R.id.tv_medical_unit)
		TextView tvMedicalUnit;

		public VH(@NonNull ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getLayoutId() {
			return R.layout.layout_module_medical_remaining;
		}
	}
}
