/*
 * Final step of the social security bind. A passed face check binds the card number from the query
 * result through the activity, and a failure shows the error.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import cn.com.solvovex.mhsc.models_shaoxing_medical.FaceVerifyHelper;

class SiCardBindCallback implements FaceVerifyHelper.FaceVerifyResultListener {
	final SiCardBindClickListener clickListener;

	SiCardBindCallback(SiCardBindClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override public void onSuccess(String responseText) {
		clickListener.queryListener.activity.bindSiCard(clickListener.info.getSbkh());
	}

	@Override public void onError(String errorMsg) {
		clickListener.queryListener.activity.dialogAlert(errorMsg);
	}
}
