/*
 * Loads start-up and home-screen data: the user's state, the function list and the carousel image
 * list. Each method posts the caller's map through the activity's HttpRequestManager with
 * postWithTag and a false flag, and passes failures and bodies to the ResponseHandler helpers.
 * Build flavors change the behaviour: they decide whether the state query shows a dialog, whether
 * its response also records card ownership in UserLoginStore, and which function-list endpoint and
 * extra fields are used. Only the carousel query forwards cancellation.
 */
package cn.com.solvovex.mhsc.api2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LauncherActivity;

import com.solvovex.framework.util.DataObject;

import java.util.Map;

import okhttp3.Call;

public class SystemInfoApi {
    public static String logTag = "Debug_" + SystemInfoApi.class.getSimpleName();
    private BaseActivity activity;

    private SystemInfoApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call builds a new instance; none is kept in a static field.
     */
    public static SystemInfoApi create(BaseActivity activity) {
        return new SystemInfoApi(activity);
    }

    /**
     * 查询用户状态
     */
    public void getCustomerState(Map<String, String> param, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/system/getCustomerState";

        // 部分渠道在启动页调用时不显示请求对话框
        boolean showDialog = !Flavor.zaoZhuang.match() && !Flavor.ziBoMedical.match()
                || !(activity instanceof LauncherActivity);

        HttpRequestManager manager = HttpRequestManager.getInstanceForActivity(activity);
        manager.setShowDialog(showDialog);
        manager.postWithTag(activity, false,
                url, param, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int showDialog) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String response) {
                        // Runs before handleResponse, so the bind flag is already stored when the
                        // caller's callback fires.
                        if (Flavor.zaoZhuang.match()) {
                            // 记录是否已有电子社保卡
                            try {
                                DataObject object = DataObject.parseJSON(response);
                                // Only errorcode "0" counts as success, and data is itself a JSON
                                // string that is parsed a second time. existecard "1" stores true
                                // and any other value stores false. A non-zero errorcode or a null
                                // parse leaves the stored flag unchanged.
                                if (object != null && "0".equals(object.getString("errorcode"))) {
                                    object = DataObject.parseJSON(object.getString("data"));
                                    if (object != null) {
                                        UserLoginStore.getInstance().setBindCard("1".equals(object.getString("existecard")));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ResponseHandler.handleResponse(activity, response, callback);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 查询功能列表
     */
    public void getFunctionList(Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/system/getFunctionList";
        // For the three zhangQiu flavors, the request goes to the getFunctionList_370181 endpoint
        // and appname and sfzhm are written into the caller's own map. That map must therefore be
        // mutable and non-null, and the caller sees both entries afterwards. Other flavors send
        // the map unchanged.
        if (Flavor.zhangQiuGovernment.match() || Flavor.zhangQiuMedical.match() || Flavor.zhangQiuAgency.match()) {
            url = BaseApplication.apiRoot + "common/system/getFunctionList_370181";
            params.put("appname", BaseApplication.getInstance().getPackageName());
            params.put("sfzhm", UserLoginStore.getInstance().getIdcard());
        }
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false,
                url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int showDialog) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String response) {
                        // Logs the raw body under the fixed tag "tag" rather than logTag.
                        DebugLog.logDebug("tag", response.toString());
                        ResponseHandler.handleResponse(activity, response, callback);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 查询轮播图
     */
    public void getShufflingFigureList(Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/articale/getShufflingFigureList";
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false,
                url, params, new HttpRequestManager.HttpCallback() {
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
