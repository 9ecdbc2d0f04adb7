/*
 * Eight callbacks for stages of a photo upload, each taking an untyped Object argument.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

public interface PhotoUploadView {
    void onStart(Object o);

    void onFinish(Object o);

    void onProgress(Object o);

    void onCancel(Object o);

    void onRetry(Object o);

    void onSuccess(Object o);

    void onWarning(Object o);

    void onPrepare(Object o);
}
