/*
 * Draws a red badge at the right edge of a radio button's top compound drawable. The badge is
 * either a filled circle holding a number or a smaller dot. The styled attribute or setShowMarker
 * decides whether any marker is drawn. setNumber decides whether the numbered badge applies, and
 * setShowPoint selects the dot. onDraw reads these flags after the normal radio button drawing,
 * and a number always takes precedence over the dot.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RadioButton;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.LogUtils2;

@SuppressLint("AppCompatCustomView")
public class NumberMarkerRadioButton extends RadioButton {
    /**
     * Master switch, read from the first styled attribute or set later; while false, onDraw adds
     * nothing to the radio button's own drawing.
     */
    private boolean showMarker;
    /**
     * Set only in setNumber; true means the number is non-null, non-empty and not "0", which is
     * what lets onDraw call number.length() without a null check.
     */
    private boolean hasNumber;
    private boolean showPoint;
    private String number;
    private Context context;
    private int markerRadius;
    private int pointRadius;

    private String logTag = "NumberMarkerRadioButton";

    public NumberMarkerRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public NumberMarkerRadioButton(Context context) {
        this(context, null);
    }


    public NumberMarkerRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        this.markerRadius = dpToPx(26);
        this.pointRadius = dpToPx(12);
        // Index 0 must match the position of the marker flag in the NumberMarkerRadioButton
        // styleable; when the attribute is absent, markers stay off.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberMarkerRadioButton);
        showMarker = array.getBoolean(0,false);
        array.recycle();
    }

    /**
     * Computes dp/2.625*density and truncates toward zero; for example, 26 with density 3 gives
     * 29.71, returned as 29. It needs context, which the constructor sets before the first call.
     */
    private int dpToPx(double dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        double realSize = dp/2.625*scale;
        LogUtils2.Logger2.verbose(logTag,"realSize::" + realSize);
        return (int) realSize;
    }

    public boolean isShowMarker() {
        return showMarker;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(showMarker){
            Paint paint = new Paint();
            //获取TextView设置的drawable
            Drawable[] drawables = getCompoundDrawables();
            // Compound drawables come back as left, top, right, bottom, so index 1 is the top
            // drawable the badge is anchored to.
            if (drawables != null && drawables.length > 0) {
                if (drawables[1] == null) {//顶部drawable为空,则不绘制
                    return;
                }
                int drawableW = drawables[1].getBounds().width();//获取顶部drawable的宽度
                //textview总宽度的1/2即drawable中间位置,加上drawable的宽度一半即为drawable的右边缘
                int left = getMeasuredWidth() / 2 + drawableW / 2;
                //数字文字的基线位置
                int top = markerRadius - (paint.getFontMetricsInt().top - paint.getFontMetricsInt().bottom) / 2;
                // The circle is centered at height markerRadius, so it touches the top of the
                // view; the baseline above adds half the font's top-to-bottom height, taken from a
                // fresh default-size paint, to markerRadius.
                if(hasNumber){
                    paint.setColor(ContextCompat.getColor(context,R.color.red));
                    canvas.drawCircle(left,markerRadius,markerRadius,paint);
                    int number_text_size = dpToPx(32);
                    // Reset clears the red color before the white text is set up; Align.CENTER
                    // makes the x coordinate the middle of the text.
                    paint.reset();
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(number_text_size);
                    paint.setTextAlign(Paint.Align.CENTER);
                    float[] numberWidth = new float[number.length()];
                    int textWidth = paint.getTextWidths(number,0,number.length(),numberWidth);
                    int number_left = left - textWidth/2;
                    canvas.drawText(number,number_left,top,paint);
                }else if(showPoint){
                    paint.reset();
                    paint.setColor(ContextCompat.getColor(context,R.color.red));
                    // The dot uses the smaller pointRadius and sits at half the computed baseline
                    // height.
                    canvas.drawCircle(left,top/2,pointRadius,paint);
                }
            }
        }
    }

    public void setNumber(String number) {
        this.number = number;
        // Null, empty and "0" all count as no number, so a zero count hides the numbered badge and
        // lets showPoint take over.
        if("0".equals(number)||TextUtils.isEmpty(this.number)){
            hasNumber = false;
        }else{
            hasNumber = true;
        }
        requestLayout();
    }

    public void setShowMarker(boolean showMarker) {
        this.showMarker = showMarker;
        requestLayout();
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }
}
