/*
 * A HorizontalScrollView that passes every scroll-offset change on to one optional ScrollListener,
 * after the base class has handled it.
 */
package cn.com.solvovex.mhsc.model_jinan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import cn.com.solvovex.mhsc.scroll.ScrollListener;

public class ObserveScrollview extends HorizontalScrollView {
    /**
     * Single package-private listener; while null, scrolling notifies no one.
     */
    ScrollListener listener;

    public ObserveScrollview(Context context) {
        super(context);
    }

    public ObserveScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first so the view's own scroll handling is done before the listener
        // sees the new offsets (l and oldl are the horizontal positions).
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener!=null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public  void setListener(ScrollListener listener){
        this.listener=listener;
    }
}
