/*
 * Gives web pages native page navigation, HTTP requests, push alias and unregister hooks, and file
 * upload. openPage and sendNativeRequest reply asynchronously through the ResultHandler; setAlias,
 * unregister and upload send nothing back. openPage and upload cast the WebView's context to
 * FragmentActivity, so it must be one.
 */
package cn.com.solvovex.pandora.javascript.controller;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.com.solvovex.pandora.PandoraWeb;
import cn.com.solvovex.pandora.component.HttpCompent;
import cn.com.solvovex.pandora.component.UnregisterComponent;
import cn.com.solvovex.pandora.javascript.bridge.ComponentController;
import cn.com.solvovex.pandora.javascript.bridge.ResultHandler;
import cn.com.solvovex.pandora.utils.activity.proxy.ActivityResultCallback;
import cn.com.solvovex.pandora.utils.activity.proxy.ActivityResultProxy;
import cn.com.solvovex.pandora.view.UploadFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@ComponentController(name = "FunctionController")
public class FunctionController {

    private String TAG = "FunctionController";

    /**
     * Starts the page named by pageName for result through ActivityResultProxy with request code
     * 999, passing the params string as the params extra.
     */
    public void openPage(JSONObject para, final ResultHandler handler, WebView webView) throws JSONException {
        String url = para.getString("pageName");
        String params = para.getString("params");
        ActivityResultProxy.create((FragmentActivity) webView.getContext())
                .target(url)
                .param("params", params)
                .startForResult(999, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
                        // Succeeds only for request 999 with RESULT_OK, replying with the returned
                        // data extra as a string. Any other outcome, such as the user backing out
                        // with RESULT_CANCELED (0), replies {"resultCode":0} through callFail.
                        if (requestCode == 999 & resultCode == Activity.RESULT_OK) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("data", data.getStringExtra("data"));
                            handler.callSuccess(jsonObject);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("resultCode", resultCode);
                            handler.callFail(jsonObject);
                        }
                    }
                });
    }

    /**
     * Parses params from a JSON string into a string map with fastjson, so {"page":"1"} becomes
     * page=1. The host HTTP component's raw response string is sent back under data, or its
     * message under error; with no component, nothing is sent.
     */
    public void sendNativeRequest(JSONObject para, final ResultHandler handler, WebView webView) throws JSONException {
        final String url = para.getString("url");
        String param_str = para.getString("params");
        HashMap<String, String> params = JSON.parseObject(param_str, new TypeReference<HashMap<String, String>>() {
        });
        final JSONObject result = new JSONObject();
        HttpCompent httpCompent = PandoraWeb.getInstance().getHttpCompent();
        if (httpCompent != null) {
            httpCompent.sendRequest(url, params, new HttpCompent.HttpResultListener() {
                @Override
                public void onSuccess(String json) {
                    try {
                        result.put("data", json);
                        handler.callSuccess(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    try {
                        result.put("error", msg);
                        handler.callFail(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Forwards the required alias to the push component from PandoraWeb; no reply is sent.
     */
    public void setAlias(JSONObject para, final ResultHandler handler, WebView webView) throws JSONException {
        String alias = para.getString("alias");
        PandoraWeb.getInstance().getJPushComponent().setAlias(alias);
    }

    public void unregister(JSONObject para, final ResultHandler handler, WebView webView) throws JSONException {
        UnregisterComponent unregisterComponent = PandoraWeb.getInstance().getUnregisterComponent();
        if (unregisterComponent != null) {
            unregisterComponent.unregister();
        }
    }

    /**
     * Asks for storage write permission, then uploads the file at fileUri to url with
     * fastjson-parsed params, showing UploadFragment while startUpload runs.
     */
    @SuppressLint("CheckResult")
    public void upload(final JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {
        RxPermissions permissions = new RxPermissions((FragmentActivity) webView.getContext());
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    String url = para.getString("url");
                    // 只上传到本界面打开的页面所在站点
                    String page = ((FragmentActivity) webView.getContext()).getIntent().getStringExtra("url");
                    if (page == null || !TextUtils.equals(Uri.parse(page).getHost(), Uri.parse(url).getHost())) {
                        return;
                    }
                    String fileUriStr = para.getString("fileUri");
                    String param_str = para.getString("params");
                    HashMap<String, String> params = JSON.parseObject(param_str, new TypeReference<HashMap<String, String>>() {
                    });

                    UploadFragment uploadFragment = UploadFragment.newInstance();
                    uploadFragment.show(((FragmentActivity) webView.getContext()).getSupportFragmentManager(), "upload");
                    // uri2File turns the fileUri string's URI into a File for startUpload.
                    uploadFragment.startUpload(url, UriUtils.uri2File(Uri.parse(fileUriStr)), params);
                } else {
                    ToastUtils.showShort("请在设置中开启权限");
                }
            }
        });

    }
}
