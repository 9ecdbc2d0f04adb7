/*
 * Reports a loader request's outcome: an error, a cancellation, or the loaded data.
 */
package cn.com.solvovex.mhsc.articles.fetch;

public interface LoadCallback {

    void onError(Object errorMsg);

    void onCancelled(Object errorMsg);

    void onSuccess(Object obj);

}
