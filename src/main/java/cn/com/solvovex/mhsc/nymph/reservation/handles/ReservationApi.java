/*
 * Wraps the hospital appointment endpoints. Each public method builds a string-to-string parameter
 * map, posts it to a fixed URL through the activity-bound HttpRequestManager, and passes the
 * outcome on to the caller's ResponseCallback. Cancellation goes straight to callback.onCancel,
 * transport errors go through ResponseHandler.handleConnectionError, and response bodies go
 * through ResponseHandler.handleResponse, all using the activity the instance holds. Seven methods
 * fill prid from the stored current id. The four schedule and resource lookups also tag the
 * request with abilityKey set to reserveAbility.
 */
package cn.com.solvovex.mhsc.nymph.reservation.handles;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.HttpRequestManager.HttpCallback;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ResponseHandler.ResponseCallback;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class ReservationApi {
    private String tag = "Debug_" + ReservationApi.class.getSimpleName();
    /**
     * Used both to get the HttpRequestManager instance and as the context for every
     * ResponseHandler call.
     */
    private BaseActivity activity;
    /**
     * These are public and non-final, so any code that reassigns them changes the key or value
     * sent by every later lookup request.
     */
    public static String abilityKey = "rainbow_ability";
    public static String reserveAbility = "ReserveAbility";
    public static String registerAbility = "RegisterAbility";

    public ReservationApi(BaseActivity activity) {
        this.activity = activity;
    }


    /**
     * 获取科室排班列表
     */
    public void getDeptSchedule(String beeHospId, String deptId, String flag, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.secureApiRoot + "medi/yygh/getDeptSchedule";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        // prid comes from the stored current id, not from an argument; a HashMap accepts null, so
        // a missing id is passed to HttpRequestManager as it is.
        String prid = AppPreferences.getCurrentId();
        paramMap.put("bee_hosp_id", beeHospId);
        paramMap.put("prid", prid);
        paramMap.put("flag", flag);
        paramMap.put("dept_id", deptId);
        // Marks the request with the reservation ability value; the same tag is added by the other
        // three lookups but not by the save, confirm, query or cancel calls.
        paramMap.put(abilityKey, reserveAbility);
        // The anonymous callback maps the four request outcomes; every method below repeats this
        // same routing.
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Connection errors and the call that failed go to ResponseHandler with the
                // caller's callback, so error reporting is decided there and not here.
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            // Left empty, so the caller learns the request has ended only through onCancel, the
            // error handler or the response handler.
            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 获取医生排班信息
     */
    public void getDoctorPb(String beeHospId, String docId, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/getDocPb";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        String prid = AppPreferences.getCurrentId();
        paramMap.put("prid", prid);
        paramMap.put("bee_hosp_id", beeHospId);
        paramMap.put("doc_id", docId);
        // Same parameter set as the department lookup, with doc_id in place of dept_id and no
        // flag.
        paramMap.put(abilityKey, reserveAbility);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });

    }


    /**
     * 获取号源
     */
    public void getRegisterResource(String beeHospId, String deptName, String schDate, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/getRegisterResource";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        // doctor_id is filled from the deptName argument and day_type from schDate, so callers
        // must pass values in that order.
        paramMap.put("doctor_id", deptName);
        paramMap.put("day_type", schDate);
        paramMap.put("bee_hosp_id", beeHospId);
        // The order of puts does not matter, because the map is only read as a whole when the
        // request is posted.
        String prid = AppPreferences.getCurrentId();
        paramMap.put("prid", prid);
        paramMap.put(abilityKey, reserveAbility);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 号源明细
     *
     * @param doctorId  医生id
     */
    public void getResourceDetail(String beeHospId, String doctorId, String dayType, String schDate, String flag, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/getResourceDetl";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        // No prid is sent here, unlike the other three lookups. sch_date and day_type come from
        // separate arguments.
        paramMap.put("doctor_id", doctorId);
        paramMap.put("day_type", dayType);
        paramMap.put("flag", flag);
        paramMap.put("bee_hosp_id", beeHospId);
        paramMap.put("sch_date", schDate);
        paramMap.put(abilityKey, reserveAbility);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 确认预约接口
     *
     * @param cost      费用
     */
    public void confirmAppointment(String beeHospId, String doctorName, String deptName, String schDate, String hysj, String rsrcType, String prid, String deptId, String phoneNo, String dayType, String cost, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/confirmAppointment";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        // The prid argument is not sent as prid; prid always comes from the stored current id, and
        // the argument is sent as rsrc_type further down.
        String currentPrid = AppPreferences.getCurrentId();
        paramMap.put("prid", currentPrid);
        paramMap.put("bee_hosp_id", beeHospId);
        paramMap.put("sch_date", schDate);
        paramMap.put("hysj", hysj);
        // Keys are filled as follows: dept_id from rsrcType, doctor_name from deptName, dept_name
        // from doctorName and doctor_id from deptId. Keep this mapping in mind when changing
        // callers.
        paramMap.put("dept_id", rsrcType);
        paramMap.put("doctor_name", deptName);
        paramMap.put("dept_name", doctorName);
        paramMap.put("doctor_id", deptId);
        paramMap.put("phone_no", phoneNo);
        paramMap.put("day_type", dayType);
        paramMap.put("rsrc_type", prid);
        // cost is forwarded as the raw string with no parsing or checking, and no ability tag is
        // added to this request.
        paramMap.put("cost", cost);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });

    }


    /**
     * 查询当天预约列表
     */
    public void queryDayReserveList(String prid, String beehospId, String ids, String systemSign, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/queryDayReserveList";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        // prid is taken from ids, phone_no from the prid argument, and reserve_evids from
        // systemSign; no stored current id is read in this method.
        paramMap.put("prid", ids);
        paramMap.put("phone_no", prid);
        paramMap.put("bee_hosp_id", beehospId);
        paramMap.put("reserve_evids", systemSign);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });

    }


    /**
     * 获取已预约的详细信息接口
     */
    public void queryReserveView(String systemSign, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/queryReserveView";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        // Only the evid key is sent, so the lookup depends on that single identifier, with no prid
        // or hospital id.
        paramMap.put("evid", systemSign);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });

    }


    /**
     * 取消预约
     */
    public void cancelReserve(String beeHospId, String cancelStatus, String cancelReason, String outerId, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/cancelReserve";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        // Keys are filled as follows: prid from beeHospId, bee_hosp_id from cancelStatus, objectid
        // from cancelReason and evid from outerId.
        paramMap.put("prid", beeHospId);
        paramMap.put("bee_hosp_id", cancelStatus);
        paramMap.put("objectid", cancelReason);
        paramMap.put("evid", outerId);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 保存确认的医生信息
     */
    public void saveDoctorReserve(String schId, String sch_date, String regfee, String doc_id, String docName,String objectid, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/saveDoc";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        // prid comes from the stored id; piid is filled from schId, and pbylx is filled from the
        // objectid argument.
        paramMap.put("prid", AppPreferences.getCurrentId());
        paramMap.put("piid", schId);
        paramMap.put("sch_date", sch_date);
        paramMap.put("regfee", regfee);
        paramMap.put("doc_id", doc_id);
        paramMap.put("doc_name", docName);
        paramMap.put("pbylx",objectid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });
    }


    // 获取已挂号信息

    public void queryRegistrationInfo(String objectId, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/queryGhxx";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        // A single piid key is sent; an empty or null objectId reaches the server as it is.
        paramMap.put("piid",objectId );
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same single-key shape as queryRegistrationInfo, against a different endpoint. The overrides
     * are listed in a different order, but the routing is identical.
     */
    public void queryRegistrationDetail(String objectid, final ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/medi/yygh/queryGhcgxx";
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", objectid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpCallback() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }
        });

    }

    /**
     * Keys are filled as follows: sch_date from startTime, start_time from date and end_time from
     * deptId, with piid from objid and prid from the stored current id.
     */
    public void saveSchedule(String objid, String schId, String startTime,String date, String deptId, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure//medi/yygh/saveSch";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("prid",AppPreferences.getCurrentId());
        paramMap.put("sch_id",schId);
        paramMap.put("piid",objid);
        paramMap.put("sch_date",startTime);
        paramMap.put("start_time",date);
        paramMap.put("end_time",deptId);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });

    }
    /**
     * Sends the same keys as saveSchedule to a different endpoint, with sch_date filled from
     * schType and start_time and end_time from date and deptId.
     */
    public void saveScheduleWithoutTime(String objid, String schId, String schType,String date, String deptId, final ResponseCallback callback) {
        //请求的url
        String url = BaseApplication.apiRoot + "secure/medi/yygh/saveSchWithoutTime";
        //请求参数
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("prid",AppPreferences.getCurrentId());
        paramMap.put("sch_id",schId);
        paramMap.put("piid",objid);
        paramMap.put("sch_date",schType);
        paramMap.put("start_time",date);
        paramMap.put("end_time",deptId);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap, new HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
