/*
 * Entry point for a host app: init wires up the HTTP layer and the face library on the
 * Application, aEyeStartRecognition opens the login screen, and aEyeDestroy tears both down. init
 * must run before aEyeStartRecognition, because the stored Application is the only context used to
 * launch the screen.
 */
package com.syrirex.jiuquan.external;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.syrirex.face.AEFacePack;
import com.syrirex.jiuquan.https.HTTPManager;
import com.syrirex.jiuquan.ui.AEyeLoginActivity;

public class AEyeExternal {

	private AEyeExternal() {
	}

	private static class SingletonInstance {
		private static final AEyeExternal INSTANCE = new AEyeExternal();
	}

	public static AEyeExternal getInstance() {
		return AEyeExternal.SingletonInstance.INSTANCE;
	}

	private Application mContext;

	public AEyeExternal init(Application context) {
		mContext = context;
		//网络库初始化
		HTTPManager.getInstance().init(context);
		//人脸库初始化
		AEFacePack.getInstance().AEYE_Init(context);
		return this;
	}

	public void aEyeStartRecognition() {
		// mContext is set only by init, so a null here means init was never called.
		if (mContext == null) {
			throw new IllegalArgumentException("please call AEyeExternal.getInstance().init() first!");
		}
		Intent intent = new Intent(mContext, AEyeLoginActivity.class);
		// On Android, starting an activity from an Application context rather than an Activity
		// requires this flag.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	public void aEyeDestroy(Context context) {
		//判空保护
		if (context == null) {
			return;
		}
		//网络库销毁
		HTTPManager.getInstance().destroy();
		//人脸库反初始化
		AEFacePack.getInstance().AEYE_Destory(context);
	}

}
