/*
 * Drives a server-side business flow from the client. completeTask and getCurrentTpid post a flow
 * instance id to the secure/businessHandle endpoints and hand the reply to ResponseHandler along
 * with the caller's callback. doProcessOnly chains onto getCurrentTpid, parses the reply as a
 * BankBean and routes the step through handleBankBase only when the server's current step equals
 * the expected one. handleBankBase picks a launch path from the class name the server sent: an
 * Activity started by reflection, a Fragment placed into llayout_container, or a toast. The bound
 * activity hosts every request, toast and page change.
 */
package cn.com.solvovex.mhsc.feature.bank.flow;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.login_reg.login.activity.GetBackActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.RegActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.ThridLoginActivity;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 银行处理流程控制模块
 */
public class BankFlowHandler {


    public static BankFlowHandler createInstance(BaseActivity activity) {
        // Every call returns a new handler bound to the given activity; none is kept statically.
        return new BankFlowHandler(activity);
    }


    private BaseActivity activity;
    /**
     * Static, so it is shared by every instance for DebugLog and LogUtils2 output.
     */
    private static String TAG = "Debug_" + SecureFlowManager.class.getSimpleName();
    /**
     * These hold the ids of the latest Activity route. Only handleBankBase writes them, and only
     * startActivityByName reads them.
     */
    private String piid;
    private String tpid;


