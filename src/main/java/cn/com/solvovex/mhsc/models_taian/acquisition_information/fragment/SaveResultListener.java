/*
 * Same two save callbacks, implemented by InfoCollectPhotoFragment to receive presenter results.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

public interface SaveResultListener {
    //保存成功时，从这个接口返回（参数视情况而定）
    void onSaveSucceeded(Object o);

    //保存失败时，从这个接口返回（参数视情况而定）
    void onSaveFailed(Object o);
}
