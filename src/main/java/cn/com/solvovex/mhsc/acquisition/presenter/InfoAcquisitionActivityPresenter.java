/*
 * Starts a new acquisition process and passes its outcome to a view. The constructor keeps the
 * view as the callback target and builds a ProcessStarter from the same object seen as an
 * activity. startAcquisition gives ProcessStarter an anonymous FlowCallback that forwards each
 * status object unchanged to the view's fail or success method.
 */
package cn.com.solvovex.mhsc.acquisition.presenter;

import cn.com.solvovex.mhsc.secureflow.ProcessStarter;
import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.activity.StartProcessCallback;
import cn.com.solvovex.mhsc.models_yingkou.acquisition_information.activity.YkInformationAcquisitionActivity;

/**
 * <p/>
 * Acquisition流程的启动类
 */
public class InfoAcquisitionActivityPresenter {

    /**
     * 接收流程启动结果的activityView(须为YkInformationAcquisitionActivity的实例)
     */
    private StartProcessCallback activityView;
    /**
     * activityView对应的model: ProcessStarter
     */
    private ProcessStarter model;

    public InfoAcquisitionActivityPresenter(StartProcessCallback view) {
        this.activityView = view;
        // The cast throws ClassCastException for any other StartProcessCallback implementation, so
        // construction fails before a model is created.
        YkInformationAcquisitionActivity activity = (YkInformationAcquisitionActivity) view;
        this.model = new ProcessStarter(activity);
    }

    /**
     * 启动流程，并把结果回调到activityView
     */
    public void startAcquisition() {
        model.startProcess(new FlowCallback() {
            @Override
            public void onFailure(Object newStatus) {
                activityView.onStartNewProcessFail(newStatus);
            }

            @Override
            public void onSuccess(Object newStatus) {
                activityView.onStartNewProcessSuccess(newStatus);
            }
        });
    }
}
