/*
 * Lets an embedded X5 WebView keep horizontal or vertical drags from its scrolling parents when
 * the matching flag is on. A touch listener records where each gesture starts. On each move it
 * compares the travel along the two axes and, if the flagged axis clearly dominates, asks the
 * parents not to intercept.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

/**
 * Desc	  ：ScrollView内嵌X5 WebView
 */
public class ScrollNestedWebView extends WebView {
    private static final String TAG = "Debug_" + ScrollNestedWebView.class.getSimpleName();
    /**
     * Start point of the current gesture, reset on every ACTION_DOWN.
     */
    private float startX, startY;
    private boolean interceptX, interceptY;

    public ScrollNestedWebView(Context context) {
        super(context);
        initTouchListener();
    }

    public ScrollNestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    public ScrollNestedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchListener();
    }

    private void initTouchListener() {
        OnTouchListener touchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getAction is not masked here, so secondary-pointer events fall through to
                // default.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float deltaX = event.getX() - startX;
                        float deltaY = event.getY() - startY;

                        if (interceptX) {
                            // For example, deltaX 30 and deltaY 15 give 2.0 > 1.5, so the parent
                            // is told to stop intercepting. A zero deltaY gives an infinite ratio,
                            // which passes the test, while both deltas at zero give NaN, which
                            // fails it.
                            if (Math.abs(deltaX / deltaY) > 1.5) {
                                // 不拦截
                                requestDisallowInterceptTouchEvent(true);
                            }
                        }

                        if (interceptY) {
                            if (Math.abs(deltaY / deltaX) > 1.5) {
                                // 不拦截
                                requestDisallowInterceptTouchEvent(true);
                            }
                        }

                        break;
                    default:

                        break;
                }

                // Returning false leaves the event to the WebView's own handling; the framework
                // clears the disallow request at the next ACTION_DOWN.
                return false;
            }
        };
        setOnTouchListener(touchListener);
    }

    // 设置横向滑动，按需拦截
    public void setInterceptX(boolean intercept) {
        // The flags are read on every move, so they can be changed between gestures.
        interceptX = intercept;
    }

    // 设置纵向滑动，按需拦截
    public void setInterceptY(boolean intercept) {
        interceptY = intercept;
    }
}
