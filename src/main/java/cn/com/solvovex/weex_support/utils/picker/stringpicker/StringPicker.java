/*
 * Shows a typed list in a single-column wheel picker and returns the chosen item, not just its
 * label. dataSource turns each item into its display string and keeps the list. show can then map
 * the wheel index straight back to the item. The constructor styles the picker, and the setters
 * return this for chaining. dataSource must be given a non-empty list before show, or show throws
 * IllegalArgumentException.
 */
package cn.com.solvovex.weex_support.utils.picker.stringpicker;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;
import cn.com.solvovex.weex_support.R;

import java.util.List;

/**
 * @Description: 单纯返回字符的选择器
 */
public class StringPicker<T extends SimpleString> {

    private SinglePicker<String> picker;
    private Context context;
    private List<T> data;
    private String title;

    public StringPicker(Context context) {
        this.context = context;
        // The cast needs an Activity Context and throws ClassCastException otherwise; the wheel
        // starts with no items until dataSource fills it.
        this.picker = new SinglePicker<>((Activity) context, new String[]{});
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setSelectedTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        picker.setUnSelectedTextColor(ContextCompat.getColor(context, R.color.gray_black));
        picker.setPressedTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        picker.setTopLineVisible(false);
        picker.setLineVisible(false);
        picker.setWheelModeEnable(true);
        picker.setCanLoop(false);
        picker.setCanLinkage(true);
        // title is always null inside the constructor, so the default title text is used until
        // setTitle replaces it.
        picker.setTitleText(title == null ? "请选择" : title);
    }

    public StringPicker<T> dataSource(@NonNull List<T> dataSource) {
        this.data = dataSource;
        // The labels keep the list order, so wheel position i matches data.get(i); for example, a
        // list of three items gives three labels at indexes 0 to 2.
        String[] temp = new String[dataSource.size()];
        for (int i = 0; i < dataSource.size(); i++) {
            temp[i] = (dataSource.get(i)).getDisplayString();
        }
        picker.setItems(temp);
        return this;
    }

    public StringPicker<T> setSelectedIndex(int selectedIndex) {
        // The index refers to the labels set by dataSource, so the list should be set first.
        picker.setSelectedIndex(selectedIndex);
        return this;
    }

    public StringPicker<T> setTitle(String title) {
        if (picker == null) {
            this.title = title;
        } else {
            this.title = title;
            // Updates the title of the live picker too, so setTitle works before or after the
            // constructor's default.
            picker.setTitleText(title);
        }
        return this;
    }

    public void show(OnStringSelectedListener<T> listener) {
        // An empty list is rejected as well as a null one, although the message mentions only
        // null.
        if (data == null || data.size() == 0) {
            throw new IllegalArgumentException("DataSource must be NonNull");
        }

        // Each call to show replaces the earlier listener; a null listener means the pick is
        // ignored.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                if (listener != null) {
                    // Uses the list kept by dataSource, so replacing that list after dataSource
                    // without calling it again would break the index mapping.
                    listener.onStringSelected(data.get(index));
                }
            }
        });

        picker.show();
    }

}
