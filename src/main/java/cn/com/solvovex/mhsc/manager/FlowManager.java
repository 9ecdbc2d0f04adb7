/*
 * Drives a server-side process flow whose steps are keyed by a process id (piid) and a step id
 * (tpid). Each request posts form parameters to an endpoint under BaseApplication.apiRoot through
 * HttpRequestManager. The main path runs completeTask, then processTask, then fetchCurrentTpid,
 * then openPage. completeTask reads the next step id from the reply, and processTask asks the
 * server for the current step. Only if the two ids match does it open the page the server names:
 * an Activity started by class name, a BankBaseFragment placed in the activity, or, for an "end"
 * step, finishing the activity. The piid/tpid fields hand values from openPage to
 * startActivityByName, and every request is tagged with the owning activity.
 */
package cn.com.solvovex.mhsc.manager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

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

import okhttp3.Call;

public class FlowManager {
	/**
	 * Written only by openPage's Activity branch and read by startActivityByName, which puts them
	 * into the launch Intent. The Fragment branch passes its ids as arguments instead.
	 */
	private String piid,tpid;
	
	/**
	 * Holds the same object as activity; it is used only to send the "reglogin" broadcast.
	 */
	private Context context;
	
	private BaseActivity activity;
	
	private static String LOG_TAG = "Debug_" + FlowManager.class.getSimpleName();
	
	/**
	 * Leaves activity null, and every request and page open dereferences it, so
	 * create(BaseActivity) is the way to get a usable manager.
	 */
	private FlowManager() {}
	
	/**
	 * 初始化manager
	 */
	private FlowManager(BaseActivity activity){
		// Stores one activity in both fields, so the manager is tied to that activity's lifetime
		// and fragment manager.
		this.context = activity;
		this.activity = activity;
	}
	
	/**
	 * Always builds a new manager for the given activity; none is kept in a static field.
	 */
	public static FlowManager create(BaseActivity activity){
		return new FlowManager(activity);
	}
	
