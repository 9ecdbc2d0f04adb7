package cn.com.solvovex.library.android.utils.datepicker;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import cn.addapp.pickers.picker.DateTimePicker;
import cn.com.solvovex.library.android.R;
import cn.com.solvovex.library.android.utils.date.DateUtils;

/**
 * YearMonthDayMinutePicker is a helper class，to deal with the process of folowing.
 * show datepicker to choose year,month and day and time.
 *
 * @Description: while multiple structed data need be got by user, show datepicker to pick the
 * data,while the user pick one type of data, update the content in relative Textview
 * to show the data,you can set the start and end je, the start count selected default.
 * if you just need get a year data, please call the YearPicker().
 */

public class YearMonthDayMinutePicker<T extends TextView> {
    /**
     * T lets the listener get the target back as its own TextView subtype, so callers need no
     * cast.
     */
    private DateTimePicker picker;
    private T target;

    //set start data and set range start default
    private int startYear, startMonth, startDay, startHour, startMinute;// start data
    private int rangeSatrtYear = 1900, rangeStartMonth = 1, rangeStartDay = 1, rangerStartHour = 0, rangeStartMinute = 0;// start data

    //set end data and set range end default
    private int endYear, endMonth, endDay, endHour, endMinute;
    private int rangeEndYear = 2999, rangeEndMonth = 12, rangeEndDay = 31, rangeEndHour = 24, rangeEndMinute = 0;// end data

    /**
     * Mode 0 with fixed styling. After this, only the range, selection, target and title can be
     * changed through this class.
     */
    public YearMonthDayMinutePicker(Activity context) {
        // mode 0: year, month and day wheels
        picker = new DateTimePicker(context, 0);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        // The start point is split across two calls, a date part and a time part. With the
        // defaults they form 1900-01-01 00:00.
        picker.setDateRangeStart(rangeSatrtYear, rangeStartMonth, rangeStartDay);
        picker.setTimeRangeStart(rangerStartHour,rangeStartMinute);
        picker.setDateRangeEnd(rangeEndYear, rangeEndMonth, rangeEndDay);
        picker.setTimeRangeEnd(rangeEndHour,rangeEndMinute);
            // The popup opens on the current date and time from DateUtils, which lies inside the
            // default 1900 to 2999 range. A later setSelected value must stay inside whatever
            // range is set.
            picker.setSelectedItem(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(),DateUtils.getCurrentDay(),DateUtils.getCurrentHour(),DateUtils.getCurrentMinute());
        // There is one label per wheel, in year, month, day, hour, minute order. The spaces pad
        // each label away from the wheel value.
        picker.setLabel("  年  ","  月  ","  日  ","  时  ","  分  ");//set the label around the choose view
        picker.setSelectedTextColor(Color.BLACK);
        picker.setUnSelectedTextColor(Color.GRAY);
        picker.setPressedTextColor(Color.BLACK);//set the text color,choosed text color,not choosed text color and pressed text color
        picker.setTopLineVisible(false);
        picker.setLineVisible(false);
        picker.setWheelModeEnable(true);
        // The wheels stop at their ends instead of wrapping around.
        picker.setCanLoop(false);
        picker.setCanLinkage(true);// set the can loop and can linkage.
    }

    /**
     * set the range end,must is the start and end in range
     *
     * @param rangeEndYear   the year of range end,default 2999.
     * @param rangeEndMonth  the month of range end,defalt 12.
     * @param rangeEndDay    the day of range end,default 31.
     * @param rangeEndHour    the hour of range end,default 24.
     * @param rangeEndMinute    the minute of range end,default 0.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthDayMinutePicker<T> setRangeEnd(int rangeEndYear, int rangeEndMonth, int rangeEndDay, int rangeEndHour, int rangeEndMinute) {
        // The fields keep a copy of the bounds. The picker gets them in the next two calls, date
        // part first and then time part.
        this.rangeEndYear = rangeEndYear;
        this.rangeEndMonth = rangeEndMonth;
        this.rangeEndDay = rangeEndDay;
        this.rangeEndHour = rangeEndHour;
        this.rangeEndMinute = rangeEndMinute;
        picker.setDateRangeEnd(rangeEndYear, rangeEndMonth, rangeEndDay);
        picker.setTimeRangeEnd(rangeEndHour,rangeEndMinute);
        return this;
    }

    /**
     * set the range start,must is the start and end in range
     *
     * @param rangeSatrtYear   the year of range start,default 1900.
     * @param rangeStartMonth  the month of range start,defalt 1.
     * @param rangeStartDay    the day of range start,default 1.
     * @param rangerStartHour  the hour of range start,default 0.
     * @param rangeStartMinute the minute of range start,default 0.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthDayMinutePicker<T> setRangeStart(int rangeSatrtYear, int rangeStartMonth, int rangeStartDay, int rangerStartHour, int rangeStartMinute) {
        // Date and time start bounds are always replaced together, so all five values must be
        // given even when only one of them changes.
        this.rangeSatrtYear = rangeSatrtYear;
        this.rangeStartMonth = rangeStartMonth;
        this.rangeStartDay = rangeStartDay;
        this.rangerStartHour = rangerStartHour;
        this.rangeStartMinute = rangeStartMinute;
        picker.setDateRangeStart(rangeSatrtYear, rangeStartMonth, rangeStartDay);
        picker.setTimeRangeStart(rangerStartHour,rangeStartMinute);
        return this;
    }

    /**
     * set default datepicker display select date,must is the start and end in range.
     *
     * @param selectedYear   the year needed to show select by picker.
     * @param selectedMonth  the month needed to show select by picker.
     * @param selectedDay    the day needed to show select by picker.
     * @param selectedHour    the hour needed to show select by picker.
     * @param selectedMinute    the minute needed to show select by picker.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthDayMinutePicker<T> setSelected(int selectedYear, int selectedMonth, int selectedDay, int selectedHour, int selectedMinute) {
        // The five values go to the picker as given and are not checked against the range here.
        picker.setSelectedItem(selectedYear, selectedMonth, selectedDay,selectedHour,selectedMinute);
        return this;
    }

    /**
     * set the target Textview to show the result by User picking.
     *
     * @param target the TextView to show the result of picker.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthDayMinutePicker<T> setTarget(T target) {
        this.target = target;
        return this;
    }

    public YearMonthDayMinutePicker<T> setTitle(String title){
        picker.setTitleText(title);
        return this;
    }

    /**
     * The listener is registered again on every call, just before the popup opens. Values arrive
     * as the picker's strings, not as parsed numbers.
     */
    public void show(final YearMonthPickListener<T> listener) {
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The listener is optional: with null the popup still opens and the pick is
                // dropped. target is read from the field when the pick happens, so a setTarget
                // call made after show still applies. It is null if setTarget was never called.
                if (listener != null) {
                    listener.onYearMonthPick(target, year, month, day,hour,minute);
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
         * @param day    the day result picked by User.
         * @param hour    the hour result picked by User.
         * @param minute    the minute result picked by User.
         */
        void onYearMonthPick(T target, String year, String month, String day, String hour, String minute);
    }
}
