// Stand-in for android-pickers (cn.addapp.pickers), which no registry serves: year, month and day
// wheels (mode YEAR_MONTH_DAY) or year and month wheels (mode YEAR_MONTH) kept inside the range;
// confirm hands the picked values, zero-padded, to the listener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    private final int mode;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth = 1, selectedDay = 1;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private OnDatePickListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, 31);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = row();
        yearWheel = wheel(row, range(startYear, endYear), selectedYear - startYear, yearLabel);
        monthWheel = wheel(row, new String[0], 0, monthLabel);
        if (mode == YEAR_MONTH_DAY) dayWheel = wheel(row, new String[0], 0, dayLabel);
        NumberPicker.OnValueChangeListener linkage = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (canLinkage) refresh(year(), month(), day());
            }
        };
        yearWheel.setOnValueChangedListener(linkage);
        monthWheel.setOnValueChangedListener(linkage);
        refresh(selectedYear, selectedMonth, selectedDay);
        return row;
    }

    private void refresh(int year, int month, int day) {
        limitMonthDay(monthWheel, dayWheel, year, month, day, new int[]{startYear, startMonth, startDay},
                new int[]{endYear, endMonth, endDay});
    }

    private int year() {
        return Integer.parseInt(yearWheel.getDisplayedValues()[yearWheel.getValue()]);
    }

    private int month() {
        return Integer.parseInt(monthWheel.getDisplayedValues()[monthWheel.getValue()]);
    }

    private int day() {
        return dayWheel == null ? 1 : Integer.parseInt(dayWheel.getDisplayedValues()[dayWheel.getValue()]);
    }

    @Override
    protected void onSubmit() {
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(year()), pad(month()), pad(day()));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(String.valueOf(year()), pad(month()));
        }
    }
}
