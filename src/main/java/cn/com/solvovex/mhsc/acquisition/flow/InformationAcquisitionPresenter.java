/*
 * Starts a new process through ProcessStarter and routes failure or success, with its payload,
 * back to the StartProcessCallback that created this presenter.
 */
package cn.com.solvovex.mhsc.acquisition.flow;

import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.flow.ProcessStarter;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.activity.InformationAcquisitionActivity;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.activity.StartProcessCallback;

public class InformationAcquisitionPresenter {
    private StartProcessCallback view;
    private ProcessStarter process;

    public InformationAcquisitionPresenter(StartProcessCallback view) {
        this.view = view;

        // The callback is reused as the activity, so only an InformationAcquisitionActivity can be
        // passed; any other implementation throws ClassCastException.
        InformationAcquisitionActivity activity = (InformationAcquisitionActivity) view;
        process = new ProcessStarter(activity);
    }

    public void startProcess() {
        process.startProcess(new FlowCallback() {
            @Override
            public void onFailure(Object param) {
                view.onStartNewProcessFail(param);
            }

            @Override
            public void onSuccess(Object param) {
                view.onStartNewProcessSuccess(param);
            }
        });
    }
}
