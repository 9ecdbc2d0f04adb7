/*
 * Displays a face photo read from the file path in the "path" extra, and lets the user go back,
 * retake the photo or go on to the result screen. onCreate reads the "path" and "sfzhm" extras and
 * binds the views. It decodes and shows the image only when a path is present; without one it
 * shows a toast. The retry and upload actions both pass the ID number on and then finish this
 * activity, so this screen leaves the back stack.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class YingKouShowFacePictureActivity extends BaseActivity {
    private String TAG = "YingKouShowFacePictureActivity";
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    String imagePath;
    String idCardNumber;
    @BindView(R.id.face)
    ImageView face;
    Bitmap decodedBitmap;

    private void initViews() {
        tvTitle.setText("资格认证");
        // If the file cannot be decoded, BitmapFactory returns null and the image view ends up
        // showing nothing.
        decodedBitmap = BitmapFactory.decodeFile(imagePath);
        face.setImageBitmap(decodedBitmap);

    }


    @BindView(R.id.pic_upload)
    TextView picUpload;

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    private void goToCertificationActivity() {
        Intent intent = new Intent(this, YingKouCertificationActivity.class);
        intent.putExtra("sfzhm", idCardNumber);
        startActivity(intent);
    }

    @OnClick(R.id.pic_quit)
    public void onRetryClick() {
        goToCertificationActivity();
        // finish() after starting the new screen removes this one, so pressing back on the
        // certification screen does not return to the old photo.
        finish();
    }

    boolean uploading = false;

    @OnClick(R.id.pic_upload)
    public void uploadPicForResult() {
        // ignore repeated taps while the upload screen is being opened
        if (uploading) {
            return;
        }
        // The flag is never cleared; the activity finishes right after, so each instance starts
        // the result screen at most once.
        uploading = true;
        YingKouCertificationResultActivity.start(this, idCardNumber, imagePath);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yk_certification_showface);
        // Binding must happen before initViews, because tvTitle and face stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        imagePath = getIntent().getStringExtra("path");
        idCardNumber = getIntent().getStringExtra("sfzhm");
        String logMessage = "image path : " + imagePath;
        // With no path, initViews is skipped, so the title and image keep their layout defaults.
        if (imagePath == null) {
            Toast.makeText(this, "图片保存失败!", Toast.LENGTH_SHORT).show();
        } else {
            initViews();
        }
    }
}
