/*
 * A NumberPicker that restyles any EditText child as it is added: each of the three addView
 * overloads lets the superclass add the child first, then passes it to styleEditText. The edit
 * field thus gets a fixed color and size 20 text and is made unselected and non-clickable, while
 * other children pass through unchanged.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.customview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import cn.com.solvovex.mhsc.R;

public class TimeNumberPicker extends NumberPicker {

    private String logTag = "Debug_" + TimeNumberPicker.class.getSimpleName();

    public TimeNumberPicker(Context context) {
        super(context);
    }

    public TimeNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }

    /**
     * Public, so it can also be called on a view added by other means; setTextSize(float)
     * interprets 20 as scaled pixels.
     */
    public void styleEditText(View view) {
        if (view instanceof EditText) {
            EditText editText = ((EditText) view);
            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.blackthree));
            editText.setTextSize(20f);
            view.setSelected(false);
            view.setClickable(false);
        }
    }

}
