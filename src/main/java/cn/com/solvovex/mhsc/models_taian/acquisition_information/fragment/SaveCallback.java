/*
 * Two callbacks for the success and failure of a save.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

public interface SaveCallback {
    //保存成功时，从这个接口返回（参数视情况而定）
    void onSaveSucceeded(Object o);

    //保存失败时，从这个接口返回（参数视情况而定）
    void onSaveFailed(Object o);
}
