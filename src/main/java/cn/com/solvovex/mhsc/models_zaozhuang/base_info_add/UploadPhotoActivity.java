/*
 * Reuses the photo upload screen unchanged and only adds a launcher that sends the record id along
 * with the photo.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info_add;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.models_zaozhuang.upload_si_photo.activity.UploadSiPhotoActivity;

import java.util.HashMap;

/**
 * 基本信息采集的最后一步：为核验通过的身份证信息（yhinfo_id）上传本人照片
 */
public class UploadPhotoActivity extends UploadSiPhotoActivity {

    /**
     * The map rides in the "sqParams" extra, which the parent merges into its upload request;
     * applyMode is not set, so sqbz goes out as "0".
     */
    public static void start(Context context, String yhinfoId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("yhinfo_id", yhinfoId);
        Intent intent = new Intent(context, UploadPhotoActivity.class);
        intent.putExtra("sqParams", params);
        intent.putExtra("title", "上传照片");
        context.startActivity(intent);
    }
}
