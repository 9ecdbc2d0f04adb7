/*
 * Builds a three-field form (photo, personid, cityid) and posts it to
 * secure/businessHandle/submitFacePhoto. The request manager is chosen from the context: an
 * activity-bound one when the context resolves to a BaseActivity, and a context-based one
 * otherwise.
 */
package cn.com.solvovex.mhsc.common;

import android.content.Context;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 德州待遇领取人员的照片采集请求：提交本人人脸照片(Base64)。
 */
public class RequestApi {

    public static void submitFacePhoto(Context context, String photo, String personId, String cityId, boolean showDialog,
                                       ResponseDealer.DealResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("photo", photo);
        params.put("personid", personId);
        params.put("cityid", cityId);
        // A null result selects HttpRequestManager.getInstance(context) below and also turns the
        // dialog off.
        BaseActivity activity = DialogUtils.getBaseActivity(context);
        HttpRequestManager manager = activity != null ? HttpRequestManager.getInstanceForActivity(activity)
                : HttpRequestManager.getInstance(context);
        // With no activity, the dialog is off whatever the caller passed. It is shown only when an
        // activity was found and showDialog is true.
        manager.setShowDialog(activity != null && showDialog);
        manager.post(BaseApplication.apiRoot + "secure/businessHandle/submitFacePhoto", params, listener);
    }
}
