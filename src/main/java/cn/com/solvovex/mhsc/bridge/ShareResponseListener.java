/*
 * Handles the server reply for a requested file by pulling base64 content out of the JSON and
 * asking for storage read and write permission. PermissionSaveAcceptor then writes and shares the
 * content through WebBridge. Request errors and parsing failures both end as a toast.
 */
package cn.com.solvovex.mhsc.bridge;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import org.json.JSONObject;

class ShareResponseListener extends SimpleDealListener {
    final WebBridge bridge;
    final String responseTarget;
    final Context context;
    final String fileName;
    final String fileType;

    ShareResponseListener(WebBridge bridge, String responseTarget, Context context, String fileName, String fileType) {
        this.bridge = bridge;
        this.responseTarget = responseTarget;
        this.context = context;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    @Override
    public void onError(String errorCode) {
        ToastUtils2.showShortToast(errorCode);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject res = new JSONObject(response);
            // "data" is read as a string and parsed again, so it may arrive as JSON text or as a
            // nested object that getString turns back into text. The field named by responseTarget
            // inside it holds the file.
            String data = res.getString("data");
            JSONObject dealTarget = new JSONObject(data);
            String base64File = dealTarget.getString(responseTarget);
            // All whitespace, line breaks included, is removed so the decoder sees one unbroken
            // run; "ab c\r\nd" becomes "abcd".
            base64File = base64File.replaceAll("\\s|\n|\r", "");
            // The context must be a FragmentActivity; any other context throws here and ends in
            // the catch below as a toast.
            RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new PermissionSaveAcceptor(this, base64File));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showShortToast(e.toString());
        }
    }
}
