/*
 * Starts a new secure flow process and processes its first task, reporting the result to a
 * FlowCallback. startProcess asks the flow manager to start the process named "taxxcj". On
 * success, startNewProcess reads piid and tpid from the reply and passes them to
 * processOnlyWithCallback, so the callback succeeds only after both steps. Cancel or error from
 * either step fails with null.
 */
package cn.com.solvovex.mhsc.secureflow;

import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_yingkou.acquisition_information.activity.YkInformationAcquisitionActivity;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class ProcessStarter {
	private static final String debugTag = "Debug_" + ProcessStarter.class.getSimpleName();
	private SecureFlowManager flowManager;

	public ProcessStarter(YkInformationAcquisitionActivity activity) {
		flowManager = SecureFlowManager.create(activity);
	}






	private void startNewProcess(final FlowCallback callback, String response) {
		LogUtils2.verbose(debugTag, "doNewProcess on Success response : " + response);
		try {
			// The reply's data field is itself a JSON string, so it is parsed a second time to
			// reach piid and tpid.
			DataObject result = DataObject
					.parseJSON(response);
			DataObject data = DataObject
					.parseJSON(result.getString("data"));
			final String piid = data.getString("piid");
			final String tpid = data.getString("tpid");

			flowManager.processOnlyWithCallback(piid, tpid, null, new SecureFlowManager.ProcessCallback() {
				@Override
				public void onCancel() {
					callback.onFailure(null);
				}

				@Override
				public void onError(Response e) {
					callback.onFailure(null);
				}

				@Override
				public void onSuccess(Response response, String s) {
					callback.onSuccess(null);
				}
			});
		} catch (AppException e) {
			// A reply missing or malformed in these fields fails with a message instead of
			// starting the task.
			LogUtils2.debug(debugTag, "doNewProcess Error : " + e.getMessage());
			callback.onFailure("服务器回复数据有误，开启流程失败！");
		}
	}


	public void startProcess(final FlowCallback callback) {
		flowManager.startZtProcess("taxxcj", "", "", new ResponseHandler.ResponseCallback() {
			@Override
			public void onCancel() {
				callback.onFailure(null);
			}

			@Override
			public void onError(Response error) {
				callback.onFailure(null);
			}

			@Override
			public void onSuccess(Response response, String s) {
				startNewProcess(callback, s);
			}
		});
	}



}
