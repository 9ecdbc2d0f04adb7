/*
 * Opens KeepInformationActivity only if the device reports a network connection and a POST to
 * BaseApplication.perNatlUrl, sent with an empty parameter map, succeeds. getTargetClass names the
 * screen, and onIntercepted starts it from the request's success callback.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.content.Context;
import android.widget.Toast;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.view.activity.KeepInformationActivity;

import java.util.HashMap;

public class KeepInformationRequest extends ActivityLauncher {

    public KeepInformationRequest(Context context) {
        super(context);
    }

    @Override
    protected boolean shouldIntercept() {
        return true;
    }

    @Override
    protected void onIntercepted() {
        // With no network, no request is sent; the toast appears only when a context is present.
        if (!SystemUtils.isNetworkAvailable(context)) {
            if (context != null) {
                String noNetMsg = context.getResources().getString(R.string.network_isnot_available);
                Toast.makeText(context, noNetMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The launch happens later, inside onSuccess; the response text is never read.
        HttpRequestManager.getInstance(context).post(BaseApplication.perNatlUrl, new HashMap<>(), new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                launchActivity();
            }

            // A failed request opens nothing and shows no message.
            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    protected Class getTargetClass() {
        return KeepInformationActivity.class;
    }
}
