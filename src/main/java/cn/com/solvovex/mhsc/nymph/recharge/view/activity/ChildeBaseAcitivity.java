/*
 * Base for the recharge activities: holds hospital id and name for subclasses and makes each one
 * accept a resume callback.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.activity;

import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.CompleteCallback;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public abstract class ChildeBaseAcitivity extends BaseActivity {
    public String hospitalId;
    public String hospitalName;
    public abstract void setOnResumeCallListener(CompleteCallback listener);
}
