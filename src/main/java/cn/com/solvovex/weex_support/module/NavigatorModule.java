/*
 * Overrides Weex navigation: push opens a page by URL through an Intent, and pop handles
 * jump-to-root and multi-page pops through the host's IPopNPageHandler. push first lets a
 * registered activity nav-bar setter claim the request; otherwise it parses the JSON, supplies an
 * http scheme when the URL has none, and reads the intent action from the app's manifest
 * meta-data. It then copies every JSON field into String extras, adds the WEEX category and the
 * instance id, and starts the activity. Callbacks get MSG_SUCCESS or MSG_FAILED, and pop defers to
 * the inherited implementation whenever its own options do not apply.
 */
package cn.com.solvovex.weex_support.module;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.solvovex.weex_support.WeexSupport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.appfram.navigator.WXNavigatorModule;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.utils.WXLogUtils;

import java.util.Iterator;

public class NavigatorModule extends WXNavigatorModule {
    private static final String TAG = "Navigator";
    private static final String URL = "url";
    private static final String INSTANCE_ID = "instanceId";
    /**
     * Added to every intent push starts, so only activities whose intent filter declares this
     * category can receive it.
     */
    private static final String WEEX =
            "cn.com.solvovex.mhsc.android.intent.category.WEEX";
    private static final String OPTIONS = "options";
    private static final String TOROOT = "toRoot";
    private static final String TOFRONT = "toFront";

    /**
     * push and pop here invoke callbacks with bare message strings, not maps keyed by these names.
     */
    public static final String CALLBACK_RESULT = "result";
    public static final String CALLBACK_MESSAGE = "message";

    public static final String MSG_SUCCESS = "WX_SUCCESS";
    public static final String MSG_FAILED = "WX_FAILED";
    public static final String MSG_PARAM_ERR = "WX_PARAM_ERR";

    @Override
    @JSMethod(uiThread = true)
    public void push(String param, JSCallback callback) {
        // A null or empty param skips everything and ends in MSG_FAILED at the bottom.
        if (!TextUtils.isEmpty(param)) {
            // A nav-bar setter that returns true takes over the push entirely; no intent is
            // started.
            if (WXSDKEngine.getActivityNavBarSetter() != null && WXSDKEngine.getActivityNavBarSetter().push(param)) {
                if (callback != null) {
                    callback.invoke(MSG_SUCCESS);
                }
                return;
            } else {
                try {
                    // Parse errors and any later exception, including a failed startActivity, are
                    // caught below and reported as MSG_FAILED.
                    JSONObject data = JSON.parseObject(param);
                    String url = data.getString(URL);
                    // JSON with no url, or an empty one, falls through to the final MSG_FAILED.
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        String scheme = uri.getScheme();
                        Uri.Builder builder = uri.buildUpon();
                        if (TextUtils.isEmpty(scheme)) {
                            builder.scheme("http");
                        }

                        String action = "";
                        // The action comes from the weex_navigator_action meta-data entry of this
                        // app's manifest; if the package lookup fails, the action stays empty.
                        try {
                            PackageManager pm = mWXSDKInstance.getContext().getPackageManager();
                            ApplicationInfo ai = pm.getApplicationInfo(mWXSDKInstance.getContext().getPackageName(), PackageManager.GET_META_DATA);
                            action = "" + ai.metaData.get("weex_navigator_action");
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(action, builder.build());

                        if (data != null) {
                            // Every top-level JSON field, url included, is copied as a String
                            // extra; nested objects become their String.valueOf text.
                            Iterator<String> iterator = data.keySet().iterator();
                            if (iterator != null) {
                                Bundle params = new Bundle();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String value = String.valueOf(data.get(key));
                                    params.putString(key, value);
                                }
                                intent.putExtras(params);
                            }
                        }
                        intent.addCategory(WEEX);
                        // Set after the JSON extras, so a JSON field named instanceId is
                        // overwritten by the real instance id.
                        intent.putExtra(INSTANCE_ID, mWXSDKInstance.getInstanceId());
                        mWXSDKInstance.getContext().startActivity(intent);
                        if (callback != null) {
                            callback.invoke(MSG_SUCCESS);
                        }
                        return;
                    }
                } catch (Exception e) {
                    WXLogUtils.eTag(TAG, e);
                    if (callback != null) {
                        callback.invoke(MSG_FAILED);
                    }
                    return;
                }
            }
        }
        if (callback != null) {
            callback.invoke(MSG_FAILED);
        }

    }

    @Override
    @JSMethod(uiThread = true)
    public void pop(String param, JSCallback callback) {
        if (!TextUtils.isEmpty(param)) {
            // Reads the "options" field as a string and parses it again, so pop expects something
            // like {"options":{"toFront":2}}, which pops two pages.
            String options = JSON.parseObject(param).getString(OPTIONS);
            if (!TextUtils.isEmpty(options)) {
                JSONObject data = JSON.parseObject(options);
                if (data != null) {
                    // toRoot counts only when its text is "true", and it wins over toFront when
                    // both are set.
                    boolean popToRoot = "true".equals(data.getString(TOROOT));
                    if (popToRoot) {
                        WeexSupport.iPopNPageHandler.toMain();
                        if (callback != null) {
                            callback.invoke(MSG_SUCCESS);
                        }
                        return;
                    }
                    // getIntValue yields 0 for a missing key, so only a positive toFront reaches
                    // popN; zero or negative counts fall to the inherited pop.
                    int popCount = data.getIntValue(TOFRONT);
                    if (popCount > 0) {
                        WeexSupport.iPopNPageHandler.popN(popCount);
                        if (callback != null) {
                            callback.invoke(MSG_SUCCESS);
                        }
                        return;
                    }
                }
            }
        }
        // Any case not handled above, such as an empty param or no usable options, uses the
        // standard Weex pop.
        super.pop(param, callback);
    }
}
