/*
 * Callbacks a screen provides for toasts, moving to the next step, and the result of a data load.
 */
package cn.com.solvovex.mhsc.models_dongying.bank.tg_pay.fragment;

import com.solvovex.framework.util.DataObject;

public interface TgPayView {

    public void showToast(Object message);

    public void onNextStep(Object nextStepName);

    public void onDataLoaded(DataObject dataObject);

    public void onLoadFailed(Object error);

}
