/*
 * Asks the host for a short token, delivered through IShortTokenCallBack.
 */
package cn.com.solvovex.weex_support.interfaces;

public interface IRequestTokenHandler {
    void requestToken(IShortTokenCallBack callBack);
}
