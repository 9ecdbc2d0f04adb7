package cn.com.solvovex.mhsc.cardprogress.api;

/**
 * CardProgressApi never calls this for a cancelled request.
 */
public interface ProgressCallback {
    /**
     * @param isSuccess    是否成功
     * @param obj 如果成功 obj是 dataObject，否则是 null 或错误信息
     */
    void onResult(boolean isSuccess, Object obj);
}
