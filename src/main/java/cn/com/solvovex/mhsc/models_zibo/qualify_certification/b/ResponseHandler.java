/*
 * Turns a worker's messages into callbacks on the Handler's thread. START calls onStart, FAILURE
 * calls onError with the whole Message, and SUCCESS casts msg.obj to String and calls onSuccess.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.b;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

public abstract class ResponseHandler extends Handler {
    public static final int START = 0;
    public static final int FAILURE = 1;
    public static final int SUCCESS = 2;
    
    private Dialog progressDialog;
    
    public ResponseHandler(Context context) {
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case START:
                this.onStart();
                break ;
            
            case FAILURE:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // onError receives the Message itself, whose obj is either a status-code string or
                // an exception.
                this.onError(msg);
                break ;
            
            case SUCCESS:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // SUCCESS objects must be Strings; an object of any other type throws
                // ClassCastException here.
                String responseData = (String) msg.obj;
                onSuccess(responseData);
                break ;
        }
    }
    
    protected void onStart() {
    
    }
    
    protected abstract void onError(Message msg);
    protected abstract void onSuccess(String responseData);
}
