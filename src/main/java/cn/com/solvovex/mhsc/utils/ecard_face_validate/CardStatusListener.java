/*
 * Receives the result of the sign-status query started by EcardSignManager.checkEcardSignStatus
 * and picks the next step. A signed card goes on to face validation. An error or an unsigned card
 * shows a prompt whose confirm button starts opening the card and whose cancel button finishes the
 * activity. The fields keep the original request arguments so the dialog listeners can reuse them.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

class CardStatusListener extends SimpleDealListener {





    /**
     * RetryOpenListener(Alt) and CancelExitListener(Alt) read these fields directly. They either
     * pass them back to startEcardSign or finish the activity.
     */
    final EcardSignManager manager;
    final BaseActivity activity;
    final String idNumber;
    final String name;
    final String personType;
    final EcardSignManager.SignCallback callback;
    CardStatusListener(EcardSignManager manager, BaseActivity activity, String idNumber, String name, String personType, EcardSignManager.SignCallback callback){
        this.manager = manager;
        this.activity = activity;
        this.idNumber = idNumber;
        this.name = name;
        this.personType = personType;
        this.callback = callback;
    }
    @Override
    public void onError(String message) {
        // Any query failure is treated as "not opened", whatever the message says, and the server
        // message itself is not shown.
        DialogUtils.showCustomConfirmDialog(
                activity, "提示",
                "您尚未开通电子社保卡", "开通", "取消",
                new RetryOpenListener(this),
                new CancelExitListener(this));
    }

    @Override
    public void onSuccess(String data) {
        EcardSignInfo signInfo = JsonBean.fromJson(data, EcardSignInfo.class);
        // isECardSign decides the branch; only a signed record reaches requestFaceValidate,
        // passing along the record for its region and card numbers.
        if (signInfo.isECardSign()) {
            //成功激活了电子社保卡
            manager.requestFaceValidate(activity,idNumber,name, signInfo, personType,callback);
        } else {
            //还没开通电子社保卡
            DialogUtils.showCustomConfirmDialog(
                    activity, "提示",
                    "您尚未开通电子社保卡", "开通", "取消",
                    new RetryOpenListenerAlt(this),
                    new CancelExitListenerAlt(this));
        }
    }
}
