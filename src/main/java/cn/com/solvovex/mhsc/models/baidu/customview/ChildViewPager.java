/*
 * ViewPager placed inside a sliding-up panel that claims every touch for itself. While a finger is
 * down it stops the panel and its ancestors from taking the gesture, and it reports a press
 * released at the same point as a single touch on the current page. setPanelLayout must be called
 * before the first touch, since onTouchEvent uses the panel on both press and release.
 */
package cn.com.solvovex.mhsc.models.baidu.customview;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ChildViewPager extends ViewPager {

    /**
     * Coordinates of the last ACTION_DOWN and of the latest event, compared on ACTION_UP to tell a
     * tap from a swipe.
     */
    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    OnSingleTouchListener listener;
    public void dispatchSingleTouch(int position){
        if(null != listener){
            listener.onSingleTouch(position);
        }
    }

    public ChildViewPager(Context context) {
        super(context);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener singleTouchListener){
        listener = singleTouchListener;
    }

    public void setPanelLayout(SlidingUpPanelLayout panelLayout){
        this.panelLayout = panelLayout;
    }
    private SlidingUpPanelLayout panelLayout;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        currentPoint.x = ev.getX();
        currentPoint.y = ev.getY();
        // On press, panel dragging is switched off, and the ancestor six levels up, with the
        // parents above it, is told not to intercept, so a horizontal swipe reaches the pager.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            panelLayout.setTouchEnabled(false);
            downPoint.x = ev.getX();
            downPoint.y = ev.getY();
            getParent()
                    .getParent()
                    .getParent()
                    .getParent()
                    .getParent()
                    .getParent()
                    .requestDisallowInterceptTouchEvent(true);
        }
        // Reasserted on every move so the ancestors keep passing the gesture down.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            getParent()
                    .getParent()
                    .getParent()
                    .getParent()
                    .getParent()
                    .getParent()
                    .requestDisallowInterceptTouchEvent(true);
        }
        // Panel dragging is restored on release. A tap counts only when the release point equals
        // the press point exactly: press and release at (120, 40) fire the listener with
        // getCurrentItem(), while a release at (121, 40) goes on to normal paging.
        if (ev.getAction() == MotionEvent.ACTION_UP
                ) {
            panelLayout.setTouchEnabled(true);
            if (downPoint.x == currentPoint.x && downPoint.y == currentPoint.y){
                dispatchSingleTouch(getCurrentItem());
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }


    public interface OnSingleTouchListener{
        void onSingleTouch(int position);
    }

}
