/*
 * Connects the activity's view fields to views found under a given root view, and clears them on
 * unbind. The constructor fills all nine fields by id and expected type, and unbind nulls the same
 * nine.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BindCardManageActivity_ViewBinding implements Unbinder {

	private BindCardManageActivity target;

	@UiThread
	public BindCardManageActivity_ViewBinding(BindCardManageActivity target, View source) {
		this.target = target;
		// Each lookup throws if the id is missing or the view has a different type. The quoted
		// field description appears in that error.
		target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
		target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
		target.btn_bind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btn_bind'", Button.class);
		target.rl_ybk = Utils.findRequiredViewAsType(source, R.id.rl_ybk, "field 'rl_ybk'", RelativeLayout.class);
		target.rl_health = Utils.findRequiredViewAsType(source, R.id.rl_health, "field 'rl_health'", RelativeLayout.class);
		target.tv_health_card_no = Utils.findRequiredViewAsType(source, R.id.tv_health_card_no, "field 'tv_health_card_no'", TextView.class);
		target.rl_si_card = Utils.findRequiredViewAsType(source, R.id.rl_si_card, "field 'rl_si_card'", RelativeLayout.class);
		target.tv_si_card_no = Utils.findRequiredViewAsType(source, R.id.tv_si_card_no, "field 'tv_si_card_no'", TextView.class);
		target.tv_medical_card_no = Utils.findRequiredViewAsType(source, R.id.tv_medical_card_no, "field 'tv_medical_card_no'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BindCardManageActivity target = this.target;
		// A second call throws, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the activity no longer holds references to its views.
		target.iv_back = null;
		target.label_toolbar_center = null;
		target.btn_bind = null;
		target.rl_ybk = null;
		target.rl_health = null;
		target.tv_health_card_no = null;
		target.rl_si_card = null;
		target.tv_si_card_no = null;
		target.tv_medical_card_no = null;
	}
}
