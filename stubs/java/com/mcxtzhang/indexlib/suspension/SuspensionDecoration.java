// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib), which no registry serves: an A-Z index
// bar over a pinyin-sorted list, with sticky letter headers.
// Draws a letter header above the first row of each letter, and keeps the current letter's header
// stuck to the top of the list.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int padding;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        padding = (int) (16 * density);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    private String tag(int position) {
        if (datas == null || position < 0 || position >= datas.size()) return null;
        BaseIndexPinyinBean bean = datas.get(position);
        return bean.isShowSuspension() ? bean.getBaseIndexTag() : null;
    }

    private boolean startsGroup(int position) {
        String tag = tag(position);
        return tag != null && (position == 0 || !tag.equals(tag(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    private void drawTitle(Canvas canvas, int left, int right, int bottom, String tag) {
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(left, bottom - titleHeight, right, bottom, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(tag, left + padding, bottom - (titleHeight - paint.getTextSize()) / 2, paint);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (startsGroup(position)) drawTitle(canvas, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), child.getTop(), tag(position));
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        int position = ((RecyclerView.LayoutParams) parent.getChildAt(0).getLayoutParams()).getViewLayoutPosition();
        String tag = tag(position);
        // The sticky header stays fixed at the top, whereas the library's SuspensionDecoration
        // also pushes it up as the next letter's first row reaches it.
        if (tag != null) drawTitle(canvas, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, tag);
    }
}
