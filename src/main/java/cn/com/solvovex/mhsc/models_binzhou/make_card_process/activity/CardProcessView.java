/*
 * Callbacks through which a presenter reports either an error or status data to a screen.
 */
package cn.com.solvovex.mhsc.models_binzhou.make_card_process.activity;

public interface CardProcessView {

    void showError(Object msg);
    void showStatus(Object value);

}
