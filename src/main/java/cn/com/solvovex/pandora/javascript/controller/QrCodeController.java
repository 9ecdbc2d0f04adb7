/*
 * Scans a QR code for web page code. Once camera and storage permissions are granted, it opens
 * CaptureActivity for result with request code 999. The decoded text goes back through the handler
 * as a JSON object with a "result" entry. A refused permission and a failed decode each show a
 * toast instead. A cancel, a null intent or missing extras end silently with no reply.
 */
package cn.com.solvovex.pandora.javascript.controller;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.solvovex.pandora.javascript.bridge.ComponentController;
import cn.com.solvovex.pandora.javascript.bridge.ResultHandler;
import cn.com.solvovex.pandora.utils.UIUtils;
import cn.com.solvovex.pandora.utils.activity.proxy.ActivityResultCallback;
import cn.com.solvovex.pandora.utils.activity.proxy.ActivityResultProxy;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController(name = "QrCodeController")
public class QrCodeController {

    @SuppressLint("CheckResult")
    public void scanQRCode(JSONObject para, final ResultHandler handler, WebView webView) throws JSONException {

        // The cast requires the WebView's host activity to be a FragmentActivity, which
        // RxPermissions is built from.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) UIUtils.getActivityFromView(webView));
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws JSONException {
                        // granted is true only when both requested permissions were granted.
                        if (granted) {
                            // webView.getContext() is cast directly, so the WebView must have been
                            // created with the FragmentActivity as its context.
                            ActivityResultProxy.create((FragmentActivity) webView.getContext())
                                    .target(CaptureActivity.class)
                                    .startForResult(999, new ActivityResultCallback() {
                                        @Override
                                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                            // Results other than RESULT_OK, such as a back-press
                                            // cancel, produce no reply.
                                            if (resultCode == Activity.RESULT_OK) {
                                                if (data == null) {
                                                    return;
                                                }
                                                Bundle bundle = data.getExtras();
                                                if (bundle == null) {
                                                    return;
                                                }
                                                // result_type: 1 = decoded, 2 = decode failed
                                                if (bundle.getInt("result_type") == 1) {
                                                    // getString gives null if the key is absent, and
                                                    // JSONObject.put with a null value removes the key,
                                                    // so the reply is then an empty object.
                                                    String result = bundle.getString("result_string");
                                                    JSONObject json = new JSONObject();
                                                    try {
                                                        json.put("result", result);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // callSuccess runs even when put failed, so the page
                                                    // still gets a reply, possibly empty.
                                                    handler.callSuccess(json);
                                                } else if (bundle.getInt("result_type") == 2) {
                                             // Any other result_type, including the 0 that getInt
                                             // gives for a missing key, sends nothing and shows
                                             // nothing.
                                             Toast.makeText(webView.getContext(),"二维码解析失败",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    });
                        } else {
                            // Shown when either permission is refused; the handler is not called.
                            Toast.makeText(webView.getContext(), "请在设置中打开相机权限再使用", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
