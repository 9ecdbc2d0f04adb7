/*
 * Headless fragment that launches an activity for a result and forwards the matching result to a
 * stored callback. callback and requestCode must be set before startForResult, because
 * startForResult reads the stored code and the result is matched against it.
 */
package cn.com.solvovex.pandora.utils.activity.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.json.JSONException;

/**
 * @program: 福利 Fragment 代理实现优雅的 startActivityForResult
 **/
public class ActivityResultProxyFragment extends Fragment {

	private ActivityResultCallback callback;
	private int requestCode;

	/**
	 * 我们根据项目业务创建回调接口，而不是用简单的startActivityForResult(),onActivityResult()方式来跳转界面
	 *
	 * @param callback
	 * @return
	 */
	public ActivityResultProxyFragment callback(ActivityResultCallback callback) {
		this.callback = callback;
		return this;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); //always good habit to call super.
		// A result is forwarded only when its code equals the value last set through
		// requestCode(); any other code is ignored.
		if (requestCode== this.requestCode) {//防止接收上次请求
			if (callback != null) {
				try {
					callback.onActivityResult(requestCode, resultCode, data);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps callback and requestCode across a configuration change, so
		// the result can still be delivered after rotation.
		setRetainInstance(true);//设置屏幕旋转时不销毁Fragment
	}

	public ActivityResultProxyFragment requestCode(int requestCode) {
		this.requestCode = requestCode;
		return this;
	}

	public void startForResult(Intent intent) {
		// Uses the fragment's own startActivityForResult so the result comes back to this
		// fragment's onActivityResult, not to the host activity.
		startActivityForResult(intent, this.requestCode);
	}
}
