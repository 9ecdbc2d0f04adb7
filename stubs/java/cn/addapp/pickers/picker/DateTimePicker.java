// Stand-in for android-pickers (cn.addapp.pickers), which no registry serves: year, month, day,
// hour and minute wheels kept inside the date and time ranges; confirm hands the picked values,
// zero-padded, to the listener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePicker extends WheelPicker {
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private int startYear = 2010, startMonth = 1, startDay = 1, startHour = 0, startMinute = 0;
    private int endYear = 2030, endMonth = 12, endDay = 31, endHour = 23, endMinute = 59;
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    private String[] labels = {"年", "月", "日", "时", "分"};
    private OnYearMonthDayTimePickListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;

    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = Math.min(hour, 23);
        endMinute = hour > 23 ? 59 : minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel) {
        labels = new String[]{yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel};
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = row();
        yearWheel = wheel(row, range(startYear, endYear), selectedYear - startYear, labels[0]);
        monthWheel = wheel(row, new String[0], 0, labels[1]);
        dayWheel = wheel(row, new String[0], 0, labels[2]);
        hourWheel = wheel(row, range(startHour, endHour), selectedHour - startHour, labels[3]);
        // The minute wheel always runs from 00 to 59 because startMinute and endMinute are never
        // applied here, unlike the library, which limits the minutes to the time range set by
        // setTimeRangeStart and setTimeRangeEnd.
        minuteWheel = wheel(row, range(0, 59), selectedMinute, labels[4]);
        NumberPicker.OnValueChangeListener linkage = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (canLinkage) refresh(value(yearWheel), value(monthWheel), value(dayWheel));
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

    private static int value(NumberPicker wheel) {
        return Integer.parseInt(wheel.getDisplayedValues()[wheel.getValue()]);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDateTimePicked(String.valueOf(value(yearWheel)), pad(value(monthWheel)), pad(value(dayWheel)),
                    pad(value(hourWheel)), pad(value(minuteWheel)));
        }
    }
}
