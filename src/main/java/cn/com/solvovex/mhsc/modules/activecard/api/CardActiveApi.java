/*
 * Card activation requests for one activity. Each method fills a form, posts it with the
 * activity's HttpRequestManager through postWithCallback, and maps the four callback events onto a
 * ResponseHandler callback. Connection errors and response bodies go to ResponseHandler together
 * with the activity, cancellation goes straight to callback.onCancel, and completion is ignored.
 * CommitLossZb takes the id card number from the logged-in user store, activateCard sends card and
 * SMS fields, sendSmsCode posts to the common SMS path under apiRoot, and postForm sends an empty
 * form to any URL.
 */
package cn.com.solvovex.mhsc.modules.activecard.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class CardActiveApi {
	private static final String TAG = "Debug_" + CardActiveApi.class.getSimpleName();

	/**
	 * Set once by newInstance. It is used both to pick the HttpRequestManager and as the activity
	 * passed to ResponseHandler.
	 */
	private BaseActivity activity;

	private CardActiveApi(BaseActivity activity) {
		this.activity = activity;
	}

	public static CardActiveApi newInstance(BaseActivity activity) {
		return new CardActiveApi(activity);
	}

	public void CommitLossZb(final ResponseHandler.ResponseCallback callback) {
		String url = BaseApplication.secureApiRoot + "businessHandle/doCardActive";
		HashMap<String, String> params = new HashMap<>();
		// Read from UserLoginStore at call time, so the request carries whatever the store holds
		// at that moment; the value is sent as sfzhm without a check.
		String sfz = UserLoginStore.getInstance().getIdcard();
		params.put("sfzhm", sfz);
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

    public void activateCard(String kh, String sjyzm, String sjyzmid,
                             final ResponseHandler.ResponseCallback callback) {
        // Unlike CommitLossZb, this posts to the businessQuery path rather than businessHandle,
        // and sends no sfzhm.
        String url = BaseApplication.secureApiRoot + "businessQuery/doCardActive";
        HashMap<String, String> params = new HashMap<>();
        params.put("kh", kh);
        params.put("sjyzm", sjyzm);
        params.put("sjyzmid", sjyzmid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url,
                params, new HttpRequestManager.HttpCallback() {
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

	/**
	 * url must be a full address, since nothing is prefixed to it, and the form is always empty.
	 */
	public void postForm(String url,final ResponseHandler.ResponseCallback callback) {
		HashMap<String, String> params = new HashMap<>();
		HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
			@Override
			public void onFailure(Call call, Exception e, int id) {
				ResponseHandler.handleConnectionError(activity, call, e, callback);
			}

			@Override
			public void onResponse2(String response) {
				LogUtils2.debug(TAG, response);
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



    public void sendSmsCode(String cellphone, String uniqueid,
                            String fwbh, String dxyzmbz, final ResponseHandler.ResponseCallback callback) {
        // Built on apiRoot with a common path, not on secureApiRoot like the activation calls.
        String url = BaseApplication.apiRoot + "common/sms/sendYZMSMS";
        HashMap<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("uniqueid", uniqueid);
        params.put("fwbh", fwbh);
        params.put("dxyzmbz", dxyzmbz);

        // The four string arguments go into the form unchecked, each under the key that matches
        // its name.
        HttpRequestManager.getInstanceForActivity(activity).
                postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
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
