/*
 * Handles the cancel button of the prompt that CardStatusListener shows when its status query
 * fails. It closes the dialog and finishes the activity that started the sign check, so the user
 * leaves that screen.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

class CancelExitListener implements DialogUtils.NegativeClickListener {
    final CardStatusListener cardStatusListener;

    CancelExitListener(CardStatusListener cardStatusListener) {
        this.cardStatusListener = cardStatusListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {//取消
        dialog.dismiss();
        cardStatusListener.activity.finish();
    }
}
