/*
 * Starts a new process of type xxcj through SecureFlowManager, runs its first task, and reports
 * the outcome to a ResultCallback. startApplyProcess issues the start call and hands the raw reply
 * to handleProcessResponse. That method reads piid and tpid from the reply and calls
 * processOnlyWithCallback, and success is reported only after this second call succeeds.
 */
package cn.com.solvovex.mhsc.applycard.submit;

import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.activity.ApplyMakeCardActivity;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.solvovex.framework.util.DataObject;

/**
 * 启动申领流程控制器
 */

public class ProcessStarter {
    private final static String TAG = "Debug_" + ProcessStarter.class.getSimpleName();

    private SecureFlowManager manager;

    public ProcessStarter(ApplyMakeCardActivity activity) {
        manager = SecureFlowManager.create(activity);
    }

    /**
     * The data field is itself a JSON string, so it is parsed twice: once for the envelope and
     * once for piid and tpid. Any exception in this block, including one from a missing field,
     * becomes onFailure with a message.
     */
    private void handleProcessResponse(ResultCallback callback, String response) {
        Logger2.verbose(TAG, "doNewProcess on Success response : " + response);
        try {
            DataObject respJson = DataObject.parseJSON(response);
            String dataString = respJson.getString("data");
            DataObject respJson2 = DataObject.parseJSON(dataString);
            String piid = respJson2.getString("piid");
            String tpid = respJson2.getString("tpid");
            manager.processOnlyWithCallback(piid, tpid, null, new SecureFlowManager.ProcessCallback() {
                @Override
                public void onError(Response error) {
                    callback.onFailure(null);
                }

                @Override
                public void onSuccess(Response responseMsg, String response1) {
                    callback.onSuccess(null);
                }

                @Override
                public void onCancel() {
                    callback.onFailure(null);
                }
            });
        } catch (Exception e) {
            Logger2.debug(TAG, "doNewProcess Error : " + e.getMessage());
            callback.onFailure("服务器回复数据有误，开启流程失败！");
        }
    }

    public void startApplyProcess(ResultCallback callback) {
        // The two empty-string arguments are passed as they are. An error or cancel from the start
        // call ends in onFailure(null) before any reply is parsed.
        manager.startZtProcess("xxcj", "", "", new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errorMsg) {
                callback.onFailure(null);
            }

            @Override
            public void onSuccess(Response responseMsg, String response) {
                handleProcessResponse(callback, response);
            }

            @Override
            public void onCancel() {
                callback.onFailure(null);
            }
        });
    }
}
