/*
 * Wraps startActivityForResult in a chainable builder so a caller gets its result through a
 * callback instead of its own onActivityResult. create() attaches a new headless
 * ActivityResultProxyFragment to the activity at once. target, param and intent then fill a single
 * Intent, and startForResult passes that Intent and the request code to the fragment. The callback
 * is wrapped so the fragment is removed from the activity before the caller's callback runs; that
 * removal is the only place this class detaches the fragment.
 */
package cn.com.solvovex.pandora.utils.activity.proxy;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.json.JSONException;

/**
 * @program: 福利 Fragment 代理实现优雅的 startActivityForResult
 **/
public class ActivityResultProxy {

	private static final String TAG = "ActivityResultProxy";
	private Intent intent;
	private FragmentActivity context;
	private ActivityResultProxyFragment proxyFragment;


	private ActivityResultProxy(FragmentActivity context) {
		this.context = context;
		// The fragment is attached here, before any target or param is set, so it is already
		// hosted when startForResult calls startActivityForResult on it.
		getAvoidOnResultFragment(context);
		// Empty Intent that target and param build up; intent(Intent) replaces it wholesale, so
		// target or param calls made before intent() are discarded.
		this.intent = new Intent();
	}

	public static ActivityResultProxy create(FragmentActivity context) {
		return new ActivityResultProxy(context);
	}

	/**
	 * 添加无UI的Fragment到当前activity用于发送跳转及接收回调
	 *
	 * @param activity
	 */
	private void getAvoidOnResultFragment(FragmentActivity activity) {
		proxyFragment = new ActivityResultProxyFragment();
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		// commitAllowingStateLoss lets the add go through even if the activity has already saved
		// its state.
		fragmentManager.beginTransaction().add(proxyFragment, TAG).commitAllowingStateLoss();  //需要执行才能被add到activity
		// Runs the add now instead of on a later main-loop pass; a fragment that is not yet
		// attached throws IllegalStateException from startActivityForResult.
		fragmentManager.executePendingTransactions();
	}

	/**
	 * 直接设置Intent，避免使用target,param产生的多余代理变量代码冗余
	 *
	 * @param intent
	 * @return
	 */
	public ActivityResultProxy intent(Intent intent) {
		this.intent = intent;
		return this;
	}

	/**
	 * 保留proxy代理链接可追加target，param
	 *
	 * @param targetClass
	 * @return
	 */
	public ActivityResultProxy target(Class<?> targetClass) {
		// setClass takes the package from the host activity, so the target must be an activity
		// class inside this app.
		this.intent.setClass(context, targetClass);
		return this;
	}

	/**
	 * 保留proxy代理链接可追加target，param
	 *
	 * @param className
	 * @return
	 */
	public ActivityResultProxy target(String className) {
		// ComponentName(context, className) pairs the given class name with this app's package, so
		// the string must be a fully qualified class name inside the app.
		this.intent.setComponent(new ComponentName(context, className));
		return this;
	}

	/**
	 * 保留proxy代理链接可追加target，param
	 *
	 * @param name
	 * @return
	 */
	public ActivityResultProxy target(ComponentName name) {
		this.intent.setComponent(name);
		return this;
	}

	/**
	 * 保留proxy代理链接可追加target，param
	 *
	 * @param key
	 * @param value
	 * @return
	 */
	public ActivityResultProxy param(String key, String value) {
		this.intent.putExtra(key, value);
		return this;
	}

	/**
	 * 保留proxy代理链接可追加target，param
	 *
	 * @param key
	 * @param value
	 * @return
	 */
	public ActivityResultProxy param(String key, int value) {
		this.intent.putExtra(key, value);
		return this;
	}

	/**
	 * 保留proxy代理链接可追加target，param
	 *
	 * @param key
	 * @param value
	 * @return
	 */
	public ActivityResultProxy param(String key, boolean value) {
		this.intent.putExtra(key, value);
		return this;
	}

	/**
	 * 保留proxy代理链接可追加target，param
	 *
	 * @param key
	 * @param value
	 * @return
	 */
	public ActivityResultProxy param(String key, Parcelable value) {
		this.intent.putExtra(key, value);
		return this;
	}

	/**
	 * 开始下一个Activity
	 *
	 * @param requestCode
	 * @param callback
	 */

	public void startForResult(final int requestCode, ActivityResultCallback callback) {
		// The wrapper first removes the proxy fragment, then forwards the result; a JSONException
		// thrown by the caller's callback is printed and swallowed.
		proxyFragment
				.callback(new ActivityResultCallback() {
							  @Override
							  public void onActivityResult(int requestCode, int resultCode, Intent data) {
								  FragmentManager fragmentManager = context.getSupportFragmentManager();
								  fragmentManager.beginTransaction().remove(proxyFragment).commitAllowingStateLoss();
								  fragmentManager.executePendingTransactions();
								  if (callback != null) {
									  try {
										  callback.onActivityResult(requestCode, resultCode, data);
									  } catch (JSONException e) {
										  e.printStackTrace();
									  }
								  }
							  }
						  }
				)
				.requestCode(requestCode).startForResult(intent);
	}


}
