/*
 * Updates single fields of a person record and fetches the ethnic-group code list. Both update
 * methods post to BaseApplication.savePersonModifyUrl with the person id under ryid plus one
 * field/value pair, while getNationList asks the getCode endpoint for code table MZ. Each request
 * goes through the activity's HttpRequestManager, reports through the ResponseHandler helpers and
 * forwards cancellation to the callback. Instances come only from create, which wraps the private
 * constructor.
 */
package cn.com.solvovex.mhsc.api2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PersonInfoApi {
    private BaseActivity activity;

    private PersonInfoApi(BaseActivity activity) {
        this.activity = activity;
    }

    public static PersonInfoApi create(BaseActivity activity) {
        return new PersonInfoApi(activity);
    }

    /**
     * Builds the same request as updatePersonField(piid, "mz", value): the ethnicity value goes
     * under field mz.
     */
    public void updateEthnicity(String piid, String value, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.savePersonModifyUrl;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mz", value);
        params.put("ryid", piid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int showDialog) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * The field name is taken from the caller without any check. Because ryid is put second, a
     * field named "ryid" is overwritten: updatePersonField("p1", "ryid", "x") posts only ryid=p1.
     */
    public void updatePersonField(String piid, String field, String value, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.savePersonModifyUrl;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(field, value);
        params.put("ryid", piid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int showDialog) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * 查询民族属性列表
     *
     * @param callback 查询回调
     */
    public void getNationList(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/getCode";
        HashMap<String, String> params = new HashMap<>();
        // Asks the shared getCode endpoint for code table MZ; the same endpoint is selected by the
        // dmbh field.
        params.put("dmbh", "MZ");
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int showDialog) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
