/*
 * Receives the health card query that the bind button starts and parses it into HealthCardInfo. It
 * then shows a dialog with the name and card number, and confirming moves on to face verification.
 * Errors show an alert on the activity.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.HealthCardInfo;
import cn.com.solvovex.mhsc.utils.DialogUtils;

class HealthCardQueryListener extends SimpleDealListener {
	final BindCardManageActivity activity;

	HealthCardQueryListener(BindCardManageActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(String responseText) {
		HealthCardInfo info = JsonBean.fromJson(responseText, HealthCardInfo.class);
		DialogUtils.createBindDialog(activity, "姓名:" + info.getXm(), "健康卡号:" + info.getEhealthcard_no(), new HealthCardBindClickListener(this, info)).create().show();
	}

	@Override public void onError(String errorMsg) {
		activity.dialogAlert(errorMsg);
	}
}
