/*
 * Callback a screen implements to learn that a verification step finished.
 */
package cn.com.solvovex.mhsc.identify.view;

public interface IdentifyStepView {
    void onStepDone();
}
