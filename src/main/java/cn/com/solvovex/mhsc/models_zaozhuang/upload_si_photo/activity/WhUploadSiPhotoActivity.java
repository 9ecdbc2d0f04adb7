/*
 * Reuses the photo upload screen with only a launcher that sets the title; it passes no sqParams
 * or applyMode, so its upload sends just photo and sqbz "0".
 */
package cn.com.solvovex.mhsc.models_zaozhuang.upload_si_photo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 社保卡照片上传（威海）：申领前没有照片时由申领入口打开，也随申领信息（sqParams）提交申请
 */
public class WhUploadSiPhotoActivity extends UploadSiPhotoActivity {

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, WhUploadSiPhotoActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
