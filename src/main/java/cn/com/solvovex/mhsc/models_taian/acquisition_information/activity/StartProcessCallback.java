/*
 * Defines the two outcomes a process start reports back, success and failure, each with an untyped
 * result object.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.activity;

public interface StartProcessCallback {
    /**
     * 启动新流程成功回调
     */
    void onStartNewProcessSuccess(Object processResult);

    /**
     * 启动新流程失败回调
     */
    void onStartNewProcessFail(Object processResult);

}
