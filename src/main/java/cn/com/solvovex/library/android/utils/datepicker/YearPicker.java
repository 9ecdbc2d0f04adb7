package cn.com.solvovex.library.android.utils.datepicker;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;
import cn.com.solvovex.library.android.R;
import cn.com.solvovex.library.android.utils.date.DateUtils;

/**
 * YearPicker is a helper class，to deal with the process of folowing.
 * show datepicker to choose year.
 * @Description: while multiple structed data need be got by user, show datepicker to pick the
 * data,while the user pick one type of data, update the content in relative Textview
 * to show the data,you can set the start and end je, the start count selected default.
 * if you just need get a year data, please call the YearPicker().
 */

public class YearPicker<T extends TextView> {
    /**
     * T lets the listener get the target back as its own TextView subtype, so callers need no
     * cast.
     */
    private DatePicker picker;
    private T target;

    //set start data and set range start default
    private int startYear;// start year
    private int rangeSatrtYear = 1900;// range start year

    //set end data and set range end default
    private int endYear;
    private int rangeEndYear = 2999;// end year

    public YearPicker(Activity context) {
        // mode 1: year and month wheels; only the year is reported
        picker = new DatePicker(context, 1);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setRangeStart(rangeSatrtYear, 1,1);
        // Month and day are fixed at 1, so the end bound is the first of January of the given
        // year, 2999-01-01 by default.
        picker.setRangeEnd(rangeEndYear, 1,1);
        picker.setSelectedItem(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth());
        picker.setLabel("   年   ","   月   ","   日   ");
        picker.setSelectedTextColor(Color.BLACK);
        picker.setUnSelectedTextColor(Color.GRAY);
        picker.setPressedTextColor(Color.BLACK);
        picker.setTopLineVisible(false);
        picker.setLineVisible(false);
        picker.setWheelModeEnable(true);
        picker.setCanLoop(false);
        picker.setCanLinkage(true);
    }

    /**
     * set the range end,must is the start and end in range
     *
     * @param rangeEndYear  the year of range end,default 2999.
     * @return this original class, the method invoke like builder mode.
     */
    public YearPicker<T> setRangeEnd(int rangeEndYear) {
        this.rangeEndYear = rangeEndYear;
        picker.setRangeEnd(rangeEndYear, 1,1);
        return this;
    }

    /**
     * set the range start,must is the start and end in range
     *
     * @param rangeSatrtYear  the year of range start,default 1900.
     * @return this original class, the method invoke like builder mode.
     */
    public YearPicker<T> setRangeStart(int rangeSatrtYear) {
        this.rangeSatrtYear = rangeSatrtYear;
        // Only the year of the start bound can be chosen. Month and day stay at 1.
        picker.setRangeStart(rangeSatrtYear, 1,1);
        return this;
    }

    /**
     * set default picker,display select date.
     *
     * @param selectedYear  the year needed to show select by picker.
     * @return this original class, the method invoke like builder mode.
     */
    public YearPicker<T> setSelected(int selectedYear) {
        // The month is fixed at 1 because it never reaches the listener. The constructor instead
        // starts on the current month.
        picker.setSelectedItem(selectedYear, 1);
        return this;
    }

    /**
     * set the target Textview to show the result by User picking.
     *
     * @param target the TextView to show the result of picker.
     * @return this original class, the method invoke like builder mode.
     */
    public YearPicker<T> setTarget(T target) {
        this.target = target;
        return this;
    }

    public YearPicker<T> setTitle(String title){
        picker.setTitleText(title);
        return this;
    }

    /**
     * The listener is registered again on every call, and a null listener leaves picks unreported.
     */
    public void show(final YearPickeListener<T> listener) {
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The month from the picker is dropped here. target is read at pick time and is
                // null if setTarget was never called.
                if(listener != null){
                    listener.onYearPick(target,year);
                }
            }
        });
        picker.show();
    }

    /**
     * interface to  show the result of picker by Listener.
     *
     * @param <T> the type of target TextView.
     */
    public interface YearPickeListener<T> {
        /**
         * if target is not null,the target need to sync to the result of picker.
         *
         * @param target the TextView to show the result of picker.
         * @param year   the year result picked by  user.
         */
        void onYearPick(T target, String year);
    }
}
