/*
 * Paints solid dividers between RecyclerView items: getItemOffsets reserves dividerSize pixels
 * after each child, and onDraw fills that gap with the paint colour. With orientation 1 the gap
 * and strip sit below each child across the parent's padded width; any other value places them to
 * the right of each child across the padded height.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义分隔线(主要是竖直的分割线)
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reused for every strip on each draw pass, so no Rect is allocated per child.
     */
    private Rect bounds = new Rect(0, 0, 0, 0);    //分割线的矩形区域
    private Paint paint = new Paint();  //用来实际画分割线的画笔

    /**
     * Stays 1 px unless the constructor gets a positive size; zero or negative input keeps this
     * default.
     */
    private int dividerSize = 1;
    private int orientation;  //方向：1 为竖直，其他为水平

    private CommItemDecoration(Context context, int orientation, @ColorInt int dividerColor, int dividerSize) {
        this.orientation = orientation;
        if (dividerSize > 0) {
            this.dividerSize = dividerSize;
        }
        paint.setColor(dividerColor);

    }

    /**
     * @param context 上下文
     * @param color   分割线的颜色
     * @param size    分割线的粗细 单位px
     */
    public static CommItemDecoration create(Context context, @ColorInt int color, int size) {
        // Always passes orientation 1, so dividers created here run below each item.
        return new CommItemDecoration(context, 1, color, size);
    }


    /**
     * Draws a vertical strip dividerSize wide just right of each child's right margin; for
     * example, right edge 100, margin 4 and size 2 give a strip from x 104 to 106, spanning the
     * padded height.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            bounds.set(left, top, right, bottom);
            canvas.drawRect(bounds, paint);
        }
    }

    /**
     * Draws a horizontal strip under each attached child, starting at its bottom plus bottom
     * margin, which is the gap reserved by getItemOffsets for orientation 1.
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            bounds.set(left, top, right, bottom);
            canvas.drawRect(bounds, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The side given an offset must match the side onDraw paints, or the strip would cover
        // item content instead of the reserved gap.
        if (orientation == 1) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //画  给定的颜色 的矩形
        if (orientation == 1)
            drawVertical(c, parent);
        else drawHorizontal(c, parent);
    }
}
