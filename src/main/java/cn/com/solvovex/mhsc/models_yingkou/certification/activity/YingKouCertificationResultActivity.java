/*
 * Uploads a saved face photo and shows the certification outcome in one container. onCreate shows
 * UploadFragment first, then upload decodes the file at the path extra and re-encodes it as JPEG.
 * It sends the image as Base64 with the ID number through CommonApi.submitCertification. The
 * upload page is then replaced by SuccFragment with the server's tip, or by FailFragment with the
 * error. Every fragment receives idCardNumber through show.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_yingkou.certification.CertificationResultBean;
import cn.com.solvovex.mhsc.models_yingkou.certification.fragment.BaseFragment;
import cn.com.solvovex.mhsc.models_yingkou.certification.fragment.FailFragment;
import cn.com.solvovex.mhsc.models_yingkou.certification.fragment.SuccFragment;
import cn.com.solvovex.mhsc.models_yingkou.certification.fragment.UploadFragment;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * 营口资格认证结果：上传照片(上传中页面)，再显示认证成功或失败，失败时可重新认证。
 */
public class YingKouCertificationResultActivity extends BaseActivity {
    private String idCardNumber;

    public static void start(Context context, String idCardNumber, String imagePath) {
        Intent intent = new Intent(context, YingKouCertificationResultActivity.class);
        intent.putExtra("sfzhm", idCardNumber);
        intent.putExtra("path", imagePath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_medical_bank2);
        idCardNumber = getIntent().getStringExtra("sfzhm");
        // The upload page goes up first so something is on screen while the request runs.
        show(new UploadFragment(), null);
        upload(getIntent().getStringExtra("path"));
    }

    private void show(BaseFragment fragment, String tip) {
        fragment.setIdCardNumber(idCardNumber);
        if (tip != null) {
            fragment.setTipMessage(tip);
        }
        // commitAllowingStateLoss lets the replacement go through even if the request returns
        // after state was saved, at the cost of losing that change on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.llayout_container, fragment).commitAllowingStateLoss();
    }

    private void upload(String imagePath) {
        // A null path and an unreadable file both lead straight to the failure page without any
        // request.
        Bitmap picture = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (picture == null) {
            show(new FailFragment(), "照片读取失败，请重新认证");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The photo is recompressed at quality 90, so the bytes sent differ from the file on disk.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        HashMap<String, String> params = new HashMap<>();
        params.put("sfzhm", idCardNumber);
        // NO_WRAP keeps the Base64 text on one line with no newline characters.
        params.put("photostr", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        CommonApi.submitCertification(this, true, params, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                // Requires the success JSON to parse, since getTsxx is called on the result
                // directly.
                CertificationResultBean result = JsonBean.fromJson(json, CertificationResultBean.class);
                show(new SuccFragment(), result.getTsxx());
            }

            @Override
            public void onError(String errorText) {
                show(new FailFragment(), errorText);
            }
        });
    }
}
