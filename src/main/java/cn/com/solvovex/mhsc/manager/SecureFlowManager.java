/*
 * Drives a server-side business workflow from one Android activity: it starts a process instance,
 * asks the server which step is current, and opens the screen that step names, either as an
 * activity or as a fragment in the host's main container. The start requests return a piid and
 * tpid inside a nested JSON data string, and processOnlyWithCallback then queries the current step
 * again and goes on only if its tpid still matches. Completing a step (completeTask, reached
 * through nextTask or abortTask) posts the step and a flow path, then feeds the returned tpid into
 * processOnly, so a successful completion leads straight to the next page. Every request goes
 * through HttpRequestManager bound to the activity given at creation, and an "end" step finishes
 * that activity.
 */
package cn.com.solvovex.mhsc.manager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.login_reg.login.activity.GetBackActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.RegActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.ThridLoginActivity;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class SecureFlowManager {

	/**
	 * Step ids for an activity target: showPage sets them only on its activity branch, just before
	 * startActivityByName reads them, so they hold the values of the latest activity navigation.
	 */
	private String piid;
	private String tpid;
	/**
	 * Same object as activity; it is read only by the sendBroadcast call in processOnly.
	 */
	private Context context;
	private BaseActivity activity;
	private static String TAG = "Debug_" + SecureFlowManager.class.getSimpleName();

	private SecureFlowManager() {
	}

	/**
	 * Each call returns a new manager for the passed activity; the manager is not kept in a
	 * static field.
	 */
	public static SecureFlowManager create(BaseActivity activity) {
	
		return new SecureFlowManager(activity);
	}

	/**
	 * Keeps the one activity as both context and host; every request, toast and page change in
	 * this manager goes through it.
	 */
	private SecureFlowManager(BaseActivity activity) {
		this.context = activity;
		this.activity = activity;
	}

	/**
	 * 处理下一环节
	 * 
	 */
	public void showPage(String activityName, String tpid, String piid, String type, String message) {

		DebugLog.logDebug(TAG, "BankBase:" + tpid + "|" + piid + "|" + message);

		// Dispatch is by substring of the class name the server sends: "a.b.PayActivity" starts an
		// activity, "a.b.PayFragment" replaces the container fragment, a name containing both
		// words goes the activity way, and null or neither shows the configuration-error toast.
		if (activityName != null && activityName.contains("Activity")) {
			// Only the activity path keeps the ids in fields, because startActivityByName takes
			// just the class name and reads the ids from here.
			this.piid = piid;
			this.tpid = tpid;
			startActivityByName(activityName);
		} else if (activityName != null && activityName.contains("Fragment")) {

			showFragment(activityName, tpid, piid, type, message);

		} else {
			ToastUtils2.forActivity(activity).showShort("获取页面失败，请检查服务端配置数据");
		}
	}

	/**
	 * 使用Fragment时填充主容器页面芯
	 * 
	 * @param activityName
	 * @param tpid
	 * @param piid
	 * @param type
	 *            环节类型
	 * @param message
	 *            特殊提示信息，一般认证时用到
	 */
	private void showFragment(String activityName, String tpid, String piid, String type, String message) {

		// Null or empty names never reach reflection; they get the same failure toast as an
		// instantiation error.
		if (activityName != null && !activityName.equals("")) {

			DebugLog.logDebug(TAG, "showInfo:" + message);

			try {
				// 替换Fragment
				FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				// The named class needs a no-argument constructor and must be a BankBaseFragment;
				// a missing class, a failing constructor or a ClassCastException all land in the
				// catch below.
				BankBaseFragment fragment = (BankBaseFragment) Class.forName(activityName).newInstance();

				// Null ids and type become empty strings, while a null message leaves the
				// fragment's message field as it was.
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

				if (message != null) {
					// 提示信息
					fragment.message = message;
				}

				if (fragment != null) {
					transaction.replace(R.id.llayout_container/* 主容器ID */, fragment);
					// commit() after the activity has saved its state throws
					// IllegalStateException, which is caught below.
					transaction.commit();
				}

			} catch (Exception e) {
				e.printStackTrace();
				DebugLog.logDebug(TAG, "Exception:" + e);
				ToastUtils2.forActivity(activity).showShort("打开页面失败");
			}
		} else {
			ToastUtils2.forActivity(activity).showShort("打开页面失败");
		}
	}

	/**
	 * 使用反射调用跳转
	 */
	private void startActivityByName(String activityName) {
		try {
			// A missing or unstartable class is only logged here; unlike the fragment path, the
			// user sees no toast.
			Class<?> c = Class.forName(activityName);
			Intent intent = new Intent(activity, c);
			// The extras come from this manager's fields, which showPage sets from its arguments;
			// "deal" is always 2.
			intent.putExtra("piid", piid);
			intent.putExtra("tpid", tpid);
			intent.putExtra("deal", 2);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.logDebug(TAG, "反射调用Activity异常:" + e);
		}
	}
	

	public void completeTask(final String piid, String tpid, String goType) {
		// Posts the current step with a flow path; abortTask and nextTask supply "goabort" and
		// "gonext".
		String url = BaseApplication.apiRoot + "secure/businessHandle/completeTask";

		Map<String, String> params = new HashMap<>();

		params.put("piid", piid);
		params.put("curtpid", tpid);
		params.put("flowpath", goType);

		// The body is parsed straight into BankBean with Gson instead of through ResponseHandler,
		// so the server's error code is not looked at on this path.
		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params,
				new HttpRequestManager.HttpCallback() {
					@Override
					public void onResponse2(String response) {
                        Gson json=new Gson();
                        BankBean overview =json.fromJson(response,BankBean.class);
						// A null parse result or a response without data ends the chain here with
						// a toast.
						if (overview == null || overview.getData() == null) {
							ToastUtils2.forActivity(activity).showShort("提交失败");
							return;
						}

						// Example: nextTask("P1","T1") posts curtpid=T1 and flowpath=gonext; if
						// data.tpid comes back as T2, processOnly("P1","T2") re-reads the current
						// step and opens T2's page only if the server still reports T2.
						String tpid=overview.getData().getTpid();

						processOnly(piid,tpid);
					}

					@Override
					public void onCancel() {

					}

					@Override
					public void onFailure(Call call, Exception e, int i) {
						// Connection errors go to ResponseHandler with a callback whose methods
						// are empty, so completeTask gives its caller no result either way.
						ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
							@Override
							public void onSuccess(Response response, String rawResponse) {

							}

							@Override
							public void onError(Response response) {

							}

							@Override
							public void onCancel() {

							}
						});
					}

					@Override
					public void onComplete() {
						Response response = new Response();
						response.setErrorCode("8888");
						response.setErrorText("请重新登录");
					}
				});

	}

	/**
	 * Same request as completeTask, but the outcome goes to the caller's callback and no next page
	 * is opened.
	 */
	public void completeTaskWithCallback(String piid, String tpid, String goType, ResponseHandler.ResponseCallback callback) {
		String url = BaseApplication.apiRoot + "secure/businessHandle/completeTask";

		Map<String, String> params = new HashMap<>();

		params.put("piid", piid);
		params.put("curtpid", tpid);
		params.put("flowpath", goType);

		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params,
				new HttpRequestManager.HttpCallback() {
					@Override
					public void onResponse2(String response) {

						ResponseHandler.handleResponse(activity, response, callback);
					}

					@Override
					public void onCancel() {

					}

					@Override
					public void onFailure(Call call, Exception e, int i) {
						ResponseHandler.handleConnectionError(activity, call, e, callback);
					}

					@Override
					public void onComplete() {
						Response response = new Response();
						response.setErrorCode("8888");
						response.setErrorText("请重新登录");
					}
				});

	}


	public void authorize(String piid, String tpid, final ResponseHandler.ResponseCallback callback) {
		// Posts piid and tpid to the authentication endpoint and hands the parsed result or
		// connection error to the caller's callback.
		String url = BaseApplication.apiRoot + "secure/businessHandle/doAutMethod";

		Map<String, String> params = new HashMap<>();

		params.put("piid", piid);
		params.put("tpid", tpid);

		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onResponse2(String response) {

				ResponseHandler.handleResponse(activity, response, callback);
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onFailure(Call call, Exception e, int i) {
				ResponseHandler.handleConnectionError(activity, call, e, callback);
			}

			@Override
			public void onComplete() {
				Response response = new Response();
				response.setErrorCode("8888");
				response.setErrorText("请重新登录");
			}
		});
	}

    /**
	 *  查询当前环节并继续处理流程
	 *  返回结果的data字段本身又是一段json
     */

	public void startFlow(final String pdid) {

        // With a null listener, outcomes are only toasted and never reported.
        startFlowWithListener(pdid, null);

    }

	public void startFlowWithListener(String pdid, final SimpleDealListener listener) {

		// The pdid is sent as the piid of getCurrentTpid, and is later passed as the piid to
		// processOnlyWithCallback as well.
		fetchCurrentTpid(pdid, new ResponseHandler.ResponseCallback() {
			@Override
			public void onSuccess(Response response, String rawResponse) {
				// Only error code "0" goes on; any other code reaching onSuccess ends here with no
				// listener call and no toast.
				if (response != null && response.getErrorCode() != null && response.getErrorCode().equals("0")){
					FlowDataBean flowDataBean = JsonBean.fromJson(rawResponse, FlowDataBean.class);
					// The envelope's data is a string, so it is parsed a second time to get the
					// tpid.
					FlowInfoBean flowInfoBean = JsonBean.fromJson(flowDataBean.getData(), FlowInfoBean.class);

					String tpid = flowInfoBean.getTpid();
					// processOnlyWithCallback fetches the current step a second time and proceeds
					// only if it still equals this tpid.
					SecureFlowManager.this.processOnlyWithCallback(pdid, tpid, "", new ProcessCallback() {
						@Override
						public void onSuccess(Response response, String rawResponse) {
							if (listener != null){
								listener.onSuccess(rawResponse);
							}
						}

						@Override
						public void onError(Response response) {
							ToastUtils2.showShortToastInContext(activity, "流程开启失败");

							if (listener != null){
								listener.onError(response.getErrorText());
							}
						}

						@Override
						public void onCancel() {
							if (listener != null){
								listener.onCancel();
							}
						}
					});
				}
			}

			@Override
			public void onError(Response response) {
				// Failures of this first query show the same toast and reach the listener the same
				// way as failures inside processOnlyWithCallback.
				ToastUtils2.showShortToastInContext(activity, "流程开启失败");

				if (listener != null){
					listener.onError(response.getErrorText());
				}
			}

			@Override
			public void onCancel() {
				if (listener != null){
					listener.onCancel();
				}
			}
		});

	}
	/**
	 * 启动简单流程（简单流程快速处理）
	 * 
	 * @param pdid
	 */
	public void startSimpleProcess(final String pdid) {
		// An empty map leaves requestNewProcess no variables to add to varjson.
		startProcessWithVars(pdid, new HashMap<String, String>());
	}

    public void startZtProcess(final String pdid, String ztlx, String ztid, final ResponseHandler.ResponseCallback callback) {
        // Only ztid and ztlx are sent as variables, and the result goes straight to the caller, so
        // no step page is opened from here.
        HashMap<String, String> vars = new HashMap<>();
        vars.put("ztid",ztid);
        vars.put("ztlx",ztlx);

        requestNewProcess(pdid, vars, callback);
    }

	/**
	 * 启动简单流程（简单流程快速处理）
	 *
	 * @param pdid
	 */
	public void startProcessWithVars(final String pdid, HashMap<String, String> vars) {
		startProcessWithListener(pdid, vars, null);
	}

    /**
     *
     * @param pdid
     * @param vars
     * @param listener
     */
	public void startProcessWithListener(String pdid, HashMap<String, String> vars, final SimpleDealListener listener) {
		requestNewProcess(pdid, vars, new ResponseHandler.ResponseCallback() {

			@Override
			public void onSuccess(Response rp, String rawResponse) {

				// Unlike startFlowWithListener, the error code is not checked before parsing; the
				// piid used next is the new instance's, taken from the response.
				FlowDataBean flowDataBean = JsonBean.fromJson(rawResponse, FlowDataBean.class);
				FlowInfoBean flowInfoBean = JsonBean.fromJson(flowDataBean.getData(), FlowInfoBean.class);

				final String piid = flowInfoBean.getPiid();
				String tpid = flowInfoBean.getTpid();
				SecureFlowManager.this.processOnlyWithCallback(piid, tpid, "", new ProcessCallback() {
					@Override
					public void onSuccess(Response response, String rawResponse) {
						if (listener != null){
							listener.onSuccess(rawResponse);
						}
					}

					@Override
					public void onError(Response response) {
						ToastUtils2.showShortToastInContext(activity, "流程开启失败");

						if (listener != null){
							listener.onError(response.getErrorText());
						}
					}

					@Override
					public void onCancel() {
						if (listener != null){
							listener.onCancel();
						}
					}
				});
			}

			@Override
			public void onError(Response response) {
				ToastUtils2.showShortToastInContext(activity, "流程开启失败");

				if (listener != null){
					listener.onError(response.getErrorText());
				}
			}

			@Override
			public void onCancel() {
				// Cancelling the start request closes the host activity; the listener's onCancel
				// is not called on this path.
				activity.finish();
			}
		});
	}

	/**
	 * 请求后台开启新流程
	 *
	 * @param pdid
	 * @param vars
	 * @param callback
	 */
	public void requestNewProcess(String pdid, HashMap<String, String> vars, final ResponseHandler.ResponseCallback callback) {

		String url = BaseApplication.apiRoot + "secure/businessHandle/doNewProcess";

		Map<String, String> params = new HashMap<>();
		params.put("pdid", pdid);
		try {

			DataObject sendData = new DataObject();
			// Each entry of vars becomes one key of a JSON object sent as varjson, so {ztid=7,
			// ztlx=A} gives one object with two keys. A null map throws on keySet, the catch below
			// swallows it, and the request then goes out without varjson.
			Set<String> set = vars.keySet();
			for (String key : set) {
				sendData.put(key, vars.get(key));
			}
			String varjson = sendData.toJSON();

			DebugLog.logDebug(TAG, "toJSON:" + varjson);
			params.put("varjson", varjson);
		} catch (Exception e) {
			e.printStackTrace();
		}

		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onResponse2(String response) {
				ResponseHandler.handleResponse(activity, response, callback);
			}

			@Override
			public void onCancel() {
				// Unlike fetchCurrentTpid, a cancelled request is passed on, and the start methods
				// react to it by finishing the activity.
				callback.onCancel();
			}

			@Override
			public void onFailure(Call call, Exception e, int i) {
				ResponseHandler.handleConnectionError(activity, call, e, callback);
			}


			@Override
			public void onComplete() {
                BankBean response = new BankBean();
				response.setErrorCode("8888");
				response.setErrorText("请重新登录");
			}
		});

	}

	/**
	 * 查询当前环节，并按环节类型打开对应页面
	 *
	 * @param piid
	 * @param flowPath
	 */
	public void processOnly(String piid, String flowPath) {
		DebugLog.logDebug(TAG, "doProcessOnly:" + piid + "|" + flowPath + "|response:");

		fetchCurrentTpid(piid, new ResponseHandler.ResponseCallback() {
			@Override
			public void onSuccess(Response response, String rawResponse) {
				// Codes other than "0", and the onError and onCancel paths below, are silent here:
				// nothing is shown and nothing is opened.
				if (response != null && response.getErrorCode() != null && response.getErrorCode().equals("0"))

				{
					Gson json = new Gson ( );
					BankBean overview = json.fromJson(rawResponse, BankBean.class);
					BankBase bankBase = overview.getData ( );
					String picd = bankBase.getPiid ( );
					String tpid = bankBase.getTpid ( );
					String type = overview.getData ( ).getType ( );

					Logger2.verbose(TAG, "doProcess:" + "piid:" + picd + ":" + "tpid:" + bankBase.getTpid ( ));

					// flowPath is the step the caller expects to be current; a mismatch means the
					// instance has moved on, so the user is told the step was already submitted.
					if (tpid != null && tpid.equals(flowPath)) {

						// aut and ibankaut pass the server's autwaitsm text as the fragment
						// message, ut passes a fixed loading text, and any other type except end
						// does nothing.
						if (type != null && (type.equals("aut") || type.equals("ibankaut"))) {
							showPage(bankBase.getAndroiduiclass ( ), bankBase.getTpid ( ), piid, type, bankBase.getAutwaitsm ( ));

						} else if (type != null && type.equals("ut")) {
							showPage(bankBase.getAndroiduiclass ( ), bankBase.getTpid ( ), piid, type, "加载中....");
						} else if (type != null && type.equals("end")) {
							//结束已经至END,关闭Activity
							if (activity != null) {
								// The final tpid is stored in a static field chosen by the host's
								// class before the activity is finished; RegActivity and
								// GetBackActivity receive it in fields named pendingPiid, and
								// other hosts are only finished.
								if (activity instanceof ThridLoginActivity) {

									ThridLoginActivity.tpid = bankBase.getTpid ( );

								} else if (activity instanceof RegActivity) {

									RegActivity.pendingPiid = bankBase.getTpid ( );

									// Only in that one application package does registration also
									// broadcast a "reglogin" intent carrying the piid and the
									// final tpid.
									if ("cn.com.solvovex.mhsc_jinan".equals(BaseApplication.getInstance ( ).getPackageName ( ))) {
										Intent intent = new Intent ( );
										intent.setAction("reglogin");
										intent.putExtra("piid", piid);
										intent.putExtra("tpid", bankBase.getTpid ( ));
										context.sendBroadcast(intent);
									}
								} else if (activity instanceof GetBackActivity) {
									GetBackActivity.pendingPiid = bankBase.getTpid ( );
								}
								Logger2.verbose(TAG, "activity:" + activity);
								activity.finish ( );


							}
						}
					} else {
						ToastUtils2.forActivity(activity).showShort("该环节已被提交，无法继续操作！");
					}
				}
			}

			@Override
			public void onError(Response response) {

			}

			@Override
			public void onCancel() {

			}
		});


	}


	/**
	 * 同processOnly，并通过callback回传结果
	 */
	public void processOnlyWithCallback(String piid, String flowPath, String srvName, final ProcessCallback callback) {
		DebugLog.logDebug(TAG, "doProcessOnly:" + piid + "|" + flowPath + "|response:");

		fetchCurrentTpid(piid, new ResponseHandler.ResponseCallback() {
			@Override
			public void onSuccess(Response response, String rawResponse) {
				// When the code is not "0", the callback is not called at all, so listeners of the
				// start methods stay silent.
				if (response != null && response.getErrorCode() != null && response.getErrorCode().equals("0"))

				{
					Gson json = new Gson ( );
					BankBean overview = json.fromJson(rawResponse, BankBean.class);
					BankBase bankBase = overview.getData ( );
					String picd = bankBase.getPiid ( );
					String tpid = bankBase.getTpid ( );
					String type = overview.getData ( ).getType ( );

					Logger2.verbose(TAG, "doProcess:" + "piid:" + picd + ":" + "tpid:" + bankBase.getTpid ( ));

					if (tpid != null && tpid.equals(flowPath)) {
						// The callback hears of success before showPage runs or the activity is
						// finished.
						callback.onSuccess(response, rawResponse);

						if (type != null && (type.equals("aut") || type.equals("ibankaut"))) {
							showPage(bankBase.getAndroiduiclass ( ), bankBase.getTpid ( ), piid, type, bankBase.getAutwaitsm ( ));

						} else if (type != null && type.equals("ut")) {
							showPage(bankBase.getAndroiduiclass ( ), bankBase.getTpid ( ), piid, type, "加载中....");
						} else if (type != null && type.equals("end")) {
							//结束已经至END,关闭Activity
							if (activity != null) {
								if (activity instanceof ThridLoginActivity) {

									ThridLoginActivity.tpid = bankBase.getTpid ( );

								} else if (activity instanceof RegActivity) {

									RegActivity.pendingPiid = bankBase.getTpid ( );

								} else if (activity instanceof GetBackActivity) {
									GetBackActivity.pendingPiid = bankBase.getTpid ( );
								}
								Logger2.verbose(TAG, "activity:" + activity);
								activity.finish ( );

							}
						}
					} else {
						// Besides failures of the query itself, a step mismatch is the case
						// reported as onError, after this toast.
						ToastUtils2.forActivity(activity).showShort("该缴费环节已被提交，无法继续操作！");
						callback.onError(response);
					}
				}
			}

			@Override
			public void onError(Response response) {
				callback.onError(response);
			}

			@Override
			public void onCancel() {
				callback.onCancel();
			}
		});


	}



	/**
	 * 以身份证号码启动流程
	 * 
	 * @param pdid
	 * @param sfzhm
	 */
	public void startDcProcess(final String pdid, String sfzhm) {
		startDcProcessWithVars(pdid, sfzhm, new HashMap<String, String>());
	}

	/**
	 * 以身份证号码启动流程
	 * 
	 * @param pdid
	 * @param sfzhm
	 * @param vars
	 */
	public void startDcProcessWithVars(final String pdid, String sfzhm, HashMap<String, String> vars) {
		startDcProcessWithListener(pdid, sfzhm, vars, null);
	}

	/**
	 * 以身份证号码启动流程
	 * 
	 * @param pdid
	 * @param sfzhm
	 * @param vars
	 */
	public void startDcProcessWithListener(String pdid, String sfzhm, HashMap<String, String> vars, final SimpleDealListener listener) {
		// Same flow as startProcessWithListener, except that the instance is created through
		// requestDcProcess with the ID-number parameter.
		requestDcProcess(pdid, sfzhm, vars, new ResponseHandler.ResponseCallback() {
			@Override
			public void onSuccess(Response rp, String rawResponse) {
				FlowDataBean flowDataBean = JsonBean.fromJson(rawResponse, FlowDataBean.class);
				FlowInfoBean flowInfoBean = JsonBean.fromJson(flowDataBean.getData(), FlowInfoBean.class);

				final String piid = flowInfoBean.getPiid();
				String tpid = flowInfoBean.getTpid();
				SecureFlowManager.this.processOnlyWithCallback(piid, tpid, "", new ProcessCallback() {
					@Override
					public void onSuccess(Response response, String rawResponse) {
						if (listener != null){
							listener.onSuccess(rawResponse);
						}
					}

					@Override
					public void onError(Response response) {
						ToastUtils2.showShortToastInContext(activity, "流程开启失败");

						if (listener != null){
							listener.onError(response.getErrorText());
						}
					}

					@Override
					public void onCancel() {
						if (listener != null){
							listener.onCancel();
						}
					}
				});
			}

			@Override
			public void onError(Response response) {
				ToastUtils2.showShortToastInContext(activity, "流程开启失败");
				if (listener != null){
					listener.onError(response.getErrorText());
				}
			}

			@Override
			public void onCancel() {
				activity.finish();
			}
		});
	}

	/**
	 * 以身份证号码请求后台开启新流程
	 * 
	 * @param pdid
	 * @param sfzhm
	 * @param vars
	 */
	public void requestDcProcess(String pdid, String sfzhm, HashMap<String, String> vars, final ResponseHandler.ResponseCallback callback) {

		String url = BaseApplication.apiRoot + "secure/businessHandle/doNewProcessDc";

		Map<String, String> params = new HashMap<>();
		params.put("pdid", pdid);
		// sfzhm goes as its own form field, not inside varjson.
		params.put("sfzhm", sfzhm);

		try {

			DataObject sendData = new DataObject();
			// Same variable encoding and null-map handling as requestNewProcess.
			Set<String> set = vars.keySet();
			for (String key : set) {
				sendData.put(key, vars.get(key));
			}
			String varjson = sendData.toJSON();

			DebugLog.logDebug(TAG, "toJSON:" + varjson);
			params.put("varjson", varjson);
		} catch (Exception e) {
			e.printStackTrace();
		}

		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onResponse2(String response) {
				ResponseHandler.handleResponse(activity, response, callback);
			}

			@Override
			public void onCancel() {
				callback.onCancel();
			}


			@Override
			public void onFailure(Call call, Exception e, int i) {
				ResponseHandler.handleConnectionError(activity, call, e, callback);
			}


			@Override
			public void onComplete() {
				BankBean response = new BankBean();
				response.setErrorCode("8888");
				response.setErrorText("请重新登录");
			}
		});

	}

	public void fetchCurrentTpid(final String piid, final ResponseHandler.ResponseCallback callback) {
        // Returns the instance's current step; processOnly and processOnlyWithCallback compare its
        // tpid with the one they expect.
        String url= BaseApplication.apiRoot + "secure/businessHandle/getCurrentTpid";

        Map<String, String> params = new HashMap<> ( );

        params.put("piid", piid);

        HttpRequestManager.getInstanceForActivity (activity).postWithTag (activity, false,
                url,params,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onResponse2(String response) {
                        //...解析JSON数据
						ResponseHandler.handleResponse(activity, response, callback);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailure(Call call, Exception e, int i) {
						ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onComplete() {
						Response response = new Response();
						response.setErrorCode("8888");
						response.setErrorText("请重新登录");
                    }
                });

    }


    /**
     * Abort and next differ only in the flowpath sent; both then open whatever step the server
     * returns.
     */
    public void abortTask(String piid, String tpid) {
		completeTask(piid, tpid, "goabort");
	}

	public void nextTask(String piid, String tpid) {
		completeTask(piid, tpid, "gonext");
	}

	/**
	 * Inner payload of a start or current-step response, parsed from FlowDataBean's data string;
	 * only piid and tpid are read from it.
	 */
	public class FlowInfoBean extends JsonBean {

		private String piid;
		private String tpid;

		public String getPiid() {
			return piid;
		}

		public String getTpid() {
			return tpid;
		}

		public void setPiid(String piid) {
			this.piid = piid;
		}

		public void setTpid(String tpid) {
			this.tpid = tpid;
		}
	}

	/**
	 * Result channel for processOnlyWithCallback: onSuccess when the current step matches, onError
	 * on a mismatch or a failed query, onCancel when the query's handler reports a cancel.
	 */
	public interface ProcessCallback {
		void onSuccess(Response response, String rawResponse);

		void onError(Response response);

		void onCancel();
	}

	/**
	 * Outer response envelope whose data field holds JSON as a string, so it must be parsed again
	 * to reach FlowInfoBean.
	 */
	public class FlowDataBean extends JsonBean {

		private String data;

		public String getData() {
			return data;
		}

		public void setData(String data) {
			this.data = data;
		}

	}

}
