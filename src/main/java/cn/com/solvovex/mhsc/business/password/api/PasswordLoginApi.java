/*
 * Sends a password to the secure API root and reports the result through ResponseHandler, which is
 * given the activity along with the callback. Each instance is bound to one activity by
 * newInstance. login posts with postWithCallback and routes connection errors, response bodies and
 * cancellation to the caller's callback; it does nothing on completion.
 */
package cn.com.solvovex.mhsc.business.password.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PasswordLoginApi {
	private static final String TAG = "Debug_" + PasswordLoginApi.class.getSimpleName();

	private BaseActivity activity;

	private PasswordLoginApi(BaseActivity activity) {
		this.activity = activity;
	}

	public static PasswordLoginApi newInstance(BaseActivity activity) {
		return new PasswordLoginApi(activity);
	}

	public void login(String pwd, final ResponseHandler.ResponseCallback callback) {
		// Nothing is appended, so the form is posted to secureApiRoot itself.
		String url = BaseApplication.secureApiRoot + "";
		HashMap<String, String> params = new HashMap<>();
		params.put("password", pwd);
		HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onFailure(Call call, Exception e, int id) {
				ResponseHandler.handleConnectionError(activity, call, e, callback);
			}

			@Override
			public void onResponse2(String response) {
				ResponseHandler.handleResponse(activity, response, callback);
			}

			@Override
			public void onCancel() {
				callback.onCancel();
			}

			@Override
			public void onComplete() {

			}
		});
	}

}
