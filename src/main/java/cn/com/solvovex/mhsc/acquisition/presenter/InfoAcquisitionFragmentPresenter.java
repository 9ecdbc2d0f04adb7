/*
 * Connects a photo-upload fragment view to a BankFlowController so the fragment can abort the flow
 * or query person info. The constructor stores the view and builds the controller from the
 * activity plus the same view cast to YkInfoCollectBaseFragment. Each public method hands the
 * controller an anonymous FlowCallback that forwards the status object to one view method.
 */
package cn.com.solvovex.mhsc.acquisition.presenter;

import cn.com.solvovex.mhsc.secureflow.BankFlowController;
import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.PhotoUploadView;
import cn.com.solvovex.mhsc.models_yingkou.acquisition_information.fragment.YkInfoCollectBaseFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * Acquisition流程的Fragment处理的Presenter
 */
public class InfoAcquisitionFragmentPresenter {
    // 该Fragment对应的视图
    private PhotoUploadView fragmentView;
    // 处理流程状态的Controller
    private final BankFlowController model;

    public InfoAcquisitionFragmentPresenter(PhotoUploadView view, BaseActivity activity) {
        fragmentView = view;
        // Throws ClassCastException unless the PhotoUploadView is also a
        // YkInfoCollectBaseFragment.
        model = new BankFlowController(activity, (YkInfoCollectBaseFragment) view);
    }

    /**
     * 放弃当前流程
     *
     */
    public void abort()
    {
        model.goAbort(new FlowCallback() {
            @Override
            public void onFailure(Object newStatus) {
                // A failed abort is reported as a warning, and a successful one sends the view to
                // onPrepare.
                fragmentView.onWarning(newStatus);
            }

            @Override
            public void onSuccess(Object newStatus) {
                fragmentView.onPrepare(newStatus);
            }
        });
    }

    /**
     * 按选择的项查询信息
     * @param mode 选择的项
     */
    public void selectItem(int mode)
    {
        // mode is passed through unchecked, so its valid range is set by queryPersonInfo.
        model.queryPersonInfo(mode, new FlowCallback() {
            @Override
            public void onFailure(Object newStatus) {
                // Query failure reaches the view through onStart and success through onRetry.
                fragmentView.onStart(newStatus);
            }

            @Override
            public void onSuccess(Object newStatus) {
                fragmentView.onRetry(newStatus);
            }
        });
    }
}
