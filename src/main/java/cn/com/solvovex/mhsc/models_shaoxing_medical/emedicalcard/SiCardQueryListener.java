/*
 * Parses the social security card query into SiCardInfo and shows a dialog with the name and card
 * number, wired to SiCardBindClickListener. Errors go to the activity's alert. The activity field
 * lets the later steps reach the screen.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_shaoxing_medical.entity.SiCardInfo;
import cn.com.solvovex.mhsc.utils.DialogUtils;

class SiCardQueryListener extends SimpleDealListener {
	final BindCardManageActivity activity;

	SiCardQueryListener(BindCardManageActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(String responseText) {
		SiCardInfo info = JsonBean.fromJson(responseText, SiCardInfo.class);
		DialogUtils.createBindDialog(activity, "姓名:" + info.getXm(), "社保卡号:" + info.getSbkh(), new SiCardBindClickListener(this, info)).create().show();
	}

	@Override public void onError(String errorMsg) {
		activity.dialogAlert(errorMsg);
	}
}
