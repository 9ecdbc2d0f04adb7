/*
 * Makes a ListView measure all of its rows at full height, so it can sit inside a scrolling
 * parent.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollNestedListView extends ListView {

    public ScrollNestedListView(Context context) {
        super(context);
    }

    public ScrollNestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollNestedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its size in 30 bits, so shifting MAX_VALUE right by two gives the
        // largest size that fits alongside AT_MOST.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
