/*
 * Dialog confirm handler for a failed sign-parameter request: pressing the positive button
 * finishes the activity held by the owning SignStartListener, closing the page that started
 * signing.
 */
package cn.com.solvovex.mhsc.ecard.sign;

import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;

class AlertConfirmListener implements DialogUtil.OnPositiveClickedListener{

    final SignStartListener signStartListener;

    AlertConfirmListener(SignStartListener signStartListener) {
        this.signStartListener = signStartListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        signStartListener.activity.finish();
    }
}
