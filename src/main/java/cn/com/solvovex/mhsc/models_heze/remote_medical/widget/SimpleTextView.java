/*
 * Base for a horizontal form row made of a required-star icon, a label, a value view supplied by a
 * subclass, and a trailing arrow icon, in that order. The constructor reads the XML attributes
 * first and builds the star and label. It then calls the subclass's initView, which creates
 * textView from hint, lines and inputType, and finally adds the arrow, hidden unless hasArrow
 * returns true. isValid and isFilled let a form check rows; getKey and getLabel let it name them.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

public abstract class SimpleTextView<V extends TextView> extends LinearLayout {

    /**
     * Kept so subclasses can build child views inside initView.
     */
    protected Context context;
    protected int inputType;
    protected String hint;
    private String label;
    /**
     * A row is required unless the attribute says otherwise. This flag decides whether the star
     * shows and how isValid behaves.
     */
    private boolean required = true;
    private String key;

    /**
     * Created by the subclass in initView; it is null before that call.
     */
    public V textView;

    public abstract String getText();

    protected int lines = 1;

    protected abstract boolean hasArrow();

    public SimpleTextView(Context context) {
        this(context, null);
    }

    /**
     * An optional row is always valid; a required row is valid only when filled.
     */
    public boolean isValid() {
        return !required || isFilled();
    }

    public boolean isFilled() {
        // Text equal to the hint counts as empty. For example, with hint "Choose" and text
        // "Choose" this returns false, as it does for empty text.
        return !getText().equals(hint) && !StringUtils2.isEmptyOrNull(getText());
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public SimpleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleTextView);
        // Only attributes actually set in XML are visited, so unset ones keep their field
        // defaults: lines stays 1 and required stays true.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            // indices into R.styleable.SimpleTextView
            switch (index) {
                // Reordering the attributes declared in the styleable would send their values to
                // the wrong fields.
                case 0:
                    inputType = typedArray.getInt(index, 1);
                    break;
                case 1:
                    hint = typedArray.getString(index);
                    break;
                case 2:
                    key = typedArray.getString(index);
                    break;
                case 3:
                    label = typedArray.getString(index);
                    break;
                case 4:
                    lines = typedArray.getInt(index, 1);
                    break;
                case 5:
                    required = typedArray.getBoolean(index, true);
                    break;
            }
        }
        // Recycling after the loop returns the TypedArray to the framework for reuse.
        typedArray.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DialogUtils.dp2px(10), DialogUtils.dp2px(15),
                DialogUtils.dp2px(10), DialogUtils.dp2px(15));

        ImageView ivStar = new ImageView(context);
        ivStar.setImageResource(R.mipmap.img_star);
        LayoutParams p = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(ivStar, p);
        // INVISIBLE rather than GONE keeps the star's width, so labels in required and optional
        // rows line up.
        if (!required)
            ivStar.setVisibility(INVISIBLE);

        TextView tv = new TextView(context);
        tv.setText(label);
        tv.getPaint().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, getResources().getDisplayMetrics()));
        tv.setPadding(DialogUtils.dp2px(5), 0, 0, 0);
        tv.setTextColor(getResources().getColor(R.color.black));
        p = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(tv, p);

        // initView has to run after the label is added and before the arrow, so the value view
        // sits between them. Only parent fields are ready at this point, because subclass field
        // initialisers have not yet run.
        initView();
        setFocusable(true);
        setFocusableInTouchMode(true);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.icon_arrow_right_gray);
        p = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        imageView.setPadding(DialogUtils.dp2px(5), 0, 0, 0);
        addView(imageView, p);

        // INVISIBLE here too keeps the arrow column's width the same across rows.
        if (!hasArrow()) {
            imageView.setVisibility(INVISIBLE);
        }
    }

    protected abstract void initView();
}
