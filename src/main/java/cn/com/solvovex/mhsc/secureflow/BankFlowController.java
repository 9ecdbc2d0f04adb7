/*
 * Moves a bank flow step for a fragment through SecureFlowManager and queries person info over
 * HTTP, reporting each outcome to a FlowCallback. A step move first completes the current task
 * using the fragment's piid and tpid. It then takes the tpid from the server's reply and processes
 * that task, so both calls must succeed before onSuccess fires. The person query checks the
 * network, posts to a secure business query URL and passes back the parsed DataObject.
 */
package cn.com.solvovex.mhsc.secureflow;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BankFlowController {

	private static final String debugTag = "Debug_" + BankFlowController.class.getSimpleName();
	/**
	 * Read on every step, so the fragment's piid and tpid must be set before calling goNext,
	 * goPrevious or goAbort.
	 */
	private BankBaseFragment fragment;
	private BaseActivity activity;


	private SecureFlowManager flowManager;

	public BankFlowController(BaseActivity activity, BankBaseFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
		flowManager = SecureFlowManager.create(activity);
	}


	/**
	 * task names the action sent to the flow manager. Cancel or error at either stage reports
	 * onFailure(null), and only a successful second stage reports onSuccess(null).
	 */
	private void submitAction(final String task, final FlowCallback callback) {
		flowManager.completeTaskWithCallback(fragment.piid, fragment.tpid, task, new ResponseHandler.ResponseCallback() {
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
				BankBean  bean = new Gson().fromJson(s, BankBean.class);
				// The reply is parsed into BankBean only to read the next task's tpid; the
				// fragment's own tpid is not updated here.
				String tpid = bean.getData().getTpid();

				flowManager.processOnlyWithCallback(fragment.piid, tpid, null, new SecureFlowManager.ProcessCallback() {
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
			}
		});
	}

	public void goAbort(final FlowCallback callback) {
		submitAction("goabort", callback);
	}

	public void goPrevious(final FlowCallback callback) {
		submitAction("goprevious", callback);
	}

	public void goNext(final FlowCallback callback) {
		submitAction("gonext", callback);
	}


	public void queryPersonInfo(int type, final FlowCallback callback) {
		Map<String, String> params = new HashMap<>();
		// With no network the user gets a toast and the callback fails at once, before any request
		// is sent.
		if (!SystemUtils.isNetworkAvailable(activity)) {
			ToastUtils2.forActivity(activity).showShort("当前网络不可用");
			callback.onFailure(null);
			return;
		}
		String url = BaseApplication.apiRoot + "secure/businessQuery/";
		// A type of 0 selects the queryPerInfoYK endpoint.
		if (type == 0) {
			url = url + "queryPerInfoYK";
		} else {
			url = url + "";
		}
		// The request is posted with an empty parameter map.
		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new  HttpRequestManager.HttpCallback() {
			@Override
			public void onCancel() {
				LogUtils2.debug(debugTag, "User canceled the operation.");
				callback.onFailure(null);
			}

			@Override
			public void onFailure(Call call, Exception e, int id) {
				// A connection error reaches the callback only through the handler's onError; the
				// handler's cancel and success branches do nothing.
				ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
					@Override
					public void onCancel() {

					}

					@Override
					public void onError(Response error) {
						callback.onFailure(null);
					}

					@Override
					public void onSuccess(Response response, String s) {

					}
				});
			}

			@Override
			public void onResponse2(String response) {
				ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {
					@Override
					public void onCancel() {

					}

					@Override
					public void onError(Response error) {
						callback.onFailure(null);
					}

					@Override
					public void onSuccess(Response response, String s) {
						// A parse exception is logged and turned into a failure carrying a message
						// for the user, instead of being thrown.
						try {
							DataObject dataObject = DataObject.parseJSON(s);
							dataObject.toJSON();
							callback.onSuccess(dataObject);
						} catch (Exception e) {
							LogUtils2.debug(debugTag, "Exception:" + e.getMessage());
							callback.onFailure("服务器返回的数据有误！");
						}
					}
				});
			}

			@Override
			public void onComplete() {

			}
		});
	}


}
