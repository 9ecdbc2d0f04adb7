/*
 * Searches yljg records on the common queryYljgInfo endpoint, filtered by yljglx and keyword and
 * paged by page and count, and hands the outcome to a ResponseDealer listener. The call first
 * cancels the activity's pending requests for this URL, then switches off the dialog on the
 * activity's HttpRequestManager and posts with the activity as tag. Failures go through
 * dealException, response bodies through dealResponse, and cancellation straight to the listener.
 */
package cn.com.solvovex.mhsc.business.hospital.api;

import android.support.annotation.NonNull;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class YljgInfoQuery {
    private static final String TAG = "Debug_" + YljgInfoQuery.class.getSimpleName();

    public static void queryYljgInfo(BaseActivity activity,
                                     @NonNull String yljglx,
                                     @NonNull String keyword,
                                     String page,
                                     String count,
                                     final ResponseDealer.DealResponseListener listener) {
        String url = BaseApplication.apiRoot + "common/businessQuery/queryYljgInfo";
        HashMap<String, String> params = new HashMap<>();
        params.put("yljglx", yljglx);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("count", count);
        // Cancels the activity's pending query first (each is tagged with the activity), so the
        // answer to an earlier search is not added to a new one's list.
        HttpRequestManager.getInstanceForActivity(activity).cancelRequests(url, activity);
        HttpRequestManager instance = HttpRequestManager.getInstanceForActivity(activity);
        // Must be set before postWithTag so this request runs without the dialog.
        instance.setShowDialog(false);
        instance.postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseDealer.dealException(e, listener);
            }

            @Override
            public void onResponse2(String response) {
                ResponseDealer.dealResponse(response, listener);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            // Left empty, so the listener learns how the request ended only through the three
            // callbacks above.
            @Override
            public void onComplete() {
            }
        });
    }
}
