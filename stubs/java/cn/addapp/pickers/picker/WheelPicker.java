// Stand-in for android-pickers (cn.addapp.pickers), which no registry serves: the bottom dialog
// shared by the pickers, with a title bar (cancel, title, confirm) over NumberPicker wheels.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    protected final Activity activity;
    protected CharSequence titleText = "";
    protected int selectedTextColor = Color.BLACK;
    /**
     * Stored but never read in this stub, so unselected rows keep NumberPicker's own colouring,
     * unlike the library's wheel, which paints its unselected items in this color.
     */
    protected int unSelectedTextColor = Color.GRAY;
    protected int pressedTextColor = Color.BLACK;
    protected boolean canLoop = true;
    protected boolean canLinkage = true;
    protected boolean wheelModeEnable = true;
    /**
     * Stored but never read in this stub, so no divider lines are drawn around the selected row,
     * unlike the library's wheel, which shows them when this is true.
     */
    protected boolean lineVisible = true;
    protected boolean topLineVisible = true;
    private int animationStyle;
    private Dialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        this.unSelectedTextColor = color;
    }

    public void setPressedTextColor(int color) {
        this.pressedTextColor = color;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setCanLinkage(boolean canLinkage) {
        this.canLinkage = canLinkage;
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /** The wheels of this picker, each made with {@link #wheel}. */
    protected abstract View makeCenterView();

    /** Hands the values the wheels show to the listener. */
    protected abstract void onSubmit();

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        TextView confirm = button("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        top.addView(cancel);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(confirm);
        root.addView(top);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(0xFFDDDDDD);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(makeCenterView());
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animationStyle != 0) window.setWindowAnimations(animationStyle);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private TextView button(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(pressedTextColor);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** A wheel over the given texts, with a label after it when the label is not empty. */
    protected NumberPicker wheel(LinearLayout parent, String[] texts, int selected, String label) {
        NumberPicker picker = new NumberPicker(activity);
        setTexts(picker, texts);
        picker.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        picker.setWrapSelectorWheel(canLoop);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextColor exists only from API 29, so on older devices the wheel text
        // keeps the platform color in this stub, unlike the library's own wheel, which uses
        // selectedTextColor on every version.
        if (Build.VERSION.SDK_INT >= 29) picker.setTextColor(selectedTextColor);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.trim().isEmpty()) {
            TextView text = new TextView(activity);
            text.setText(label);
            text.setTextColor(selectedTextColor);
            parent.addView(text);
        }
        return picker;
    }

    protected static void setTexts(NumberPicker picker, String[] texts) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, texts.length - 1));
        picker.setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
    }

    /**
     * Limits the month wheel and the day wheel (if any) to what the range {year, month, day} start
     * to end allows in the given year and month, and shows the given date clamped into it.
     */
    protected static void limitMonthDay(NumberPicker monthWheel, NumberPicker dayWheel, int year, int month, int day,
                                        int[] start, int[] end) {
        int firstMonth = year == start[0] ? start[1] : 1;
        int lastMonth = year == end[0] ? end[1] : 12;
        month = Math.max(firstMonth, Math.min(month, lastMonth));
        setTexts(monthWheel, range(firstMonth, lastMonth));
        monthWheel.setValue(month - firstMonth);
        if (dayWheel == null) return;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        int firstDay = year == start[0] && month == start[1] ? start[2] : 1;
        int lastDay = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        if (year == end[0] && month == end[1]) lastDay = Math.min(lastDay, end[2]);
        day = Math.max(firstDay, Math.min(day, lastDay));
        setTexts(dayWheel, range(firstDay, lastDay));
        dayWheel.setValue(day - firstDay);
    }

    protected LinearLayout row() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    static String[] range(int from, int to) {
        String[] texts = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < texts.length; i++) texts[i] = pad(from + i);
        return texts;
    }
}
