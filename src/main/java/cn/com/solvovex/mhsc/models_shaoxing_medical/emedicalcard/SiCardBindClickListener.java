/*
 * Confirm handler of the social security bind dialog. It starts face recognition and passes itself
 * to the callback, which reads the activity and the card info through these two fields.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.models_shaoxing_medical.FaceVerifyHelper;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.SiCardInfo;

class SiCardBindClickListener implements DialogInterface.OnClickListener {
	final SiCardQueryListener queryListener;
	final SiCardInfo info;

	SiCardBindClickListener(SiCardQueryListener queryListener, SiCardInfo info) {
		this.queryListener = queryListener;
		this.info = info;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		FaceVerifyHelper.getInstance().startFaceRecognition(queryListener.activity, new SiCardBindCallback(this));

	}
}
