/*
 * Shows a full-width dialog at the bottom of the screen with camera, album and cancel buttons, and
 * reports which one was tapped to a CameraDialogListener. Both constructors apply the same style
 * and then run initView, which inflates the layout, sets the window's gravity, animation and size,
 * and wires the buttons. The listener can be passed at construction or through setOnClickListener
 * later. Each click handler reads the listener only when the button is tapped, so a listener set
 * after construction still receives events.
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
import android.widget.Button;

import com.syrirex.android.uitls.MResource;
import com.syrirex.jiuquan.callback.CameraDialogListener;

public class CameraSelectDialog extends Dialog {
    private Button btnCamera;
    private Button btnAlbum;
    private Button btnCancel;

    /**
     * Null is allowed: the buttons then only dismiss the dialog.
     */
    private CameraDialogListener dialogListener = null;

    private Context mContext = null;

    public CameraSelectDialog(Context context) {
        super(context, MResource.getIdByName(context, "style", "AEye_dialogStyle"));
        mContext = context;
        initView();
    }

    private void initView() {
        View v = View.inflate(mContext, MResource.getIdByName(mContext, "layout", "aeye_dialog_camera_select"), null);
        setContentView(v);
        Window window = getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(MResource.getIdByName(mContext, "style", "AEye_BottomInAndOutStyle"));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        btnCamera = (Button) findViewById(MResource.getIdByName(mContext, "id", "btnCamera"));
        btnAlbum = (Button) findViewById(MResource.getIdByName(mContext, "id", "btnAlbum"));
        btnCancel = (Button) findViewById(MResource.getIdByName(mContext, "id", "btnCancel"));

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog closes even when no listener is
                // set, and it is already gone when the listener opens the camera or album.
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onCamera();
                }
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onAlbum();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onCancel();
                }
            }
        });
    }

    public CameraSelectDialog(Context context, CameraDialogListener listener) {
        super(context, MResource.getIdByName(context, "style", "AEye_dialogStyle"));
        mContext = context;
        dialogListener = listener;
        initView();
    }

    public void setOnClickListener(CameraDialogListener listener) {
        dialogListener = listener;
    }

    public void showDialog() {
        try {
            // Showing a dialog needs an Activity window, so other contexts are skipped without
            // notice. Any exception from show() is swallowed, which means this call can silently
            // do nothing.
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
                    cancel();
                }
            }
        } catch (Exception e) {
        }
    }

    /**获取屏幕宽度
     */
    public int getScreenWidth(Context context) {
        // Same computation as CustomUtils.getScreenWidth: the default display's width in pixels.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
