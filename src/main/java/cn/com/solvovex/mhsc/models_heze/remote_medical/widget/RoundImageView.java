/*
 * Draws an image clipped to a rectangle with rounded corners. onLayout records the view's size,
 * and onDraw builds a corner path from that size and clips the canvas before the normal image
 * drawing.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

public class RoundImageView extends AppCompatImageView{
    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so the view
        // draws on a software layer there.
        if(Build.VERSION.SDK_INT < 18){
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }
    /**
     * Corner radius in dp, converted to pixels on each draw.
     */
    int cornerRadius=10;
    float width,height;
    @Override
    protected void onDraw(Canvas canvas) {
        int radius= DialogUtils.dp2px(cornerRadius);
        // The view clips only when both sides are larger than the radius. A smaller view, or one
        // not yet laid out (size 0), draws without clipping.
        if(width>radius&&height>radius) {
            Path path = new Path();
            // Each corner is a quadratic curve whose control point is the rectangle's corner. For
            // example, a 20 px radius on a 100x100 view joins (80,0) to (100,20) through (100,0).
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        // The clip has to be set before super.onDraw so the image is drawn inside it.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width=getWidth();
        height=getHeight();
    }
}
