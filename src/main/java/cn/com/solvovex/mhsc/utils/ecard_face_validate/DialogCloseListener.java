/*
 * Handles the confirm button of the error alert that FaceValidateListener shows when the
 * face-validation request fails. It finishes that listener's activity and does not call the sign
 * callback.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;

class DialogCloseListener implements DialogUtil.OnPositiveClickedListener {
    final FaceValidateListener faceValidateListener;

    DialogCloseListener(FaceValidateListener faceValidateListener) {
        this.faceValidateListener = faceValidateListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        faceValidateListener.activity.finish();
    }
}
