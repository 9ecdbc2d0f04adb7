/*
 * Builds a centred loading dialog whose image plays a frame animation above an optional message.
 * create() inflates the layout, keeps the dialog in the static instance field and starts the
 * animation from the image's pre-draw pass. onWindowFocusChanged starts it again on each focus
 * change. setMessage sets the text once create() has run and returns the dialog for chaining.
 */
package cn.com.solvovex.mhsc.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

public class CustomProgressDialog extends Dialog {
    public static String logTag = "Debug_CustomProgressDialog";
    /**
     * Holds the dialog from the latest create() call, and each call replaces it; setMessage and
     * onWindowFocusChanged do nothing while it is still null.
     */
    public static CustomProgressDialog instance;

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static CustomProgressDialog create(Context context) {
        instance = new CustomProgressDialog(context, R.style.CustomLoadingProgressDialog);
        instance.setContentView(R.layout.loading_dialog_item);
        //获得窗口对象
        Window window = instance.getWindow();
        //设置Dialog的对齐方式
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        instance.hide();
        ImageView im = (ImageView) instance.findViewById(R.id.loadingImageView);
        // The image's background must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException and create() fails.
        final AnimationDrawable animation = (AnimationDrawable) im.getBackground();
        // Starts the animation on every pre-draw pass of the image; returning true lets that draw
        // go ahead rather than cancel it.
        im.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                animation.start();
                return true;
            }
        });

        instance.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ImageView im = (ImageView) instance.findViewById(R.id.loadingImageView);
                AnimationDrawable animation = (AnimationDrawable) im.getBackground();
            }
        });

        return instance;
    }

    public CustomProgressDialog setMessage(String strMessage) {
        DebugLog.logDebug(logTag, "setMessage");
        // Returns null rather than this when create() has never run, so a chained call after it
        // would throw NullPointerException.
        if (instance == null)
            return null;
        DebugLog.logDebug(logTag, "setMessage1");
        TextView tvMsg = (TextView) findViewById(R.id.id_tv_loadingmsg);
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null) {
            return;
        }

        ImageView im = (ImageView) findViewById(R.id.loadingImageView);
        final AnimationDrawable animation = (AnimationDrawable) im.getBackground();
        animation.start();

    }
}
