/*
 * Receives a flow's outcome: overall success, or a failing step with its error code and text. The
 * step may be null.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.base;

import android.support.annotation.Nullable;

import cn.com.solvovex.library.android.utils.atomictask.Step;

public interface AuthFlowCallback {
    void onSuccess();

    void onStepFailed(@Nullable Step step, int errorCode, String errorText);
}
