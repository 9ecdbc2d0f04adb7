/*
 * Gives every RecyclerView item a bottom gap of dividerHeight pixels and paints a strip of the
 * resolved colour into that gap, spanning the parent's width minus its left and right padding.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private int dividerWidth; // 右侧偏移，始终为 0
    private String tag = "RecycleViewDivider";
    private int dividerHeight; // 分割线的高度
    private Paint paint;

    /**
     * dividerColor is a colour resource id, resolved through Context.getColor on API 23 and up and
     * through the older Resources.getColor below that.
     */
    public RecycleViewDivider(Context context, int dividerColor, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        paint = new Paint();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            paint.setColor(context.getColor(dividerColor));
        } else {
            paint.setColor(context.getResources().getColor(dividerColor));
        }
    }

    // 获取分隔线尺寸
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom gets a positive offset, so a height of 2 pushes each following item 2 px
        // down and onDraw fills exactly those 2 px.
        outRect.set(0, 0, dividerWidth, dividerHeight);
    }

    // 绘制
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft(); // 获取距离左边的距离
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();// 右边的最大坐标
        int childSize = parent.getChildCount(); // 获取当前显示的条目个数
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i); // 依次获取每个条目的ItemView
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams(); // 获取条目的布局参数
            int top = child.getBottom() + layoutParams.bottomMargin; // 分割线紧贴在条目下方
            int bottom = top + dividerHeight;
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint); // 绘制分割线矩形
            }
        }
    }
}
