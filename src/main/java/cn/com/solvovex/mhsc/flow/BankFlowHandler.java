/*
 * Drives a bank-business workflow for one fragment in two ways: it moves the fragment's current
 * task with an action, and it queries person data by posting to the secure businessHandle API.
 * submitAction does the work for goAbort, goNext and goPrevious. It completes the task named by
 * the fragment's piid and tpid, reads the next tpid from the reply, then processes that task under
 * the same piid. queryPersonInfo is a separate single request. Both report only through
 * FlowCallback: a step change passes null to onSuccess, and a query passes a DataObject.
 */
package cn.com.solvovex.mhsc.flow;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * This class is used for the bank fragments.
 *
 */
public class BankFlowHandler {

    /**
     * Log tag built from the class name, e.g. "Debug_BankFlowHandler".
     */
    private static final String TAG = "Debug_" + BankFlowHandler.class.getSimpleName();

    private BaseActivity activity;
    private BankBaseFragment fragment;

    private SecureFlowManager flowManager;

    /**
     * the public constructor of this class.
     *
     * @param activity the current activity.
     * @param fragment the current fragment.
     */
    public BankFlowHandler(BaseActivity activity, BankBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;

        // The manager is built once from the activity and reused for every task step this handler
        // submits.
        this.flowManager = SecureFlowManager.create(activity);
    }

    /**
     * The private submit Action method.
     *
     * @param action   the action to be operated.
     * @param callback the callback of process operation.
     */
    private void submitAction(String action, final FlowCallback callback) {
        // The fragment's piid and tpid are read when this runs, so the fragment must already hold
        // the current task before any go method is called. Every error or cancel path here ends in
        // callback.onFailure(null), which carries no message for the caller to show.
        flowManager.completeTaskWithCallback(fragment.piid, fragment.tpid, action, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errorResponse) {
                callback.onFailure(null);
            }

            @Override
            public void onSuccess(Response response, String responseString) {
                Gson gson = new Gson();
                // The completion reply is parsed as a BankBean only to pick out the tpid of the
                // following task. For example, a reply whose data carries tpid "t2" leads to task
                // "t2" of the same piid being processed.
                BankBean bankBean = gson.fromJson(responseString, BankBean.class);
                String tpid = bankBean.getData().getTpid();

                // The second step opens the new task with no extra data. The caller's callback
                // fires only after both steps have run, so one move yields a single result.
                flowManager.processOnlyWithCallback(fragment.piid, tpid, null,
                        new SecureFlowManager.ProcessCallback() {

                            @Override
                            public void onError(Response errorResponse) {
                                callback.onFailure(null);
                            }

                            @Override
                            public void onSuccess(Response response, String tpid) {
                                callback.onSuccess(null);
                            }

                            @Override
                            public void onCancel() {
                                callback.onFailure(null);
                            }
                        });
            }

            @Override
            public void onCancel() {
                callback.onFailure(null);
            }
        });
    }

    /**
     * To query the information of the specific person
     *
     * @param queryMethodMark 0 posts to gPerInfoTotalBySfzhm (all), 1 to gzjxxBySfzhm (credentials), 2 to gzpxxBySfzhm (photo).
     * @param callback        the callback of the query operation.
     */
    public void queryPersonInfo(int queryMethodMark, final FlowCallback callback) {
        // Checked before the URL is built so nothing is posted while offline. The user sees a
        // short toast saying the network is unavailable, and the caller gets a null failure.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            callback.onFailure(null);
            return;
        }

        // The mark picks the endpoint suffix. For example, mark 1 gives apiRoot followed by
        // "secure/businessHandle/gzjxxBySfzhm".
        String url = BaseApplication.apiRoot + "secure/businessHandle/";
        if (queryMethodMark == 0) {
            url = url + "gPerInfoTotalBySfzhm";
        } else if (queryMethodMark == 1) {
            url = url + "gzjxxBySfzhm";
        } else if (queryMethodMark == 2) {
            url = url + "gzpxxBySfzhm";
        }

        // The map stays empty, so the post carries no form fields.
        HashMap<String, String> params = new HashMap<>();

        HttpRequestManager mgr = HttpRequestManager.getInstanceForActivity(activity);
        mgr.postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call okHttpCall, Exception e, int statusCode) {
                // Connection failures go through ResponseHandler, and only its onError is passed
                // on to the caller, as null.
                ResponseHandler.handleConnectionError(activity, okHttpCall, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response managerResponse) {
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
                // A reply that ResponseHandler accepts is parsed whole into a DataObject and
                // handed to onSuccess. If parsing throws, the caller instead gets a failure
                // carrying a message that the server data is wrong.
                ResponseHandler.handleResponse(activity, responseString, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response errorResponse) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response response, String responseString) {
                        try {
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
                // A cancelled request is reported as a null failure, so the caller is not left
                // waiting.
                Logger2.debug(TAG, "User canceled the operation.");
                callback.onFailure(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Complete a task with the action:"goabort".
     *
     * @param callback the callback of process operation.
     */
    public void goAbort(FlowCallback callback) {
        // The three go methods differ only in the action string passed to submitAction.
        submitAction("goabort", callback);
    }

    /**
     * Complete a task with the action:"gonext".
     *
     * @param callback the callback of process operation.
     */
    public void goNext(FlowCallback callback) {
        submitAction("gonext", callback);
    }

    /**
     * Complete a task with the action:"goprevious".
     *
     * @param callback the callback of process operation.
     */
    public void goPrevious(FlowCallback callback) {
        submitAction("goprevious", callback);
    }

}
