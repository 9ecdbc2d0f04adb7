package cn.com.solvovex.mhsc.cancelcard.view;

/**
 * 注销卡界面
 */
public interface CancelCardView {
    // 显示用户信息
    void showCardInfo(String userName, String cardNo, String balance);

    // 显示结果信息
    void showResult(String businessId, String msg);

    // 二次确认
    // 显示用户信息 机构信息
    void showConfirm(String userName, String cardNo, String balance, String institutionName);
}
