/*
 * Draws its text turned 45 degrees about the centre of the view, and leaves measuring and layout
 * to the ordinary text view.
 */
package cn.com.solvovex.mhsc.view.viewmodules.insurance;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RotateTextView extends AppCompatTextView {
    @Override
    protected void onDraw(Canvas canvas) {
        // The rotation has to happen before super.onDraw so that the text the parent draws lands
        // on the turned canvas.
        canvas.rotate(45,getMeasuredWidth()/2,getMeasuredHeight()/2);
        super.onDraw(canvas);
    }

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
