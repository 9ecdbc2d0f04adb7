/*
 * Entry point for applying for a card: start runs the check through CardApplyStarter. When the
 * check allows it, InformationAcquisitionActivity is opened from the held activity. When it
 * refuses, the result is logged and a toast may be shown.
 */
package cn.com.solvovex.mhsc.cardapply;

import android.content.Intent;

import cn.com.solvovex.mhsc.models_taian.acquisition_information.activity.InformationAcquisitionActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CardApplyPresenter implements CardApplyListener {
    private static final String TAG = "Debug_" + CardApplyPresenter.class.getSimpleName();

    private BaseActivity activity;
    private CardApplyStarter checker;

    public CardApplyPresenter(BaseActivity activity) {
        this.activity = activity;
        this.checker = new CardApplyStarter(this, activity);
    }

    private void startCheck() {
        checker.check();
    }

    private void openAcquisitionPage() {
        Intent intent = new Intent(activity, InformationAcquisitionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCannotApply(Object obj) {
        // Through CardApplyStarter, every failure path in CardApplyChecker passes null, so the
        // toast appears only for callers that supply a payload.
        if (null != obj) {
            ToastUtils2.forActivity(activity).showShort("" + obj);
        }
        Logger2.debug(TAG, "onCannotApply");
    }

    @Override
    public void onCanApply() {
        openAcquisitionPage();
    }

    public void start() {
        startCheck();
    }
}
