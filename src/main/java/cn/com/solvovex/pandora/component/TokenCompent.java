/*
 * Defines the services a host app supplies to web controllers: page parameters, token, user info
 * and app config, plus requests to open a view and to share files. The four getters answer
 * asynchronously through the nested listener interfaces, each with a success and a failure
 * callback. The view and share methods take a flat string map and return nothing.
 */
package cn.com.solvovex.pandora.component;

import java.util.HashMap;

import org.json.JSONObject;

public interface TokenCompent extends BaseCompent {
    /**
     * 获取页面参数
     *
     * @param listener getParaForViewListener
     */
    void getParaForView(getParaForViewListener listener);

    /**
     * Answers through TokenListener; onError carries a text message instead of a token.
     */
    void getToken(TokenListener listener);

    void getUserInfo(UserInfoListener listener);

    void getAppConfig(AppConfigListener listener);

    /**
     * The map built by DeviceController for this call holds a single "url" entry.
     */
    void openNewView(HashMap<String, String> urlMap);

    /**
     * 文件分享的方法
     *
     * @param fileMap 包括文件的url、para、responseTarget、system、文件名和文件类型
     */
    void shareFileByRequestInterface(HashMap<String, String> fileMap);

    /**
     * 下载文件并分享
     *
     * @param map 中包括文件的url、文件的标题，以及文件类型
     */
    void shareDownLoadFile(HashMap<String, String> map);

    /**
     * 分享文件
     *
     * @param map 中包括内容、文件名、标题、url、base64以及文件类型
     */
    void shareFile(HashMap<String, String> map);

    /**
     * 获取页面参数的监听接口
     */
    interface getParaForViewListener {
        /**
         * 获取页面参数的方法，成功后回调该方法
         *
         * @param json 页面参数的JSON
         */
        void onSuccess(JSONObject json);

        /**
         * 获取页面参数的方法，失败后回调该方法
         *
         * @param error 错误信息
         */
        void onFail(String error);
    }

    interface TokenListener {
        /**
         * 调用获取token的方法，成功后回调该方法
         *
         * @param token 获取到的token
         */
        void onSuccess(String token);

        /**
         * 调用获取token的方法，失败后回调该方法
         *
         * @param error 错误
         */
        void onError(String error);
    }

    interface UserInfoListener {
        /**
         * 获取用户信息的方法，成功后回调此方法
         */
        void onSuccess(JSONObject userInfo);

        /**
         * 获取用户信息的方法，失败后回调此方法
         */
        void onError(String error);
    }

    interface AppConfigListener {
        /**
         * 获取应用配置的方法，成功后回调此方法
         */
        void onSuccess(JSONObject appConfigInfo);

        /**
         * 获取应用配置的方法，失败后回调此方法
         */
        void onError(String error);
    }
}
