/*
 * Wraps one content view with a pull-down header and a pull-up footer that sit just outside its
 * top and bottom edges, and reveals them by scrolling itself: negative scrollY shows the header,
 * positive scrollY the footer. Drags arrive through the nested-scrolling parent callbacks from the
 * content, are damped and applied in moveContent, and whatever is not used is passed to an outer
 * nested parent through the child helper. While dragging, the indicator on the shown side gets the
 * offset and switches between pulling and released. On touch release finishPull either snaps to
 * the indicator height and calls RefreshListener, or springs back to zero; stopRefreshing later
 * ends the refresh with a reset animation.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.views.loadingview.LoadingView;
import cn.com.solvovex.mhsc.R;

/**
 * After inflation the children are footer, header and content in that drawing order, because each
 * indicator view is inserted at index 0 in front of the content.
 */
public class ElasticLayout extends FrameLayout implements NestedScrollingParent, NestedScrollingChild {
    private static final String logTag = "Debug_" + ElasticLayout.class.getSimpleName();

    // 刷新模式的位标志：下拉刷新与上拉加载
    private static final int PULL_TOP_ONLY = 1;
    private static final int PULL_BOTTOM_ONLY = 2;

    /**
     * Computed once at class load from the system density; e.g. density 2.0 gives 128 px and
     * density 3.0 gives 192 px.
     */
    private static final int DEFAULT_HEADER_HEIGHT = dp2px(64);
    private static final int DEFAULT_FOOTER_HEIGHT = dp2px(64);

    /**
     * Bit set: 1 allows the header side, 2 the footer side; both are on by default.
     */
    private int refreshMode = PULL_TOP_ONLY | PULL_BOTTOM_ONLY;
    /**
     * RefreshMode starts a refresh when released past the threshold; OverScrollMode only springs
     * back.
     */
    private Mode mode = Mode.RefreshMode;
    private View contentView;
    private RefreshListener refreshListener;
    private BaseHeader header;
    private BaseFooter footer;
    /**
     * Overwritten with the indicator's own height in setHeader; it is where the header rests while
     * refreshing and the clamp used in moveContent.
     */
    private int headerHeight = DEFAULT_HEADER_HEIGHT;
    private int footerHeight = DEFAULT_FOOTER_HEIGHT;
    /**
     * Set at the end of the snap animation in finishPull and cleared by the reset animations;
     * while either flag is true, drags no longer update indicator progress and moveContent holds
     * the open indicator in place.
     */
    private boolean headerTriggered = false;
    private boolean footerTriggered = false;
    /**
     * One interpolator shared by every animateScrollTo run.
     */
    private Interpolator interpolator = new DecelerateInterpolator();

    private NestedScrollingParentHelper parentHelper;
    private NestedScrollingChildHelper childHelper;
    private ScrollListener scrollListener;

    /**
     * Each constructor sets up both nested-scrolling helpers, which all parent and child callbacks
     * below rely on.
     */
    public ElasticLayout(Context context) {
        super(context);
        initHelpers();
    }

