/*
 * Switches a FrameLayout between its own content children and a single overlay that shows a
 * spinner and/or a message. The overlay is built lazily the first time a state is shown and then
 * reused. Every show method first hides all other children, and showContent reverses that. The
 * overlay is clickable only when a retry listener is given.
 */
package cn.com.solvovex.library.android.views.multistatelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 多状态布局：布局中的子View是内容；加载中、无数据、出错、已取消时内容隐藏，显示对应的提示，
 * 出错和已取消时点击提示可重试。
 */
public class MultiStateLayout extends FrameLayout {
    /**
     * Null until the first non-content state is shown.
     */
    private LinearLayout stateView;
    private ProgressBar progressBar;
    private TextView messageTxt;

    public MultiStateLayout(Context context) {
        this(context, null);
    }

    public MultiStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void ensureStateView() {
        if (stateView != null) {
            return;
        }
        stateView = new LinearLayout(getContext());
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        messageTxt = new TextView(getContext());
        messageTxt.setGravity(Gravity.CENTER);
        messageTxt.setTextColor(Color.GRAY);
        messageTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        stateView.addView(progressBar);
        stateView.addView(messageTxt);
        // Added as the last child, so it fills the layout and draws above everything else.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showState(boolean loading, String message, final OnClickListener listener) {
        ensureStateView();
        // Every child except the overlay is hidden, including children added after the overlay was
        // created.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(GONE);
            }
        }
        stateView.setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageTxt.setText(message);
        // A null message hides the text, leaving only the spinner if loading is true.
        messageTxt.setVisibility(message == null ? GONE : VISIBLE);
        stateView.setOnClickListener(listener);
        // setOnClickListener(null) does not clear clickability, so it is reset here; otherwise the
        // overlay would keep swallowing taps after a retry state.
        stateView.setClickable(listener != null);
    }

    public void showContent() {
        // If no state was ever shown, the overlay does not exist yet and every child is simply
        // made visible.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == stateView ? GONE : VISIBLE);
        }
    }

    public void showLoading() {
        showState(true, "加载中...", null);
    }

    public void showEmpty() {
        showEmpty("暂无数据");
    }

    public void showEmpty(String message) {
        showState(false, message, null);
    }

    public void showError(String message, OnClickListener retryListener) {
        // With a listener the retry hint is added on a new line; without one the message stays as
        // given and the overlay is not clickable.
        showState(false, retryListener == null ? message : message + "\n点击重试", retryListener);
    }

    public void showCancel(OnClickListener retryListener) {
        showState(false, "已取消，点击重试", retryListener);
    }
}
