/*
 * Acts as a go-between activity for picking images. start launches it for a result and passes the
 * maximum count. onCreate asks for storage and camera permissions, then opens the Matisse picker
 * with camera capture. onActivityResult passes the picker's result Intent back to the caller and
 * finishes. If permission is denied, the activity finishes at once, and the caller sees a
 * cancelled result because no result was set.
 */
package cn.com.solvovex.weex_support.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.com.solvovex.weex_support.utils.MyGlideEngine;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

public class PictureSelectActivity extends AppCompatActivity {

    /**
     * maxCount is read back in onCreate and defaults to 1 when the extra is missing; the caller's
     * result arrives under requestCode.
     */
    public static void start(Activity context, int maxCount, int requestCode) {
        Intent intent = new Intent(context, PictureSelectActivity.class);
        intent.putExtra("maxCount", maxCount);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any result that comes back is forwarded; any non-OK code
        // becomes RESULT_CANCELED with no data.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        // RxPermissions emits one combined Boolean for both permissions, true only when every
        // requested permission is granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // The capture authority is packageName + ".fileprovider", so it must match a
                    // FileProvider declared in the manifest, or camera capture fails; the 666 code
                    // is what onActivityResult then receives.
                    Matisse.from(PictureSelectActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                            .maxSelectable(getIntent().getIntExtra("maxCount", 1))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new MyGlideEngine())
                            .forResult(666);
                } else {
                    // The toast asks the user to enable the permissions in settings; finishing
                    // without setResult gives the caller RESULT_CANCELED.
                    Toast.makeText(PictureSelectActivity.this, "请在设置中开启权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
