/*
 * View that, besides showing progress, can be told to retry.
 */
package cn.com.solvovex.mhsc.identify.view;

public interface RetryView extends BaseView {
    // 重试
    void onRetry();
}
