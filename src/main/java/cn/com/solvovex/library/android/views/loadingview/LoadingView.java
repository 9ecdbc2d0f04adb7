/*
 * A ProgressBar fixed in indeterminate mode, so it spins without showing a progress value.
 */
package cn.com.solvovex.library.android.views.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的旋转指示（下拉刷新头、上拉加载尾中使用）
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
