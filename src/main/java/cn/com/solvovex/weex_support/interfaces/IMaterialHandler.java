/*
 * Receives FunctionModule.submitBusiness's parameter string, fragment name and finished flag
 * before the page closes.
 */
package cn.com.solvovex.weex_support.interfaces;

public interface IMaterialHandler {
    void uploadMaterial(String paramsString, String fragementName, boolean isFinished);
}
