/*
 * Submits a photo payload through PhotoSaver and passes the failure or success payload to the
 * SaveResultListener unchanged.
 */
package cn.com.solvovex.mhsc.acquisition.flow;

import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.flow.PhotoSaver;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.InfoCollectPhotoFragment;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.SaveResultListener;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class PhotoPresenter {
    private SaveResultListener view;

    private final PhotoSaver presenter;

    /**
     * The listener must also be an InfoCollectPhotoFragment, because the same object is cast and
     * handed to PhotoSaver; otherwise the cast throws ClassCastException.
     */
    public PhotoPresenter(SaveResultListener view, BaseActivity activity) {
        this.view = view;
        presenter = new PhotoSaver(activity, (InfoCollectPhotoFragment)view);
    }

    public void submitPhotos(Object obj) {
        presenter.savePhoto(obj, new FlowCallback() {
            @Override
            public void onFailure(Object param) {
                view.onSaveFailed(param);
            }

            @Override
            public void onSuccess(Object param) {
                view.onSaveSucceeded(param);
            }
        });
    }
}
