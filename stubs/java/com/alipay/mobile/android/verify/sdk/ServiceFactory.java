// Stand-in for Alipay identity verification (com.alipay.mobile.android.verify.sdk), which no
// registry serves: an outside identity service, so a plain stand-in.
// The service cannot be reached from here, so a verification answers, on the main thread, not
// verified (resultStatus "4000"), unless a test has set the answer with setResultStatus.
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    private static String resultStatus = "4000";

    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    /** For tests: the answer the next verifications give. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public void startService(Context context, JSONObject request, final ICallback callback) {
        final Map<String, String> response = new HashMap<>();
        response.put("resultStatus", resultStatus);
        response.put("certifyId", request == null ? null : request.getString("certifyId"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
    }
}
