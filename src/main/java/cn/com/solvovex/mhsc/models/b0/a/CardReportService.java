/*
 * Issues card-related requests to the secure API through the activity's HttpRequestManager, and
 * each call first sets whether the manager shows a progress dialog. getCard, getCardWhJg and
 * cancelReportLoss post with the activity as tag and pass results to ResponseDealer: exceptions go
 * to dealException, response strings go to dealResponse, and cancellation goes directly to the
 * listener's onCancel. reportLossTemporarily instead hands the listener to the manager's post
 * method, which leaves result handling to it. The card number and card token are sent as "kh" and
 * "kzt" only when non-null.
 */
package cn.com.solvovex.mhsc.models.b0.a;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.log.LogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class CardReportService {
    private static final String TAG = "Debug_" + CardReportService.class.getSimpleName();

    public static void getCard(final BaseActivity activity, boolean showDialog, final ResponseDealer.DealResponseListener listener) {
        final String url = BaseApplication.apiRoot + "secure/businessQuery/getCard";
        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        // The dialog flag is set on the manager before posting so that it applies to this request.
        requestManager.setShowDialog(showDialog);
        // The parameter map is empty, so the request carries no card identifier.
        requestManager.postWithTag(activity, true, url, new HashMap<String, String>(), new HttpRequestManager.HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseDealer.dealException(e, listener);
            }

            // Completion only writes a verbose log line and the listener is not told, so the
            // listener learns the outcome only through dealResponse, dealException or onCancel.
            @Override
            public void onComplete() {
                LogUtils.v(TAG, "OnErrorStartLoginActivity");
            }

            @Override
            public void onResponse2(String response) {
                ResponseDealer.dealResponse(response, listener);
            }

            // Cancellation goes straight to the listener, unlike failures and responses, which
            // pass through ResponseDealer.
            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public static void getCardWhJg(final BaseActivity activity, boolean showDialog, final ResponseDealer.DealResponseListener listener) {
        final String url = BaseApplication.apiRoot + "secure/businessQuery/getCardWhJg";
        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        requestManager.setShowDialog(showDialog);
        // Same flow as getCard, but against the getCardWhJg endpoint and with its own empty
        // parameter map.
        requestManager.postWithTag(activity, true, url, new HashMap<String, String>(), new HttpRequestManager.HttpCallback() {


            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseDealer.dealException(e, listener);
            }

            @Override
            public void onComplete() {
                LogUtils.v(TAG, "OnErrorStartLoginActivity");
            }

            @Override
            public void onResponse2(String response) {
                ResponseDealer.dealResponse(response, listener);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public static void reportLossTemporarily(BaseActivity activity, String cardNo, boolean showDialog, final ResponseDealer.DealResponseListener listener) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/interimReportLoss";
        HashMap<String, String> params = new HashMap<>();
        // With a null card number the "kh" key is left out entirely, so an empty map is sent.
        if (cardNo != null)
            params.put("kh", cardNo);

        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        requestManager.setShowDialog(showDialog);
        // Unlike the other calls here, the listener is passed to post directly with no local
        // callback, so this class adds no cancel or completion handling.
        requestManager.post(url, params, listener);
    }

    public static void cancelReportLoss(final BaseActivity activity, String cardToken, boolean showDialog, final ResponseDealer.DealResponseListener listener) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/cancelReportLoss";
        HashMap<String, String> params = new HashMap<>();
        // With a null token the "kzt" key is left out, so the map stays empty.
        if (cardToken != null)
            params.put("kzt", cardToken);

        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        requestManager.setShowDialog(showDialog);
        requestManager.postWithTag(activity, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseDealer.dealException(e, listener);
            }

            @Override
            public void onComplete() {
                LogUtils.v(TAG, "OnErrorStartLoginActivity");

            }

            @Override
            public void onResponse2(String response) {
                ResponseDealer.dealResponse(response, listener);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

}
