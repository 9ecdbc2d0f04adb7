/*
 * Static wrappers that post form requests for the medibind feature through the activity's
 * HttpRequestManager and pass the outcome to a ResponseDealer listener. saveMediBind sends six
 * fields to the secure saveMediBind path. fwdMediBind and queryMediBind post empty forms to their
 * secure paths, and getCode asks the common getCode path for one dmbh. None of them keeps state,
 * so within this class they can be called in any order.
 */
package cn.com.solvovex.mhsc.business.medibind.api;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

public class MediBindApi {
    private static final String TAG = "Debug_" + MediBindApi.class.getSimpleName();

    /**
     * Every argument is put under its own key without a check, so an empty or null value is sent
     * as given. The order of the puts has no effect because the form is a HashMap.
     */
    public static void saveMediBind(BaseActivity activity,
                                    String sfzhm,
                                    String jtgx,
                                    String qsrq,
                                    String zzrq,
                                    String id,
                                    String yzm,
                                    ResponseDealer.DealResponseListener responseListener
    ) {
        String url = BaseApplication.apiRoot + "secure/businessQuery/saveMediBind";
        HashMap<String, String> params = new HashMap<>();
        params.put("jtgx", jtgx);
        params.put("sfzhm", sfzhm);
        params.put("zzrq", zzrq);
        params.put("qsrq", qsrq);
        params.put("id", id);
        params.put("yzm", yzm);

        HttpRequestManager.getInstanceForActivity(activity).
                post(url, params, responseListener);
    }

    public static void fwdMediBind(BaseActivity activity, ResponseDealer.DealResponseListener responseListener) {
        String url = BaseApplication.apiRoot + "secure/businessQuery/fwdMediBind";
        HashMap<String, String> params = new HashMap<>();

        HttpRequestManager.getInstanceForActivity(activity).
                post(url, params, responseListener);
    }

    /**
     * Takes no filter; the request carries no fields.
     */
    public static void queryMediBind(BaseActivity activity, ResponseDealer.DealResponseListener responseListener) {
        String url = BaseApplication.apiRoot + "secure/businessQuery/queryMediBind";
        HashMap<String, String> params = new HashMap<>();

        HttpRequestManager.getInstanceForActivity(activity).
                post(url, params, responseListener);
    }

    public static void getCode(BaseActivity activity, ResponseDealer.DealResponseListener responseListener) {
        String url = BaseApplication.apiRoot + "common/businessQuery/getCode";
        HashMap<String, String> params = new HashMap<>();
        // dmbh is fixed to JTGX, so this method can fetch only that one dmbh.
        params.put("dmbh", "JTGX");
        HttpRequestManager.getInstanceForActivity(activity).
                post(url, params, responseListener);
    }
}
