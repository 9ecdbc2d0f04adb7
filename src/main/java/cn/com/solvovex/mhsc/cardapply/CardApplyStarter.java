/*
 * Bridges CardApplyChecker's FlowCallback to a CardApplyListener. A failure payload goes to
 * onCannotApply, and success calls onCanApply without the server message, which is dropped.
 */
package cn.com.solvovex.mhsc.cardapply;

import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

class CardApplyStarter {
    private CardApplyListener listener;
    private CardApplyChecker checker;

    CardApplyStarter(CardApplyListener listener, BaseActivity activity) {
        this.listener = listener;
        this.checker = new CardApplyChecker(activity);
    }

    /**
     * Each call creates a new FlowCallback and issues its own request.
     */
    void check() {

        checker.checkCanApply(new FlowCallback() {
            @Override
            public void onFailure(Object param) {
                listener.onCannotApply(param);
            }

            @Override
            public void onSuccess(Object param) {
                listener.onCanApply();
            }
        });
    }
}
