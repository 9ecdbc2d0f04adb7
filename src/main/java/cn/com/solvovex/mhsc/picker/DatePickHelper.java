/*
 * Opens date and date-time picker dialogs that write the chosen value into a given TextView. Both
 * methods build the dialog on the Activity that DialogUtils resolves from the Context. Both limit
 * the range to 1900-01-01 through December 31 fifty years after the current year, and both
 * preselect the current moment.
 */
package cn.com.solvovex.mhsc.picker;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.DateTimePicker;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择：选中的日期(yyyy-MM-dd)或日期时间(yyyy-MM-dd HH:mm)写进文字控件，默认选中今天
 */
public class DatePickHelper {

    public static void showDatePicker(Context context, final TextView target) {
        Activity activity = DialogUtils.getBaseActivity(context);
        Calendar today = Calendar.getInstance();
        DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(today.get(Calendar.YEAR) + 50, 12, 31);
        // Calendar.MONTH is zero-based while the picker takes 1 to 12, hence the +1; in March,
        // MONTH is 2 and the picker gets 3.
        picker.setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The year, month and day strings are joined with hyphens as the picker hands them
                // over, so any zero padding comes from the picker.
                target.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    public static void showDateTimePicker(Context context, final TextView target) {
        Activity activity = DialogUtils.getBaseActivity(context);
        Calendar now = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(activity, 0);
        picker.setDateRangeStart(1900, 1, 1);
        picker.setDateRangeEnd(now.get(Calendar.YEAR) + 50, 12, 31);
        // The time range covers the whole day, 00:00 to 23:59.
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        picker.setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // With only %s placeholders the locale does not change the output; the text reads
                // as yyyy-MM-dd HH:mm.
                target.setText(String.format(Locale.CHINA, "%s-%s-%s %s:%s", year, month, day, hour, minute));
            }
        });
        picker.show();
    }
}
