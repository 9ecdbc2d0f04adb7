/*
 * Fetches the home module layout data for the current customer and caches it in AppPreferences
 * under a logged-in or logged-out key. fetch builds a flavor-specific HomeModuleInfoRequest into a
 * static field and sends it through CommonApi.getHomeModuleInfo. It then maps the outcome onto the
 * caller's ResultCallback. The failure handlers read that static field back to decide between
 * reporting an error and reporting a fallback success.
 */
package cn.com.solvovex.mhsc.base.homemodule;

import android.support.annotation.Nullable;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class HomeModuleInfoFetcher {
    /**
     * Static and shared by all fetch calls; each call overwrites it before sending.
     */
    private static HomeModuleInfoRequest request;

    public static void fetch(final BaseActivity activity, boolean showDialog, final ResultCallback callback) {
        // aLaEr sends state, id and user type. ganSu sends state, id, a system type ("nosystem"
        // unless the state is "match") and the login username. Other flavors send state and id.
        if (Flavor.aLaEr.match()) {
            request = new HomeModuleInfoRequest(UserStatusPrefs.getInstance(activity).getCustomerState(),
                    UserStatusPrefs.getInstance(activity).getCustomerId(),
                    UserStatusPrefs.getInstance(activity).getUserType());
        } else if (Flavor.ganSu.match()) {
            if (!UserStatusPrefs.getInstance(activity).getCustomerState().equals("match")) {
                request = new HomeModuleInfoRequest(UserStatusPrefs.getInstance(activity).getCustomerState(),
                        UserStatusPrefs.getInstance(activity).getCustomerId(),
                        "nosystem",
                        UserLoginStore.getInstance().getUsername());
            } else {
                request = new HomeModuleInfoRequest(UserStatusPrefs.getInstance(activity).getCustomerState(),
                        UserStatusPrefs.getInstance(activity).getCustomerId(),
                        UserStatusPrefs.getInstance(activity).getSystem(),
                        UserLoginStore.getInstance().getUsername());
            }
        } else {
            request = new HomeModuleInfoRequest(UserStatusPrefs.getInstance(activity).getCustomerState(),
                    UserStatusPrefs.getInstance(activity).getCustomerId());
        }
        // Unlike getFunctionList, this call takes showDialog before the activity.
        CommonApi.getHomeModuleInfo(showDialog, activity, request, new ResponseDealer.DealResponseListener() {

            @Override
            public void onCancel() {
                // Cancellation goes to onException with a fixed message.
                callback.onException("已取消");
            }

            @Override
            public void onException(@Nullable Exception e, String type, @Nullable String data) {
                // The type string is shown as a toast before a callback is chosen.
                ToastUtils2.showShortToastInContext(activity, type);
                // With state "match" the failure is reported as an error. Otherwise, if a
                // non-empty logged-out cache is stored, onSuccess receives the failure's data
                // argument; if no such cache exists, no callback is made.
                if ("match".equals(request.getCustomerstate())) {
                    callback.onError(type);
                } else {
                    if (AppPreferences.getHomeModuleJsonNotLogin() != null && !AppPreferences.getHomeModuleJsonNotLogin().isEmpty()) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(String type, String data) {
                ToastUtils2.showShortToastInContext(activity, type);
                if ("match".equals(request.getCustomerstate())) {
                    callback.onError(type);
                } else {
                    if (AppPreferences.getHomeModuleJsonNotLogin() != null && !AppPreferences.getHomeModuleJsonNotLogin().isEmpty()) {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onSuccess(String responseStr) {
                // The login state at response time picks the cache key that HomeModuleViewLoader
                // later reads.
                if (UserLoginStore.getInstance().isLogin()) {
                    AppPreferences.setHomeModuleJsonLogin(responseStr);
                } else {
                    AppPreferences.setHomeModuleJsonNotLogin(responseStr);
                }
                callback.onSuccess(responseStr);
            }
        });
    }

}
