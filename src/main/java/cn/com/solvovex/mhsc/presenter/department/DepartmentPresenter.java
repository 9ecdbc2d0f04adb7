/*
 * Fetches a hospital's department data from the server and hands each result to a ResponseHandler
 * callback. The static openDepartments path runs queryDeptList, keeps the raw JSON in
 * AppPreferences, and starts DepartmentActivity only when the department list has entries. The
 * instance methods use the activity given to the constructor to query appointment departments,
 * look up one department, and save a chosen department and section. Every request follows the same
 * pattern: connection failures go to ResponseHandler.handleConnectionError, response bodies go to
 * ResponseHandler.handleResponse, and cancellation goes straight to the caller's onCancel.
 */
package cn.com.solvovex.mhsc.presenter.department;

import android.content.Intent;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.department.models.DepartmentChildModel;
import cn.com.solvovex.mhsc.nymph.department.models.DepartmentModel;
import cn.com.solvovex.mhsc.nymph.department.view.activity.DepartmentActivity;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 科室
 *
 */
public class DepartmentPresenter {
    private static final String TAG = "Debug_" + DepartmentPresenter.class.getSimpleName();

    private BaseActivity activity;

    /**
     * 打开科室信息
     */
    public static void openDepartments(final BaseActivity activity, String hospId) {
        // Overwrites the stored temp value before the request, so JSON from an earlier call is not
        // left behind when this request fails or returns no departments.
        AppPreferences.setTemp("");
        queryDeptList(activity, hospId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String resultData) {
                // Parses the response into DepartmentModel and checks ds_sect; a null or empty
                // list shows a short toast and returns without storing data or opening the screen.
                DepartmentModel model = JsonBean.fromJson(resultData, DepartmentModel.class);
                List<DepartmentChildModel> list = model.getDs_sect();
                if (list == null || list.isEmpty()) {
                    ToastUtils2.forActivity(activity)
                        .showShort("服务器返回的科室信息为空!");
                    return;
                }
                // Only a response with at least one entry is saved, and it is saved before
                // DepartmentActivity is started.
                AppPreferences.setTemp(resultData);
                Intent intent2 = new Intent(activity, DepartmentActivity.class);
                activity.startActivity(intent2);
            }

            // No extra handling runs here for errors or cancellation, so the temp value stays as
            // it was set at the start.
            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Posts the hospital id as bee_hosp_id to the queryDeptList path under secureApiRoot. The
     * method is static, so it takes the activity as an argument instead of reading it from a
     * presenter instance.
     */
    public static void queryDeptList(final BaseActivity activity, String hospitalId,
                                     final ResponseHandler.ResponseCallback callback) {
        String apiUrl = BaseApplication.secureApiRoot + "medi/BusinessQuery/queryDeptList";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("bee_hosp_id", hospitalId);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(apiUrl,
            paramsMap, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ResponseHandler.handleConnectionError(activity, call, e, callback);
                }

                @Override
                public void onResponse2(final String response) {
                    ResponseHandler.handleResponse(activity, response, callback);
                }

                @Override
                public void onComplete() {
                    // When the request completes, the calling activity is finished unless it is a
                    // MainActivity, so callers on any other screen lose that screen at this point.
                    if (!(activity instanceof MainActivity)) activity.finish();
                }

                @Override
                public void onCancel() {
                    // Cancellation reaches the caller's onCancel directly and does not pass
                    // through ResponseHandler.
                    callback.onCancel();
                }
            });
    }

    /**
     * Queries departments for appointments. It sends the same bee_hosp_id as queryDeptList plus
     * the ReservationApi ability key and value, posts to apiRoot with a secure/ prefix, and uses
     * the activity field.
     */
    public void queryYyghDeptList(String hospitalId,
                                 final ResponseHandler.ResponseCallback callback) {
        String apiUrl = BaseApplication.apiRoot + "secure/medi/yygh/queryDeptList";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("bee_hosp_id", hospitalId);
        paramsMap.put(ReservationApi.abilityKey, ReservationApi.reserveAbility);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(apiUrl,
            paramsMap, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ResponseHandler.handleConnectionError(activity, call, e, callback);
                }

                @Override
                public void onResponse2(final String response) {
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
     * Looks up a single department and must be given both the hospital id and the department id.
     */
    public void queryDeptById(String hospitalId, String deptId,
                              final ResponseHandler.ResponseCallback callback) {
        String apiUrl = BaseApplication.apiRoot + "secure/medi/BusinessQuery/queryDeptById";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("bee_hosp_id", hospitalId);
        paramsMap.put("dept_id", deptId);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(apiUrl,
            paramsMap, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ResponseHandler.handleConnectionError(activity, call, e, callback);
                }

                @Override
                public void onResponse2(final String response) {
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
     * Saves a department and section choice. The hospital id is sent under the key piid, not
     * bee_hosp_id, and both the ids and the names are posted.
     */
    public void saveDept(String hospId, String depId, String depName, String sectId,
                         String sectName, final ResponseHandler.ResponseCallback callback) {
        String apiUrl = BaseApplication.apiRoot + "secure/medi/yygh/saveDept";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("piid", hospId);
        paramsMap.put("dept_id", depId);
        paramsMap.put("sect_id", sectId);
        paramsMap.put("dept_name", depName);
        paramsMap.put("sect_name", sectName);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(apiUrl,
            paramsMap, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ResponseHandler.handleConnectionError(activity, call, e, callback);
                }

                @Override
                public void onResponse2(final String response) {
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
     * Binds the activity that the instance methods pass to HttpRequestManager and ResponseHandler
     * on every request.
     */
    public DepartmentPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public DepartmentPresenter() {
    }
}
