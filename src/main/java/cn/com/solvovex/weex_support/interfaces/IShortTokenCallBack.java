/*
 * Receives the token string produced for an IRequestTokenHandler request.
 */
package cn.com.solvovex.weex_support.interfaces;

public interface IShortTokenCallBack {
    void requestShortTokenSuccess(String token);
}
