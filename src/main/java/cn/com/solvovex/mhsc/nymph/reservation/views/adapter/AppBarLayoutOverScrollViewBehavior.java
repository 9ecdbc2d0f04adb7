/*
 * Drives an app bar's pull-to-stretch header and a toolbar background fade from nested scroll
 * events. onLayoutChild finds the stretchable view and the toolbar background by tag, and records
 * the bar's resting bottom. onNestedPreScroll then either stretches the header through
 * applyOverScroll or, when the bar is not stretched, adds the scroll distance to a running total
 * that sets the background's alpha. onStartNestedScroll and onNestedPreFling decide whether the
 * gesture counts as a drag. onStopNestedScroll calls restoreOverScroll, which animates back to
 * rest after a drag or snaps back after a fast fling. All state lives in instance fields shared by
 * these callbacks.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.log.Logger2;

public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    /**
     * Per instance, so the value assigned in setupOverScroll applies only to this behavior.
     */
    private float maxOverScroll = 500;
    /**
     * Found by the tag overScroll; while it is null, every stretching branch is skipped.
     */
    private View overScrollView;
    /**
     * Resting height of the bar, read after the layout that first finds the header view; both the
     * stretch and the fade are measured from it.
     */
    private int originalBottom;
    private float overScrollScale;
    private float overScrollDistance;
    /**
     * Stretched bottom at the last drag step; the return animation starts from this value.
     */
    private int currentBottom;
    private int overScrollHeight;
    /**
     * True from onStartNestedScroll until a fast fling clears it; it chooses between an animated
     * return and an instant one.
     */
    private boolean nestedScrollStarted;
    private View toolbarBgView;
    private Context context;
    private int actionBarHeight;
    /**
     * Sum of pre-scroll dy while the bar is not stretched. It resets to 0 when stretching or when
     * it goes negative, and it drives the background alpha.
     */
    private int totalScrollY = 0;
    private String logTag = AppBarLayoutOverScrollViewBehavior.class.getSimpleName();

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Runs once, when the tagged view is first found after layout, so both heights are already
     * measured. Setting maxOverScroll to the header's height means a pull of that many pixels
     * doubles its scale: with height 400, a 400 px pull gives scale 2 and a bottom 200 px lower.
     */
    private void setupOverScroll(AppBarLayout appBarLayout) {
        // Lets the enlarged header draw past the bar's bounds.
        appBarLayout.setClipChildren(false);
        originalBottom = appBarLayout.getHeight();
        overScrollHeight = overScrollView.getHeight();
        maxOverScroll = overScrollHeight;
    }

    private void restoreOverScroll(AppBarLayout appBarLayout) {
        // There is nothing to undo when no stretch happened. Distance is zeroed first so the next
        // drag starts from rest.
        if (overScrollDistance > 0) {
            overScrollDistance = 0;
            if (nestedScrollStarted) {
                // After a drag, scale and bottom ease back together over 200 ms.
                ValueAnimator animator =
                        ValueAnimator.ofFloat(overScrollScale, 1f).setDuration(200);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final float value = ((Float) animation.getAnimatedValue()).floatValue();
                        ViewCompat.setScaleX(overScrollView, value);
                        ViewCompat.setScaleY(overScrollView, value);
                        // The bottom moves linearly with the animated fraction from currentBottom
                        // to originalBottom: 650 to 600 at fraction 0.5 gives 625.
                        appBarLayout.setBottom((int) (currentBottom
                                - (currentBottom - originalBottom)
                                * animation.getAnimatedFraction()));
                    }
                });
                animator.start();
            } else {
                // After a fast fling the header snaps straight back with no animation.
                ViewCompat.setScaleX(overScrollView, 1f);
                ViewCompat.setScaleY(overScrollView, 1f);
                appBarLayout.setBottom(originalBottom);
            }
        }
    }

    /**
     * Negative dy (pulling down) adds distance, capped at maxOverScroll. The distance is floored
     * at zero and the scale at 1. Example: height 400, dy -100 gives scale 1.25
     * and a bottom 50 px lower, because 400 / 2 * 0.25 = 50 (integer halving first).
     */
    private void applyOverScroll(AppBarLayout appBarLayout, View child, int dy) {
        overScrollDistance += -dy;
        overScrollDistance = Math.min(overScrollDistance, maxOverScroll);
        overScrollDistance = Math.max(overScrollDistance, 0);
        overScrollScale = 1 + (overScrollDistance / (maxOverScroll));
        overScrollScale = Math.max(1, overScrollScale);
        ViewCompat.setScaleX(overScrollView, overScrollScale);
        ViewCompat.setScaleY(overScrollView, overScrollScale);
        currentBottom = originalBottom + (int) (overScrollHeight / 2 * (overScrollScale - 1));
        appBarLayout.setBottom(currentBottom);
        // Holds the scrolling target at its top so the content doesn't move while the header
        // stretches.
        child.setScrollY(0);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, final AppBarLayout child,
                                 int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        TypedValue tv = new TypedValue();
        // The action bar height is resolved from the theme on every layout; it sets where the fade
        // reaches full opacity.
        context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
        actionBarHeight = (int) TypedValue.complexToDimension(tv.data,
                context.getResources().getDisplayMetrics());
        // Tag lookups run only until a view is found, so later layouts don't reset the stretch or
        // fade state.
        if (overScrollView == null) {
            overScrollView = parent.findViewWithTag("overScroll");
            if (overScrollView != null) {
                setupOverScroll(child);
            }
        }
        if (toolbarBgView == null) {
            toolbarBgView = parent.findViewWithTag("toolbar_bg");
            if (toolbarBgView != null) {
                int bgHeight = toolbarBgView.getHeight();
                // mutate gives this view its own drawable state, so the alpha change doesn't reach
                // other users of the same drawable. The fade starts fully transparent.
                toolbarBgView.getBackground().mutate().setAlpha(0);
                totalScrollY = 0;
            }
        }
        return handled;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                    View target, float velocityX, float velocityY) {
        // A vertical fling faster than 100 marks the gesture as a fling, so the stop callback
        // snaps back instead of animating.
        if (velocityY > 100) {
            nestedScrollStarted = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed) {
        // Stretches when pulling down with the bar at or below its resting bottom, or when pushing
        // up while it is still stretched. super is skipped in this branch, so the base behavior
        // doesn't scroll the bar.
        if (overScrollView != null
                && ((dy < 0 && child.getBottom() >= originalBottom)
                || (dy > 0 && child.getBottom() > originalBottom))) {
            //over scroll
            applyOverScroll(child, target, dy);
            if (toolbarBgView != null) {
                toolbarBgView.getBackground().mutate().setAlpha(0);
            }
            // The fade count restarts, so the background stays clear until the bar scrolls up from
            // rest.
            totalScrollY = 0;
            Logger2.verbose(logTag, "dyyyyy:" + dy);
        } else {
            if (toolbarBgView != null) {
                totalScrollY += dy;
                // The fade span is the bar's resting bottom less the action bar height: 600 and
                // 168 give 432, so a total of 216 sets alpha 127 (127.5 truncated).
                int allHeight = originalBottom - actionBarHeight;
                Logger2.verbose(logTag, "dy::" + dy + ";;alldy::" + totalScrollY + ";;;allHeight::" + allHeight);
                if (totalScrollY >= 0) {
                    Logger2.verbose(logTag, "---dy::" + dy + ";;alldy::" + totalScrollY + ";;;allHeight::" + allHeight);
                    if (totalScrollY >= allHeight) {
                        toolbarBgView.getBackground().mutate().setAlpha(255);
                    } else {
                        float f = (float) totalScrollY / (float) allHeight * 255;
                        toolbarBgView.getBackground().mutate().setAlpha((int) f);
                    }
                } else {
                    // Scrolling back past the start clamps the count to zero and clears the
                    // background.
                    totalScrollY = 0;
                    toolbarBgView.getBackground().mutate().setAlpha(0);
                }
            }
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }

    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(
                coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout parent, final AppBarLayout child,
                                       final View directTargetChild, final View target,
                                       int nestedScrollAxes) {
        // Each new gesture starts as a drag until a fast fling says otherwise.
        nestedScrollStarted = true;
        return super.onStartNestedScroll(
                parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                   View target) {
        // Undoes any stretch when the gesture ends, before the base behavior handles the stop.
        restoreOverScroll(child);
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }
}
