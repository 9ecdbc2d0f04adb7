/*
 * Handles the confirm button of the health card bind dialog by starting face recognition on the
 * activity. It keeps the query listener and the card info so its callback can reach both the
 * activity and the card number.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.models_shaoxing_medical.FaceVerifyHelper;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.HealthCardInfo;

class HealthCardBindClickListener implements DialogInterface.OnClickListener {
	final HealthCardQueryListener queryListener;
	final HealthCardInfo info;

	HealthCardBindClickListener(HealthCardQueryListener queryListener, HealthCardInfo info) {
		this.queryListener = queryListener;
		this.info = info;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		FaceVerifyHelper.getInstance().startFaceRecognition(queryListener.activity, new HealthCardBindCallback(this));

	}
}
