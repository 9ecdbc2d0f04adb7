/*
 * A host-implemented request hook: sendRequest takes a URL and a string parameter map, then
 * answers through onSuccess with JSON or through onError with a message.
 */
package cn.com.solvovex.pandora.component;

import java.util.HashMap;

public interface HttpCompent extends BaseCompent {
    /**
     * 由宿主应用发送网络请求
     *
     * @param url      请求地址
     * @param paramter 请求参数
     */
    void sendRequest(String url, HashMap<String, String> paramter, HttpResultListener listener);

    interface HttpResultListener {
        void onSuccess(String json);

        void onError(String msg);
    }
}
