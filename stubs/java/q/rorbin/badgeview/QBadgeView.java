// Stand-in for BadgeView (q.rorbin:badgeview), which no registry serves: draws a red count badge
// over a corner of its target (a dot for a negative number, none for 0, "99+" above 99); dragging
// it well away removes it and tells the listener STATE_SUCCEED.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int badgeNumber;
    private int gravity = Gravity.END | Gravity.TOP;
    private OnDragStateChangedListener listener;
    private float downX, downY;

    public QBadgeView(Context context) {
        super(context);
        badgePaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /** Puts the target and this badge in one frame, in the target's place. */
    @Override
    public Badge bindTarget(View view) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        target = view;
        // A target without a parent leaves this badge attached to nothing, with only the target
        // kept; the library throws an IllegalStateException instead.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof BadgeFrame) {
            // bound before (a recycled row): this badge takes the place of the old one
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof QBadgeView) parent.removeViewAt(i);
            }
            parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            FrameLayout frame = new BadgeFrame(getContext());
            frame.setId(view.getId());
            parent.addView(frame, index, lp);
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /** The frame that holds a target and its badge. */
    private static final class BadgeFrame extends FrameLayout {
        BadgeFrame(Context context) {
            super(context);
        }
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    private String text() {
        return badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    private float radius() {
        return badgeNumber < 0 ? textPaint.getTextSize() / 3 : textPaint.getTextSize() * 0.75f;
    }

    private float centerX() {
        float r = radius() + textPaint.measureText(text()) / 2;
        int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return h == Gravity.LEFT ? r : h == Gravity.CENTER_HORIZONTAL ? getWidth() / 2f : getWidth() - r;
    }

    private float centerY() {
        int v = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        return v == Gravity.TOP ? radius() : v == Gravity.BOTTOM ? getHeight() - radius() : getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) return;
        float r = radius(), half = textPaint.measureText(text()) / 2;
        float cx = centerX(), cy = centerY();
        canvas.drawRoundRect(cx - half - r, cy - r, cx + half + r, cy + r, r, r, badgePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text(), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || badgeNumber == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (Math.hypot(event.getX() - centerX(), event.getY() - centerY()) > radius() * 2) return false;
                downX = event.getX();
                downY = event.getY();
                listener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, target);
                return true;
            // Unlike the library's badge, which follows the finger while dragged and reports
            // STATE_DRAGGING_OUT_OF_RANGE beyond its range, this one stays drawn in place and
            // reports only STATE_DRAGGING. Only the release decides the outcome, by its distance
            // from the press point: more than six radii removes the badge. With 11 sp text, r =
            // 8.25 sp, so the threshold is about 49.5 sp.
            case MotionEvent.ACTION_MOVE:
                listener.onDragStateChanged(OnDragStateChangedListener.STATE_DRAGGING, this, target);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > radius() * 6) {
                    setBadgeNumber(0);
                    listener.onDragStateChanged(OnDragStateChangedListener.STATE_SUCCEED, this, target);
                } else {
                    listener.onDragStateChanged(OnDragStateChangedListener.STATE_CANCELED, this, target);
                }
                return true;
            default:
                return true;
        }
    }
}
