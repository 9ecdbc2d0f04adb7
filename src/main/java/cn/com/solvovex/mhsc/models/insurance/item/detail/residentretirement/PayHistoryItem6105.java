package cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement;

/**
 * 渭南（6105）居民养老缴费历史的一行，与其他城市的缴费历史同样显示
 */
public class PayHistoryItem6105 extends PayHistoryItem {
}
