/*
 * Fetches a pair of addresses, url and hiddenurl, through CommonApi.requestHealthUrl, saves both
 * in AppPreferences and reports the outcome to an optional callback. getStoredUrl reads the saved
 * url back, and clearStoredUrls blanks both entries.
 */
package cn.com.solvovex.mhsc.payment;

import android.widget.Toast;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

/**
 * 请求并在本地保存 url 与 hiddenurl。
 */
public class PayUrlHelper {
    private static final String TAG = "Debug_" + PayUrlHelper.class.getSimpleName();

    public interface PayUrlCallback {
        /**
         * @param url       返回的 url
         * @param hiddenUrl 返回的 hiddenurl
         */
        void onSuccess3(String url, String hiddenUrl);
        /**
         * Receives the request's error text, or a fixed message when the request is cancelled or
         * the reply cannot be read.
         */
        void onError2(String toastMsg);
    }

    public static String getStoredUrl() {
        // Returns what the last successful request saved, or an empty string after
        // clearStoredUrls.
        return AppPreferences.getWebHealthUrl();
    }

    /**
     * 仅当 MainTabController.isHomeCard() 为真时请求并保存 url。
     */
    public static void requestPayUrlIfEnabled(BaseActivity activity) {
        if (!MainTabController.isHomeCard()) {
            return;
        }
        requestPayUrl(activity, null);
    }

    /**
     * 清空本地保存的 url 与 hiddenurl
     */
    public static void clearStoredUrls() {
        AppPreferences.setWebHealthUrl("");
        AppPreferences.setHiddenWebHealthUrl("");
    }

    /**
     * 请求 url 与 hiddenurl，成功后写入 AppPreferences 并回调。
     */
    public static void requestPayUrl(BaseActivity activity, PayUrlCallback callback) {
        // The callback may be null, as requestPayUrlIfEnabled passes, so every branch checks it
        // before use.
        CommonApi.requestHealthUrl(activity, true, new SimpleDealListener() {
            @Override
            public void onError(String toastMsg) {
                // Errors and unreadable replies are toasted here as well as passed on, while a
                // cancel is reported only to the callback.
                Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onError2(toastMsg);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onError2("请求已取消");
                }
            }

            @Override
            public void onSuccess(String body) {
                try {
                    DataObject dataObject = DataObject.parseJSON(body);
                    String url = dataObject.getString("url");
                    String hiddenUrl = dataObject.getString("hiddenurl");
                    // Both keys are read before either is saved. If parsing or reading a key
                    // throws, the stored pair is left untouched.
                    AppPreferences.setWebHealthUrl(url);
                    AppPreferences.setHiddenWebHealthUrl(hiddenUrl);
                    if (callback != null) {
                        callback.onSuccess3(url, hiddenUrl);
                    }
                } catch (Exception e) {
                    LogUtils2.error(TAG, e.getMessage(), e);
                    Toast.makeText(activity, "服务器参数错误", Toast.LENGTH_SHORT).show();
                    if (callback != null) {
                        callback.onError2("服务器参数错误");
                    }
                }
            }
        });
    }
}
