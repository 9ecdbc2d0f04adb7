/*
 * Receives the index a user selects, plus a separate confirm signal.
 */
package cn.com.solvovex.mhsc.confirm;

public interface ConfirmCallback {
    void onSelect(int which);


    void confirm();
}
