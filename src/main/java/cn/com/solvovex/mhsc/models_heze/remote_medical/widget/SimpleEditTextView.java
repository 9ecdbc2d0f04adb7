/*
 * Supplies the value cell of the labelled form row as an editable text field. The parent
 * constructor calls initView after reading the XML attributes, so hint, lines and inputType are
 * already set when the field is built. The field takes the row width left between the label and
 * the hidden arrow slot. getText returns the typed text, which the parent's fill and validity
 * checks use.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

public class SimpleEditTextView extends SimpleTextView<EditText> {
    public SimpleEditTextView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        textView = new EditText(context,null,0);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setClickable(true);
        textView.setHint(hint);
        textView.getPaint().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, getResources().getDisplayMetrics()));
        textView.setTextColor(getResources().getColor(R.color.black));
        // A zero width together with weight 1 lets the field take all leftover row width.
        textView.setWidth(0);
        LayoutParams params = new LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        if (lines==1){
            textView.setGravity(Gravity.RIGHT);
        }else{
            setGravity(Gravity.NO_GRAVITY);
        }
        // An inputType attribute of 2 selects the phone keypad; any other value keeps the
        // EditText's default input type.
        if (inputType==2)
            textView.setInputType(InputType.TYPE_CLASS_PHONE);
        textView.setPadding(DialogUtils.dp2px(5),0,0,0);
        // Setting both lines and maxLines fixes the field's height at the lines attribute, which
        // is 1 by default.
        textView.setLines(lines);
        textView.setMaxLines(lines);
        addView(textView,params);
    }

    @Override
    protected boolean hasArrow() {
        // Returning false makes the parent hide the trailing arrow. It stays INVISIBLE, so it
        // still takes its width.
        return false;
    }

    @Override
    public String getText() {
        return textView.getText().toString();
    }

    public SimpleEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
