// Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout), which no registry serves:
// the app only lays it out around its content, which it shows as a plain frame.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
