/*
 * Final step of a filing: the user takes a photo, then the ywbh, jbjgid and yybm extras are
 * submitted with the Base64 JPEG to secure/businessHandle/submitFiling. Tapping the image launches
 * the camera, and onActivityResult stores the encoded picture and enables the submit button. That
 * order makes submit reachable only after a photo exists. On success this screen opens
 * ProcessResultActivity with the "hospital" extra and finishes.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 备案的最后一步：拍一张本人照片，连同所选定点医疗机构提交备案，成功后显示备案结果
 */
public class ProcessTakePhotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The request code ties the camera result back to this screen in onActivityResult.
     */
    private static final int TAKE_PHOTO = 1001;

    private ImageView photoIv;
    private Button submitBt;
    /**
     * Holds the Base64 text of the last captured JPEG. It is null until a capture succeeds, and a
     * new capture replaces it.
     */
    private String photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_take_photo);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("拍照");
        ((TextView) findViewById(R.id.tv_tip)).setText("您选择的定点医疗机构：" + getIntent().getStringExtra("hospital"));
        photoIv = (ImageView) findViewById(R.id.iv_photo);
        photoIv.setOnClickListener(this);
        submitBt = (Button) findViewById(R.id.bt_submit);
        submitBt.setOnClickListener(this);
        // Submit starts disabled and is enabled only in onActivityResult once a bitmap arrives, so
        // photo is set before submit runs.
        submitBt.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_photo) {
            // ACTION_IMAGE_CAPTURE without an output URI returns a small Bitmap in the "data"
            // extra, which is what onActivityResult reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
        } else if (v.getId() == R.id.bt_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a reply without extras, is ignored and leaves any earlier photo
        // in place.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                photoIv.setImageBitmap(bitmap);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The bitmap is compressed to JPEG at quality 90. NO_WRAP keeps the Base64 text on
                // one line so it can travel as a single form value.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                photo = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                submitBt.setEnabled(true);
            }
        }
    }

    private void submit() {
        // The launching intent is held as final so the success callback can still read "hospital"
        // from it.
        final Intent intent = getIntent();
        Map<String, String> params = new HashMap<>();
        params.put("ywbh", intent.getStringExtra("ywbh"));
        params.put("jbjgid", intent.getStringExtra("jbjgid"));
        params.put("yybm", intent.getStringExtra("yybm"));
        params.put("photo", photo);
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "secure/businessHandle/submitFiling", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String result) {
                Intent next = new Intent(ProcessTakePhotoActivity.this, ProcessResultActivity.class);
                next.putExtra("hospital", intent.getStringExtra("hospital"));
                startActivity(next);
                // This screen finishes after opening the result, so Back does not return to an
                // already submitted form.
                finish();
            }
        });
    }
}
