/*
 * Posts the qsny and zzny values to the secure queryTsmz endpoint for the activity it was built
 * with, and hands the outcome to a ResponseDealer listener.
 */
package cn.com.solvovex.mhsc.business.tsmz.api;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

public class TsmzQueryApi {
    private BaseActivity activity;

    public TsmzQueryApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Both values go into the form unchecked; this class neither compares nor formats them.
     */
    public void queryTsmz(String qsny,String zzny,ResponseDealer.DealResponseListener responseListener) {
        String url = BaseApplication.apiRoot + "secure/businessQuery/queryTsmz";
        HashMap<String, String> params = new HashMap<>();
        params.put("zzny", zzny);
        params.put("qsny", qsny);

        HttpRequestManager.getInstanceForActivity(activity).
                post(url, params, responseListener);
    }
}
