/*
 * Runs a request for WXNetWorkModule with string-only parameters and reports through
 * INetWorkCallBack.
 */
package cn.com.solvovex.weex_support.interfaces;

import android.content.Context;

import java.util.HashMap;

public interface INetWorkHandler {
    void networkRequest(Context context, String url, HashMap<String,String> params, INetWorkCallBack callBack);
}
