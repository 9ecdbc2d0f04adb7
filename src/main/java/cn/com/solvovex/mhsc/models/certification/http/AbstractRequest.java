/*
 * Base for one-shot POST requests whose subclasses supply the URL, the parameters and the listener
 * through three hooks, which the constructor calls in that order. request() hands these to
 * HttpRequestManager and maps its callbacks onto RequestListener, running each reply through
 * ResponseParser first. An outcome is delivered only when a listener was given and both the
 * activity and the view object are still reachable through their weak references. Failures can
 * also appear as a short toast when showAlert is set.
 */
package cn.com.solvovex.mhsc.models.certification.http;

import android.widget.Toast;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Call;

public abstract class AbstractRequest extends JsonBean{

	private static final String TAG = "" + AbstractRequest.class.getSimpleName();

	protected BaseActivity context;
	/**
	 * Callbacks read the activity through this weak reference, not through the context field.
	 */
	private WeakReference<BaseActivity> weakContext;

	private WeakReference<Object> viewReference;


	private RequestListener listener;
	protected String url = "";
	protected HashMap<String, String> params = new HashMap<String, String>();
	private boolean showAlert = true;

	/**
	 * The hooks run inside this constructor, so overriding code must not rely on subclass state
	 * that is assigned after construction.
	 */
	protected AbstractRequest(BaseActivity context, Object view, boolean showAlert) {
		this.context = context;
		this.weakContext = new WeakReference<BaseActivity>(context);

		this.viewReference = new WeakReference<Object>(view);
		this.showAlert = showAlert;

		this.url = setUrl();
		this.setParams(params);
		this.listener = addListener();
	}

	private void showAlert(BaseActivity activity, String s) {
		if (showAlert) {
			Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 进行请求
	 */
	public void request() {
		if (url == null)// 防止误操作没设定url
			return;
		if (params == null)
			params = new HashMap<String, String>();
		HttpRequestManager.getInstanceForActivity(context)
				.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {

					@Override
					public void onFailure(Call call, Exception e, int code) {
						LogUtils2.debug(TAG, "onError " + e);
						BaseActivity activity = weakContext.get();
						Object v = viewReference.get();
						if (activity != null && v != null) {

							if (listener != null) {

								// A null exception message becomes the text "null" through
								// concatenation.
								String resultCode = "" + e.getMessage();
								showAlert(activity, resultCode);
								listener.onFailure(resultCode);


							}
						}
					}

					@Override
					public void onComplete() {
					}

					@Override
					public void onResponse2(final String strResponse) {
						final BaseActivity activity = weakContext.get();
						Object v = viewReference.get();
						if (activity != null && v != null) {

							if (listener != null) {
								// ResponseParser decides success from the error code; a server
								// error and a transport failure both reach the listener as
								// onFailure, so callers cannot tell them apart by the method
								// called.
								ResponseParser.parseResponse(strResponse, new ResponseParser
										.ResultCallback() {
									@Override
									public void onSuccess() {
										try {
											// On success the whole raw response, not a sub-field,
											// is converted to a DataObject; if that conversion
											// throws, the caller gets onFailure with an empty
											// message.
											DataObject data = DataObject.parseJSON(strResponse);
											listener.onSuccess(data);
										} catch (Exception e) {
											LogUtils2.debug(TAG, "onResponse Exception : " + e);
											showAlert(activity, "");
											listener.onFailure("");
										}
									}

									@Override
									public void onFailure(String msg) {
										showAlert(activity, msg);
										listener.onFailure(msg);
									}

									@Override
									public void onError(String resultCode) {
										showAlert(activity, resultCode);
										listener.onFailure(resultCode);
									}
								});
							}
						}
					}

					@Override
					public void onCancel() {
						BaseActivity activity = weakContext.get();
						Object v = viewReference.get();
						if (activity != null && v != null) {
							if (listener != null) {
								// Cancellation carries no payload, so the listener receives null
								// here.
								listener.onCancel2(null);
							}
						}
					}
				});
	}

	protected abstract RequestListener addListener();

	protected abstract void setParams(HashMap<String, String> params);

	protected abstract String setUrl();

	public interface RequestListener {
		void onSuccess(Object object);

		void onFailure(Object object);

		void onCancel2(Object object);
	}
}
