/*
 * Receives the comparison activity's result and reports it through the listener held by
 * PhotoUploadListener, using the helper's idCardNumber as the success value.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical;

import android.content.Intent;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;

class FaceCompareCallback implements ActivityResultCallback {
    final PhotoUploadListener uploadListener;

    FaceCompareCallback(PhotoUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK calls neither method; an OK result without the extra
        // counts as failure.
        if (resultCode == RESULT_OK) {
            boolean isSuccess = data.getBooleanExtra("isSuccess", false);
            if (isSuccess) {
                uploadListener.listener.onSuccess(uploadListener.helper.idCardNumber);
            } else {
                uploadListener.listener.onError("人脸比对失败");
            }
        }
    }
}
