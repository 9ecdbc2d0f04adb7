/*
 * Lets the user drag an image with one finger and pinch-zoom it with two by editing the
 * ImageView's image matrix. Each gesture starts from the current image matrix and keeps a snapshot
 * in savedMatrix. Every move rebuilds matrix from that snapshot, so offsets and scales are
 * measured from the gesture start rather than added step by step. fitToView scales a bitmap to fit
 * inside the view and centers it along the spare axis. The matrix only shows on screen when the
 * scale type is MATRIX.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.utils.LogUtils2;

public class ScaleImageView extends ImageView {
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();


    /**
     * 0 is idle, 1 is a one-finger drag and 2 is a pinch zoom.
     */
    int mode = 0;

    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    /**
     * Finger spacing at the start of a pinch, used as the divisor for the zoom ratio; after
     * setOldDigst is called, this value stays fixed for every later pinch.
     */
    float oldDist = 1f;

    private boolean oldDistSet = false;


    public int scaledWidth = 0;
    public int scaledHeight = 0;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads pointers 0 and 1, so at least two pointers must be down; spacing has the same
     * requirement.
     */
    private void calcMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * 计算两指间距离
     *
     * @param event MotionEvent
     * @return float 两指间距离
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 移动图片
     * @param left int 左边距
     * @param top int 上边距
     */
    private void translate(int left, int top) {
        matrix.postTranslate(left, top);
        setImageMatrix(matrix);
    }

    /**
     * 图片缩放适应屏幕显示
     * @param bm Bitmap 缩放图片
     */
    public void fitToView(Bitmap bm){
        // Needs a measured view and a bitmap of non-zero size. For example, a 1080x1920 view and a
        // 540x540 bitmap give x=2.0 and y≈3.56, so the scale is 2.0 and the scaled size is
        // 1080x1080.
        float x = (float)getMeasuredWidth() / bm.getWidth();

        float y = (float)getMeasuredHeight() / bm.getHeight();

        float scale = x < y ? x : y;

        scaledWidth = (int)(bm.getWidth() * scale);
        scaledHeight = (int)(bm.getHeight() * scale);
        setFitScale(x, y);
        // The smaller ratio fills one axis exactly. In the example x<y, so the image moves down by
        // 960-540=420 px to center it vertically. The scale and the move are both post-multiplied
        // onto whatever the matrix already holds.
        if (x > y) {
            translate((getMeasuredWidth() / 2) - scaledWidth / 2, 0);
        } else {
            translate(0, (getMeasuredHeight() / 2) - scaledHeight / 2);
        }
    }

    /**
     * 设置图片Scale
     * @param x float
     * @param y float
     */
    public void setFitScale(float x, float y){
        LogUtils2.Logger2.debug("缩放适应屏幕", x + " " + y);
        // Both values collapse to the smaller one, so the aspect ratio is kept.
        if (x < y) {
            y = x;
        }else {
            x = y;
        }
        matrix.postScale(x, y);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getActionMasked()==MotionEvent.ACTION_POINTER_UP) {
            LogUtils2.Logger2.verbose("TAG","多点操作");
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Resyncs with the current image matrix, so changes made outside touch handling
                // become the starting point.
                matrix.set(getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                LogUtils2.Logger2.verbose("TAG","触摸");
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the drag or zoom; the remaining finger does nothing
                // until the next ACTION_DOWN.
                mode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if(!oldDistSet){
                    oldDist = spacing(event);
                }
                LogUtils2.Logger2.verbose("TAG","oldDist" + oldDist);
                // Fingers closer than 10 px do not start a zoom, which also avoids dividing by a
                // near-zero distance later.
                if (oldDist > 10f) {
                    LogUtils2.Logger2.verbose("TAG", "oldDist" + oldDist);
                    savedMatrix.set(matrix);
                    calcMidPoint(midPoint, event);
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    // The offset from the down point is applied to the snapshot, so repeated moves
                    // do not accumulate.
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == 2) {
                    float newDist = spacing(event);
                    LogUtils2.Logger2.verbose("TAG", "newDist" + newDist);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // For example, oldDist 200 and newDist 80 give 0.4, which is clamped to
                        // 0.5; the pivot is the midpoint fixed at the start of the pinch.
                        float scale = newDist / oldDist;

                        // 设置最小缩放比例，避免图片缩放到不可见
                        if (scale < 0.5) {
                            scale = 0.5f;
                        }
                        LogUtils2.Logger2.verbose("ScaleImageView","x:" + midPoint.x + "|y:" + midPoint.y +"|scale:" + scale);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);

                    }
                }
                break;
        }
        setImageMatrix(matrix);
        // Returning true claims the whole gesture, so its later events keep arriving here.
        return true;
    }


    /**
     * 设置初始的双指距离
     * @param oldDist float
     */
    public void setOldDigst(float oldDist){
        oldDistSet = true;
        this.oldDist = oldDist;
    }
}
