/*
 * Starts the card-application process through ProcessStarter and reports the outcome to the
 * ProcessListener's onProcessSuccess or onProcessFail, passing each result object unchanged.
 */
package cn.com.solvovex.mhsc.apply.card.presenter;

import cn.com.solvovex.mhsc.applycard.submit.ProcessStarter;
import cn.com.solvovex.mhsc.applycard.submit.ResultCallback;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.activity.ApplyMakeCardActivity;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.activity.ProcessListener;

/**
 * 制卡申请——开启申请流程
 */
public class ApplyProcessPresenter {

    private ProcessListener activity;
    private ProcessStarter process;

    public ApplyProcessPresenter(ProcessListener activity) {
        this.activity = activity;
        // The listener must actually be an ApplyMakeCardActivity; any other implementation makes
        // this cast throw ClassCastException in the constructor.
        ApplyMakeCardActivity applyActivity = (ApplyMakeCardActivity) activity;
        process = new ProcessStarter(applyActivity);
    }

    public void start() {
        process.startApplyProcess(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                activity.onProcessFail(result);
            }

            @Override
            public void onSuccess(Object result) {
                activity.onProcessSuccess(result);
            }
        });
    }
}
