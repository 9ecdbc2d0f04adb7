/*
 * Receives the result string from the SDK page opened for the finance code, parses it as JSON,
 * closes the SDK and reports the outcome to the SignCallback held by the SignStartListener.
 */
package cn.com.solvovex.mhsc.ecard.sign;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.ecard_new.bean.ESSCCallBackResultBean;

import hc.mhis.paic.com.essclibrary.EsscSDK;

class FinanceSignResultCallback implements hc.mhis.paic.com.essclibrary.listener.ESSCCallBack{

    final SignStartListener signStartListener;

    FinanceSignResultCallback(SignStartListener signStartListener) {
        this.signStartListener = signStartListener;
    }

    @Override
    public void onESSCResult(String s) {
        ESSCCallBackResultBean cardCalbackResult = JsonBean.fromJson(s, ESSCCallBackResultBean.class);
        // Only action type "036" counts as success; any other value, null included, goes to
        // onSignFailed. The SDK is closed in both branches before the callback runs.
        if ("036".equals(cardCalbackResult.getActionType())) {
            EsscSDK.getInstance().closeSDK();
            signStartListener.callback.onSignSuccess();
        } else {
            EsscSDK.getInstance().closeSDK();
            signStartListener.callback.onSignFailed();
        }
    }
}
