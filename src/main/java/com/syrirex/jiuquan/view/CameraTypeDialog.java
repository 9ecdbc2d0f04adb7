/*
 * Bottom-anchored, full-width dialog with a title and two choices plus cancel, reporting the
 * tapped choice to a CameraTypeListener. The constructors apply the style and call initView, which
 * inflates the layout, sizes the window and attaches click handlers to the own, other and cancel
 * views. The text of the title and both choices can be replaced by chained setters, which return
 * this. Because the views exist from construction, the setters work before or after showDialog.
 * Each handler dismisses first and reads the listener at click time.
 */
package com.syrirex.jiuquan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrirex.android.uitls.MResource;
import com.syrirex.jiuquan.callback.CameraTypeListener;

public class CameraTypeDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvOwn;
    private TextView tvOther;
    private TextView tvCancel;

    private CameraTypeListener dialogListener = null;

    private Context mContext = null;

    public CameraTypeDialog(Context context) {
        super(context, MResource.getIdByName(context, "style", "AEye_dialogStyle"));
        mContext = context;
        initView();
    }

    private void initView() {
        View v = View.inflate(mContext, MResource.getIdByName(mContext, "layout", "aeye_dialog_select"), null);
        setContentView(v);
        Window window = getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(MResource.getIdByName(mContext, "style", "AEye_BottomInAndOutStyle"));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The title is only displayed; unlike the other three views, it gets no click handler.
        tvTitle = (TextView) findViewById(MResource.getIdByName(mContext, "id", "tv_title"));
        tvOwn = (TextView) findViewById(MResource.getIdByName(mContext, "id", "tv_own"));
        tvOther = (TextView) findViewById(MResource.getIdByName(mContext, "id", "tv_other"));
        tvCancel = (TextView) findViewById(MResource.getIdByName(mContext, "id", "tv_cancel"));

        tvOwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onTypeOwn();
                }
            }
        });
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onTypeOther();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onTypeCancel();
                }
            }
        });
    }

    public CameraTypeDialog(Context context, CameraTypeListener listener) {
        super(context, MResource.getIdByName(context, "style", "AEye_dialogStyle"));
        mContext = context;
        dialogListener = listener;
        initView();
    }

    /**
     * Returns this so it can be chained with the text setters before showDialog.
     */
    public CameraTypeDialog setOnClickListener(CameraTypeListener listener) {
        dialogListener = listener;
        return this;
    }

    /**
     * Each text setter skips the update when its view was not found, and still returns this so the
     * chain continues.
     */
    public CameraTypeDialog setOwnText(String text) {
        if (tvOwn != null) {
            tvOwn.setText(text);
        }
        return this;
    }

    public CameraTypeDialog setOther(String text) {
        if (tvOther != null) {
            tvOther.setText(text);
        }
        return this;
    }

    public CameraTypeDialog setTypeTitle(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
        return this;
    }

    /**
     * Only shows when the context is an Activity and the dialog is not already showing; any
     * exception is swallowed, so a second call is harmless.
     */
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

    /**
     * The counterpart of showDialog: it cancels only a dialog that is showing and ignores errors.
     */
    public void cancelDialog() {
        try {
            if (mContext != null && mContext instanceof Activity) {
                if (isShowing()) {
                    cancel();
                }
            }
        } catch (Exception e) {
        }
    }

    /**获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        // The default display's width in pixels, computed the same way as in CustomUtils.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
