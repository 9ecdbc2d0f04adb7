/*
 * Extends ScrollView with three optional listeners. Raw scroll positions are forwarded as they
 * are, a change between top and not-top is reported only when it flips, and a pull started at the
 * top triggers a refresh on release. The refreshing flag blocks further refreshes until the owner
 * calls stopRefresh. Both setup methods remove all children before adding one, keeping the single
 * child ScrollView allows.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 可下拉刷新的滚动容器：报告滚动位置、是否在顶部，在顶部继续下拉松手后通知刷新，可承载网页
 */
public class AddScrollChangeListenerScrollView extends ScrollView {

    public interface OnRefreshScrollViewListener {
        void onRefresh();
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean isScrollToTop);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * 在顶部下拉超过这个距离(dp)松手才刷新
     */
    private static final int REFRESH_DISTANCE_DP = 64;

    private OnRefreshScrollViewListener refreshListener;
    private OnStateChangeListener stateListener;
    private OnScrollChangedListener scrollListener;
    /**
     * Starts true to match an unscrolled view, so the first state report comes when scrolling
     * leaves the top.
     */
    private boolean atTop = true;
    private boolean refreshing;
    /**
     * Y position where a pull from the top began, or -1 when the gesture did not start at the top.
     */
    private float downY = -1;

    public AddScrollChangeListenerScrollView(Context context) {
        super(context);
    }

    public AddScrollChangeListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddScrollChangeListenerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 以网页作为滚动的内容
     */
    public void setupWebView(Context context, ScrollNestedWebView webView) {
        removeAllViews();
        addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 以一个视图作为滚动的内容
     */
    public void setupContent(Context context, View content) {
        removeAllViews();
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAddScrollChangedListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    public void setOnRefreshScrollViewListener(OnRefreshScrollViewListener listener) {
        refreshListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        stateListener = listener;
    }

    /**
     * 刷新完成，之后可以再次下拉刷新
     */
    public void stopRefresh() {
        refreshing = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        // Negative offsets also count as being at the top.
        boolean top = t <= 0;
        if (top != atTop) {
            atTop = top;
            if (stateListener != null) {
                stateListener.onStateChanged(top);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Record the start point only when the view is already at the top.
                downY = getScrollY() <= 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that scrolls back to the top mid-gesture starts measuring from that
                // point.
                if (downY < 0 && getScrollY() <= 0) {
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Pull distance in pixels. At density 2, the threshold is 64 × 2 = 128 px, so a
                // 150 px pull triggers a refresh and a 100 px pull does not.
                float pulled = downY < 0 ? 0 : ev.getY() - downY;
                downY = -1;
                if (getScrollY() <= 0 && !refreshing && refreshListener != null
                        && pulled > REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    // Set before calling the listener so another release during the refresh is
                    // ignored.
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        // Every event is still passed to ScrollView, so normal scrolling works unchanged.
        return super.onTouchEvent(ev);
    }
}
