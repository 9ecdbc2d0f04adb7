/*
 * View contract for identity verification screens that can show progress.
 */
package cn.com.solvovex.mhsc.identify.view;

/**
 * 身份陪证相关view需要实现的接口
 */
public interface BaseView {
    void showProgress();
}
