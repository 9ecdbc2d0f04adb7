/*
 * Starts a QR scan in three steps: it asks for camera and storage permission, opens an external
 * capture activity for a result, and on a decoded result puts the text into the inherited intent
 * and calls launchActivity. getTargetClass names ScanResultActivity. The context passed to the
 * constructor is kept in context2 and cast to both AppCompatActivity and FragmentActivity, so it
 * must be an activity of both types or the casts throw ClassCastException.
 */
package cn.com.solvovex.mhsc.f.l;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.ScanResultActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class QrScanFunction extends ActivityLauncher {
    Context context2;
    public QrScanFunction(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    protected boolean shouldIntercept() {
        return true;
    }

    @Override
    protected void onIntercepted() {
        // RxPermissions' request emits one Boolean that is true only when every listed permission
        // is granted, so denying either permission shows the hint toast asking the user to enable
        // permissions in settings.
        RxPermissions rxPermissions = new RxPermissions((AppCompatActivity) context2);
        rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        if (grant) {
                            startCapture();
                        } else {
                            ToastUtils2.showShortToast("请在设置中开启权限");
                        }
                    }
                });
    }

    @Override
    protected Class getTargetClass() {
        return ScanResultActivity.class;
    }

    /**
     * Opens the capture activity by class name with request code 100; the callback checks the same
     * number, so the two values must change together.
     */
    void startCapture() {
        ActivityResultProxy.create((FragmentActivity) context2)
                .target("com.uuzuche.lib_zxing.activity.CaptureActivity")
                .startForResult(100, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (requestCode == 100 && data != null) {
                            Bundle bundle = data.getExtras();
                            // A result intent without extras is dropped with no message to the
                            // user.
                            if (bundle == null) {
                                return;
                            }
                            // result_type: 1 = decoded, 2 = decoding failed
                            if (bundle.getInt("result_type") == 1) {
                                // Only result_type 1 reaches this line; any value other than 1 or
                                // 2 produces neither a launch nor a toast.
                                String result = bundle.getString("result_string");
                                // The text must be on the inherited intent before launchActivity
                                // is called, which is why the put comes first.
                                intent.putExtra("result", result);
                                launchActivity();
                            } else if (bundle.getInt("result_type") == 2) {
                                Toast.makeText(context2, "解析二维码失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }
}
