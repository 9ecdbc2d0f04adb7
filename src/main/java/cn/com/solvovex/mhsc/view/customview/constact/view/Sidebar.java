/*
 * Draws a column of '#' and A–Z in equal slots. On each touch event it turns the touch height into
 * one letter, asks the attached ListView's adapter (when it is a SectionIndexer) for that letter's
 * first position, and scrolls the list there. setListView must be called first, or touches do
 * nothing. The letter is passed as its character code, the convention CityAdapter follows.
 */
package cn.com.solvovex.mhsc.view.customview.constact.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 列表右侧的字母索引条，按住某个字母时列表跳到以该字母开头的第一项。
 */
public class Sidebar extends View {
    /**
     * '#' comes first because it is the letter CityAdapter gives rows without initials; the
     * string's order is the top-to-bottom slot order.
     */
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public Sidebar(Context context) {
        this(context, null);
    }

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // Each baseline sits a quarter slot above the bottom of its slot: a height of 540
            // gives a step of 20, so 'A' (i=1) is drawn at y=35.
            canvas.drawText(String.valueOf(LETTERS.charAt(i)), getWidth() / 2f, step * (i + 1) - step / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 540 and y=100, 100/540*27 gives 5, which is the letter 'E'.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        // Drags above the top or below the bottom give -1 or 27; the clamp turns these into '#' or
        // 'Z'.
        index = Math.max(0, Math.min(LETTERS.length() - 1, index));
        if (listView != null) {
            ListAdapter adapter = listView.getAdapter();
            if (adapter instanceof SectionIndexer) {
                int position = ((SectionIndexer) adapter).getPositionForSection(LETTERS.charAt(index));
                // -1 means no row has that letter, and the list stays where it is.
                if (position >= 0) {
                    listView.setSelection(position);
                }
            }
        }
        // Consuming every event keeps the drag's move events coming, so each move jumps again.
        return true;
    }
}
