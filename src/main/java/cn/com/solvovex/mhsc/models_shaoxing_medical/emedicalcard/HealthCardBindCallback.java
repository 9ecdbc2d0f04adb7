/*
 * Final step of the health card bind. When face verification passes, it binds the card number from
 * the confirmed query result through the activity. A failure shows the error there instead.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import cn.com.solvovex.mhsc.models_shaoxing_medical.FaceVerifyHelper;

class HealthCardBindCallback implements FaceVerifyHelper.FaceVerifyResultListener {
	final HealthCardBindClickListener clickListener;

	HealthCardBindCallback(HealthCardBindClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override public void onSuccess(String responseText) {
		clickListener.queryListener.activity.bindHealthCard(clickListener.info.getEhealthcard_no());
	}

	@Override public void onError(String errorMsg) {
		clickListener.queryListener.activity.dialogAlert(errorMsg);
	}
}
