/*
 * Sends the front and back ID-card images to IdCardPhotoSubmitter and relays the outcome to the
 * listener as onRecognizeSuccess or onRecognizeFail, passing each result object unchanged.
 */
package cn.com.solvovex.mhsc.apply.card.presenter;

import cn.com.solvovex.mhsc.applycard.submit.IdCardPhotoSubmitter;
import cn.com.solvovex.mhsc.applycard.submit.ResultCallback;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardCaptureIDCardFragment;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardEventListener;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 制卡申请——身份证拍照界面
 */
public class CaptureIdCardPresenter {
    private ApplyCardEventListener fragment;
    private IdCardPhotoSubmitter service;

    public CaptureIdCardPresenter(ApplyCardEventListener fragment, BaseActivity activity) {
        this.fragment = fragment;
        // The listener must also be an ApplyCardCaptureIDCardFragment, otherwise this cast throws
        // ClassCastException in the constructor.
        service = new IdCardPhotoSubmitter(activity, (ApplyCardCaptureIDCardFragment) fragment);
    }

    public void recognize(String imgFront, String imgBack) {
        // Both images go in one saveIdCardPhotos call, so a single success or failure covers the
        // pair.
        service.saveIdCardPhotos(imgFront, imgBack, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                fragment.onRecognizeFail(result);
            }

            @Override
            public void onSuccess(Object result) {
                fragment.onRecognizeSuccess(result);
            }
        });
    }
}
