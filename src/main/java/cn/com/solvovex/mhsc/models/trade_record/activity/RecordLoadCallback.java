package cn.com.solvovex.mhsc.models.trade_record.activity;

/**
 * Description: 交易记录数据加载回调
 */
public interface RecordLoadCallback {
    /**
     * 刷新结束
     */
    void onRefreshDone(Object tag);

    /**
     * 请求出错
     */
    void onRequestError(Object msg);

    /**
     * 上拉翻页，加载下一页返回
     */
    void onPageLoaded(Object object);

    /**
     * 加载失败返回
     */
    void onLoadFailed(Object obj);

    /**
     * 首次加载成功返回
     */
    void onDataLoaded(Object object);
}
