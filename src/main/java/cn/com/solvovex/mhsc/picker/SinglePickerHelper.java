/*
 * Shows a single-column, non-looping picker over a list of strings. Every public method first
 * turns its items into display labels and then hands them to the shared show method. Labels come
 * from getContent for code-table entries and options, from getValue for ValueItem objects, and
 * from String.valueOf for anything else. The listener is passed straight to the picker, so picked
 * positions follow the order of the source list.
 */
package cn.com.solvovex.mhsc.picker;

import android.app.Activity;
import android.content.Context;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.Option;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选择器：从一组文字中选一项，回调选中的序号和文字
 */
public class SinglePickerHelper {

    /**
     * 在选择器中以getValue()的文字显示的项
     */
    public interface ValueItem {
        String getValue();
    }

    public static void showStringPicker(Context context, List<String> items, OnItemPickListener<String> listener) {
        // Strings are shown as given, with no title.
        show(context, null, items, listener);
    }

    /**
     * 代码表：显示各项的名称
     */
    public static void showQueryCodePicker(Context context, List<QueryCode.DsBean> items, OnItemPickListener<String> listener) {
        List<String> names = new ArrayList<>();
        for (QueryCode.DsBean item : items) {
            names.add(item.getContent());
        }
        show(context, null, names, listener);
    }

    /**
     * ValueItem显示getValue()，其他对象显示toString()
     */
    public static void showValuePicker(Context context, List<?> items, OnItemPickListener<String> listener) {
        show(context, null, labels(items), listener);
    }

    public static void showTitledValuePicker(Context context, String title, List<?> items, OnItemPickListener<String> listener) {
        show(context, title, labels(items), listener);
    }

    /**
     * 代码选项：显示各项的内容
     */
    public static void showOptionPicker(Context context, List<Option> items, OnItemPickListener<String> listener) {
        List<String> contents = new ArrayList<>();
        for (Option item : items) {
            contents.add(item.getContent());
        }
        show(context, null, contents, listener);
    }

    private static List<String> labels(List<?> items) {
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            // String.valueOf turns a null entry into the text "null" instead of throwing.
            labels.add(item instanceof ValueItem ? ((ValueItem) item).getValue() : String.valueOf(item));
        }
        return labels;
    }

    private static void show(Context context, String title, List<String> labels, OnItemPickListener<String> listener) {
        // The picker is built on the Activity that DialogUtils resolves from the Context.
        Activity activity = DialogUtils.getBaseActivity(context);
        SinglePicker<String> picker = new SinglePicker<>(activity, labels);
        // Without a title, the picker keeps its default title text.
        if (title != null) {
            picker.setTitleText(title);
        }
        // Looping is off, so scrolling stops at the first and last items instead of wrapping.
        picker.setCanLoop(false);
        picker.setOnItemPickListener(listener);
        picker.show();
    }
}
