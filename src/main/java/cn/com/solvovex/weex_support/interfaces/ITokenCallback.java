/*
 * Receives a parameter map once a token is obtained for ITokenHandler.
 */
package cn.com.solvovex.weex_support.interfaces;

import java.util.Map;

public interface ITokenCallback {
    void onGetTokenSuccess(Map<String, Object> params);
}
