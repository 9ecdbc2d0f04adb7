/*
 * Uploads a photo for the social security card. On open it reads applyMode and the title, keeps
 * the upload button disabled, and shows any photo already on record by decoding the Base64 string
 * from querySiPhoto. Picking an image returns through onActivityResult, which shows it, re-encodes
 * it as Base64 JPEG into photo and only then enables the button. upload sends the caller's
 * sqParams together with photo and the sqbz flag, and closes after the success dialog is
 * confirmed.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.upload_si_photo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_zaozhuang.upload_si_photo.bean.PhotoBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 社保卡照片上传：显示已有的照片，从相册选一张新照片上传，随照片提交调用方给的参数（sqParams）；
 * 申领模式（applyMode）下上传即提交社保卡申请。
 */
public class UploadSiPhotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that ties the gallery result back to this screen's pick request.
     */
    private static final int PICK_PHOTO = 1000;

    private ImageView photoIv;
    private Button uploadBtn;
    /**
     * Base64 JPEG of the picked image; it is null until a pick succeeds, which is why the button
     * starts disabled.
     */
    private String photo;
    /**
     * Chooses the button label, the sqbz flag and the success message.
     */
    private boolean applyMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_si_photo);
        applyMode = getIntent().getBooleanExtra("applyMode", false);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(TextUtils.isEmpty(title) ? "社保卡照片上传" : title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_choose_photo).setOnClickListener(this);
        photoIv = (ImageView) findViewById(R.id.iv_photo);
        uploadBtn = (Button) findViewById(R.id.btn_upload);
        uploadBtn.setText(applyMode ? "提交申请" : "上传照片");
        uploadBtn.setEnabled(false);
        uploadBtn.setOnClickListener(this);
        loadPhoto();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_choose_photo) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_PHOTO);
        } else if (id == R.id.btn_upload) {
            upload();
        }
    }

    /**
     * 已上传过的照片
     */
    private void loadPhoto() {
        // Sent with no parameters; a failure is ignored, so the image view keeps whatever the
        // layout shows.
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "secure/businessQuery/querySiPhoto",
                new HashMap<String, String>(), new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onSuccess(String data) {
                        PhotoBean bean = JsonBean.fromJson(data, PhotoBean.class);
                        // Only a non-empty photo string is decoded and shown.
                        if (bean != null && !TextUtils.isEmpty(bean.getPhoto())) {
                            byte[] bytes = Base64.decode(bean.getPhoto(), Base64.DEFAULT);
                            photoIv.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a URI all return here without
        // touching the current photo.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // try-with-resources closes the stream; an open or read failure is printed and leaves
        // bitmap null, which the check below reports.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            dialogAlert("无法读取所选照片");
            return;
        }
        photoIv.setImageBitmap(bitmap);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Whatever the source format, the image is re-encoded as JPEG at quality 90 with no
        // resizing, so the upload size follows the picked image's pixel count.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the Base64 text on one line with no inserted line breaks.
        photo = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        uploadBtn.setEnabled(true);
    }

    @SuppressWarnings("unchecked")
    private void upload() {
        Map<String, String> params = new HashMap<>();
        // sqParams is optional and anything other than a Map is ignored; photo and sqbz are put
        // afterwards, so they replace same-named keys from it.
        Object apply = getIntent().getSerializableExtra("sqParams");
        if (apply instanceof Map) {
            params.putAll((Map<String, String>) apply);
        }
        params.put("photo", photo);
        params.put("sqbz", applyMode ? "1" : "0");
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "secure/businessHandle/uploadSiPhoto",
                params, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The screen closes only when the success dialog's positive button is
                        // pressed; on error it stays open so the user can retry.
                        dialogAlert(applyMode ? "社保卡申请已提交" : "照片上传成功", new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                });
    }
}
