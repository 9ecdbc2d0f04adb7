/*
 * Wraps account registration, password recovery, SMS verification, third-party login and
 * identity-certification endpoints as short POST calls under apiRoot. Instance methods take their
 * form either from params or from a caller's map and send it through post. post routes connection
 * failures and reply JSON into ResponseHandler and hands cancellation straight to the callback.
 * The static identify methods need no client: some use the same ResponseHandler path, and others
 * give a DealResponseListener directly to HttpRequestManager.
 */
package cn.com.solvovex.mhsc.data.api;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 账号注册、找回、第三方登录与身份认证的网络任务
 */
public class ApiClient {
    /**
     * Set only by the constructor. It picks the request manager and is passed to ResponseHandler
     * for every instance call except confirmNewPhone.
     */
    private BaseActivity activity;

    /**
     * Private, so clients come only from the factories below.
     */
    private ApiClient(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * create, get and getInstance are the names its callers use; each gives a client bound to
     * the activity for requests and response handling.
     */
    public static ApiClient create(BaseActivity activity) {
        return new ApiClient(activity);
    }

    /**
     * Like create, each call builds a new client; nothing is cached, so two calls give two
     * distinct objects.
     */
    public static ApiClient get(BaseActivity activity) {
        return new ApiClient(activity);
    }

    public static ApiClient getInstance(BaseActivity activity) {
        return new ApiClient(activity);
    }

    /**
     * Posts to apiRoot + path. Connection errors and replies reach callback through
     * ResponseHandler, cancellation directly.
     */
    private void post(String path, Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        // Delegates to the static overload with this client's activity, so instance and static
        // calls share one set of callback wiring.
        post(activity, path, params, callback);
    }

    /**
     * Static so that confirmNewPhone and the static identify methods can post for an activity
     * other than a client's. The captured activity is the one passed to ResponseHandler.
     */
    private static void post(final BaseActivity activity, String path, Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity)
                .postWithCallback(BaseApplication.apiRoot + path, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorType) {
                        // errorType is not passed on; ResponseHandler receives only the call, the
                        // exception and the callback.
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String json) {
                        // The reply body arrives as a string, and all handling of it is left to
                        // ResponseHandler.handleResponse.
                        ResponseHandler.handleResponse(activity, json, callback);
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

    /**
     * Reads its arguments as key/value pairs, and the loop stops when fewer than two remain. An
     * odd trailing key is dropped: params("a","1","b") gives {a=1}. A repeated key keeps its last
     * value, and no arguments give an empty map.
     */
    private static HashMap<String, String> params(String... keysAndValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /****************************** 流程中的注册、找回与第三方登录 ******************************/

    public void saveUserNamePassword(String piid, String logonname, String password, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/saveUserNamePassword", params("piid", piid, "logonname", logonname, "password", password), callback);
    }

    /**
     * 保存注册的身份证号、姓名；params 由调用方给出（sfzhm、xm、cityid、piid）
     */
    public void checkIdRegistered(Map<String, String> params, ResponseHandler.ResponseCallback callback) {
        // The caller's map is posted as given; no keys are added or checked here.
        post("common/commonReg/saveRegSfzhmXm", params, callback);
    }

    /**
     * Unlike checkIdRegistered, this builds its own map from the four arguments and targets
     * saveSfzhmXm.
     */
    public void saveSfzhmXm(String piid, String sfzhm, String xm, String cityid, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/saveSfzhmXm", params("piid", piid, "sfzhm", sfzhm, "xm", xm, "cityid", cityid), callback);
    }

    public void checkAccount(String tpid, String logonname, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/checkAccount", params("tpid", tpid, "logonname", logonname), callback);
    }

    public void checkLogonName(String piid, String sfzhm, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/checkLogonName", params("piid", piid, "sfzhm", sfzhm), callback);
    }

    public void fetchGetBackInfo(String piid, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/getGetBackInfo", params("piid", piid), callback);
    }

    public void fetchUserInfo(String piid, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/getUserInfo", params("piid", piid), callback);
    }

    public void verifyAccount(String piid, String password, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/verifyAccount", params("piid", piid, "password", password), callback);
    }

    public void getCustomerInfoThridLogin(String piid, String id, String type, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/getCustomerInfoThridLogin", params("piid", piid, "id", id, "type", type), callback);
    }

    public void saveIdCardPhoto(String piid, String zmzp, String fmzp, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/saveIdCardPhoto", params("piid", piid, "zmzp", zmzp, "fmzp", fmzp), callback);
    }

    public void submitCertificationType(String piid, String type, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/submitCertificationType", params("piid", piid, "type", type), callback);
    }

    public void queryCertificationPhone(String piid, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/queryCertificationPhone", params("piid", piid), callback);
    }

    public void changeCertificationPhone(String piid, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/changeCertificationPhone", params("piid", piid), callback);
    }

    public void resetPassword(String piid, String password, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/resetPassword", params("piid", piid, "password", password), callback);
    }

    /**
     * 流程中的短信：验证码记在流程号下
     */
    public void sendSmsCode(String piid, String sjhm, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/sendSmsCode", params("piid", piid, "sjhm", sjhm), callback);
    }

    /**
     * Same endpoint as the overload above, with fwbh added as a fourth field.
     */
    public void sendSmsCode(String piid, String sjhm, String fwbh, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/sendSmsCode", params("piid", piid, "sjhm", sjhm, "fwbh", fwbh), callback);
    }

    /**
     * Sends the code id as yzmid and the phone as sjhm, together with piid, to the commonReg check
     * endpoint.
     */
    public void verifySmsCode(String piid, String sjhm, String yzmid, String yzm, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/checkSmsCode", params("piid", piid, "sjhm", sjhm, "yzmid", yzmid, "yzm", yzm), callback);
    }

    /**
     * 更换流程中的手机号：tpid 为所在环节（其流程由服务端按环节找到）
     */
    public void changePhone(String tpid, String sjhm, String yzm, ResponseHandler.ResponseCallback callback) {
        post("common/commonReg/modifyPhone", params("tpid", tpid, "sjhm", sjhm, "yzm", yzm), callback);
    }

    /**
     * Uses the activity passed in rather than the client's, so the request manager and response
     * handling follow that activity.
     */
    public void confirmNewPhone(BaseActivity activity, String piid, String yzmid, String yzm, String sjhm, ResponseHandler.ResponseCallback callback) {
        post(activity, "common/commonReg/confirmNewPhone", params("piid", piid, "yzmid", yzmid, "yzm", yzm, "sjhm", sjhm), callback);
    }

    /****************************** 短信验证码 ******************************/

    /**
     * 发送短信验证码，回复的 data 中带验证码编号 id
     */
    public void sendSmsCode(String cellphone, ResponseHandler.ResponseCallback callback) {
        post("common/sms/sendYZMSMS", params("cellphone", cellphone, "fwbh", BaseApplication.yzmSmsType), callback);
    }

    /**
     * yzmid 为验证码编号（流程中为流程号）
     */
    public void checkSmsCode(String yzmid, String sjhm, String yzm, ResponseHandler.ResponseCallback callback) {
        // The same id and phone are sent here under the keys id and cellphone, not yzmid and sjhm.
        post("common/sms/checkYZM", params("id", yzmid, "cellphone", sjhm, "yzm", yzm), callback);
    }

    /****************************** 找回密码 ******************************/

    public void requestSmsCode(String sfzhm, String sjhm, ResponseHandler.ResponseCallback callback) {
        post("common/retrievePassword/sendSmsCode", params("sfzhm", sfzhm, "sjhm", sjhm), callback);
    }

    /**
     * Overloads the flow's resetPassword(piid, password). The three-string form goes to
     * common/retrievePassword, the two-string form to commonReg.
     */
    public void resetPassword(String cityid, String sfzhm, String password, ResponseHandler.ResponseCallback callback) {
        post("common/retrievePassword/resetPassword", params("cityid", cityid, "sfzhm", sfzhm, "password", password), callback);
    }

    /****************************** 查询 ******************************/

    public void checkPassword(Map<String, String> params, ResponseHandler.ResponseCallback callback) {
        post("common/user/checkPassword", params, callback);
    }

    public void getRegAgreement(ResponseHandler.ResponseCallback callback) {
        // params() with no arguments gives an empty map, so the POST carries no form fields.
        post("common/articale/getRegAgreement", params(), callback);
    }

    public void querySbkwdXzqh(ResponseHandler.ResponseCallback callback) {
        post("common/businessQuery/querySbkwdXzqh", params(), callback);
    }

    public void queryTsxx(ResponseHandler.ResponseCallback callback) {
        post("common/businessQuery/queryTsxx", params(), callback);
    }

    public void querySites(int page, int count, String xzqhmc, ResponseHandler.ResponseCallback callback) {
        // page and count are sent as decimal strings, e.g. page 2 and count 20 become "2" and
        // "20". No range check is made here.
        post("common/businessQuery/querySites", params("page", String.valueOf(page), "count", String.valueOf(count), "xzqhmc", xzqhmc), callback);
    }

    /****************************** 身份认证方式 ******************************/

    public static void queryIdentifyWays(BaseActivity activity, String piid, ResponseDealer.DealResponseListener listener) {
        // This call bypasses ResponseHandler: it posts through HttpRequestManager.post, and the
        // listener receives the reply directly.
        HttpRequestManager.getInstanceForActivity(activity).post(BaseApplication.apiRoot + "common/identify/queryIdentifyWays", params("piid", piid), listener);
    }

    public static void queryIdentifyWays(BaseActivity activity, Map<String, String> params, ResponseDealer.DealResponseListener listener) {
        // Same endpoint with a caller-built map, posted as given.
        HttpRequestManager.getInstanceForActivity(activity).post(BaseApplication.apiRoot + "common/identify/queryIdentifyWays", params, listener);
    }

    public static void getIdentifyWays(BaseActivity activity, ResponseDealer.DealResponseListener listener) {
        // Same endpoint again, but with an empty map and so no piid field.
        HttpRequestManager.getInstanceForActivity(activity).post(BaseApplication.apiRoot + "common/identify/queryIdentifyWays", params(), listener);
    }

    public static void submitIdentifyWay(BaseActivity activity, String piid, String rzfs, ResponseHandler.ResponseCallback callback) {
        // Goes through the static post, so unlike queryIdentifyWays the reply reaches a
        // ResponseCallback by way of ResponseHandler.
        post(activity, "common/identify/submitIdentifyWay", params("piid", piid, "rzfs", rzfs), callback);
    }

    public static void initUnionPayIdentify(BaseActivity activity, String piid, ResponseDealer.DealResponseListener listener) {
        // Uses the listener path, while submitUnionPayIdentify below uses the ResponseHandler
        // path, so the two receive replies in different forms.
        HttpRequestManager.getInstanceForActivity(activity).post(BaseApplication.apiRoot + "common/identify/initUnionPayIdentify", params("piid", piid), listener);
    }

    public static void submitUnionPayIdentify(BaseActivity activity, String mobile, String piid, String signmsg, ResponseHandler.ResponseCallback callback) {
        post(activity, "common/identify/submitUnionPayIdentify", params("mobile", mobile, "piid", piid, "signmsg", signmsg), callback);
    }
}
