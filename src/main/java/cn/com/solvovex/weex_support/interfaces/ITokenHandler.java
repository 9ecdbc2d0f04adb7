/*
 * Notified when a token has expired; reports back through the given ITokenCallback.
 */
package cn.com.solvovex.weex_support.interfaces;

public interface ITokenHandler {
    void onTokenExpired(ITokenCallback callback);
}
