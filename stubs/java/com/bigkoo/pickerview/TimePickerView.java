// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves: wheels
// for the shown fields of year, month, day, hour, minute and second, inside the range; confirm
// hands the picked time to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private Calendar start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * The flag is ignored in this stub, unlike Android-PickerView, where it chooses whether
         * unit labels show only on the centre row.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /**
         * The size is ignored here, while Android-PickerView sets the wheel text size from it.
         */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.start = startDate;
            this.end = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final NumberPicker[] wheelOf = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.start = builder.start;
        this.end = builder.end;
        int firstYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int lastYear = end != null ? end.get(Calendar.YEAR) : 2100;
        // Only the years follow the range here, and days always run from 1 to 31, unlike
        // Android-PickerView, which narrows months and days to the range and to the month.
        int[][] bounds = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            NumberPicker wheel = addWheel(false);
            String[] texts = new String[bounds[i][1] - bounds[i][0] + 1];
            for (int k = 0; k < texts.length; k++) texts[k] = (bounds[i][0] + k) + LABELS[i];
            setTexts(wheel, texts);
            wheelOf[i] = wheel;
        }
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar calendar) {
        date.setTime(calendar.getTime());
        for (int i = 0; i < 6; i++) {
            if (wheelOf[i] == null) continue;
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int first = Integer.parseInt(wheelOf[i].getDisplayedValues()[0].replaceAll("\\D", ""));
            wheelOf[i].setValue(Math.max(0, Math.min(value - first, wheelOf[i].getMaxValue())));
        }
    }

    @Override
    protected void returnData(View v) {
        Calendar picked = (Calendar) date.clone();
        int day = picked.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheelOf[i] == null) continue;
            int value = Integer.parseInt(wheelOf[i].getDisplayedValues()[wheelOf[i].getValue()].replaceAll("\\D", ""));
            if (i == 2) day = value;
            else picked.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (start != null && picked.before(start)) picked = (Calendar) start.clone();
        if (end != null && picked.after(end)) picked = (Calendar) end.clone();
        if (listener != null) listener.onTimeSelect(picked.getTime(), v);
    }
}
