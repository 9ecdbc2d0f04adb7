/*
 * Draws a one-shot animated result badge. A ring sweeps around the center and then fills into a
 * disc. A check mark (status 1 or anything but 2) or a cross (status 2) is then stroked on top.
 * Each onDraw advances a shared progress counter by 2 and schedules another frame with
 * postInvalidate until progress passes 180 for a check or 200 for a cross. Sizes come from the
 * measured size minus padding. Colors and stroke width come from XML attributes or setters, and an
 * unset back color is chosen from the status on the first draw.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.solvovex.mhsc.R;

public class StatusView extends View {

    private static final String TAG = "Debug_" + StatusView.class.getSimpleName();

    /**
     * 1 成功
     * 2 失败
     */
    private int status = 1;

    private final int successColor = Color.parseColor("#10a679");
    private final int errorColor = Color.parseColor("#FF2200");
    private final int whiteColor = Color.parseColor("#FFFFFF");

    /**
     * -1 marks an unset color; as a color int -1 is also opaque white, so a white back color is
     * treated as unset and replaced by the status color.
     */
    private int backColor = -1;
    private int foreColor;

    /**
     * Defaults used only until onMeasure stores the measured size.
     */
    private int viewWidth = 256;
    private int viewHeight = 256;

    private int radius;
    private int centerX;
    private int centerY;

    private int strokeWidth = 6;

    Paint paint = new Paint();
    private ProgressState state;

    private Path leftPath = new Path();
    private Path rightPath = new Path();

    private int tickStartLength;
    private int tickEndLength;

    private int crossStartLength;
    private int crossEndLength;

    /**
     * Holds the animation clock; nothing resets progress, so the animation plays once per view.
     */
    private class ProgressState{
        int progress = 0;
        int status = 0;

        ProgressState(int status){
            this.status = status;
        }

        void updateColor(){
            // Runs on every frame but assigns only once, so changing the status after the first
            // frame keeps the first color.
            if (backColor == -1){
                switch (status){
                    case 1:
                        backColor = successColor;
                        break;
                    case 2:
                        backColor = errorColor;
                        break;
                    default:
                        backColor = successColor;
                }
            }
        }

        void advance(){
            progress += 2;
        }

        void postInvalidateIfRunning(){
            int max = 180;
            switch (status){
                case 1:
                    max = 180;
                    break;
                case 2:
                    max = 200;
                    break;
            }
            // Stops scheduling frames once the last stroke is done: a success draws its last frame
            // at progress 182, a failure at 202.
            if (progress > max){
                return;
            }
            postInvalidate();
        }
    }

    public StatusView(Context context) {
        super(context);
        foreColor = whiteColor;
        initPaint();
    }

    public StatusView(Context context, AttributeSet attrs){
        super(context, attrs);
        readAttributes(context, attrs);
        initPaint();
    }

    public StatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initPaint();
    }

    private void drawProgressArc(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(centerX - radius - 1, centerY - radius - 1, centerX + radius + 1, centerY + radius + 1);
        paint.setColor(backColor);
        paint.setStyle(Paint.Style.STROKE);
        // Starting at 235° with a negative sweep draws counter-clockwise; in integer math progress
        // 50 gives -180° and progress 100 a full ring.
        canvas.drawArc(oval, 235, -360 * state.progress / 100, false, paint);

        // Past 100 the ring becomes a solid disc that the mark is drawn over.
        if (state.progress > 100){
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(oval, 0, 360, false, paint);
        }
    }

    private void drawCheckmark(Canvas canvas){
        paint.setColor(foreColor);
        paint.setStyle(Paint.Style.STROKE);
        int startX = centerX - (int)(radius * 0.5f);
        int startY = centerY ;
        leftPath.reset();
        leftPath.moveTo(startX, startY);
        // The first stroke runs down-right at 45° and grows to radius/3 between progress 100 and
        // 130; with radius 90, progress 115 gives 15 pixels.
        if (state.progress > 100){
            if (tickStartLength < radius / 3){
                tickStartLength = (int)(radius / 3 * ((state.progress - 100) / 30.0f));
            }

            leftPath.lineTo(startX + tickStartLength, startY + tickStartLength);
        }

        if (state.progress >= 130){
            // The second stroke runs up-right. Since the guard checks the old value, it can pass
            // 2/3 radius by one step: radius 90 gives 57 at progress 162, 61 at 164, and then
            // stays.
            if (tickEndLength < radius * 2 / 3){
                tickEndLength = (int)(radius * ((state.progress - 130) / 50.0f));
            }

            leftPath.lineTo(startX + tickStartLength + tickEndLength, startY + tickStartLength - tickEndLength);
        }
        canvas.drawPath(leftPath, paint);
    }

    private void drawCross(Canvas canvas){
        paint.setColor(foreColor);
        paint.setStyle(Paint.Style.STROKE);
        int startX = centerX + (int)(radius * 0.4f);
        int startY = centerY - (int)(radius * 0.4f);

        rightPath.reset();
        rightPath.moveTo(startX, startY);

        // The first stroke of the cross runs down-left from the upper right, reaching 0.8 radius
        // between progress 100 and 150.
        if (state.progress > 100){
            if (crossStartLength < radius * 0.8){
                crossStartLength = (int)((state.progress - 100) / 50.0f * radius * 0.8);
            }
            rightPath.lineTo(startX - crossStartLength, startY + crossStartLength);
        }

        // The second stroke starts at the mirrored upper-left point and runs down-right between
        // progress 150 and 200, where the failure animation ends.
        if (state.progress >= 150){
            if (crossEndLength < radius * 0.8){
                crossEndLength = (int)(radius * 0.8 * ((state.progress - 150) / 50.0f));
            }
            rightPath.moveTo(centerX - (int)(radius * 0.4f), startY);
            rightPath.lineTo(startX - (int)(radius * 0.8) + crossEndLength,  startY + crossEndLength);
        }
        canvas.drawPath(rightPath, paint);
    }

    private void initPaint(){
        paint.setColor(backColor);
        paint.setAntiAlias(true);
        state = new ProgressState(this.status);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        // The literal indices below must match the attribute positions in R.styleable.StatusView.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.StatusView);
        // status
        status = attributes.getInt(2, 1);
        // backColor
        backColor = attributes.getColor(0, -1);
        // foreColor
        foreColor = attributes.getColor(1, whiteColor);
        // strokeWidth
        strokeWidth = attributes.getDimensionPixelSize(3, 6);
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        state.updateColor();
        // Progress is advanced before drawing, so the first frame already shows progress 2.
        state.advance();
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int w = viewWidth - paddingH;
        int h = viewHeight - paddingV;
        centerX = w / 2 + getPaddingLeft();
        centerY = h / 2 + getPaddingTop();
        // The radius is 90% of half the smaller inner side; 256×256 without padding gives center
        // (128,128) and radius 115.
        radius = (int)((w > h ? h : w) * 0.9f / 2);

        drawProgressArc(canvas);
        if (state.progress >= 100) {
            switch (status) {
                case 1:
                    drawCheckmark(canvas);
                    break;
                case 2:
                    drawCross(canvas);
                    break;
                default:
                    drawCheckmark(canvas);
            }
        }
        state.postInvalidateIfRunning();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * None of the setters invalidate, so changes show only on a frame drawn afterwards.
     */
    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public void setForeColor(int foreColor){
        this.foreColor = foreColor;
    }

    public void setStatus(int status) {
        // Both copies are updated because onDraw reads the field while the frame limit reads the
        // state.
        this.status = status;
        state.status = status;
    }

    public void setStrokeWidth(int strokeWidth){
        this.strokeWidth = strokeWidth;
    }
}
