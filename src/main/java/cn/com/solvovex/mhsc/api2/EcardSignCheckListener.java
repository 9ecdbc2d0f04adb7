/*
 * Handles the result of an electronic social security card status check and decides whether the
 * caller may go on. A signed card calls callback.success directly. An error or an unsigned card
 * shows a confirm dialog instead: its open button calls navigator.openEcardSign with the three
 * stored arguments, and its cancel button dismisses the dialog and still calls callback.success.
 */
package cn.com.solvovex.mhsc.api2;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.ecard_face_validate.EcardSignInfo;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 检查电子社保卡开通状态，未开通时提示开通
 */
class EcardSignCheckListener extends SimpleDealListener {
    /**
     * These package-level fields are read directly by the four dialog button listeners, which hold
     * a reference to this object.
     */
    final Navigator navigator;
    final BaseActivity activity;
    final String firstArg;
    final String secondArg;
    final String thirdArg;

    final Navigator.SuccessCallback callback;

    EcardSignCheckListener(Navigator navigator, BaseActivity activity, String firstArg, String secondArg, String thirdArg,
                                  Navigator.SuccessCallback callback) {
        this.navigator = navigator;
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.callback = callback;
    }

    @Override
    public void onError(String result) {
        DialogUtils.showCustomConfirmDialog(activity, "提示", "您尚未开通电子社保卡",
                "开通", "取消", new ErrorOpenEcardListener(this), new ErrorDismissEcardListener(this));
    }

    @Override
    public void onSuccess(String result) {
        // Only the isECardSign flag of the parsed body decides the branch; no other field of
        // EcardSignInfo is read.
        boolean isEcardSign = JsonBean.fromJson(result, EcardSignInfo.class).isECardSign();
        if (isEcardSign) {
            DebugLog.logDebug(navigator.logTag, "success");
            callback.success();
        } else {
            DialogUtils.showCustomConfirmDialog(activity, "提示", "您尚未开通电子社保卡",
                    "开通", "取消", new SuccessOpenEcardListener(this), new SuccessDismissEcardListener(this));
        }
    }
}
