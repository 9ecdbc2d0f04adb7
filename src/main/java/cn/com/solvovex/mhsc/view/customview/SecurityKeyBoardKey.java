/*
 * Draws one key of an on-screen keypad as either a centered image or a centered text label, chosen
 * by a mode attribute read once from XML. In image mode the bitmap is shrunk on the first draw and
 * the result is cached for later draws. Without XML attributes, mode stays 0 and neither branch
 * draws anything.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ContextUtils;

public class SecurityKeyBoardKey extends View {

    private int textColor;
    private int textSize;
    private String text = "";
    private Bitmap image;//图片模式按键使用的图片
    private Paint paint = new Paint();

    /**
     * 1 means text and 2 means image; this is set only from the styled attribute.
     */
    private int mode;
    Matrix matrix = new Matrix();
    /**
     * Built on the first image-mode draw from the canvas size at that time, then reused.
     */
    private Bitmap scaledImage;

    public SecurityKeyBoardKey(Context context) {
        this(context, null);
    }

    public SecurityKeyBoardKey(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityKeyBoardKey(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Rect textBounds = new Rect();
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        // These numeric indices must match the order of the SecurityKeyBoardKey styleable: 0 mode,
        // 1 image, 2 color, 3 size, 4 text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SecurityKeyBoardKey);
        mode = array.getInt(0, 1);
        text = array.getString(4);
        if (text == null) {
            text = "";
        }
        //图片模式按键使用的图片资源
        int resid = array.getResourceId(1, R.mipmap.aaq);
        textColor = array.getColor(2, Color.BLACK);
        textSize = array.getDimensionPixelSize(3, ContextUtils.DialogUtils.dp2px(14));
        // The image, or the default R.mipmap.aaq, is decoded even in text mode.
        image = BitmapFactory.decodeResource(context.getResources(), resid);
        array.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero-sized canvas would give a zero scale and a zero-sized bitmap below, so drawing
        // stops here.
        if (canvas.getWidth() == 0 || canvas.getHeight() == 0) return;
        int totalW = canvas.getWidth();
        int totalH = canvas.getHeight();
        paint.setAntiAlias(true);
        if (mode == 2) {  //表示使用图片
            int iW = image.getWidth();
            int iH = image.getHeight();
            if(scaledImage==null){
                // The scale makes the image's larger side, relative to the key, 30% of the key.
                // For example, a 200x100 key and a 400x100 image give ratios 2 and 1, a scale of
                // 0.15, and a 60x15 bitmap drawn at (70, 42).
                float scale= 0.3f/Math.max(iW*1.0f/totalW,iH*1.0f/totalH);
                matrix.setScale(scale,scale);
                scaledImage=Bitmap.createBitmap(image,0,0,iW,iH,matrix,false);
            }
            canvas.drawBitmap(scaledImage, (totalW - scaledImage.getWidth()) / 2, (totalH - scaledImage.getHeight()) / 2, paint);
        } else if (mode == 1) {  //表示使用字体
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setStrokeWidth(textSize >>> 3);  //以字体的1/8作为加宽的描边
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            //文字的高度为： X轴上方+X轴下方(包括规定线),二者距离就为文字的高度。 具体可见Paint.FontMetrics 定义
            //此处我们让drawText的Y轴坐标加上高度的一半再减去descent来消除baseline基线的偏移
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            canvas.drawText(text, totalW / 2, totalH / 2 - (fontMetrics.descent - textHeight / 2), paint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
