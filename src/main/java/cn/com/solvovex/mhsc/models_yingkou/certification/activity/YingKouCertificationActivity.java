/*
 * Captures a face photo for qualification certification. The shutter button asks CameraView for a
 * bitmap, and savePicture writes it as a JPEG under the app's external files directory.
 * showPicture then hands the file path with the ID number to the photo review screen and closes
 * this one. The ID number arrives in the sfzhm extra and is only passed along.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 营口资格认证采集人脸照片：拍照后存为文件，在照片确认页上传或重拍。
 */
public class YingKouCertificationActivity extends BaseActivity {
    private CameraView faceCv;

    private String idCardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_take_photo);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("资格认证");
        faceCv = (CameraView) findViewById(R.id.cv_face);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        findViewById(R.id.iv_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceCv.switchCamera();
            }
        });
        // Used only when forwarding to the review screen.
        idCardNumber = getIntent().getStringExtra("sfzhm");
    }

    private void takePhoto() {
        faceCv.capture(new CameraView.CaptureCallback() {
            @Override
            public void onCaptured(Bitmap bitmap) {
                // A failed save passes a null path on to the review screen.
                showPicture(savePicture(bitmap));
            }
        });
    }

    /**
     * 照片存为 JPEG 文件，返回路径；保存失败时为 null
     */
    private String savePicture(Bitmap bitmap) {
        // The millisecond timestamp gives each capture its own file name.
        File file = new File(getExternalFilesDir(null), "yk_face_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; compress's boolean result is not checked, so the path is returned
            // whenever no IOException is thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private void showPicture(String path) {
        Intent intent = new Intent(this, YingKouShowFacePictureActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("sfzhm", idCardNumber);
        startActivity(intent);
        // Finishing here removes the camera from the back stack, so going back from the review
        // screen skips it.
        finish();
    }
}
