/*
 * Abstract Dialog base that declares a chainable setMessage; its static factory returns null, and
 * its constructor passes a null context to Dialog.
 */
package cn.com.solvovex.mhsc.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * 消息提示框
 */

public abstract class MessageDialog extends Dialog {

	public static MessageDialog createDialog(Context context) {
		return null;
	}

	protected MessageDialog() {
		super(null);
	}

	/**
	 * 设置提示内容
	 */
	public abstract MessageDialog setMessage(String message);
}
