package cn.com.solvovex.library.android.utils.datepicker;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;
import cn.com.solvovex.library.android.R;
import cn.com.solvovex.library.android.utils.date.DateUtils;

/**
 * YearMonthDayPicker is a helper class，to deal with the process of folowing.
 * show datepicker to choose year,month and day.
 * @Description: while multiple structed data need be got by user, show datepicker to pick the
 * data,while the user pick one type of data, update the content in relative Textview
 * to show the data,you can set the start and end je, the start count selected default.
 * if you just need get a year data, please call the YearPicker().
 */

public class YearMonthDayPicker<T extends TextView> {
    /**
     * T lets the listener get the target back as its own TextView subtype, so callers need no
     * cast.
     */
    private DatePicker picker;
    private T target;

    //set start data and set range start default
    private int startYear, startMonth, startDay;// start data
    private int rangeSatrtYear = 1900, rangeStartMonth = 1, rangeStartDay = 1;// start data

    //set end data and set range end default
    private int endYear, endMonth, endDay;
    private int rangeEndYear = 2999, rangeEndMonth = 12, rangeEndDay = 31;// end data

    public YearMonthDayPicker(Activity context) {
        // mode 0: year, month and day wheels
        picker = new DatePicker(context, 0);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setRangeStart(rangeSatrtYear, rangeStartMonth, rangeStartDay);
        picker.setRangeEnd(rangeEndYear, rangeEndMonth, rangeEndDay);
        // The popup opens on today's date from DateUtils, which lies inside the default 1900-01-01
        // to 2999-12-31 range. Values given to setSelected must stay inside the range that is set.
        picker.setSelectedItem(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(),DateUtils.getCurrentDay());
        // There is one padded label per wheel, in year, month, day order.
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
     * @param rangeEndDay   the day of range end,default 31.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthDayPicker<T> setRangeEnd(int rangeEndYear, int rangeEndMonth, int rangeEndDay) {
        // The fields keep a copy of the bound. The picker call that follows is what takes effect
        // on the wheels.
        this.rangeEndYear = rangeEndYear;
        this.rangeEndMonth = rangeEndMonth;
        this.rangeEndDay = rangeEndDay;
        picker.setRangeEnd(rangeEndYear, rangeEndMonth, rangeEndDay);
        return this;
    }

    /**
     * set the range start,must is the start and end in range
     *
     * @param rangeSatrtYear  the year of range start,default 1900.
     * @param rangeStartMonth the month of range start,defalt 1.
     * @param rangeStartDay   the day of range start,default 1.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthDayPicker<T> setRangeStart(int rangeSatrtYear, int rangeStartMonth, int rangeStartDay) {
        this.rangeSatrtYear = rangeSatrtYear;
        this.rangeStartMonth = rangeStartMonth;
        this.rangeStartDay = rangeStartDay;
        // All three parts of the start bound are replaced at once, so pass the current month and
        // day even when only the year changes.
        picker.setRangeStart(rangeSatrtYear, rangeStartMonth, rangeStartDay);
        return this;
    }

    /**
     * set default datepicker display select date,must is the start and end in range.
     *
     * @param selectedYear  the year needed to show select by picker.
     * @param selectedMonth the month needed to show select by picker.
     * @param selectedDay   the day needed to show select by picker.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthDayPicker<T> setSelected(int selectedYear, int selectedMonth, int selectedDay) {
        // The values go to the picker unchecked.
        picker.setSelectedItem(selectedYear, selectedMonth, selectedDay);
        return this;
    }

    /**
     * set the target Textview to show the result by User picking.
     *
     * @param target the TextView to show the result of picker.
     * @return this original class, the method invoke like builder mode.
     */
    public YearMonthDayPicker<T> setTarget(T target) {
        this.target = target;
        return this;
    }

    public YearMonthDayPicker<T> setTitle(String title){
        picker.setTitleText(title);
        return this;
    }

    /**
     * The listener is registered again on every call, just before the popup opens. Year, month and
     * day arrive as the picker's strings.
     */
    public void show(final YearMonthPickListener<T> listener) {
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // With a null listener the popup still opens and the pick is dropped. target is
                // read when the pick happens, so a later setTarget still applies. It is null if
                // setTarget was never called.
                if(listener != null){
                    listener.onYearMonthPick(target,year,month,day);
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
         * @param year the year result picked by  user.
         * @param month the month result picked by  user.
         * @param day the day result picked by User.
         */
        void onYearMonthPick(T target, String year, String month, String day);
    }
}
