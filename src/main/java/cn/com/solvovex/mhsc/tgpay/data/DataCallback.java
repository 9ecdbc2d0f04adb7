package cn.com.solvovex.mhsc.tgpay.data;

/**
 * 用来获取数据的回调
 */

public interface DataCallback {
    /**
     * 成功回调
     */
    void onSuccess(Object object);

    /**
     * 失败回调
     */
    void onError(Object object);
}
