/*
 * Shows a message dialog, 90% of the screen wide, with a confirm button and an optional cancel
 * button, and reports the tap to a DialogListener. The isCancel constructor argument decides
 * whether the cancel button is made visible and wired. The one-argument constructor leaves it
 * false. The message text is set through setContent after construction. The dialog cannot be
 * dismissed by the back key or an outside touch, so it closes through a button or cancelDialog.
 */
package com.syrirex.jiuquan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.syrirex.android.uitls.MResource;
import com.syrirex.jiuquan.callback.DialogListener;
import com.syrirex.jiuquan.utils.CustomUtils;

public class NoticeDialog extends Dialog {
    private Button submit;
    private Button cancel;
    private TextView tvMsg;

    private DialogListener dialogListener = null;

    /**
     * The constructors assign this before calling initView, which reads it to decide whether to
     * wire the cancel button.
     */
    private boolean isCancel = false;

    private Context mContext = null;

    public NoticeDialog(Context context, boolean isCancel) {
        super(context, MResource.getIdByName(context, "style", "AEye_dialogStyle"));
        this.isCancel = isCancel;
        mContext = context;
        initView();
    }

    private void initView() {
        View v = View.inflate(mContext, MResource.getIdByName(mContext, "layout", "aeye_dialog_notice"), null);
        this.setContentView(v);
        // Back key and outside touches no longer close the dialog.
        this.setCancelable(false);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Example: on a display 1080 pixels wide, the window becomes 972 pixels wide.
        params.width = (int) (CustomUtils.getScreenWidth(mContext) * 0.9);
        win.setAttributes(params);
        tvMsg = (TextView) findViewById(MResource.getIdByName(mContext, "id", "tvNotice"));

        submit = (Button) findViewById(MResource.getIdByName(mContext, "id", "btnSure"));
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onSubmit();
                }
            }
        });
        // When isCancel is false the cancel button is never looked up, so the field stays null and
        // the button keeps whatever visibility the layout gives it.
        if (isCancel) {
            cancel = (Button) findViewById(MResource.getIdByName(mContext, "id", "btnCancel"));
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (dialogListener != null) {
                        dialogListener.onCancel();
                    }
                }
            });
        }
    }

    public NoticeDialog(Context context, boolean isCancel, DialogListener listener) {
        super(context, MResource.getIdByName(context, "style", "AEye_dialogStyle"));
        this.isCancel = isCancel;
        mContext = context;
        dialogListener = listener;
        initView();
    }

    public NoticeDialog(Context context) {
        super(context, MResource.getIdByName(context, "style", "AEye_dialogStyle"));
        mContext = context;
        initView();
    }

    public void setContent(String content) {
        if (tvMsg != null) {
            tvMsg.setText(content);
        }
    }

    public void setOnClickListener(DialogListener listener) {
        dialogListener = listener;
    }

    public void showDialog() {
        try {
            if (mContext != null && mContext instanceof Activity) {
                if (!isShowing()) {
                    show();
                }
            }
        } catch (Exception e) {
        }
    }

    public void cancelDialog() {
        try {
            if (mContext != null && mContext instanceof Activity) {
                if (isShowing()) {
                    // This is Dialog's cancel() method, not the Button field of the same name.
                    cancel();
                }
            }
        } catch (Exception e) {
        }
    }
}
