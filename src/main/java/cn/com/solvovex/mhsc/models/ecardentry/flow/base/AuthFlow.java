/*
 * Contract for a multi-step authorization flow that reports its outcome through an
 * AuthFlowCallback.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.base;

public interface AuthFlow {
    void start2(AuthFlowCallback callback);
}
