/*
 * Receives HttpConnectionUtils results on the thread that owns this handler. It dismisses the
 * loading dialog if it is showing, then routes DID_SUCCEED to succeed and DID_ERROR to error, both
 * empty hooks that a subclass overrides.
 */
package com.syrirex.android.http;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class HttpHandler extends Handler {

	
	/**
	 * obj may be a String (a status code or exception message) or a JSONException, depending on
	 * where the error arose.
	 */
	protected void error(Message msg) {
	}

	private Dialog progressDialog;
	private Context context;

	public HttpHandler(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		String logMsg;
		switch (msg.what) {
		case HttpConnectionUtils.DID_ERROR: {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			error(msg);
		}
			break;
		case HttpConnectionUtils.DID_SUCCEED: {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// The cast relies on DID_SUCCEED carrying a String, which both success paths in
			// HttpConnectionUtils send.
			String result = (String) msg.obj;
			logMsg = context.getClass().getSimpleName() + "http connection return." + result;
			succeed(result);
		}
			break;
		}
	}

	protected void succeed(String string) {
	}

	
	/**
	 * Replaces progressDialog, which handleMessage dismisses on the next result; the user cannot
	 * cancel it by touch or back.
	 */
	public void showLoadingDialog() {
		progressDialog = new AlertDialog.Builder(this.context).create();
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
