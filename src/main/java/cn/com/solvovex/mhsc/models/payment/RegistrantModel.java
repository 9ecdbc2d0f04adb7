/*
 * Saves, deletes and lists registrant records on the server through HTTP POSTs tied to one
 * activity. Each public method builds its URL from BaseApplication.apiRoot and a map of form
 * parameters, then passes them to postRequest. postRequest sends network failures and server
 * replies through ResponseHandler into a ResponseCallback, which each method adapts to its
 * caller's SuccessCallback or PersonCallback. The activity given at construction is shared by
 * every request: it picks the HTTP manager instance, is handed to the error handling, and is
 * finished when the list request is cancelled.
 */
package cn.com.solvovex.mhsc.models.payment;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.HashMap;

import okhttp3.Call;

public class RegistrantModel {

    private static final String TAG = "Debug_"+ RegistrantModel.class.getSimpleName();

    /**
     * Host activity for every request and reply handler; getPersons closes it on cancel.
     */
    private BaseActivity activity;

    public RegistrantModel(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Connection failures go to handleConnectionError and reply bodies to handleResponse, while
     * cancellation passes straight to the caller's onCancel; onComplete does nothing.
     */
    private void postRequest(String url, HashMap<String, String> params, ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity)
                .postWithCallback(url, params, new HttpRequestManager.HttpCallback() {

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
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

    public void saveRegistrant(String name, String idNumber, final SuccessCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/saveDjrxx";
        HashMap<String, String> params = new HashMap<>();
        params.put("djrxm", name);
        params.put("djrsfzhm", idNumber);
        // The extra swbz entry is added only when the weiHai flavor matches.
        if (Flavor.weiHai.match())
            params.put("swbz", "swjf");
        // Errors forward the response's error text, or null when no response object came back;
        // success reports null because the reply body is not read; cancellation is ignored.
        postRequest(url, params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                callback.onError(response == null ? null : response.getErrorText());
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                callback.onSuccess(null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void deleteRegistrant(String idNumber, final SuccessCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/deleteDjrxx";
        HashMap<String, String> params = new HashMap<>();
        params.put("djrsfzhm", idNumber);
        postRequest(url, params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // Unlike saveRegistrant, an error reaches the caller as null, without the server's
                // text.
                callback.onError(null);
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                callback.onSuccess(null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void getPersons(final PersonCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/queryDjrxx";
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map; the reply body is parsed here rather than by the caller.
        postRequest(url, params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                callback.onError(null);
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                // Expects a JSON object holding a "ds" data store and a "tsxx" string; any
                // exception from parsing, reading them or the caller's onPersonsLoaded is logged
                // and reported as a fixed error message.
                try {
                    DataObject respObj = DataObject.parseJSON(responseStr);
                    DataStore persons = respObj.getDataStore("ds");
                    String tsxx = respObj.getString("tsxx");
                    callback.onPersonsLoaded(persons, tsxx);
                } catch(Exception e) {
                    Logger2.debug(TAG, "getPersons Error: "+e);
                    callback.onError("服务器返回数据有误！");
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the list request closes the host activity, whereas save and delete
                // ignore cancellation.
                activity.finish();
            }
        });
    }


    /**
     * persons receives the DataStore read from "ds" and additionalInfo the "tsxx" string;
     * getPersons passes onError either null or a message string.
     */
    public interface PersonCallback {
        void onPersonsLoaded(Object persons, String additionalInfo);

        void onError(Object errorInfo);
    }
}
