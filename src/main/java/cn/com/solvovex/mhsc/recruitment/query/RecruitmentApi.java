/*
 * Static request builders for job listing lookups under BaseApplication.apiRoot's
 * common/businessQuery path. Each one posts a HashMap form through the activity's
 * HttpRequestManager and hands the result to the caller's ResponseDealer listener. Arguments are
 * put into the form without null checks, so a null argument is stored as a null value in the map.
 */
package cn.com.solvovex.mhsc.recruitment.query;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

public class RecruitmentApi {

    /**
     * Generic code-table lookup with the caller's appbh; ResumeApi.fetchCode uses the same
     * endpoint with appbh fixed.
     */
    public static void queryCode(final BaseActivity activity, String appbh, String dmbh, final ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "common/businessQuery/getCodeByHso";

        HashMap<String, String> params = new HashMap<>();
        params.put("appbh", appbh);
        params.put("dmbh", dmbh);

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }

    /**
     * The position number passed as zwbh is sent under the key gwbh.
     */
    public static void queryRecruitmentDetail(final BaseActivity activity, String zwbh, final ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "common/businessQuery/queryRecruitmentInfoXQ";

        HashMap<String, String> params = new HashMap<>();
        params.put("gwbh", zwbh);

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }

    /**
     * Posts an empty form for the top-level position types; their ids feed queryPosTypeDetail's
     * zwdlbh.
     */
    public static void queryPosType(final BaseActivity activity, final ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "common/businessQuery/queryPosType";

        HashMap<String, String> params = new HashMap<>();

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }

    public static void queryPosTypeDetail(final BaseActivity activity, String zwdlbh, final ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "common/businessQuery/queryPosTypeDetail";

        HashMap<String, String> params = new HashMap<>();
        params.put("zwdlbh", zwdlbh);

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }

    /**
     * All seven keys are always present, with page and count passed as strings that the caller
     * must format; null filters are sent as null values.
     */
    public static void queryRecruitmentList(final BaseActivity activity,
                                            String zwxl, String xcfw, String xlyq, String cynx,
                                            String zwgjz, String page, String count,
                                            final ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "common/businessQuery/queryRecruitmentInfo";

        HashMap<String, String> params = new HashMap<>();
        params.put("zwxl", zwxl);
        params.put("xcfw", xcfw);
        params.put("xlyq", xlyq);
        params.put("cynx", cynx);
        params.put("zwgjz", zwgjz);
        params.put("page", page);
        params.put("count", count);

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }
}
