package cn.com.solvovex.mhsc.models.trade_record.activity;

/**
 * Description: 社保卡交易记录界面
 */
public interface TransactionRecordView {
    /**
     * 刷新结束
     */
    void onRefreshDone(Object tag);

    /**
     * 请求出错
     */
    void onRequestError(Object msg);

    /**
     * 上拉翻页请求数据返回
     */
    void onPageLoaded(Object objec);

    /**
     * 加载失败
     */
    void onLoadFailed(Object msg);

    /**
     * 首次加载记录返回
     */
    void onDataLoaded(Object object);
}
