/*
 * Callback pair for the success or failure of a submit, each with an untyped argument.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

public interface ApplyCardActionListener {
    void onSubmitSuccess(Object arg);

    void onSubmitFail(Object arg);
}
