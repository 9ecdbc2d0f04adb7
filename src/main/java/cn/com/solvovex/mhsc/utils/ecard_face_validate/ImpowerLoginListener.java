/*
 * Handles the reply to the delegated-login request. The reply is parsed twice: the outer SignBean
 * carries a JSON string in its data field, which is parsed again into signData. The sign value in
 * signData becomes the query string of the SDK login page. An error only shows a toast and leaves
 * the activity open.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.SignBean;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;

class ImpowerLoginListener extends SimpleDealListener {
    final BaseActivity activity;
    final EcardSignManager.SignCallback callback;

    ImpowerLoginListener(EcardSignManager manger, BaseActivity activity, EcardSignManager.SignCallback callback){
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public void onError(String message) {
        ToastUtils2.showShortToast(message);
    }

    @Override
    public void onSuccess(String data) {
        SignBean signBean = JsonBean.fromJson(data, SignBean.class);
        String jsonData=signBean.getData();
        SignBean.signData signData=JsonBean.fromJson(jsonData, SignBean.signData.class);
        // ImpowerLoginResultListener receives the page result and reads the activity and callback
        // from this listener.
        EsscSDK.getInstance().startSdk(activity, Biap.getInstance().getImpowerLogin()+"?"+signData.getSign(), new ImpowerLoginResultListener(this));
    }

}
