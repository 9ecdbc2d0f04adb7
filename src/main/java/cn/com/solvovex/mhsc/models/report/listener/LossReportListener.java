/*
 * Callback that receives the front and back images as two strings.
 */
package cn.com.solvovex.mhsc.models.report.listener;

/**
 * 挂失时身份证正反面拍摄完成，交回两面照片的Base64文本
 */
public interface LossReportListener {
    void onLossReport(String frontImageData, String backImageData);
}
