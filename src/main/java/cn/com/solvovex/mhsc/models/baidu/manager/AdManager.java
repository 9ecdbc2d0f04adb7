package cn.com.solvovex.mhsc.models.baidu.manager;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Requests of the SI map: sites of a kind (near a position or in a district, by keyword), the
 * districts and kinds, and the promotions of a site. Replies go through ResponseHandler.
 */
public class AdManager {

    private final BaseActivity activity;

    private AdManager(BaseActivity activity) {
        this.activity = activity;
    }

    public static AdManager getInstance(BaseActivity activity) {
        return new AdManager(activity);
    }

    /**
     * Sites of the kind type around the position, nearest first, filtered by keyword and district
     * (both may be null); each row carries its distance.
     */
    public void getDotList(String type, String latitude, String longitude, String keyword, String areaNo,
                           ResponseHandler.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("keywords", keyword == null ? "" : keyword);
        params.put("xzqhbh", areaNo == null ? "" : areaNo);
        post("common/map/getDotList", params, callback);
    }

    /**
     * Sites of the kind type in the district areaCode, filtered by keyword (may be null).
     */
    public void getDotList(String areaCode, String type, String keyword, ResponseHandler.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("xzqhbh", areaCode);
        params.put("type", type);
        params.put("keywords", keyword == null ? "" : keyword);
        post("common/map/getDotList", params, callback);
    }

    /**
     * The districts (ds: xzqhmc, xzqhbh, centre) and the site kinds (type_ds: content, value).
     */
    public void getXzqhList(ResponseHandler.ResponseCallback callback) {
        post("common/map/getXzqhList", new HashMap<String, String>(), callback);
    }

    /**
     * The promotions (avtds) of the site id in the district qybh, at most pageSize of them, and the
     * address of their detail page (detl_page_url).
     */
    public void queryAdList(String id, String qybh, String pageSize, ResponseHandler.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("qybh", qybh == null ? "" : qybh);
        params.put("count", pageSize);
        post("common/map/queryAdList", params, callback);
    }

    private void post(String path, Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(BaseApplication.apiRoot + path, params,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorType) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String response) {
                        ResponseHandler.handleResponse(activity, response, callback);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
