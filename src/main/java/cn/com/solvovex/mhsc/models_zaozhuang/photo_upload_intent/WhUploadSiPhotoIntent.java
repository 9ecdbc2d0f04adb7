/*
 * Launches WhUploadSiPhotoActivity with the given map as the sqParams extra and applyMode fixed to
 * true.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.photo_upload_intent;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models_zaozhuang.upload_si_photo.activity.WhUploadSiPhotoActivity;

import java.util.HashMap;

public class WhUploadSiPhotoIntent extends ActivityLauncher {
    public WhUploadSiPhotoIntent(Context context, HashMap index) {
        super(context);
        // HashMap is Serializable, so this uses the Serializable overload; the map's keys and
        // values must also be serializable for the extra to be written.
        intent.putExtra("sqParams", index);
        intent.putExtra("applyMode", true);
    }

    @Override
    protected Class getTargetClass() {
        return WhUploadSiPhotoActivity.class;
    }
}
