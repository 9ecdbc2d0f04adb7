/*
 * Shows a dialog with a date picker and a 24-hour time picker, and writes the chosen date as
 * yyyy-MM-dd into a TextView. The constructor stores an initial text of the form year年month月day日
 * hour:minute. showDialog inflates the layout, and initPickers parses that text, or builds it from
 * the current time, and seeds both pickers before the dialog is created. Every date, calendar-view
 * or time change funnels into onDateChanged, which reads the pickers directly, updates
 * selectedDate and retitles the dialog. The positive button copies selectedDate into the TextView.
 */
package cn.com.solvovex.mhsc.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.com.solvovex.mhsc.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickerDialog implements DatePicker.OnDateChangedListener,TimePicker.OnTimeChangedListener{
    private DatePicker datePicker;
    private TimePicker timePicker;
    private AlertDialog.Builder dialogBuilder;
    private String initialDate; //yyyy年M月d日 HH:mm
    private Activity activity;
    private String selectedDate; //holds the selected date (yyyy-MM-dd)
    private AlertDialog dialog;

    /**
     * 外部调用方法
     * @param activity: the current activity from which this dialog is accessed;
     * @param initialDate: to pass in the initial date to be shown
     */
    public DateTimePickerDialog(Activity activity, String initialDate){
        this.activity = activity;
        this.initialDate = initialDate;
    }

    /**
     * 解析string
     * getCalendarByInintData
     * @param initDate
     * @return
     */
    private Calendar parseCalendar(String initDate) {
        Calendar calendar = Calendar.getInstance();
        // 步骤一：获得时间部分
        String timeStr = cutByMarker(initDate, "日", "index", "back");
        String dateStr = cutByMarker(initDate, "日", "index", "front");
        // 步骤二：获得日期年月日
        String year = cutByMarker(dateStr, "年", "index", "front");
        String monthDay = cutByMarker(dateStr, "年", "index", "back");
        String month = cutByMarker(monthDay, "月", "index", "front");
        String day = cutByMarker(monthDay, "月", "index", "back");

        // 步骤三：获得时间时分
        String hour = cutByMarker(timeStr, ":", "index", "front");
        String minute = cutByMarker(timeStr, ":", "index", "back");

        // 步骤四：
        int intYear = Integer.valueOf(year.trim());
        // Calendar months count from 0, so 3月 becomes 2.
        int intMonth = Integer.valueOf(month.trim()) - 1;
        int intDay = Integer.valueOf(day.trim());
        int intHour = Integer.valueOf(hour.trim());
        int intMinute = Integer.valueOf(minute.trim());
        calendar.set(intYear, intMonth, intDay, intHour, intMinute);

        return calendar;
    }


    /**
     * # 根据截取标记拆分字符串
     *
     * @param strToCut
     * @param marker
     * @param cutSite  index || rindex
     * @param choose   front || back
     * @return
     */
    public static String cutByMarker(String strToCut, String marker, String cutSite, String choose) {
        int index = 0;
        if (cutSite.equalsIgnoreCase("index")) {
            index = strToCut.indexOf(marker);
        } else {
            index = strToCut.lastIndexOf(marker);
        }
        if (choose.equalsIgnoreCase("front")) {
            if (index != -1) {
                return strToCut.substring(0, index);
            }
        } else {
            if (index != -1) {
                return strToCut.substring(index + 1, strToCut.length());
            }
        }
        return "";
    }


    /**
     * show app-styled dialog
     * @param inputTxt: the TextView that is passed-in from a clicking event;
     */
    public AlertDialog showDialog(final TextView inputTxt,final String defaultStr){

        // Cancel writes defaultStr back, with null becoming empty. The positive button writes
        // selectedDate, which holds only the date, so the picked time never reaches inputTxt.
        LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.common_datetime, null);

        datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
        timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
        // initPickers registers this object as the date listener, and onDateChanged dereferences
        // dialog. It must therefore not fire before the dialog is assigned below.
        initPickers(datePicker, timePicker);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);

        // On Lollipop and later, the AppCompat light alert theme is applied explicitly; older
        // versions use the builder's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogBuilder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        }else{
            dialogBuilder = new AlertDialog.Builder(activity);
        }

        // The title starts as initialDate but is replaced by the onDateChanged call below once the
        // dialog exists.
        dialog = dialogBuilder.setTitle(initialDate)
                .setView(dateTimeLayout)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        inputTxt.setText(selectedDate);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        inputTxt.setText(defaultStr==null?"":defaultStr);
                    }
                }).show();

        // The arguments are ignored because onDateChanged reads the pickers. This call fills
        // selectedDate and the title before any user change.
        onDateChanged(null, 0, 0, 0);
        return dialog;
    }

    /**
     * With no initial text, uses the current time and writes it back into initialDate in the same
     * 年月日 form; minutes are not zero-padded, so five past gives :5. Passing this to
     * datePicker.init makes onDateChanged the date listener.
     */
    public void initPickers(DatePicker datePicker, TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        // 说明没有从外部获取到初始的时间
        if (this.initialDate == null || "".equals(this.initialDate)) {
            initialDate = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月"
                    + calendar.get(Calendar.DAY_OF_MONTH) + "日" + " "
                    + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        } else {// 如果给定了初始时间，则需要解析这个时间
            calendar = parseCalendar(initialDate);
        }

        // 根据拿到的Calendar初始化
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        // A day picked in the embedded calendar view is copied into the date picker and then
        // recomputed, so both views and selectedDate stay in step.
        datePicker.getCalendarView().setOnDateChangeListener(new CalendarView.OnDateChangeListener() {

            @Override
            public void onSelectedDayChange(CalendarView arg0, int year, int month,
                                            int day) {
                DateTimePickerDialog.this.datePicker.updateDate(year, month, day);
                onDateChanged(null, year, month, day);

            }
        });

    }

    /**
     * Builds the result from the pickers' current values rather than from the parameters, which is
     * why callers pass placeholders. Seconds keep the current time's value, but the yyyy-MM-dd
     * format drops them.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        DebugLog.logDebug("Debug_DateTime","onDateChanged:"+selectedDate);
        Calendar calendar = Calendar.getInstance();
        // 用来初始化AlertDialog的标题
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(),
                timePicker.getCurrentMinute());

        //只显示年月日
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        dialog.setTitle(selectedDate);
    }

    /**
     * Time changes only refresh selectedDate and the title, and the output format ignores the
     * time.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        onDateChanged(null, 0, 0, 0);
    }
}
