/*
 * Launches UploadSiPhotoActivity with the boolean tag stored as the applyMode extra.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.photo_upload_intent;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models_zaozhuang.upload_si_photo.activity.UploadSiPhotoActivity;

public class UploadSiPhotoIntent extends ActivityLauncher {
    public UploadSiPhotoIntent(Context context, boolean tag) {
        super(context);
        // intent is the inherited ActivityLauncher field; this line relies on it being non-null
        // once super(context) returns.
        intent.putExtra("applyMode", tag);
    }

    @Override
    protected Class getTargetClass() {
        return UploadSiPhotoActivity.class;
    }
}
