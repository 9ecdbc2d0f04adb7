package com.syrirex.jiuquan.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.syrirex.android.uitls.MResource;

/**
 * The wait dialog of the face screens: a spinner that cannot be cancelled.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, MResource.getIdByName(context, "style", "AEye_dialogStyle"));
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
