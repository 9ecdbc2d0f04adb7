package cn.com.solvovex.mhsc.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ViewAnimator {
    /**
     * The animations currently performed by the [ViewAnimator].
     */
    private List<ObjectAnimator> animators = new ArrayList<>();

    /**
     * All the view's original property values.
     */
    private HashMap<ObjectAnimator, Object> originalValues = new HashMap<>();

    /**
     * The actual view being animated by the [ViewAnimator].
     */
    private View target;

    /**
     * To make an alpha animation. Used by [ViewAnimator.start].
     */
    private static final int ALPHA = 1;

    /**
     * To make a rotation animation. Used by [ViewAnimator.start].
     */
    private static final int ROTATION = 2;

    /**
     * Creates a new animator for `target`.
     */
    public ViewAnimator(View target){
        if (target == null){
            throw new RuntimeException("target view is not allowed to be null.");
        }
        this.target = target;
    }

    /**
     * Make the target view turn around.
     *
     * @param repeat Whether to loop the animation
     */
    private void startRotation(boolean repeat) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", 360);

        // save original value
        originalValues.put(animator, target.getRotation());

        // settings
        if (repeat) {
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.setRepeatCount(-1);
        }

        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());

        // add to set, then start.
        animators.add(animator);
        animator.start();

    }

    /**
     * Make the target view blink.
     *
     * @param repeat Whether to loop the animation.
     */
    private void startAlpha(boolean repeat){
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 0.2f);

        // save original value.
        originalValues.put(animator, target.getAlpha());

        // settings
        if (repeat) {
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.setRepeatCount(-1);
        }

        animator.setDuration(750);
        animator.setInterpolator(new DecelerateInterpolator());

        // add to set, then start.
        animators.add(animator);
        animator.start();
    }

    /**
     * Make the former view looks like turning into the latter.
     *
     * @param former Former [View] to be turned
     * @param latter Latter [View] to replace with the former.
     */
    public static void flipViews(final View former, final View latter){
        former.setRotationY(-90.0f);
        latter.setRotationY(0f);

        final ObjectAnimator formerHide = ObjectAnimator.ofFloat(latter, "rotationY", 90);
        formerHide.setDuration(500);

        final ObjectAnimator latterHide = ObjectAnimator.ofFloat(former, "rotationY", 0);
        latterHide.setDuration(500);

        formerHide.setInterpolator(new AccelerateInterpolator());
        latterHide.setInterpolator(new DecelerateInterpolator());

        formerHide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                former.setVisibility(View.VISIBLE);
                latterHide.start();
                latter.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationCancel(Animator animator) {}
            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        formerHide.start();
    }
    /**
     * Start animation, takes several animation type(e.g. ViewAnimator.ALPHA, ViewAnimator.ROTATION).
     *
     * @param animationType Animation type
     * @param repeat Whether to loop the animation.
     */
    public void start(int animationType, boolean repeat) {
        switch (animationType) {
            case ALPHA:
                startAlpha(repeat);
                break;

            case ROTATION:
                startRotation(repeat);
                break;
        }
    }

    /**
     * Cancel all animations and restore the changed value.
     */
    public void cancelAll() {
        Iterator<ObjectAnimator> it = animators.iterator();

        while (it.hasNext()) {
            ObjectAnimator animator = it.next();
            String propertyName = animator.getPropertyName();
            animator.cancel();

            // remove from the animators
            it.remove();

            // restore the original values to the target view
            Object originalValue = originalValues.remove(animator);
            if (originalValue != null) {
                switch (propertyName) {
                    case "alpha":
                        target.setAlpha((Float) originalValue);
                        break;

                    case "rotation":
                        target.setRotation((Float)originalValue);
                        break;
                }
            }
        }
    }
}
