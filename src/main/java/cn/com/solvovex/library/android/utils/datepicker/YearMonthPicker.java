package cn.com.solvovex.library.android.utils.datepicker;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;
import cn.com.solvovex.library.android.R;
import cn.com.solvovex.library.android.utils.date.DateUtils;

/**
 * YearMonthPicker is a helper class，to deal with the process of folowing.
 * show datepicker to choose year and month.
 * @Description: while multiple structed data need be got by user, show datepicker to pick the
 * data,while the user pick one type of data, update the content in relative Textview
 * to show the data,you can set the start and end je, the start count selected default.
 * if you just need get a year data, please call the YearPicker().
 */

public class YearMonthPicker<T extends TextView> {
    /**
     * T lets the listener get the target back as its own TextView subtype, so callers need no
     * cast.
     */
    private DatePicker picker;
    private T target;

    //set start data and set range start default
    private int startYear, startMonth;// start data
    private int rangeSatrtYear = 1900, rangeStartMonth = 1;// start data

    //set end data and set range end default
    private int endYear, endMonth;
    private int rangeEndYear = 2999, rangeEndMonth = 12;// end data

    public YearMonthPicker(Activity context) {
        // mode 1: year and month wheels
        picker = new DatePicker(context, 1);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        // Mode 1 has no day wheel, so the day of the bound is fixed at 1. The default start is
        // January 1900.
        picker.setRangeStart(rangeSatrtYear, rangeStartMonth,1);
        picker.setRangeEnd(rangeEndYear, rangeEndMonth);
        // The popup opens on the current year and month from DateUtils. setSelected values must
        // stay inside the range that is set.
        picker.setSelectedItem(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth());
        picker.setLabel("   年   ","   月   ","   日   ");//set the label around the choose view
        picker.setSelectedTextColor(Color.BLACK);
        picker.setUnSelectedTextColor(Color.GRAY);
        picker.setPressedTextColor(Color.BLACK);//set the text color,choosed text color,not choosed text color and pressed text color
        picker.setTopLineVisible(false);
        picker.setLineVisible(false);
        picker.setWheelModeEnable(true);
        picker.setCanLoop(false);
        picker.setCanLinkage(true);// set the can loop and can linkage.
    }

    /**
     * set the range end,must is the start and end in range
     *
     * @param rangeEndYear  the year of range end,default 2999.
     * @param rangeEndMonth the month of range end,defalt 12.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthPicker<T> setRangeEnd(int rangeEndYear, int rangeEndMonth) {
        this.rangeEndYear = rangeEndYear;
        this.rangeEndMonth = rangeEndMonth;
        // Day is fixed at 1 here as well, so only year and month of the end bound matter. The
        // default is December 2999.
        picker.setRangeEnd(rangeEndYear, rangeEndMonth,1);
        return this;
    }

    /**
     * set the range start,must is the start and end in range
     *
     * @param rangeSatrtYear  the year of range start,default 1900.
     * @param rangeStartMonth the month of range start,defalt 1.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthPicker<T> setRangeStart(int rangeSatrtYear, int rangeStartMonth) {
        this.rangeSatrtYear = rangeSatrtYear;
        this.rangeStartMonth = rangeStartMonth;
        // Year and month are both replaced, so pass the current month when only the year changes.
        picker.setRangeStart(rangeSatrtYear, rangeStartMonth,1);
        return this;
    }

    /**
     * set default picker, display select date,must is the start and end in range.
     *
     * @param selectedYear  the year needed to show select by picker.
     * @param selectedMonth the month needed to show select by picker.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthPicker<T> setSelected(int selectedYear, int selectedMonth) {
        picker.setSelectedItem(selectedYear, selectedMonth);
        return this;
    }

    /**
     * set the target Textview to show the result by User picking.
     *
     * @param target the TextView to show the result of picker.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthPicker<T> setTarget(T target) {
        this.target = target;
        return this;
    }

    public YearMonthPicker<T> setTitle(String title){
        picker.setTitleText(title);
        return this;
    }

    /**
     * The listener is registered again on every call, just before the popup opens. Year and month
     * arrive as strings.
     */
    public void show(final YearMonthPickListener<T> listener) {
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // With a null listener the pick is dropped. target is read at pick time, so a
                // later setTarget still applies, and it is null if never set.
                if(listener != null){
                    listener.onYearMonthPick(target,year,month);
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
    public interface YearMonthPickListener<T> {
        /**
         * if target is not null,the target need to sync to the result of picker.
         *
         * @param target the TextView to show the result of picker.
         * @param year   the year result picked by  user.
         * @param month  the month result picked by  user.
         */
        void onYearMonthPick(T target, String year, String month);
    }
}
