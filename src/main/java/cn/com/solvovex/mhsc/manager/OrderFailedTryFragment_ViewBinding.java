/*
 * Binds the fragment's view fields by resource id when constructed, and sets them back to null on
 * unbind. findRequiredViewAsType throws if a view is missing from the layout or has a different
 * type, so every listed id must exist in fragment_order_failed_try. After unbind, the fragment's
 * callbacks see null views and return early.
 */
package cn.com.solvovex.mhsc.manager;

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

public class OrderFailedTryFragment_ViewBinding implements Unbinder {
	private OrderFailedTryFragment target;
	
	@UiThread
	public OrderFailedTryFragment_ViewBinding(OrderFailedTryFragment target, View source) {
		// Kept so unbind knows which fragment to clear. A null value marks the binding as already
		// released.
		this.target = target;
		
		target.retryBtn = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'retryBtn'", Button.class);
		target.errorDescTxt = Utils.findRequiredViewAsType(source, R.id.txt_error_desc, "field 'errorDescTxt'", TextView.class);
		target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
		target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
		target. labelToolbarCenter= Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.ivBackNymph = Utils.findRequiredViewAsType(source, R.id.iv_back_nymph, "field 'ivBackNymph'", ImageView.class);
		target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
		target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
		target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		OrderFailedTryFragment target = this.target;
		// A second unbind throws, which is why onDestroyView nulls its Unbinder after calling it
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.retryBtn = null;
		target.errorDescTxt = null;
		target.ivHome = null;
		target.ivCancle = null;
		target.labelToolbarCenter = null;
		target.ivBack = null;
		target.ivBackNymph = null;
		target.tvHospName = null;
		target.ivMenu = null;
		target.rlToolbar = null;
	}
}
