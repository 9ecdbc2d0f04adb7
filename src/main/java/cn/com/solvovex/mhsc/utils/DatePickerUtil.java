/*
 * Shows a bottom-sheet dialog with up to three CustomPicker wheels for year, month and day, and
 * reports the chosen date through a DateSelectCallback. showDatePicker hides columns according to
 * ChooseMode and fills each visible wheel. When the day column is shown, it refills that column
 * through populateDays whenever the year or month picker reports a data change. Picker values are
 * zero-based indexes: year index plus 1980, month index plus 1 and day index plus 1 give the
 * SimpleDate passed to onConfirm.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.CustomPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择的控件
 */

public class DatePickerUtil {
    public static DatePickerUtil newInstance() {
        return new DatePickerUtil();
    }

    /**
     * Builds the day list for a zero-based Calendar month. The day of month is set to 1 first, so
     * a lenient Calendar still holding, say, the 31st cannot roll into the next month before
     * getActualMaximum is read.
     */
    private void populateDays(CustomPicker dayPicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, 1);
        int daysOfMonth = calendar.getActualMaximum(Calendar.DATE);
        List<String> daysData = new ArrayList<>();
        for (int i = 1; i <= daysOfMonth; i++) {
            daysData.add(i + "");
        }

        dayPicker.setDataSource(daysData);
        // Keeps the requested day only if it exists in this month: year 2021 with month index 1
        // has 28 days, so a requested 30 skips setValue.
        if (day > 0 && day <= daysOfMonth) {
            dayPicker.setValue(day - 1);
        }
    }

    public enum ChooseMode {
        /**
         * 用来标记 是选择 年月日
         */
        YEAR_MONTH_DAY,
        /**
         * 用来标记 只选择年月
         */
        YEAR_MONTH,
        /**
         * 用来标记 只选择年
         */
        YEAR,
        /**
         * 用来标记 只选择月
         */
        MONTH;
    }

    /**
     * Immutable holder; month and day are one-based when built by the confirm handler.
     */
    public static class SimpleDate {
        private int year;
        private int month;
        private int day;

        public SimpleDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getDay() {
            return day;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

        /**
         * Joins the year and a two-digit month: 2021 and 3 give 202103, and 2021 and 11 give
         * 202111.
         */
        public String formatYearMonth() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getYear());
            if (getMonth() <= 9)
                stringBuilder.append("0");
            stringBuilder.append(getMonth());
            return stringBuilder.toString();
        }
    }

    /**
     * @param year     默认选中的年份
     * @param month    月份选择器的初始位置
     * @param day      默认选中的日
     * @param mode     选择模式
     * @param callback 选择结果回调
     */
    public void showDatePicker(
            final Context context,
            final int year,
            final int month,
            final int day,
            final ChooseMode mode,
            final DateSelectCallback callback) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pick_date, null);
        dialog.setContentView(view);
        final CustomPicker dayPicker = view.findViewById(R.id.picker_day);
        final CustomPicker monthPicker = view.findViewById(R.id.picker_month);
        final CustomPicker yearPicker = view.findViewById(R.id.picker_year);
        ImageView ivConfirm = view.findViewById(R.id.iv_confirm);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvYear = view.findViewById(R.id.tv_year);
        TextView tvMonth = view.findViewById(R.id.tv_month);
        TextView tvDay = view.findViewById(R.id.tv_day);
        // All three flags start true, so YEAR_MONTH_DAY, which has no case below, keeps every
        // column visible.
        boolean hasDay = true;
        boolean hasMonth = true;
        boolean hasYear = true;
        switch (mode) {
            case YEAR: {
                monthPicker.setVisibility(View.GONE);
                tvMonth.setVisibility(View.GONE);
                dayPicker.setVisibility(View.GONE);
                tvDay.setVisibility(View.GONE);
                hasYear = true;
                hasMonth = false;
                hasDay = false;
                break;
            }
            case MONTH: {
                yearPicker.setVisibility(View.GONE);
                tvYear.setVisibility(View.GONE);
                dayPicker.setVisibility(View.GONE);
                tvDay.setVisibility(View.GONE);
                hasYear = false;
                hasMonth = true;
                hasDay = false;
                break;
            }
            case YEAR_MONTH: {
                dayPicker.setVisibility(View.GONE);
                tvDay.setVisibility(View.GONE);
                hasYear = true;
                hasMonth = true;
                hasDay = false;
                break;
            }
        }
        if (hasYear) {
            List<String> yearData = new ArrayList<>();
            // The span is fixed at 1980 to 2037, so the initial index is year minus 1980; 2020
            // selects index 40.
            for (int i = 1980; i <= 2037; i++) {
                yearData.add(i + "");
            }
            yearPicker.setDataSource(yearData);
            yearPicker.setTextAndDividerColor(context.getResources().getColor(R.color.colorPrimary),
                    context.getResources().getColor(R.color.colorPrimary));
            yearPicker.setValue(year - 1980);
            // This listener is registered only when days are shown; it refills the day column from
            // the current year and month and tries to keep the current day.
            if (hasDay)
                yearPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
                    @Override
                    public void onDataSourceChanged(String[] metaSource) {
                        populateDays(dayPicker, yearPicker.getValue() + 1980, monthPicker.getValue(), dayPicker.getValue() + 1);
                    }
                });
        }

        if (hasMonth) {
            List<String> monthData = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                monthData.add(i + "");
            }
            monthPicker.setDataSource(monthData);
            monthPicker.setTextAndDividerColor(context.getResources().getColor(R.color.colorPrimary),
                    context.getResources().getColor(R.color.colorPrimary));
            // month is used directly as an index, so callers pass it zero-based; 0 selects the
            // first entry, 1.
            monthPicker.setValue(month);
            if (hasDay)
                monthPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
                    @Override
                    public void onDataSourceChanged(String[] metaSource) {
                        populateDays(dayPicker, yearPicker.getValue() + 1980, monthPicker.getValue(), dayPicker.getValue() + 1);
                    }
                });
        }
        if (hasDay)
            populateDays(dayPicker, year, month, day);

        // The cancel button notifies the callback and then dismisses; dismiss does not fire the
        // dialog's OnCancelListener, so onCancel runs once.
        ivCancel.setOnClickListener((View v) -> {
            if (callback != null)
                callback.onCancel();
            dialog.dismiss();
        });
        // Reads all three pickers even in modes where some are hidden, converting their indexes
        // back to a year and a one-based month and day.
        ivConfirm.setOnClickListener((View v) -> {
            if (callback != null)
                callback.onConfirm(new SimpleDate(yearPicker.getValue() + 1980,
                        monthPicker.getValue() + 1, dayPicker.getValue() + 1));
            dialog.dismiss();
        });
        // Covers cancelling by back press or by touching outside the sheet, neither of which goes
        // through the cancel button.
        dialog.setOnCancelListener((DialogInterface dialog1) -> {
            if (callback != null)
                callback.onCancel();
        });
        dialog.show();
    }

    /**
     * btn的点击 选中年月
     *
     * @param context  上下文
     * @param inputOut 当前选中的日期
     * @param callback 选择结果回调
     */
    public void showDatePickerFor(final Context context, SimpleDate inputOut, final DateSelectCallback callback) {
        // Converts the SimpleDate's one-based month to the zero-based index showDatePicker
        // expects; inputOut must not be null, since its getters are called directly.
        showDatePicker(context, inputOut.getYear(), inputOut.getMonth() - 1, inputOut.getYear(),
                ChooseMode.YEAR_MONTH, callback);
    }

    /**
     * onCancel is a no-op by default, so subclasses only have to implement onConfirm.
     */
    public static abstract class DateSelectCallback {
        public void onCancel() {

        }

        public abstract void onConfirm(SimpleDate simpleDate);
    }
}
