/*
 * Result sink for INetWorkHandler; WXNetWorkModule maps each method onto a Weex callback.
 */
package cn.com.solvovex.weex_support.interfaces;

import java.util.Map;

public interface INetWorkCallBack {

    void netWorkSuccess(Map<String,Object> result);

    void netWorkFail(Map<String,Object> result);
}
