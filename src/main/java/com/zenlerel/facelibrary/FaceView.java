/*
 * Overlays a detected face box on an ImageView. A caller passes the face as an int array to
 * setFaces, which stores it and invalidates the view; the next onDraw draws the box scaled by the
 * static SGFaceActivity.previewScale, so that scale must match the ratio between detection
 * coordinates and view pixels. The status string is only stored and returned.
 */
package com.zenlerel.facelibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("NewApi")
public class FaceView extends ImageView {
    Paint framePaint;
    /**
     * Face box as x, y, width and height in detection coordinates; only the first four entries are
     * read, so a non-null array of length one to three makes onDraw throw
     * ArrayIndexOutOfBoundsException.
     */
    int[] faces;
    private Context context;
    private String fstatus = "";
    private Paint outlinePaint;
    private Paint textPaint = null;
    private Matrix matrix = new Matrix();
    private RectF rect = new RectF();
    private Drawable icon = null;
    private int state = 0;


    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        this.context = context;
        icon = this.getResources().getDrawable(R.drawable.ic_face_find_2);

    }

    private void initPaints() {
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int Actcolor = Color.rgb(98, 212, 68);
        outlinePaint.setColor(Actcolor);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(5);
        outlinePaint.setAlpha(180);

        framePaint = new Paint();
        framePaint.setColor(Color.GREEN);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(6);

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        int actcolor2 = Color.rgb(30, 144, 255);
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(110);

        Typeface typeface = Typeface.DEFAULT_BOLD;

        textPaint.setTypeface(typeface);
    }

    public String getFstatus() {
        return fstatus;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no face, the canvas is cleared to fully transparent and the method returns before
        // super.onDraw, so neither a box nor the ImageView's drawable is drawn.
        if (faces == null || faces.length < 1) {
            canvas.drawColor(0);
            return;
        }

        canvas.save();
        canvas.rotate(0.f);
        int x1 = faces[0];
        int x2 = faces[1];
        int w = faces[2];
        int h = faces[3];
        String rectstr = "Rect="
                + x1 * SGFaceActivity.previewScale + ","
                + x2 * SGFaceActivity.previewScale + ","
                + (x1 + w) * SGFaceActivity.previewScale + ","
                + (x2 + h) * SGFaceActivity.previewScale;

        // Each corner is scaled separately: faces {100, 50, 80, 120} with previewScale 2 give a
        // rectangle from (200, 100) to (360, 340).
        canvas.drawRect(x1 * SGFaceActivity.previewScale,
                x2 * SGFaceActivity.previewScale,
                (x1 + w) * SGFaceActivity.previewScale,
                (x2 + h) * SGFaceActivity.previewScale, framePaint);

        canvas.restore();
        // Runs after restore, so the ImageView content is drawn on top of the box on the
        // untransformed canvas.
        super.onDraw(canvas);
    }


    public void setFaces(int[] faces) {
        this.faces = faces;
        invalidate();
    }

    public void setFstatus(String s) {
        this.fstatus = s;
    }

}
