package cn.com.solvovex.library.android.views.multistatelayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 多状态布局，用法同MultiStateLayout
 */
public class AutoStateLayout extends MultiStateLayout {

    /**
     * Inherits all of MultiStateLayout's behaviour and adds nothing.
     */
    public AutoStateLayout(Context context) {
        super(context);
    }

    public AutoStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
