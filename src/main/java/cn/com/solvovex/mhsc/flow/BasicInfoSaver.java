/*
 * Validates and posts one form of basic personal information for an information-collection
 * fragment. saveBasicInfo takes a String array and rejects it if any entry is null. It then maps
 * fixed array positions onto named form fields, adds the fragment's piid, and posts them to
 * saveJbxx. The server reply is parsed into a DataObject for FlowCallback.onSuccess. Errors,
 * cancels and unreadable replies end in onFailure.
 */
package cn.com.solvovex.mhsc.flow;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment.InfoCollectBaseFragment;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * This class helps to save basic information.
 *
 */
public class BasicInfoSaver {
    public static final String TAG = "Debug_" + BasicInfoSaver.class.getSimpleName();

    private BaseActivity activity;
    private InfoCollectBaseFragment fragment;

    /**
     * Constructor.
     *
     * @param activity the current activity.
     * @param fragment the current fragment.
     */
    public BasicInfoSaver(BaseActivity activity, InfoCollectBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Check whether all of the information is filled.
     *
     * @param values values of the information.
     */
    private boolean checkValues(String[] values) {

        // Only null counts as missing. An empty string passes, and an empty array passes as well.
        for (String value : values) {
            if (value == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Save the basic information once all values are filled.
     *
     * @param object   the String[] holding the values to save.
     * @param callback the callback of the save operation.
     */
    public void saveBasicInfo(Object object, final FlowCallback callback) {

        // The argument must be a String[], or this cast throws ClassCastException. Indices 0 to 13
        // are read below, so the array needs at least 14 entries.
        String[] values = (String[]) object;
        if (!checkValues(values)) {
            // An incomplete form stops here with a message asking the user to fill in everything
            // before the next step, and no request is sent.
            callback.onFailure("信息填写不完整，请填写完整所有信息之后再进行下一步操作！");
            return;
        }

        String url = BaseApplication.apiRoot + "secure/businessHandle/saveJbxx";

        Map<String, String> params = new HashMap<>();
        // The array order is not the key order: for example, values[4] is sent as ryid and
        // values[0] as mz. Reordering the form inputs therefore means changing these indices.
        params.put("piid", fragment.piid);
        params.put("ryid", values[4]);
        params.put("mz", values[0]);
        params.put("sjhm", values[5]);
        params.put("yzbm", values[9]);
        params.put("txdz", values[3]);
        params.put("sfyj", values[2]);
        params.put("zkyh", values[1]);
        params.put("yjdz", values[10]);
        params.put("yjyzbm", values[13]);
        params.put("yjlxr", values[11]);
        params.put("fzjg", values[6]);
        params.put("zjqsrq", values[7]);
        params.put("zjdqrq", values[8]);
        params.put("yjlxdh", values[12]);

        HttpRequestManager mgr = HttpRequestManager.getInstanceForActivity(activity);
        mgr.postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call okHttpCall, Exception e, int statusCode) {
                // On a connection failure, only ResponseHandler's onError is passed to the caller,
                // as null.
                ResponseHandler.handleConnectionError(activity, okHttpCall, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response response, String responseString) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onResponse2(String responseString) {
                ResponseHandler.handleResponse(activity, responseString, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response response, String responseString) {
                        try {
                            // The whole reply text is parsed, not just one member of it. A parse
                            // error becomes a failure carrying a message that the server data is
                            // wrong.
                            DataObject data = DataObject.parseJSON(responseString);
                            callback.onSuccess(data);
                        } catch (Exception e) {
                            Logger2.debug(TAG, "Exception:" + e.getMessage());
                            callback.onFailure("服务器返回的数据有误！");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancel() {
                // Cancelling is logged and then reported as a null failure.
                Logger2.debug(TAG, "User canceled this operation!");
                callback.onFailure(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
