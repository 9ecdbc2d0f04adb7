/*
 * Extends NumberPicker so it can show a list of strings, fall back to a one-entry "--" placeholder
 * when the list is null or empty, and report the shown entry once a scroll settles. setDataSource,
 * setDataList and setDataArray each end in setDataArray or showPlaceholder. Both of those notify
 * the data-source listener, then install the array and set the range. The scroll listener and the
 * handler share the isScrolling flag: a touch scroll or fling sets it, and a delayed task reads
 * it, reports the entry to the after-scroll listener and clears it. Reflection on private
 * NumberPicker fields recolours the divider and the wheel text, and children added through the
 * addView overloads get a fixed text size.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.util.List;

public class CustomPicker extends NumberPicker {

    private OnDataSourceChangedListener dataSourceChangedListener;

    public void setDataSourceChangedListener(OnDataSourceChangedListener dataSourceChangedListener) {
        this.dataSourceChangedListener = dataSourceChangedListener;
    }

    public interface OnDataSourceChangedListener{
        void onDataSourceChanged(String[] strings);
    }


    public CustomPicker(Context context) {
        super(context);
    }

    /**
     * Only this constructor blocks focus on the inner EditText and installs the scroll listener,
     * so a picker built with the one- or three-argument constructor never calls the after-scroll
     * listener.
     */
    public CustomPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//去除EditText焦点
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // A touch scroll or fling marks a scroll in progress; any other state, such as
                // idle, schedules the report instead.
                if(scrollState==OnScrollListener.SCROLL_STATE_FLING||scrollState==OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling = true;
                    lastScrollValue = getValue();
                }else{
                    // The value is read 300 ms after the state leaves touch scroll or fling.
                    // Several idle states can post several tasks; the first one to run reports and
                    // clears isScrolling, so the later ones report nothing.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isScrolling ) {
                                displayedValues = getDisplayedValues();
                                // The "--" placeholder or an empty list is reported as "".
                                // Otherwise the entry at the current value minus the minimum
                                // is reported.
                                if( displayedValues.length==1&&displayedValues[0]=="--" || displayedValues.length<=0){
                                    if(afterScrollListener!=null){
                                        afterScrollListener.afterScroll("");
                                    }
                                }else{
                                    if(afterScrollListener!=null){
                                        // The array is indexed from the minimum, as NumberPicker
                                        // does: with minimum 2 and value 5, the entry at index 3
                                        // is reported.
                                        afterScrollListener.afterScroll(displayedValues[getValue()-getMinValue()]);
                                    }
                                }
                            }
                            isScrolling = false;
                        }
                    },300);
                }
            }
        });
    }

    public CustomPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Created while the picker is constructed, so the delayed tasks run on that thread's Looper.
     */
    Handler handler = new Handler();
    private int lastScrollValue;
    private boolean isScrolling = false;
    private OnAfterScrollListener afterScrollListener;

   String[] displayedValues;

    public interface OnAfterScrollListener {
        void afterScroll(String strings);
    }


    /**
     * Shrinks the maximum to 0 before the one-entry array is installed, so the wheel never indexes
     * past it, then pins minimum, maximum and value to 0. The data-source listener receives the
     * placeholder array too.
     */
    private void showPlaceholder(){
        String[] placeholder = new String[]{"--"};
        setMaxValue(0);
        if(dataSourceChangedListener!=null){
            dataSourceChangedListener.onDataSourceChanged(placeholder);
        }
        setDisplayedValues(placeholder);
        setMinValue(0);
        setMaxValue(0);
        setValue(0);
    }

    @Override
    public void addView(View view) {
        addView(view, null);
    }

    /**
     * 设置分割线和文字颜色
     *
     * @param textColor
     * @param dividerColor
     */
    public void setTextAndDividerColor(int textColor, int dividerColor) {
        setTextColor(textColor);
        setDividerColor(dividerColor);
    }

    /**
     * A null or empty list shows the placeholder; otherwise the list is copied into an array and
     * handed to setDataArray.
     */
    public void setDataList(List<String> dataList,int lastItemIndex,int maxItemCount) {
        if (dataList != null && dataList.size() != 0) {
            String[] array = new String[dataList.size()];
            dataList.toArray(array);
            setDataArray(array,lastItemIndex,maxItemCount);
        } else {
            showPlaceholder();
        }
    }

    /**
     * Notifies the data-source listener first, then installs the array and the range.
     * lastItemIndex becomes both the minimum and the current value and maxItemCount the maximum,
     * so the array must hold at least maxItemCount minus lastItemIndex plus one entries.
     */
    public void setDataArray(String[] dataArray,int lastItemIndex,int maxItemCount) {
        if (dataArray != null && dataArray.length != 0) {
            if(dataSourceChangedListener!=null){
                dataSourceChangedListener.onDataSourceChanged(dataArray);
            }
            // The order keeps the range inside the array while NumberPicker rebuilds its wheel: a
            // growing maximum gets the longer array first, a shrinking one drops the maximum
            // first. Going from ten entries (max 9) to four (max 3), installing the four-entry
            // array first would let the wheel ask for entries up to index 9.
            if( maxItemCount> getMaxValue() ){
                setDisplayedValues(dataArray);
                setMaxValue(maxItemCount);
            }else {
                setMaxValue(maxItemCount);
                setDisplayedValues(dataArray);
            }
            setMinValue(lastItemIndex);
            setValue(lastItemIndex);
        } else {
            showPlaceholder();
        }
    }

    public void setAfterScrollListener(OnAfterScrollListener afterScrollListener) {
        this.afterScrollListener = afterScrollListener;
    }

    /**
     * Shows the whole array from index 0: a three-entry array gives the range 0 to 2. A null or
     * empty array shows the placeholder.
     */
    public void setDataSource(String[] dataArray) {
        if (dataArray != null && dataArray.length != 0) {
            setDataArray(dataArray,0,dataArray.length-1);
        } else {
            showPlaceholder();
        }
    }

    //默认最大值为集合大小减一
    public void setDataSource(List<String> items){
        // A null list passes maximum 0 and an empty one passes -1; neither value is used, because
        // setDataList shows the placeholder for both.
        setDataList(items,0,items==null?0:items.size()-1);
    }

    /**
     * 设置分割线的颜色值
     *
     * @param color
     */
    public void setDividerColor(int color) {
        // Finds NumberPicker's private mSelectionDivider field by name and replaces it with a
        // plain colour drawable. If no such field exists, the loop ends with no change; access
        // failures are only printed.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    //设置分割线的颜色值
                    pf.set(this, new ColorDrawable(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 设置子View属性（输入框文字大小）
     *
     * @param view
     */
    public void setNumberPicker(View view) {
        // setTextSize(float) takes scaled pixels, so the size of 15 follows the user's font scale.
        if (view instanceof EditText)
            ((EditText) view).setTextSize(15);
    }

    @Override
    public void setTextColor(int color) {
        // Colours the paint NumberPicker draws its wheel with, found by reflection on
        // mSelectorWheelPaint, and also the inner EditText, then redraws. Nothing changes when
        // there is no EditText child.
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                Field[] selectorWheelPaintField = NumberPicker.class.getDeclaredFields();
                for (Field f : selectorWheelPaintField) {
                    if (f.getName().equals("mSelectorWheelPaint")) {
                        f.setAccessible(true);
                        try {
                            ((Paint) f.get(this)).setColor(color);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                ((EditText) child).setTextColor(color);
                invalidate();
            }
        }
    }

    @Override
    public void setValue(int value) {
        // Clamps rather than handing out-of-range values to NumberPicker: with the range 0 to 5,
        // setValue(8) gives 5 and setValue(-1) gives 0.
        if(value<getMinValue()){
            value = getMinValue();
        }
        if (value > getMaxValue()) value = getMaxValue();
        super.setValue(value);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    /**
     * Both shorter addView overloads forward here, so each child they add has its EditText text
     * size set by setNumberPicker, including the children NumberPicker inflates for itself.
     */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        setNumberPicker(child);
    }

}
