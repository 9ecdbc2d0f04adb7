/*
 * Supplies the value cell of the labelled row as tap-to-pick text instead of an input. The text
 * starts as the hint in gray. A tap passes the whole row to an OnTextClickListener, which can pick
 * a value and write it back through setText, turning the text black. Because the parent's isFilled
 * compares the text with the hint, a row that still shows its hint counts as empty.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

public class SimpleSelectTextView extends SimpleTextView<TextView> implements
        View.OnClickListener {

    private OnTextClickListener listener;

    public SimpleSelectTextView(Context context) {
        this(context, null);
    }

    @Override
    protected boolean hasArrow() {
        return true;
    }

    @Override
    protected void initView() {
        textView = new TextView(context);
        // The hint is set as real text, not as an Android hint. That is why isFilled must compare
        // getText with hint.
        textView.setText(hint);
        textView.getPaint().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, getResources().getDisplayMetrics()));
        textView.setTextColor(getResources().getColor(R.color.gray));
        textView.setWidth(0);
        LayoutParams params = new LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        textView.setGravity(Gravity.RIGHT);
        addView(textView, params);
        // This runs inside the parent constructor. Taps before setOnTextClickListener is called
        // find listener null and do nothing.
        textView.setOnClickListener(this);
    }

    @Override
    public String getText() {
        return textView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // It passes this row rather than the inner TextView, so the callback can read getKey or
        // getLabel from it.
        if (listener != null)
            listener.onTextClick(this);
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
    }

    public void setText(String value) {
        textView.setText(value);
        // Switches from the gray placeholder look to black once a real value is set.
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setHintTextColor(getResources().getColor(R.color.gray_black));
    }


    public interface OnTextClickListener {
        void onTextClick(View view);
    }

    public SimpleSelectTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSelectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
