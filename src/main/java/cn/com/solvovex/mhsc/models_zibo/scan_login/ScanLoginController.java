/*
 * Starts the scan-to-login flow. It asks the server for a sign number, then asks for camera
 * permission and opens the QR scanner. It then checks the scanned URL and launches
 * ScanLoginWebActivity with that URL plus extra query parameters. Because shouldIntercept always
 * returns true, onIntercepted runs this whole chain, and launchActivity is called only after the
 * scan passes its checks. The context given to the constructor must be both a BaseActivity and a
 * FragmentActivity, since it is cast to each along the way.
 */
package cn.com.solvovex.mhsc.models_zibo.scan_login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.ecard_new.config.ECardConfig;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ScanLoginController extends ActivityLauncher {
    public ScanLoginController(Context context) {
        super(context);
    }

    @Override
    protected Class getTargetClass() {
        return ScanLoginWebActivity.class;
    }

    @Override
    protected boolean shouldIntercept() {
        return true;
    }

    @Override
    protected void onIntercepted() {
        // The sign number is fetched before anything else. If this request fails, the server's
        // message is shown in a dialog and the camera is never requested.
        CommonApi.querySignNo(((BaseActivity) context),true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                // signNo is captured by the nested callbacks below and read only after a
                // successful scan, when it is appended to the login URL.
                SignNo signNo = JsonBean.fromJson(data, SignNo.class);

                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) { // 在android 6.0之前会默认返回true
                                    // The scanner is opened by class name through
                                    // ActivityResultProxy, so its result comes back to the
                                    // callback below rather than to the activity's own
                                    // onActivityResult. Request code 100 here is the same value
                                    // the callback checks.
                                    ActivityResultProxy.create(((FragmentActivity) context)).target("com.uuzuche.lib_zxing.activity.CaptureActivity").startForResult(100, new ActivityResultCallback() {
                                        @Override
                                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                            if (requestCode == 100) {
                                                // A cancelled scan, or one that returns no extras,
                                                // ends the flow without any message.
                                                if (data == null) {
                                                    return;
                                                }
                                                Bundle bundle = data.getExtras();
                                                if (bundle == null) {
                                                    return;
                                                }
                                                // result_type: 1 扫描成功, 2 解析失败
                                                if (bundle.getInt("result_type") == 1) {
                                                    String result = bundle.getString("result_string");
                                                    String logMessage = "onActivityResult: " + result;
                                                    // 签名号只交给本应用服务端的登录页面
                                                    if (result == null || !TextUtils.equals(Uri.parse(BaseApplication.apiRoot).getHost(), Uri.parse(result).getHost())) {
                                                        Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
                                                        return;
                                                    }
                                                    // Parameters are appended with '&', so the scanned
                                                    // URL is expected to carry a query string already.
                                                    // For example, a scanned '...login?t=1' becomes
                                                    // '...login?t=1&channelno=<regionCode>&signo=<signno>&dbid=<cityId>'.
                                                    String urlRequest = result + "&channelno=" + ECardConfig.regionCode + "&signo="+signNo.getSignno()+"&dbid="+Flavor.current().getCityId();
                                                    // "url" is the key ScanLoginWebActivity reads in
                                                    // onCreate before loading the page.
                                                    intent.putExtra("url", urlRequest);
                                                    launchActivity();
                                                } else if (bundle.getInt("result_type") == 2) {
                                                    Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // A denied camera permission ends the flow with a hint to
                                    // enable it in the system settings.
                                    ToastUtils2.showShortToast("请在设置中开启权限");
                                }
                            }
                        });
            }

            @Override
            public void onError(String errorMessage) {
               ((BaseActivity) context).dialogAlert(errorMessage);
            }
        });
    }
}
