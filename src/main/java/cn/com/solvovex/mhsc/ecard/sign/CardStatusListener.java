/*
 * Handles the reply to the card sign-info query started by checkEcardThenSign. When the parsed
 * info says the card is signed, it passes the stored request data to the manager to fetch sign
 * parameters. Otherwise, and whenever the query fails, it prompts the user to open the card. The
 * button listeners it builds read its fields back, either to start opening or to finish the
 * activity.
 */
package cn.com.solvovex.mhsc.ecard.sign;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.ecard.sign.ECardSignManager.SignCallback;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.ecard_face_validate.EcardSignInfo;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

class CardStatusListener extends SimpleDealListener{

    /**
     * Final copies of the query's arguments, kept so the dialog button listeners can use them
     * after the response arrives.
     */
    final ECardSignManager manager;
    final BaseActivity activity;
    final String idCard;
    final String name;
    final String personType;
    final SignCallback callback;
    final String businessType;

    CardStatusListener(ECardSignManager manager, BaseActivity activity, String idCard, String name, String personType, SignCallback callback, String businessType) {
        this.manager = manager;
        this.activity = activity;
        this.idCard = idCard;
        this.name = name;
        this.personType = personType;
        this.callback = callback;
        this.businessType = businessType;
    }

    @Override
    public void onSuccess(String responeStr) {
        EcardSignInfo ecardSignInfo = JsonBean.fromJson(responeStr, EcardSignInfo.class);
        // A true isECardSign goes straight to signing. False shows the same prompt as a failed
        // query, but with RetryOpenListener and CloseAccountListener on the buttons.
        if (ecardSignInfo.isECardSign()) {
            //电子社保卡签发
            manager.startSignWithInfo(activity, idCard, name, ecardSignInfo, businessType, personType, callback);
        } else {
            //开通电子社保卡
            DialogUtils.showCustomConfirmDialog(activity,
                    "提示", "您尚未开通电子社保卡",
                    "开通", "取消", new RetryOpenListener(this), new CloseAccountListener(this));
        }
    }

    @Override
    public void onError(String errorMsg) {
        // A query error is treated as an unopened card: the user can open it through
        // OpenAccountListener or cancel, which finishes the activity.
        DialogUtils.showCustomConfirmDialog(activity,
                "提示", "您尚未开通电子社保卡",
                "开通", "取消", new OpenAccountListener(this), new CancelAccountListener(this));
    }
}
