/*
 * Wraps a screen's content in a frame that can swap it for an error or loading panel. The
 * constructor inflates the panel and adds it as the first child. Each state method then takes the
 * last child as the content view, switches visibility between it and the panel, and sets the
 * panel's icon, message and retry button. Every state change and the alert are posted through the
 * hosting activity's runOnUiThread, so they may be called from background threads.
 */
package cn.com.solvovex.bacchus.modules.exception;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.bacchus.R;
import cn.com.solvovex.bacchus.utils.AlertUtils;

public class RootLayout extends FrameLayout {
    private AppCompatActivity context;
    private View dataView;
    private View errorView;
    private ImageView ivIcon;
    private TextView tvError;
    private Button btnRetry;

    public RootLayout(@NonNull Context context) {
        this(context, null);
    }

    public RootLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                      @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast needs the layout to be created with an AppCompatActivity context; any other
        // Context throws ClassCastException here.
        this.context = (AppCompatActivity) context;

        addErrorLayout(context);

    }

    private void addErrorLayout(Context context) {
        // Inflated with no parent, so the panel gets the frame's default layout params when it is
        // added below.
        errorView = LayoutInflater.from(context).inflate(R.layout.layout_error, null);
        btnRetry = (Button) errorView.findViewById(R.id.btn_error_reload);
        tvError = (TextView) errorView.findViewById(R.id.tv_error_msg);
        ivIcon = (ImageView) errorView.findViewById(R.id.iv_error_icon);
        // Added during construction, before children declared in XML are attached, which keeps the
        // content view at the last index.
        addView(errorView);
    }

    public void error(final String msg, final OnRetryClickListener listener) {
        context.runOnUiThread(new Runnable() {
            public void run() {
                // The last child is read again on every call, so a content view swapped in later
                // is still the one hidden.
                dataView = getChildAt(getChildCount() - 1);
                if (null != errorView) {
                    errorView.setVisibility(View.VISIBLE);
                }
                if (null != dataView) {
                    dataView.setVisibility(View.GONE);
                }
                if (null != ivIcon) {
                    ivIcon.setImageResource(R.mipmap.icon_error);
                }
                if (null != tvError) {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText(msg);
                }
                if (null != btnRetry) {
                    // A null listener hides the retry button; otherwise each call installs a new
                    // click handler that replaces the previous one.
                    if (null != listener) {
                        btnRetry.setVisibility(View.VISIBLE);
                        btnRetry.setOnClickListener(new OnClickListener() {
                            public void onClick(View view) {
                                listener.onRetryClick();
                            }
                        });
                    } else {
                        btnRetry.setVisibility(View.GONE);
                    }
                }
                requestLayout();
            }
        });
    }

    public void hideErrorLayout() {
        context.runOnUiThread(new Runnable() {
            public void run() {
                dataView = getChildAt(getChildCount() - 1);
                if (null != dataView) {
                    dataView.setVisibility(View.VISIBLE);
                }
                if (null != errorView) {
                    errorView.setVisibility(View.GONE);
                }
                requestLayout();
            }
        });
    }

    /**
     * Reuses the error panel as a loading indicator: the loading icon is shown, the message and
     * retry button are hidden, and the content is hidden.
     */
    public void load() {
        context.runOnUiThread(new Runnable() {
            public void run() {
                dataView = getChildAt(getChildCount() - 1);
                if (null != errorView) {
                    errorView.setVisibility(View.VISIBLE);
                }
                if (null != dataView) {
                    dataView.setVisibility(View.GONE);
                }
                if (null != btnRetry) {
                    btnRetry.setVisibility(View.GONE);
                }
                if (null != ivIcon) {
                    ivIcon.setImageResource(R.mipmap.icon_loading);
                }
                if (null != tvError) {
                    tvError.setVisibility(View.GONE);
                }
                requestLayout();
            }
        });
    }

    /**
     * Delegates to AlertUtils on the UI thread; the layout's own views are left as they are.
     */
    public void showErrorAlert(final String title, final String msg, final String positiveLabel,
                               final DialogInterface.OnClickListener postiveListener,
                               final String negativeLabel,
                               final DialogInterface.OnClickListener negativeListener) {
        context.runOnUiThread(new Runnable() {
            public void run() {
                AlertUtils.getInstance(context)
                        .showAlertDialog(title, msg, positiveLabel, postiveListener, negativeLabel,
                                negativeListener);
            }
        });
    }

    /**
     * Same steps as hideErrorLayout: the content is shown and the panel is hidden.
     */
    public void success() {
        context.runOnUiThread(new Runnable() {
            public void run() {
                dataView = getChildAt(getChildCount() - 1);
                if (null != dataView) {
                    dataView.setVisibility(View.VISIBLE);
                }
                if (null != errorView) {
                    errorView.setVisibility(View.GONE);
                }
                requestLayout();
            }
        });
    }

    public interface OnRetryClickListener {
        public void onRetryClick();
    }
}