    private BankFlowHandler(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 提交当前环节
     *
     * @param piid 实例ID
     */
    public void completeTask(String piid, String curTpid, String flowPath, ResponseHandler.ResponseCallback callback) {
        // Form keys are lower-case (curtpid, flowpath) even where the Java parameters are
        // camel-case.
        String url = BaseApplication.apiRoot + "secure/businessHandle/completeTask";
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("curtpid", curTpid);
        params.put("flowpath", flowPath);

        // Both transport failures and received bodies go to ResponseHandler together with the
        // caller's callback.
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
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
                Response r = new Response();
                r.setErrorCode("8888");
                r.setErrorText("请重新登录");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 获取当前执行的流程环节
     */
    public void getCurrentTpid(String piid, ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/getCurrentTpid";


        // Only the instance id is sent. The reply carries the step data that doProcessOnly parses.
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);

        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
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
                Response r = new Response();
                r.setErrorCode("8888");
                r.setErrorText("请重新登录");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 查询流程的当前环节，与期望的环节一致时打开该环节对应的页面
     *
     * @param expectedTpid 我原本的tpid
     */
    public void doProcessOnly(final String piid, final String expectedTpid) {
        DebugLog.logDebug(TAG, "doProcessOnly:" + piid + "|" + expectedTpid + "|" + "response:");
        getCurrentTpid(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response r, String data) {
                if (r != null) {
                    // Only errorCode "0" counts as success. A null response, any other code,
                    // onError and onCancel all end the flow silently here.
                    if (r.getErrorCode() != null && r.getErrorCode().equals("0")) {
                        // Gson parses the data string into a BankBean. Its data object holds the
                        // current step: tpid, type, androiduiclass and, for aut steps, the
                        // autwaitsm text.
                        BankBean bean = new Gson().fromJson(data, BankBean.class);
                        BankBase bankBase = bean.getData();
                        String tpid = bankBase.getPiid();
                        String curTpid = bankBase.getTpid();
                        String type = bean.getData().getType();
                        LogUtils2.verbose(TAG, "doProcess:piid:" + tpid + ":tpid:" + bankBase.getTpid());
                        // A mismatch means the flow is no longer at the step this caller expected.
                        // For example, expectedTpid "A" with the server at "B" opens nothing and
                        // only shows a toast.
                        if (curTpid != null && curTpid.equals(expectedTpid)) {
                            //只有当我们的TPID和当前的TPID相同时，才可以执行
                            if (type != null && (type.equals("aut") || type.equals("ibankaut"))) {
                                // aut and ibankaut steps pass the server's autwaitsm text as the
                                // fragment message, while ut steps use a fixed loading text. A
                                // null type, or any type other than these and end, does nothing.
                                handleBankBase(bankBase.getAndroiduiclass(), bankBase.getTpid(), piid, type, bankBase.getAutwaitsm());
                            } else if (type != null && type.equals("ut")) {
                                handleBankBase(bankBase.getAndroiduiclass(), bankBase.getTpid(), piid, type, "加载中....");
                            } else if (type != null && type.equals("end")) {
                                //在当前的环节进行了结束，我们这里要进行额外的处理
                                if (activity != null) {
                                    // For an end step, the returned tpid is stored in a static
                                    // field of whichever host it is: ThridLoginActivity,
                                    // RegActivity or GetBackActivity. The host is then finished;
                                    // any other host is just finished.
                                    if (activity instanceof ThridLoginActivity) {
                                        ThridLoginActivity.tpid = bankBase.getTpid();
                                    } else if (activity instanceof RegActivity) {
                                        RegActivity.pendingPiid = bankBase.getTpid();
                                    } else if (activity instanceof GetBackActivity) {
                                        GetBackActivity.pendingPiid = bankBase.getTpid();
                                    }
                                    LogUtils2.verbose(TAG, "activity:" + activity);
                                    activity.finish();
                                }
                            }
                        } else {
                            ToastUtils2.forActivity(activity).showShort("该环节已被提交，无法继续操作！");
                        }


                    }
                }
            }

            @Override
            public void onError(Response r) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Resolves cls by reflection and starts it with the extras piid and tpid from the fields and
     * deal fixed at 2. Any failure, such as an unknown class name, is only logged.
     */
    private void startActivityByName(String cls) {
        try {
            Class activityClass = Class.forName(cls);
            Intent intent = new Intent(activity, activityClass);
            intent.putExtra("piid", piid);
            intent.putExtra("tpid", tpid);
            intent.putExtra("deal", 2);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug(TAG, "反射调用Activity异常:" + e);
        }
    }

    /**
     * Instantiates cls through its no-arg constructor, and the result must be a BankBaseFragment.
     * It copies piid, tpid and type with null turned into an empty string, sets message only when
     * non-null, and replaces whatever is in llayout_container. A null or empty name shows a toast
     * and returns; reflection or cast errors are only logged and leave the screen as it was.
     */
    private void showFragment(String cls, String tpid, String piid, String type, String showInfo) {

        if (cls == null || cls.equals("")) {
            ToastUtils2.forActivity(activity).showShort("打开页面失败");
            return;
        }
        DebugLog.logDebug(TAG, "showInfo:" + showInfo);
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Class fragmentClass = Class.forName(cls);
            BankBaseFragment fragment = (BankBaseFragment) fragmentClass.newInstance();
            if (piid != null) {
                fragment.piid = piid;
            } else {
                fragment.piid = "";
            }
            if (tpid != null) {
                fragment.tpid = tpid;
            } else {
                fragment.tpid = "";
            }

            if (type != null) {
                fragment.type = type;
            } else {
                fragment.type = "";
            }

            if (showInfo != null) {
                fragment.message = showInfo;

            }
            if (fragment != null) {
                transaction.replace(R.id.llayout_container, fragment);
                // If the host has already saved its state, commit throws IllegalStateException,
                // which the catch below only logs.
                transaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug(TAG, "Exception:" + e);
        }
    }


    /**
     * Routing goes by substring of the class name, and the Activity test runs first. So a name
     * containing both "Activity" and "Fragment" is started as an Activity. type and message only
     * matter on the fragment path.
     */
    public void handleBankBase(String cls, String tpid, String piid, String type, String message) {

        DebugLog.logDebug(TAG, "BankBase:" + tpid + "|" + piid + "|" + message);
        if (cls != null && cls.contains("Activity")) {
            //开启Activity

            this.piid = piid;
            this.tpid = tpid;
            // startActivityByName reads this.piid and this.tpid, so both assignments above must
            // come before it.
            startActivityByName(cls);

        } else if (cls != null && cls.contains("Fragment")) {
            showFragment(cls, tpid, piid, type, message);
        } else {
            ToastUtils2.forActivity(activity).showShort("获取页面失败，请检查服务端配置数据");
        }

    }
}
