/*
 * Callback pair for the success or failure of a recognition, each with an untyped argument.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

public interface ApplyCardEventListener {
    void onRecognizeSuccess(Object arg);

    void onRecognizeFail(Object arg);
}
