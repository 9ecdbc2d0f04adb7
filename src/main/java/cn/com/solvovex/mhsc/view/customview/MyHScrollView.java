/*
 * A HorizontalScrollView that sums absolute finger travel on each axis from ACTION_DOWN. Once
 * vertical travel passes 200px, it stops intercepting, so the drag can reach its children. While
 * handling moves itself, it asks its parent not to intercept, so an enclosing vertical scroller
 * does not take over a horizontal drag.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import cn.com.solvovex.mhsc.utils.DebugLog;

public class MyHScrollView extends HorizontalScrollView {
    private float lastX;
    private float lastY;
    private float totalDeltaX;
    private float totalDeltaY;

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals reset on each new gesture, so travel from earlier drags never counts.
                totalDeltaX = 0;
                totalDeltaY = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currX = ev.getX();
                float currY = ev.getY();
                DebugLog.logDebug("debug_moveEvent", "|" + currX + "|" + lastX);
                DebugLog.logDebug("debug_moveEvent", "|" + currY + "|" + lastY);
                // Absolute values are summed, so a back-and-forth wiggle still adds up. For
                // example, 250px down with 30px sideways passes the 200 vertical limit.
                totalDeltaX += Math.abs(currX - lastX);
                totalDeltaY += Math.abs(currY - lastY);
                lastX = currX;
                lastY = currY;
                DebugLog.logDebug("debug_moveEvent", "xDistance:" + totalDeltaX + "|" + currX + "|" + lastX);
                DebugLog.logDebug("debug_moveEvent", "yLast:" + lastY + "|" + currY + "|" + lastY);
                if (totalDeltaY > 200) {
                    // Returning false stops this view from intercepting this event, so it stays
                    // with the child.
                    return false;
                } else if (totalDeltaX > 200) {
                    return super.onInterceptTouchEvent(ev);
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Asked on each move, so a parent that would otherwise intercept leaves the gesture
            // here.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }
}
