/*
 * Receives the outcome of a card application check: either a refusal with an optional payload, or
 * permission to apply.
 */
package cn.com.solvovex.mhsc.cardapply;

public interface CardApplyListener {
    void onCannotApply(Object obj);
    void onCanApply();
}
