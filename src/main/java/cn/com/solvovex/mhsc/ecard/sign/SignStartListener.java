/*
 * Handles the sign-parameter reply requested by startSignWithInfo. It parses the URL parameters
 * and, depending on businessType, opens the ride code or the finance code protocol page in the
 * SDK. Each page gets a result callback that reads this listener's callback. Any other business
 * type is reported as skipped, and a request error shows an alert whose confirm finishes the
 * activity.
 */
package cn.com.solvovex.mhsc.ecard.sign;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.ecard.sign.ECardSignManager.SignCallback;
import cn.com.solvovex.mhsc.models.ecard_new.bean.ECardSign;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;

class SignStartListener extends SimpleDealListener {

    final BaseActivity activity;
    final String businessType;
    final SignCallback callback;

    /**
     * The manager argument is not stored; only the activity, business type and callback are kept,
     * for the result handlers and the error alert.
     */
    SignStartListener(ECardSignManager manager, BaseActivity activity, String businessType, SignCallback signCallback) {
        this.activity = activity;
        this.businessType = businessType;
        this.callback = signCallback;
    }

    @Override
    public void onSuccess(String responeStr) {
        ECardSign ecardSign = JsonBean.fromJson(responeStr, ECardSign.class);
        EsscSDK essc = EsscSDK.getInstance();
        // Matching is exact and case-sensitive: "car" and "finance" launch pages, while null or
        // any other value, e.g. "Car", goes to onSignSkipped without starting the SDK, even though
        // parameters were already fetched.
        if (businessType != null && businessType.equals("car")) {
            //乘车码
            essc.startSdk(activity, Biap.getInstance().getConfig() + "/indep/rideCode/protocol?" + ecardSign.getUrlparams(), new CarSignResultCallback(this));
        } else if (businessType != null && businessType.equals("finance")) {
            //金融消费码
            essc.startSdk(activity, Biap.getInstance().getConfig() + "/indep/consume/protocol?" + ecardSign.getUrlparams(), new FinanceSignResultCallback(this));
        } else {
            //不需要进行消费码签发
            callback.onSignSkipped();
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.dialogAlert(errorMsg, new AlertConfirmListener(this));
    }
}
