/*
 * Handles the reply to the face-validation request from EcardSignManager.requestFaceValidate. On
 * success, it opens the SDK face page built from Biap's face URL and the returned parameters, with
 * the app's primary colour as the title colour. FaceValidateResultListener then receives the
 * page's result. On failure, it shows the message, and closing the alert finishes the activity
 * through DialogCloseListener.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.ecard_new.bean.ECardSign;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;

import android.support.v4.content.ContextCompat;

class FaceValidateListener extends SimpleDealListener {
    /**
     * The helper listeners created here read these fields.
     */
    final BaseActivity activity;
    final EcardSignManager.SignCallback callback;

    FaceValidateListener(EcardSignManager manger, BaseActivity activity, EcardSignManager.SignCallback callback){
        this.activity = activity;
        this.callback = callback;
    }
    @Override
    public void onError(String message) {
        activity.dialogAlert(message,new DialogCloseListener(this));
    }

    @Override
    public void onSuccess(String data) {
        ECardSign ecardSign = JsonBean.fromJson(data, ECardSign.class);
        EsscSDK esscSDK = EsscSDK.getInstance();
        esscSDK.setTitleColor("#" + Integer.toHexString(ContextCompat.getColor(activity, R.color.colorPrimary)));
        esscSDK.startSdk(activity, Biap.getInstance().getFaceValidate() + "?" +  ecardSign.getUrlparams(), new FaceValidateResultListener(this));
    }
}