	/***********************************************************************
     * 业务服务请求
     *************************************************************************/
	/**
	 * 完成任务
	 * @param piid
	 * @param tpid
	 * @param flowPath :
	 */
	public void completeTask(final String piid,String tpid,String flowPath){
		// The server expects the current step under "curtpid" here, while doAutMethod takes
		// "tpid". The flow direction goes in "flowpath", for example "gonext" from goNext.
		final String url = BaseApplication.apiRoot + "common/process/completeTask";
		Map<String, String> params = new HashMap<>();
		params.put("piid",piid);
		params.put("curtpid",tpid);
		params.put("flowpath",flowPath);
		// The callback is not passed through ResponseHandler.handleResponse. The raw reply is
		// parsed directly, so any reply body that arrives starts the next step.
		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onResponse2(String responseStr) {
				// Reads the next step id from data.tpid. processTask then checks it against the
				// server's current step before opening anything. For example, a reply with tpid
				// "B" leads to a page only if getCurrentTpid also returns "B".
				Gson gson = new Gson();
				BankBean bean = gson.fromJson(responseStr,BankBean.class);
				String tpid = bean.getData().getTpid();
				processTask(piid,tpid);
			}
			
			@Override
			public void onFailure(Call call, Exception e, int id) {
				ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback(){
					@Override
					public void onSuccess(Response response, String responseStr) {
						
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
			
			@Override
			public void onCancel() {
				
			}
		});
	}
	
	/**
	 * Posts the same completeTask request as completeTask, but it does not move on to the next
	 * step. The reply goes through ResponseHandler to the caller's callback, and the caller
	 * decides what to do with the new step id.
	 */
	public void completeTaskWithCallback(final String piid, String tpid,
	                                     String goabort, ResponseHandler.ResponseCallback callback) {
		final String url = BaseApplication.apiRoot + "common/process/completeTask";
		Map<String, String> params = new HashMap<>();
		params.put("piid", piid);
		params.put("curtpid", tpid);
		// The flowpath is whatever the caller passes, so this works for any direction, not only
		// abort.
		params.put("flowpath", goabort);
		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onResponse2(String responseStr) {
				ResponseHandler.handleResponse(activity, responseStr, callback);
			}

			@Override
			public void onFailure(Call call, Exception e, int id) {
				ResponseHandler.handleConnectionError(activity, call, e, callback);
			}

			@Override
			public void onComplete() {
				Response response = new Response();
				response.setErrorCode("8888");
				response.setErrorText("请重新登录");
			}

			@Override
			public void onCancel() {

			}
		});
	}
	
	/**
	 * 身份认证接口doAutMethod
	 * @param piid
	 * @param tpid
	 */
	public void doAuthMethod(String piid, String tpid, ResponseHandler.ResponseCallback callback){
		// Posts piid and tpid to doAutMethod. ResponseHandler.handleResponse decides whether the
		// caller's onSuccess or onError fires.
		String url = BaseApplication.apiRoot + "common/process/doAutMethod";
		Map<String,String> params = new HashMap<>();
		params.put("piid",piid);
		params.put("tpid",tpid);
		
		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onResponse2(String responseStr) {
				ResponseHandler.handleResponse(activity, responseStr ,callback);
			}
			
			@Override
			public void onFailure(Call call, Exception e, int id) {
				ResponseHandler.handleConnectionError(activity, call, e, callback);
			}
			
			@Override
			public void onComplete() {
				Response response = new Response();
				response.setErrorCode("8888");
				response.setErrorText("请重新登录");
			}
			
			@Override
			public void onCancel() {
				
			}
		});
	}
	
	/**
	 * 启动新流程doNewProcess
	 * @param pdid
	 * @param ztlx
	 * @param ztid
	 */
	public void startNewProcess(String pdid,String ztlx,String ztid,ResponseHandler.ResponseCallback callback){
		String url = BaseApplication.apiRoot + "common/process/doNewProcess";
		Map<String,String> params = new HashMap<>();
		// pdid goes as a plain parameter. ztid and ztlx are packed into one JSON string sent as
		// "varjson".
		params.put("pdid",pdid);
		try{
			DataObject dataObject = new DataObject();
			// A null value is left out of the JSON. For example, ztlx "a" with ztid null gives a
			// varjson holding only ztlx.
			if(ztid != null){
				dataObject.put("ztid",ztid);
			}
			if(ztlx != null){
				dataObject.put("ztlx",ztlx);
			}
			
			String json = dataObject.toJSON();
			DebugLog.logDebug(LOG_TAG,"toJSON:" + json);
			params.put("varjson",json);
		
		}catch (Exception ex){
			ex.printStackTrace();
		}
		
		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onResponse2(String responseStr) {
				ResponseHandler.handleResponse(activity, responseStr ,callback);
			}
			
			@Override
			public void onFailure(Call call, Exception e, int id) {
				ResponseHandler.handleConnectionError(activity, call, e, callback);
			}
			
			@Override
			public void onComplete() {
				BankBean bean = new BankBean();
				bean.setErrorCode("8888");
				bean.setErrorText("请重新登录");
			}
			
			@Override
			public void onCancel() {
				// Unlike the completeTask variants, this request forwards a cancel to the caller.
				callback.onCancel();
			}
		});
	}
	
	/**
	 * Fetches the current step for piid and acts only when ResponseHandler passes a Response with
	 * errorCode "0". A non-"0" code or a null Response reaches neither myCallback method. When the
	 * server's current tpid equals the tpid argument, it calls myCallback.onSuccess before
	 * navigating by the step type. On a mismatch it shows a toast and calls onError.
	 */
	public void processTaskWithCallback(String piid,String tpid,String goabort,FlowCallback myCallback) {
		DebugLog.logDebug(LOG_TAG, "doProcessOnly:" + piid + "|" + tpid + "|response:");
		fetchCurrentTpid(piid, new ResponseHandler.ResponseCallback() {
			@Override
			public void onSuccess(Response response, String responseStr) {
				if (response != null
						&& response.getErrorCode() != null
						&& response.getErrorCode().equals("0")) {
					BankBean bankBean = new Gson().fromJson(responseStr, BankBean.class);
					BankBase bankBase = bankBean.getData();
					String pbacPiid = bankBase.getPiid();
					String pbacTpid = bankBase.getTpid();
					String type = bankBean.getData().getType();
					Logger2.verbose(LOG_TAG, "doProcess:piid:" + pbacPiid + ":tpid:" + bankBase.getTpid());
					// This guards against acting on a step already submitted elsewhere. For
					// example, the expected tpid "B" against a current "C" takes the else branch.
					if (pbacTpid != null && pbacTpid.equals(tpid)) {
						myCallback.onSuccess(response, responseStr);
						// "aut" and "ibankaut" open the page with the server's wait text, and "ut"
						// uses a fixed loading text. "end" finishes the activity, and any other or
						// null type does nothing after onSuccess.
						if (type != null && (type.equals("aut") || type.equals("ibankaut"))) {
							//aut组件
							openPage(bankBase.getAndroiduiclass(), bankBase.getTpid(), piid, type, bankBase.getAutwaitsm());
						} else if (type != null && type.equals("ut")) {
							//ut组件
							openPage(bankBase.getAndroiduiclass(), bankBase.getTpid(), piid, type, "加载中....");
						} else if (type != null && type.equals("end")) {
							//流程结束
							if (activity != null) {
								// Before finishing, the returned step id is stored in a static
								// field of whichever of the three activity classes is current. For
								// any other activity class, it only finishes.
								if (activity instanceof ThridLoginActivity) {
									ThridLoginActivity.tpid = bankBase.getTpid();
								} else if (activity instanceof RegActivity) {
									RegActivity.pendingPiid = bankBase.getTpid();
									String packageName = BaseApplication.getInstance().getPackageName();
									// The "reglogin" broadcast carrying piid and the new tpid is
									// sent only when the app's package name equals this one fixed
									// value.
									if ("cn.com.solvovex.mhsc_jinan".equals(packageName)) {
										Intent intent = new Intent();
										intent.setAction("reglogin");
										intent.putExtra("piid", piid);
										intent.putExtra("tpid", bankBase.getTpid());
										context.sendBroadcast(intent);
									}
								} else if (activity instanceof GetBackActivity) {
									GetBackActivity.pendingPiid = bankBase.getTpid();
								}
								Logger2.verbose(LOG_TAG, "activity:" + activity);
								//结束当前页面
								activity.finish();
							}
						}
					} else {
						ToastUtils2.forActivity(activity).showShort("该缴费环节已被提交，无法继续操作！");
						myCallback.onError(response);
					}
				}
			}
			
			@Override
			public void onError(Response response) {
				myCallback.onError(response);
			}
			
			@Override
			public void onCancel() {
				myCallback.onCancel();
			}
		});
	}
	
	/**
	 * Follows the same steps as processTaskWithCallback but reports to no caller. A failed request
	 * or cancel is dropped silently, and a step mismatch only shows a toast.
	 */
	public void processTask(String piid,String tpid) {
		DebugLog.logDebug(LOG_TAG, "doProcessOnly:" + piid + "|" + tpid + "|response:");
		fetchCurrentTpid(piid, new ResponseHandler.ResponseCallback() {
			@Override
			public void onSuccess(Response response, String responseStr) {
				if (response != null
						&& response.getErrorCode() != null
						&& response.getErrorCode().equals("0")) {
					BankBean bankBean = new Gson().fromJson(responseStr, BankBean.class);
					BankBase bankBase = bankBean.getData();
					String pbacPiid = bankBase.getPiid();
					String pbacTpid = bankBase.getTpid();
					String type = bankBean.getData().getType();
					Logger2.verbose(LOG_TAG, "doProcess:piid:" + pbacPiid + ":tpid:" + bankBase.getTpid());
					if (pbacTpid != null && pbacTpid.equals(tpid)) {
						if (type != null && (type.equals("aut") || type.equals("ibankaut"))) {
							//aut组件
							openPage(bankBase.getAndroiduiclass(), bankBase.getTpid(), piid, type, bankBase.getAutwaitsm());
						} else if (type != null && type.equals("ut")) {
							//ut组件
							openPage(bankBase.getAndroiduiclass(), bankBase.getTpid(), piid, type, "加载中....");
						} else if (type != null && type.equals("end")) {
							//流程结束
							if (activity != null) {
								if (activity instanceof ThridLoginActivity) {
									ThridLoginActivity.tpid = bankBase.getTpid();
								} else if (activity instanceof RegActivity) {
									RegActivity.pendingPiid = bankBase.getTpid();
									String packageName = BaseApplication.getInstance().getPackageName();
									if ("cn.com.solvovex.mhsc_jinan".equals(packageName)) {
										Intent intent = new Intent();
										intent.setAction("reglogin");
										intent.putExtra("piid", piid);
										intent.putExtra("tpid", bankBase.getTpid());
										context.sendBroadcast(intent);
									}
								} else if (activity instanceof GetBackActivity) {
									GetBackActivity.pendingPiid = bankBase.getTpid();
								}
								Logger2.verbose(LOG_TAG, "activity:" + activity);
								//结束当前页面
								activity.finish();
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
	 * Each of the four shortcuts is completeTask with a fixed flowpath, so the next step opens
	 * automatically on success.
	 */
	public void goAbort(String piid, String tpid) {
		completeTask(piid, tpid, "goabort");
	}
	
	public void goNext(String piid, String tpid) {
		completeTask(piid, tpid, "gonext");
	}
	
	public void goPrevious(String piid, String tpid) {
		completeTask(piid, tpid, "goprevious");
	}
	
	public void goSuccess(String piid, String tpid) {
		completeTask(piid, tpid, "gosuccess");
	}
	
	/**
	 * The same four actions for callers that hold the step id first.
	 */
	public void abortTask(String tpid, String piid) {
		goAbort(piid, tpid);
	}
	
	public void nextTask(String tpid, String piid) {
		goNext(piid, tpid);
	}
	
	public void previousTask(String tpid, String piid) {
		goPrevious(piid, tpid);
	}
	
	public void successTask(String tpid, String piid) {
		goSuccess(piid, tpid);
	}
	
	/**************************************************************
	 * 动态页面类的处理
	 * @param androidUrlPath
	 * @param tpid
	 * @param piid
	 * @param type
	 * @param message
	 **************************************************************/
	public void openPage(String androidUrlPath, String tpid,String piid, String type,String message) {
		// Chooses the target by substring. "Activity" is tested first, so a name containing both
		// words is started as an Activity. A null name, or one containing neither word, only shows
		// a toast.
		DebugLog.logDebug(LOG_TAG,"BankBase:" + tpid +  "|" + piid + "|" + message);
		//定义动态页面的原则：如果androidUrlPath获取不到值的情况下不跳转
		if (androidUrlPath != null && androidUrlPath.contains("Activity")) {
			// These must be set before startActivityByName, which reads the ids from the fields
			// rather than from parameters.
			this.piid = piid;
			this.tpid = tpid;
			startActivityByName(androidUrlPath);
		} else if (androidUrlPath != null && androidUrlPath.contains("Fragment")) {
			showFragment(androidUrlPath, tpid, piid, type, message);
		} else {
			ToastUtils2.forActivity(activity).showShort("获取页面失败，请检查服务端配置数据");
		}
	}
	
	/**
	 * 跳转Activity
	 * @param className
	 */
	private void startActivityByName(String className) {
		// The class name must be fully qualified for Class.forName. A missing class or a failed
		// start is caught and logged, and nothing opens.
		try {
			//反射调用所需要打开的Activity
			Class cls = Class.forName(className);
			
			Intent intent = new Intent(activity, cls);
			// These extras come from this manager's own fields, which openPage sets from its
			// arguments.
			intent.putExtra("piid", piid);
			intent.putExtra("tpid", tpid);
			// "deal" is always sent as 2 alongside the two ids.
			intent.putExtra("deal",2);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			DebugLog.logDebug(LOG_TAG, "反射调用Activity异常:" + e);
		}
	}
	
	/**
	 * The class must be a BankBaseFragment subclass with a public no-argument constructor. A wrong
	 * type or a failed instantiation is caught and logged. Null piid, tpid and type become "", so
	 * the fragment never sees null for them, while a null message leaves the fragment's own value.
	 */
	private void showFragment(String className,String tpid,String piid,String type,String message){
		if(className == null ||className.equals("")){
			ToastUtils2.forActivity(activity).showShort("打开页面失败");
		}else {
			DebugLog.logDebug(LOG_TAG, "showInfo:" + message);
			try {
				FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
				BankBaseFragment fragment = (BankBaseFragment) Class.forName(className).newInstance();
				
				if(piid != null) {
					fragment.piid = piid;
				}else{
					fragment.piid = "";
				}
				
				if(tpid != null) {
					fragment.tpid = tpid;
				}else {
					fragment.tpid = "";
				}
				
				if (type != null) {
					fragment.type = type;
				} else {
					fragment.type = "";
				}
				if (message != null) {
					fragment.message = message;
				}
				if (fragment != null) {
					// Replaces whatever fragment is in R.id.llayout_container, so the owning
					// activity's layout must contain that container.
					fragmentTransaction.replace(R.id.llayout_container, fragment);
					fragmentTransaction.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
				DebugLog.logDebug(LOG_TAG, "Exception:" + e);
			}
		}
	}
	
	/**
	 * 取当前组件的组件ID（tpid）和流程ID（piid）
	 */
	public void fetchCurrentTpid(String piid,ResponseHandler.ResponseCallback callback) {
		// Posts piid to getCurrentTpid and passes the reply through ResponseHandler. Both
		// processTask variants use it to learn the server's current step.
		String url = BaseApplication.apiRoot + "common/process/getCurrentTpid";
		Map<String,String> params = new HashMap<>();
		params.put("piid",piid);
		
		HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onResponse2(String responseStr) {
				ResponseHandler.handleResponse(activity, responseStr ,callback);
			}
			
			@Override
			public void onFailure(Call call, Exception e, int id) {
				ResponseHandler.handleConnectionError(activity, call, e, callback);
			}
			
			@Override
			public void onComplete() {
				Response response = new Response();
				response.setErrorCode("8888");
				response.setErrorText("请重新登录");
			}
			
			@Override
			public void onCancel() {
				callback.onCancel();
			}
		});
	}
	

	/***********************************************************************
	 * 内部类
	 *************************************************************************/
	
	private class FlowInfoBean extends JsonBean{
		/**
		 * Holder for a step id and a process id, with plain getters and setters.
		 */
		private String tpid;
		private String piid;
		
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
	
	private class FlowDataBean extends JsonBean{
		
		/**
		 * Holder for one string-valued data field.
		 */
		private String data;
		
		public String getData() {
			return data;
		}
		
		public void setData(String data) {
			this.data = data;
		}
	}
	
	/**
	 * Used by processTaskWithCallback. onSuccess fires only when the server's current step matches
	 * the expected tpid, and onError fires on a mismatch or a failed request.
	 */
	public interface FlowCallback{
		void onSuccess(Response response,String responseStr);
		void onError(Response response);
		void onCancel();
	}

}