    public ElasticLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHelpers();
    }

    public ElasticLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers();
    }

    /**
     * Springs back to zero over 400 ms and clears both flags only when the animation ends, so
     * during it drags still cannot update indicator progress; then both indicators restore their
     * idle UI.
     */
    private void resetWithAnimation() {
        animateScrollTo(0, 400, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                headerTriggered = false;
                footerTriggered = false;
                header.onFinish();
                footer.onFinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Animates scrollY from its current value to value, scrolling on each frame and reporting that
     * frame's change to scrollListener; e.g. from -128 to 0 the reported dy values sum to 128.
     * Each call builds a fresh animator.
     */
    private void animateScrollTo(int value, int duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), value);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Guards the cast; ofInt produces Integer values.
                if (animation.getAnimatedValue() instanceof Integer) {
                    int oldScrollY = getScrollY();
                    int newScrollY = (int) animation.getAnimatedValue();
                    scrollTo(0, newScrollY);
                    if (scrollListener != null) {
                        scrollListener.onScrolled(0, newScrollY - oldScrollY, getScrollX(), newScrollY);
                    }
                }
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * 将DP值转换为px值，保证尺寸大小不变
     */
    private static int dp2px(float dpValue) {
        // Reads system resources, so it works in static initializers without a Context.
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * @return true表示consume了motion事件
     */
    private boolean moveContent(int dy) {
        int scrollY = getScrollY();
        // A disabled side is never opened: with the footer bit cleared, an upward drag (dy > 0) at
        // scrollY >= 0 is refused, while the same drag at a negative scrollY still closes an open
        // header.
        if ((dy > 0 && (refreshMode & PULL_BOTTOM_ONLY) == 0 && scrollY >= 0)
                || (dy < 0 && (refreshMode & PULL_TOP_ONLY) == 0 && scrollY <= 0)) {
            return false;
        }

        // While the header is refreshing, a drag back toward zero cannot hide it: e.g.
        // headerHeight 128, scrollY -130, dy 10 would give -120, so it is clamped to -128.
        if (headerTriggered && dy > 0) {
            if (scrollY + dy > -headerHeight) {
                scrollTo(0, -headerHeight);
                return true;
            }
        }
        // Mirror rule for the footer: e.g. footerHeight 128, scrollY 130, dy -10 is clamped to
        // 128.
        if (footerTriggered && dy < 0) {
            if (scrollY + dy < footerHeight) {
                scrollTo(0, footerHeight);
                return true;
            }
        }

        // Damps finger movement; the cast truncates toward zero, so dy 10 moves 8, dy -3 moves -2
        // and dy 1 moves nothing, though the call still returns true.
        int deltaY = (int) (dy * 0.8);

        scrollBy(0, deltaY);

        int currentScrollY = getScrollY();
        // Progress goes to the side now shown, with scrollY 0 counted as the footer; skipped while
        // refreshing so the refreshing UI stays as it is.
        if (!isRefreshingOrTriggered()) {
            if (currentScrollY < 0) {
                header.updateProgress(currentScrollY);
            } else {
                footer.updateProgress(currentScrollY);
            }
        }

        if (scrollListener != null) {
            // Reports the damped deltaY, not the raw dy.
            scrollListener.onScrolled(0, deltaY, getScrollX(), getScrollY());
        }

        return true;
    }

    private void initHelpers() {
        // The child helper passes scrolls this view cannot use on to its own nested parent; the
        // parent helper records the axes accepted from the content.
        childHelper = new NestedScrollingChildHelper(this);
        parentHelper = new NestedScrollingParentHelper(this);
        // Must be enabled for startNestedScroll in onNestedScrollAccepted to reach an outer
        // parent.
        setNestedScrollingEnabled(true);
    }

    /**
     * 当用户手指离开屏幕时，结束下拉，恢复原状
     */
    private void finishPull() {
        // A refresh already running only settles back to the indicator height; no callback fires
        // again.
        if (headerTriggered) {
            animateScrollTo(-headerHeight, 300, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else if (footerTriggered) {
            animateScrollTo(footerHeight, 300, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // The offset at release picks the side: positive for the footer, negative for the
            // header.
            final int scrollY = getScrollY();
            if (mode == Mode.RefreshMode) {
                // Released past the footer threshold: snaps to footerHeight and only after that
                // starts a load.
                if (scrollY > 0 && footer.getState() == PullIndicator.STATE_RELEASED) {
                    animateScrollTo(footerHeight, 300, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            footer.onRefreshing();
                            footer.setState(PullIndicator.STATE_REFRESHING);
                            // Re-checked at animation end because a side may have been triggered
                            // meanwhile; in that case the footer still shows refreshing but
                            // onLoadMore is not called a second time.
                            if (!isRefreshingOrTriggered()) {
                                headerTriggered = false;
                                footerTriggered = true;
                                if (refreshListener != null) {
                                    refreshListener.onLoadMore();
                                }
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                } else if (scrollY < 0 && header.getState() == PullIndicator.STATE_RELEASED) {
                    animateScrollTo(-headerHeight, 300, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            header.onRefreshing();
                            header.setState(PullIndicator.STATE_REFRESHING);
                            if (!isRefreshingOrTriggered()) {
                                headerTriggered = true;
                                footerTriggered = false;
                                if (refreshListener != null) {
                                    refreshListener.onRefresh();
                                }
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                } else {
                    // Released short of the threshold (state pulling or never set): springs back
                    // and clears both flags.
                    animateScrollTo(0, 300, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            headerTriggered = false;
                            footerTriggered = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            } else if (mode == Mode.OverScrollMode) {
                // Overscroll only springs back over 500 ms; flags and callbacks are left
                // unchanged.
                animateScrollTo(0, 500, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }

    /**
     * The nested-scrolling child methods delegate to the helper so that scrolls and flings reach
     * an outer nested parent.
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Checked before super, so a release or cancel always settles the offset even when the
        // content handles the event; at offset zero there is nothing to settle.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getScrollY() != 0) {
                finishPull();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    /**
     * True from the moment a refresh or load starts until its reset animation ends.
     */
    public boolean isRefreshingOrTriggered() {
        return headerTriggered || footerTriggered;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // At most one XML child is allowed. It is re-added at index 0 at full size, and an empty
        // View takes its place when there is none. Runs only after inflation from XML.
        if (getChildCount() > 1) {
            throw new IllegalStateException("ElasticLayout can hold only one child!");
        } else if (getChildCount() > 0) {
            contentView = getChildAt(0);
            removeView(contentView);
        } else {
            contentView = new View(getContext());
        }
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(contentView, 0, parms);
        // Default indicators are installed only when none was set earlier.
        if (header == null) {
            setHeader(new SimpleHeader(getContext(), DEFAULT_HEADER_HEIGHT));
        }
        if (footer == null) {
            setFooter(new SimpleFooter(getContext(), DEFAULT_FOOTER_HEIGHT));
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inside a NestedScrollView, fillViewport is turned on so this layout is stretched to the
        // viewport height.
        if (getParent() instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) getParent();
            scrollView.setFillViewport(true);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Flings are never consumed here.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Pre-flings are handed to the outer parent rather than handled here.
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 子View向上滑动时，优先调整自己的布局，只有当自己的布局滑动到初始状态时才允许子View滚动
        // 另外当有自定义的onScrollListener时，也会收到消耗的dy
        int scrollY = getScrollY();
        // Snaps to zero when the drag would cross it, e.g. scrollY 20 with dy -30; this branch
        // leaves consumed untouched.
        if (scrollY > 0 && dy < 0 && scrollY + dy < 0) {//正常回恢复到0
            scrollTo(0, 0);
        } else if (scrollY < 0 && dy > 0 && scrollY + dy > 0) {
            scrollTo(0, 0);
        } else {
            //布局未偏移或正在刷新时，不移动布局
            if (scrollY == 0 || isRefreshingOrTriggered()) {
                dispatchNestedPreScroll(dx, dy, consumed, null);
            } else {//否则移动布局
                // Marks the full dy as consumed although moveContent moves only 80% of it, so the
                // content does not scroll during the pull; e.g. scrollY -50 with dy 20 moves to
                // -34.
                if (moveContent(dy)) {
                    consumed[1] = dy;
                } else {
                    dispatchNestedPreScroll(dx, dy, consumed, null);
                }
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // 对于超过边界的滑动，允许改变布局，实现overScroll
        if (!moveContent(dyUnconsumed)) {
            // Only the vertical remainder is passed up. With dyUnconsumed 0, moveContent returns
            // true, so nothing is forwarded.
            dispatchNestedScroll(0, 0, 0, dyUnconsumed, null);
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        // Starts its own nested scroll as a child so that scroll it does not use can travel
        // outward.
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts any gesture with a vertical component.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;//竖直方向滑动则监听
    }

    @Override
    public void onStopNestedScroll(View child) {
        parentHelper.onStopNestedScroll(child);
        stopNestedScroll();
    }

    /**
     * 停止下拉刷新，恢复原状
     */

    public void stopRefreshing() {
        // Does nothing unless a refresh is running; the flags clear only after the 400 ms reset
        // animation.
        if (isRefreshingOrTriggered()) {
            resetWithAnimation();
        }
    }

    /**
     * 用动画模拟下拉使UI实现自动刷新，使用UI线程调用
     */
    public void autoRefresh() {
        if (!isRefreshingOrTriggered() && (refreshMode & PULL_TOP_ONLY) != 0) {
            // Aims at 1.7 header heights above the top, past the 1.5 release ratio, and feeds each
            // frame's gap from the current scroll through moveContent so that damping and
            // indicator progress work as for a finger; e.g. height 128 aims at -217.6.
            ValueAnimator animator = ValueAnimator.ofFloat(0, -(header.getReleaseRatio() + 0.2f) * headerHeight);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    moveContent((int) (value - getScrollY()));
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // If the header reached released, finishPull then starts the refresh as after
                    // a touch release (in RefreshMode).
                    finishPull();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    /**
     * Removes the old footer view, takes footerHeight from the new indicator and inserts its view
     * at index 0.
     */
    public void setFooter(BaseFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        this.footerHeight = footer.getHeight();
        footer.attachTo(this);
    }

    /**
     * Removes the old header view, takes headerHeight from the new indicator and inserts its view
     * at index 0.
     */
    public void setHeader(BaseHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        this.headerHeight = header.getHeight();
        header.attachTo(this);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Takes the bit values 1 (header) and 2 (footer); 0 turns off both sides and 3 turns on both.
     */
    public void setRefreshMode(int mode) {
        this.refreshMode = mode;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    public enum Mode {
        OverScrollMode,
        RefreshMode
    }

    public interface ScrollListener {
        /**
         * dy is the change this layout made in that step and scrollY its own offset afterwards.
         */
        void onScrolled(int dx, int dy, int scrollX, int scrollY);
    }

    /**
     * onRefresh follows a header release and onLoadMore a footer release; stopRefreshing ends
     * either one.
     */
    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Base for the header and footer: inflates its layout and binds views in the constructor, then
     * keeps a small state machine driven by updateProgress. The state starts at 0, which matches
     * none of the three constants.
     */
    public abstract static class PullIndicator {
        protected Context context;
        protected int height;
        @LayoutRes
        protected int layoutId;
        protected View view;
        /**
         * Past height * releaseRatio the indicator becomes released, and it leaves that state only
         * below height * backRatio, which gives hysteresis.
         */
        private float releaseRatio = 1.5f;
        private float backRatio = 1.2f;
        private int state;

        private static final int STATE_PULLING = 1;
        private static final int STATE_RELEASED = 2;
        private static final int STATE_REFRESHING = 3;

        public PullIndicator(Context context, int height, @LayoutRes int layoutId) {
            this.context = context;
            this.height = height;
            this.layoutId = layoutId;
            // bindViews runs inside this constructor, before subclass field initializers; a
            // subclass field given an explicit initializer would overwrite what bindViews stored.
            inflateView();
            bindViews(view);
        }

        protected abstract void bindViews(View view);

        /**
         * 刚释放时，在临界线之外
         */
        protected abstract void onReleased();

        /**
         * 在临界线与initPos之间
         */
        protected abstract void onPulling();

        protected abstract void onRefreshing();

        protected abstract void onPullBack();

        public abstract void onFinish();

        /**
         * Example with height 128: distance 100 enters pulling; 200 is over 192 and enters
         * released; dropping to 150 (under 153.6) calls onPullBack; jumping from released straight
         * to 100 hits the first branch and calls onPulling instead. From pulling, anything between
         * 128 and 192 changes nothing.
         */
        public void updateProgress(float progress) {
            float distance = Math.abs(progress);
            if (distance < height && getState() != STATE_PULLING) {
                onPulling();
                setState(STATE_PULLING);
            } else if (distance > height * releaseRatio && getState() != STATE_RELEASED) {
                onReleased();
                setState(STATE_RELEASED);
            } else if (distance < height * backRatio && getState() == STATE_RELEASED) {
                onPullBack();
                setState(STATE_PULLING);
            }
        }


        public int getHeight() {
            return height;
        }

        public float getReleaseRatio() {
            return releaseRatio;
        }

        public int getState() {
            return state;
        }

        public View getView() {
            return view;
        }

        protected void inflateView() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so layout params from the XML root are dropped; attachTo
            // supplies its own.
            view = inflater.inflate(layoutId, null);
        }

        /**
         * finishPull also sets refreshing here. onFinish does not reset the state, so it stays
         * refreshing until the next updateProgress.
         */
        public void setState(int state) {
            this.state = state;
        }
    }

    public abstract static class BaseHeader extends PullIndicator {

        public BaseHeader(Context context, int height, @LayoutRes int layoutId) {
            super(context, height, layoutId);
        }

        public BaseHeader(Context context, @LayoutRes int layoutId) {
            super(context, DEFAULT_HEADER_HEIGHT, layoutId);
        }

        /**
         * Added at the top with its own height, then shifted up by that height so it sits just
         * above the visible area until scrollY goes negative.
         */
        protected View attachTo(FrameLayout parent) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height, Gravity.TOP);
            parent.addView(view, 0, lp);
            updateTranslation();
            return view;
        }

        public void updateTranslation() {
            view.setTranslationY(-height);
        }
    }

    public abstract static class BaseFooter extends PullIndicator {

        public BaseFooter(Context context, int height, @LayoutRes int layoutId) {
            super(context, height, layoutId);
        }

        /**
         * Aligned to the bottom and shifted down by its height, so it comes into view as scrollY
         * goes positive.
         */
        protected View attachTo(FrameLayout parent) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height, Gravity.BOTTOM);
            parent.addView(view, 0, lp);
            updateTranslation();
            return view;
        }

        public void updateTranslation() {
            view.setTranslationY(height);
        }
    }

    /**
     * Default header: an arrow while pulling, the arrow turned when released, and the loading view
     * while refreshing.
     */
    static class SimpleHeader extends BaseHeader {
        @BindView(R.id.iv_arrow)
        ImageView arrowIv;
        @BindView(R.id.tv_tip)
        TextView tipTv;
        @BindView(R.id.lv)
        LoadingView lv;

        SimpleHeader(Context context, int height) {
            super(context, height, R.layout.layout_header);
        }

        @Override
        protected void bindViews(View v) {
            ButterKnife.bind(this, v);
        }

        @Override
        protected void onPulling() {
            arrowIv.setRotation(0);
            arrowIv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tipTv.setText("下拉刷新");
        }


        @Override
        protected void onRefreshing() {
            arrowIv.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            tipTv.setText("正在加载");
        }

        @Override
        protected void onReleased() {
            // The rotation animates over 200 ms; onPulling resets it to 0 at once.
            arrowIv.animate().setDuration(200).rotation(180).start();
            tipTv.setText("松开加载");
        }

        @Override
        protected void onPullBack() {
            arrowIv.animate().setDuration(200).rotation(0).start();
            tipTv.setText("下拉刷新");
        }

        @Override
        public void onFinish() {
            // Reuses onPulling to show the arrow again and hide the loading view.
            onPulling();
        }
    }

    /**
     * Same behaviour as SimpleHeader, with the footer layout, its own loading-view id and
     * upward-pull texts.
     */
    static class SimpleFooter extends BaseFooter {
        @BindView(R.id.iv_arrow)
        ImageView arrowIv;
        @BindView(R.id.tv_tip)
        TextView tipTv;
        @BindView(R.id.lv_foot)
        LoadingView lv_foot;

        SimpleFooter(Context context, int height) {
            super(context, height, R.layout.layout_footer);
        }

        @Override
        protected void bindViews(View v) {
            ButterKnife.bind(this, v);
        }

        @Override
        protected void onPulling() {
            arrowIv.setRotation(0);
            arrowIv.setVisibility(View.VISIBLE);
            lv_foot.setVisibility(View.GONE);
            tipTv.setText("上拉加载");
        }


        @Override
        protected void onRefreshing() {
            arrowIv.setVisibility(View.GONE);
            lv_foot.setVisibility(View.VISIBLE);
            tipTv.setText("正在加载");
        }

        @Override
        protected void onReleased() {
            arrowIv.animate().setDuration(200).rotation(180).start();
            tipTv.setText("松开加载");
        }

        @Override
        protected void onPullBack() {
            arrowIv.animate().setDuration(200).rotation(0).start();
            tipTv.setText("上拉加载");
        }

        @Override
        public void onFinish() {
            // Restores the idle footer look after a load ends.
            onPulling();
        }
    }

}
