/*
 * A RadioGroup that lays its buttons out in wrapping rows instead of one line. onMeasure measures
 * each child with its margins and starts a new row when the next child plus horizontal padding
 * would exceed the available width. It then sizes itself from the widest row and the sum of row
 * heights, unless a dimension is EXACTLY. onLayout repeats the same wrap test against the final
 * width and places each child at its row offset. Child layout params must be MarginLayoutParams.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowRadioGroup(Context context) {
        super(context);
    }

    // 放置子view
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Placement starts inside the padding, and each row restarts at the left padding.
        int lineX = getPaddingLeft();      // X轴的坐标
        int lineY = getPaddingTop(); // Y轴的坐标

        int lineHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();

            // 如果加上子view后加的宽度超过了FlowRadioGroup本身的宽度，则换行
            if (child.getMeasuredWidth() + getPaddingRight() + layoutParams.leftMargin + lineX + layoutParams.rightMargin > r - l) {
                lineX = getPaddingLeft();
                lineY += lineHeight;
                // The new row's height starts from the child that caused the wrap, and the
                // previous row's height moves lineY down first.
                lineHeight = getChildAt(i).getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin);
            }

            int viewStartLeft = lineX + layoutParams.leftMargin;
            int viewStartTop = lineY + layoutParams.topMargin;
            int viewEndRight = child.getMeasuredWidth() + lineX + layoutParams.leftMargin;
            int viewEndBottom = child.getMeasuredHeight() + lineY + layoutParams.topMargin;
            // 放置子view
            child.layout(viewStartLeft, viewStartTop, viewEndRight, viewEndBottom);

            // Advances past the child and both of its margins to where the next child starts.
            lineX = child.getMeasuredWidth() + lineX + layoutParams.leftMargin + layoutParams.rightMargin;
        }
    }

    // 测量FlowRadioGroup和子view的尺寸
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpec = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec);

        // Children are measured with the group's own specs, so margins are not deducted from their
        // space.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = 0;          // 最宽一行的宽度
        int height = 0;         // FlowRadioGroup的高度
        int lineWidth = 0;      // 每一行子view的宽度
        int lineHeight = 0;     // 每一行Layout的高度

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            // 获取子view本身宽度和margin到的宽度，得到child真正占用的宽度
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            // 获取子view本身高度和margin到的高度，得到child真正占用的高度
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            // 判断是否换行
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > widthSize) {
                // 记录最宽的子view宽度
                width = Math.max(lineWidth, width);

                // 累加上一行的高度，宽高为wrap_content时用于包裹所有子view
                height += lineHeight;

                // 重新设置lineWidth和lineHeight
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // 遍历到最后一个child的时候，还要再进行一次width和height的判断
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // 加上FlowRadioGroup的内边距
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // 宽度或者高度不是精确值时，使用计算出的宽度和高度，否则直接使用精确值
        setMeasuredDimension(widthSpec == MeasureSpec.EXACTLY ? widthSize : width, heightSpec == MeasureSpec.EXACTLY ? heightSize : height);
    }
}
