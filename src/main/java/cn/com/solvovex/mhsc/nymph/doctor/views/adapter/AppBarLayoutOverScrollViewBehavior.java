/*
 * Extends the AppBarLayout behavior in two ways. Pulling down past the fully expanded bar enlarges
 * a header view and stretches the bar, and both spring back when the gesture ends. A toolbar
 * background also fades in as the bar collapses. onLayoutChild finds the two views by the tags
 * "overScroll" and "toolbar_bg" and measures heights. onNestedPreScroll then either applies the
 * zoom or updates the toolbar alpha, and the start, fling and stop callbacks decide whether the
 * spring-back is animated. The zoom state is kept in overScrollDistance, scaleRatio and
 * bottomOffset, which applyOverScroll and springBack share.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.LogUtils2;

/**
 * 下拉背景图放大
 */
public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    /**
     * Static, so the header height that initOverScroll stores here is seen by every instance;
     * before the first layout it is 500.
     */
    private static float maxOverScroll = 500f;
    private View toolbarBgView;
    /**
     * Pull distance summed over the gesture and kept between 0 and maxOverScroll; it drives
     * scaleRatio.
     */
    private float overScrollDistance;
    private int bottomOffset;
    private int appBarHeight;
    private int overScrollHeight;
    private float scaleRatio;

    private View overScrollView;
    private boolean isNestedScrolling;
    /**
     * Collapse distance used for the toolbar alpha. It is reset to 0 while zooming or when it goes
     * negative.
     */
    private int scrollOffset=0;
    private int actionBarSize;

    private String TAG=AppBarLayoutOverScrollViewBehavior.class.getSimpleName();

    private Context context;

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    private void initOverScroll(AppBarLayout appBarLayout){
        // Lets the enlarged header draw outside the bar's bounds. The heights are read after
        // super.onLayoutChild has laid out the views, and appBarHeight becomes the resting bottom
        // that every later comparison uses.
        appBarLayout.setClipChildren(false);
        appBarHeight = appBarLayout.getHeight();
        overScrollHeight = overScrollView.getHeight();
        maxOverScroll=overScrollHeight;
    }

    /**
     * 回弹动画
     */
    private void springBack(final AppBarLayout appBarLayout){
        // There is nothing to undo unless the header is zoomed. The distance is reset first, so
        // the next pull starts from zero.
        if(overScrollDistance > 0){
            overScrollDistance = 0;
            if(isNestedScrolling){
                ValueAnimator animator = ValueAnimator.ofFloat(scaleRatio, 1).setDuration(200);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float val = (float) animation.getAnimatedValue();
                        ViewCompat.setScaleX(overScrollView, val);
                        ViewCompat.setScaleY(overScrollView, val);
                        // Moves the bottom linearly from bottomOffset back to appBarHeight. For
                        // example, at fraction 0.5 with bottomOffset 950 and appBarHeight 800, the
                        // bottom is 875.
                        appBarLayout.setBottom((int)(bottomOffset - (bottomOffset - appBarHeight) * animation.getAnimatedFraction()) );
                    }
                });
                animator.start();
            }else{
                // After a fling has cleared isNestedScrolling, the reset happens at once, without
                // animation.
                ViewCompat.setScaleX(overScrollView, 1);
                ViewCompat.setScaleY(overScrollView, 1);
                appBarLayout.setBottom(appBarHeight);
            }
        }
    }

    private void applyOverScroll(AppBarLayout appBarLayout, View target, int dy){
        overScrollDistance += -dy;
        overScrollDistance = Math.max(0f, Math.min(overScrollDistance, maxOverScroll));
        // Example: a header height of 600 gives maxOverScroll 600. A pull of dy -300 from rest
        // gives distance 300 and scale 1.5. bottomOffset is then appBarHeight + 300 * 0.5, that is
        // appBarHeight + 150, using the integer half height times the extra scale.
        scaleRatio = Math.max(1.0f, overScrollDistance / maxOverScroll + 1);
        ViewCompat.setScaleX(overScrollView, scaleRatio);
        ViewCompat.setScaleY(overScrollView, scaleRatio);
        bottomOffset = appBarHeight + (int)(overScrollHeight/2 * (scaleRatio - 1));
        appBarLayout.setBottom(bottomOffset);
        // Keeps the scrolling child at its top, so the pull only zooms the header.
        target.setScrollY(0);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        // A fling with velocityY above 100 marks the gesture as not nested, so the next springBack
        // snaps back instead of animating.
        if(velocityY>100){
          isNestedScrolling=false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        //实现下拉背景图放大
        if(overScrollView != null &&
                ( (dy < 0 && child.getBottom() >= appBarHeight)
                        || dy>0&&child.getBottom()>appBarHeight)
                ) {
            // The zoom path is taken when pulling down (dy < 0) with the bar fully expanded, or
            // when pushing up while the bar is still stretched past appBarHeight. super is not
            // called here, so AppBarLayout does not collapse during this step.
            applyOverScroll(child, target, dy);
            toolbarBgView.getBackground().mutate().setAlpha(0);
            scrollOffset=0;
            LogUtils2.verbose(TAG,"dyyyyy:"+dy);
        }else{
            if(toolbarBgView!=null){
                scrollOffset += dy;
                // Alpha rises linearly over the collapsible height. With appBarHeight 800 and
                // actionBarSize 168, allHeight is 632, and a scrollOffset of 316 gives alpha 127;
                // a scrollOffset of 632 or more gives 255.
                int allHeight=appBarHeight-actionBarSize;
                LogUtils2.verbose(TAG,"dy::"+dy+";;alldy::"+scrollOffset+";;;allHeight::"+allHeight);
                if(scrollOffset>=0){
                    LogUtils2.verbose(TAG,"---dy::"+dy+";;alldy::"+scrollOffset+";;;allHeight::"+allHeight);
                    if(scrollOffset>=allHeight){
                        toolbarBgView.getBackground().mutate().setAlpha(255);
                    }else{
                        toolbarBgView.getBackground().mutate().setAlpha((int)(((float)scrollOffset/(float)allHeight)*255));
                    }
                }else{
                    scrollOffset=0;
                    toolbarBgView.getBackground().mutate().setAlpha(0);
                }
            }
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        TypedValue tv = new TypedValue();
        // actionBarSize is resolved from the theme on every layout and is used only in the alpha
        // range.
        context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
        actionBarSize = (int) TypedValue.complexToDimension(tv.data,context.getResources().getDisplayMetrics());

        // Each tagged view is looked up once. If it is not found, the lookup is retried on the
        // next layout, and the matching effect stays off until then.
        if(overScrollView == null){
            overScrollView = parent.findViewWithTag("overScroll");
            if(overScrollView != null){
                initOverScroll(abl);
            }
        }


        if (null == toolbarBgView) {
            toolbarBgView = parent.findViewWithTag("toolbar_bg");
            if(toolbarBgView!=null){
                toolbarBgView.getHeight();
                toolbarBgView.getBackground().mutate().setAlpha(0);
                scrollOffset=0;
            }
        }
        return handled;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Marks the gesture as a drag, so springBack animates unless a fling clears the flag.
        isNestedScrolling = true;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target) {
        // springBack runs before the default stop handling.
        springBack(child);
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }
}
