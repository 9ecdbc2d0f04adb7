/*
 * Header for a pull-to-refresh list, showing a hint label, an arrow and a loading indicator.
 * setState switches it between normal, release-to-refresh and refreshing. The arrow flips up when
 * entering release-to-refresh and flips back on return to normal. During loading, the arrow is
 * hidden and the progress view is shown. setTopMargin lets the owning container move the header
 * through its top margin.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.library.android.views.loadingview.LoadingView;

public class ScrollViewHeader extends RelativeLayout {

    /**
     * Mirrors the layout top margin, so callers can read the last value set without casting layout
     * params.
     */
    private int topMargin = 0;

    private TextView refreshText = null;

    private LoadingView progressView = null;

    private ImageView arrowView = null;

    // 0: 普通, 1: 松开刷新, 2: 正在刷新
    private int state = 0;

    private Animation rotateUpAnim = null;

    private Animation rotateDownAnim = null;


    public ScrollViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor initView is skipped, so the child views stay null and setState only
        // works on a runtime instance.
        if (!isInEditMode()) {
            initView(context);
        }
    }

    public ScrollViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            initView(context);
        }
    }

    public ScrollViewHeader(Context context) {
        super(context);

        if (!isInEditMode()) {
            initView(context);
        }
    }

    public void initView(Context context) {
        // Both rotations pivot on the arrow's center, last 180 ms and keep their final angle. The
        // arrow therefore stays pointing up after rotateUpAnim until rotateDownAnim or
        // clearAnimation runs.
        rotateDownAnim = new RotateAnimation(-180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnim.setDuration(180);
        rotateDownAnim.setFillAfter(true);

        rotateUpAnim = new RotateAnimation(0f, -180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnim.setDuration(180);
        rotateUpAnim.setFillAfter(true);

        // Raw pixel padding, not scaled by density.
        setPadding(10, 25, 10, 25);

        View header = LayoutInflater.from(context).inflate(R.layout.scrollview_header,
                this, true);

        refreshText = (TextView) header.findViewById(R.id.refresh_text);
        progressView = (LoadingView) header.findViewById(R.id.refresh_progress);
        arrowView = (ImageView) header.findViewById(R.id.refresh_arrow);

        refreshText.setText("下拉刷新");
        arrowView.setVisibility(VISIBLE);
        progressView.setVisibility(INVISIBLE);
    }

    public void setTopMargin(int y) {
        // Requires a LinearLayout parent, because the params of any other parent fail this cast.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        lp.topMargin = y;
        topMargin = y;
        setLayoutParams(lp);
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setState(int state) {
        // A repeated state returns early, so the arrow animation is not restarted on every scroll
        // step.
        if (this.state == state) return;

        if (state == 2) {
            refreshText.setText("正在加载...");
            progressView.setVisibility(VISIBLE);
            arrowView.clearAnimation();
            arrowView.setVisibility(INVISIBLE);
        } else if (state == 0) {
            refreshText.setText("下拉刷新");
            arrowView.setVisibility(VISIBLE);
            progressView.setVisibility(INVISIBLE);
            // Only a return from release-to-refresh animates the arrow down; coming from
            // refreshing, the arrow just loses its animation state. Values other than 0, 1 and 2
            // change no view but are still stored.
            if (this.state == 1) {
                arrowView.startAnimation(rotateDownAnim);
            } else if (this.state == 2) {
                arrowView.clearAnimation();
            }
        } else if (state == 1) {
            refreshText.setText("松开刷新");
            arrowView.setVisibility(VISIBLE);
            progressView.setVisibility(INVISIBLE);

            arrowView.startAnimation(rotateUpAnim);
        }
        this.state = state;
    }
}
