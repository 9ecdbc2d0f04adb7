/*
 * Builds certification requests for an activity and a view object, which create stores so that
 * each request can pass them on to AbstractRequest. uploadPhoto sends piid, tpid and a Base64
 * photo string as POST parameters and reports the outcome through the caller's listener.
 */
package cn.com.solvovex.mhsc.models.certification.manager;

import android.os.Environment;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models.certification.http.AbstractRequest;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.io.File;
import java.util.HashMap;

public class CertificationManager {

    private String tag = "Debug_"+CertificationManager.class.getSimpleName();

    private BaseActivity activity;
    private Object view;

    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "" + File.separator + "";
    }

    /**
     * The returned manager keeps both references strongly; each request also wraps them in weak
     * references that decide whether its callbacks are delivered.
     */
    public static CertificationManager create(BaseActivity activity, Object aview) {
        CertificationManager ret = new CertificationManager();
        ret.activity = activity;
        ret.view = aview;
        return ret;
    }

    public void uploadPhoto(final String piid, final String tpid, final String photobase64,
            AbstractRequest.RequestListener listener) {
        // If create was given a null activity or view, this request's callbacks are never
        // delivered, because AbstractRequest drops them when a weak reference returns null.
        new AbstractRequest(activity, view, true) {

            @Override
            protected void setParams(HashMap<String, String> params) {
                params.put("piid", piid);
                params.put("tpid", tpid);
                params.put("photobase64", photobase64);
            }

            @Override
            protected RequestListener addListener() {
                return listener;
            }

            @Override
            protected String setUrl() {
                String url;
                if (tpid.contains("")) {
                    url = BaseApplication.secureApiRoot + "auth/ZZJMuploadPhotos";
                } else {
                    url = BaseApplication.secureApiRoot + "auth/savePhotoAuth";
                }
                return url;
            }
        }.request();
    }
}
