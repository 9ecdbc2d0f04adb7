/*
 * Submits collected card information and reports the save result to a confirmation view. The
 * constructor builds a CardInfoSaver from the activity and the same view cast to
 * YkInfoCollectBaseFragment. submit passes its argument, together with a FlowCallback, to
 * saveCardInfo, and that callback routes each status to the view's save-failed or save-succeeded
 * method.
 */
package cn.com.solvovex.mhsc.acquisition.presenter;

import cn.com.solvovex.mhsc.secureflow.CardInfoSaver;
import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.SaveCallback;
import cn.com.solvovex.mhsc.models_yingkou.acquisition_information.fragment.YkInfoCollectBaseFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 确认提交界面的Presenter
 */
public class InfoSubmitPresenter {
    // 确认提交的Fragment视图
    private SaveCallback fragmentView;
    // 处理流程状态的Controller
    private final CardInfoSaver model;

    public InfoSubmitPresenter(SaveCallback view, BaseActivity activity) {
        fragmentView = view;
        // Throws ClassCastException unless the SaveCallback is also a YkInfoCollectBaseFragment.
        model = new CardInfoSaver(activity, (YkInfoCollectBaseFragment) view);
    }
    /**
     * 提交信息
     *
     */

    public void submit(Object callback) {
        // The caller's object is passed through untouched as the first argument, and the view only
        // hears back through this FlowCallback.
        model.saveCardInfo(callback, new FlowCallback() {
            @Override
            public void onFailure(Object newStatus) {
                fragmentView.onSaveFailed(newStatus);
            }

            @Override
            public void onSuccess(Object newStatus) {
                fragmentView.onSaveSucceeded(newStatus);
            }
        });
    }
}
