/*
 * Two-way outcome of a card-application eligibility check: allowed, or refused with a result.
 */
package cn.com.solvovex.mhsc.apply.card.check;

/**
 * 制卡申请条件检查结果回调
 */
public interface ApplyCardCallback {
    void onApplicable();

    void onCannotApply(Object result);
}
