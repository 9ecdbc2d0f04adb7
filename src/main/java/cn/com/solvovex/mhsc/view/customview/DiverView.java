/*
 * Draws a dashed line in a colour read from the dashedline styleable, black by default. The line
 * runs from the view's top-left corner to its bottom-right corner. With a height of 0 it lies
 * along the top edge, so a thin view shows a horizontal or vertical dashed divider.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import cn.com.solvovex.mhsc.R;

public class DiverView extends View {

    private int measuredHeight;
    private int measuredWidth;
    private int lineColor;
    private Paint paint;

    public DiverView(Context context) {
        this(context, null);
    }

    public DiverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 is the first attribute declared in the dashedline styleable; the typed array is
        // recycled once the colour is read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.dashedline, defStyleAttr, 0);
        lineColor = array.getColor(0, Color.BLACK);
        array.recycle();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        paint = new Paint();
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Dashes of 10 px with gaps of 10 px, starting 1 px into the pattern; the paint keeps its
        // default stroke width of 0, which draws a one-pixel hairline.
        PathEffect effect = new DashPathEffect(new float[]{10, 10}, 1);
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);//STROKE：空心，FILL：实体
        paint.setColor(lineColor);
        paint.setPathEffect(effect);

        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(measuredWidth, measuredHeight);
        canvas.drawPath(path, paint);


        super.onDraw(canvas);
    }


}
