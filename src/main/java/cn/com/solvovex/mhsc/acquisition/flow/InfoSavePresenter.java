/*
 * Forwards a save request to BasicInfoSaver and reports the outcome through SaveCallback, passing
 * the payload from either branch to the view unchanged.
 */
package cn.com.solvovex.mhsc.acquisition.flow;

import cn.com.solvovex.mhsc.flow.BasicInfoSaver;
import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.InfoCollectBaseFragment;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.SaveCallback;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class InfoSavePresenter {
    private SaveCallback view;

    private final BasicInfoSaver presenter;

    /**
     * The view object doubles as the saver's fragment, so it must also be an
     * InfoCollectBaseFragment or the cast throws ClassCastException.
     */
    public InfoSavePresenter(SaveCallback view, BaseActivity activity) {
        this.view = view;
        presenter = new BasicInfoSaver(activity, (InfoCollectBaseFragment)view);
    }

    public void save(Object obj) {
        presenter.saveBasicInfo(obj, new FlowCallback() {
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
