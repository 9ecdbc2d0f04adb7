/*
 * A single-line TextView that scrolls its text as a marquee without end. It reports itself as
 * always focused, so the scrolling runs even when another view has real focus.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯只有在获得焦点时才会滚动，所以始终返回已获得焦点
 */
public class MarqueeTextView extends TextView {
    private static final String TAG = "Debug_" + MarqueeTextView.class.getSimpleName();

    public MarqueeTextView(Context context) {
        super(context);
        setupMarquee();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMarquee();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupMarquee();
    }

    private void setupMarquee() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // Only affects the focus check used by the marquee; real focus handling is unchanged.
        return true;
    }
}
