/*
 * Saves a photo for the card application through PhotoSubmitter and relays the outcome to the
 * listener's onSubmitSuccess or onSubmitFail, passing each result object unchanged.
 */
package cn.com.solvovex.mhsc.apply.card.presenter;

import cn.com.solvovex.mhsc.applycard.submit.PhotoSubmitter;
import cn.com.solvovex.mhsc.applycard.submit.ResultCallback;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardCallbackListener;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardPhotoFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class PhotoPresenter {
    private ApplyCardCallbackListener fragment;
    private PhotoSubmitter service;


    public PhotoPresenter(ApplyCardCallbackListener fragment, BaseActivity activity) {
        this.fragment = fragment;
        // The listener must also be an ApplyCardPhotoFragment, or this cast throws
        // ClassCastException in the constructor.
        service = new PhotoSubmitter(activity, (ApplyCardPhotoFragment) fragment);
    }

    public void submit(Object params) {
        // params is handed to savePhoto without any checks in this class.
        service.savePhoto(params, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                fragment.onSubmitFail(result);
            }

            @Override
            public void onSuccess(Object result) {
                fragment.onSubmitSuccess(result);
            }
        });
    }
}
