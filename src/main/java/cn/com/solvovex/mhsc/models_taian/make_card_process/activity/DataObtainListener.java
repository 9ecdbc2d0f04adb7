/*
 * Callback pair that reports either a failed or a successful data load.
 */
package cn.com.solvovex.mhsc.models_taian.make_card_process.activity;

public interface DataObtainListener {
    void onObtainFail(Object object);
    void onObtainSuccess(Object object);
}
