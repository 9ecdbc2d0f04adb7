/*
 * Drives the card-application workflow from a page. queryPersonInfo posts to one of three
 * businessHandle endpoints and hands the parsed DataObject to a ResultCallback. goAbort, goNext
 * and goPrevious all feed submitFlowAction, which completes the current task of the fragment's
 * piid and tpid with an action string, reads the next tpid from the reply, and then runs the
 * process at that tpid. The activity and fragment given to the constructor are held for all
 * requests, and the fragment must have piid and tpid set before a flow step is taken. Server and
 * flow-manager failures reach the caller as onFailure(null).
 */
package cn.com.solvovex.mhsc.applycard.submit;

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
 * 申领银行卡流程处理器
 */

public class ApplyFlowController {

    private static final String TAG = "Debug_" + ApplyFlowController.class.getSimpleName();

    private BaseActivity activity;
    private BankBaseFragment fragment;
    /**
     * Created once per controller from the activity, so every flow step of this controller goes
     * through the same manager instance.
     */
    private SecureFlowManager flowManager;

    public ApplyFlowController(BaseActivity activity, BankBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.flowManager = SecureFlowManager.create(activity);
    }

    /**
     * Makes two chained asynchronous calls: completeTaskWithCallback first, then
     * processOnlyWithCallback on the tpid found in its reply. callback.onSuccess(null) fires only
     * after both succeed, and an error or cancel at either stage ends in onFailure(null).
     */
    private void submitFlowAction(String action, ResultCallback callback) {
        flowManager.completeTaskWithCallback(fragment.piid, fragment.tpid, action,
                new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response errorMsg) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response responseMsg, String response) {
                        // The reply is read as a BankBean, and the tpid of the next task comes
                        // from its data object.
                        BankBean completeTaskBean = new Gson().fromJson(response, BankBean.class);
                        //拿到tpid继续执行流程
                        String tpid = completeTaskBean.getData().getTpid();
                        // Pairs the new tpid with the fragment's original piid. The fragment's own
                        // tpid field is not changed here, so it still names the task that was just
                        // completed.
                        flowManager.processOnlyWithCallback(fragment.piid, tpid, null,
                                new SecureFlowManager.ProcessCallback() {
                                    @Override
                                    public void onError(Response error) {
                                        callback.onFailure(null);
                                    }
                                    @Override
                                    public void onSuccess(Response responseMsg, String response) {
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
     * 获取某个人的信息。
     *
     * @param type: 0表示获取全部信息，1表示只获取证件信息，2表示只获取照片信息。
     * @param callback: 返回的是json数据
     */
    public void queryPersonInfo(int type, ResultCallback callback) {
        // When offline, a toast is shown and the caller gets onFailure(null) without any request
        // being made.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            callback.onFailure(null);
        }else {
            // The type picks the endpoint suffix; for example, type 1 gives apiRoot +
            // "secure/businessHandle/gzjxxBySfzhm". Any other value leaves the URL ending at
            // "businessHandle/".
            String urlAdd = BaseApplication.apiRoot + "secure/businessHandle/";
            switch (type) {
                case 0:
                    urlAdd += "gPerInfoTotalBySfzhm";
                    break;
                case 1:
                    urlAdd += "gzjxxBySfzhm";
                    break;
                case 2:
                    urlAdd += "gzpxxBySfzhm";
                    break;
            }

            // No form fields are added, so the map is posted empty.
            HashMap<String, String> map = new HashMap<>();

            HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, urlAdd, map, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int tryCounter) {
                    // Only the onError outcome of the connection-error handler is passed on, as
                    // onFailure(null); its onSuccess and onCancel do nothing.
                    ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                        @Override
                        public void onError(Response errorMsg) {
                            callback.onFailure(null);
                        }

                        @Override
                        public void onSuccess(Response responseMsg, String response) {

                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }

                @Override
                public void onResponse2(String response) {
                    ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {
                        @Override
                        public void onError(Response errorMsg) {
                            callback.onFailure(null);
                        }

                        @Override
                        public void onSuccess(Response responseMsg, String response) {
                            // A reply that ResponseHandler accepts but DataObject cannot parse
                            // becomes onFailure with a message string instead of null. This lets a
                            // caller tell a bad body apart from a server error.
                            try {
                                DataObject dataObject = DataObject.parseJSON(response);
                                callback.onSuccess(dataObject);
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
                    // Cancelling the HTTP request is reported to the caller as a failure with no
                    // message.
                    Logger2.debug(TAG, "User canceled the operation.");
                    callback.onFailure(null);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 申领银行卡 页面跳转
     */

    public void goAbort(ResultCallback callback) {
        // The three navigation methods differ only in the action string handed to the flow
        // manager: goabort, gonext or goprevious.
        submitFlowAction("goabort", callback);
    }

    public void goNext(ResultCallback callback) {
        submitFlowAction("gonext", callback);
    }

    public void goPrevious(ResultCallback callback) {
        submitFlowAction("goprevious", callback);
    }

}
