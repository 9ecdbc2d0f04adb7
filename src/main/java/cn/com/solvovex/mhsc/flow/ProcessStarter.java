/*
 * Starts a new "taxxcj" workflow and opens its first task. startProcess asks the flow manager to
 * start the process, and on success createProcess reads piid and tpid from the reply and has the
 * manager process that task. The caller gets onSuccess(null) only after both steps succeed, and
 * onFailure in every other case shown.
 */
package cn.com.solvovex.mhsc.flow;

import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_taian.acquisition_information.activity.InformationAcquisitionActivity;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

/**
 * This class starts the "taxxcj" process and opens its task.
 *
 */
public class ProcessStarter {

    private static final String TAG = "Debug_" + ProcessStarter.class.getSimpleName();

    /**
     * Created in the constructor from the activity and used for both the start and the
     * task-opening step.
     */
    private SecureFlowManager flowManager;

    /**
     * Constructor.
     *
     * @param activity the current activity.
     */
    public ProcessStarter(InformationAcquisitionActivity activity) {
        flowManager = SecureFlowManager.create(activity);
    }

    /**
     * Open the task of the newly started process.
     *
     * @param callback the callback of process operation.
     * @param response the response of starting the process.
     */
    private void createProcess(final FlowCallback callback, String response) {
        Logger2.verbose(TAG, "doNewProcess on Success response : " + response);
        try {
            DataObject data = DataObject.parseJSON(response);
            // The reply's "data" member holds JSON text, so it is parsed a second time to reach
            // piid and tpid.
            DataObject nextTask = DataObject.parseJSON(data.getString("data"));
            String piid = nextTask.getString("piid");
            String tpid = nextTask.getString("tpid");

            // The task found in the reply is opened with no extra data. The tpid handed to
            // onSuccess is not passed on to the caller.
            flowManager.processOnlyWithCallback(piid, tpid, null,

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

        } catch (AppException e) {
            // Only AppException from parsing is caught here. The caller gets a message that the
            // reply data is wrong and starting the process failed.
            Logger2.debug(TAG, "doNewProcess Error : " + e.getMessage());
            callback.onFailure("服务器回复数据有误，开启流程失败！");
        }

    }

    /**
     * Start a process.
     *
     * @param callback the callback of process operation.
     */
    public void startProcess(final FlowCallback callback) {
        // The process key is fixed to "taxxcj", and the two other arguments are empty strings.
        flowManager.startZtProcess("taxxcj", "", "", new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errorResponse) {
                callback.onFailure(null);
            }

            @Override
            public void onSuccess(Response response, String responseString) {
                createProcess(callback, responseString);
            }

            @Override
            public void onCancel() {
                callback.onFailure(null);
            }
        });
    }

}
