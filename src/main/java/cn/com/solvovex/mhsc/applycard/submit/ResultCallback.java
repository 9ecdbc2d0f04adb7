/*
 * Result contract for the submitters; both methods may receive null.
 */
package cn.com.solvovex.mhsc.applycard.submit;

public interface ResultCallback {
    public void onSuccess(Object obj);
    public void onFailure(Object obj);
}
