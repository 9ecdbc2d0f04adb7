/*
 * Callbacks through which the activity receives refresh, first-page, next-page, error and
 * load-failure results as untyped objects.
 */
package cn.com.solvovex.mhsc.models_dongying.trade_record.activity;

public interface TradeListView {

    /**
     * 刷新完成
     */
    void onRefreshFinished(Object result);

    void onError(Object result);

    void onMoreLoaded(Object result);

    void onLoadFailed(Object result);

    void onFirstPageLoaded(Object result);
}
