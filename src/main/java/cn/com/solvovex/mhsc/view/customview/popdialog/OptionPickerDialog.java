/*
 * Shows a single-choice AlertDialog of each item's getContent text with the first row preselected
 * and remembers the last row tapped. On 确定 it passes that row's index to the listener, while 取消
 * only closes. The instance holds nothing but the activity used as the dialog's context.
 */
package cn.com.solvovex.mhsc.view.customview.popdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean.NationEduBaseBean;

import java.util.List;

/**
 * 从字典项列表中选一项的弹框：显示各项名称，确定后回调所选位置
 */
public class OptionPickerDialog {

    public interface ItemSelectListener {
        void onConfirm(int position);
    }

    private final Activity activity;

    private OptionPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public static OptionPickerDialog getInstance(Activity activity) {
        return new OptionPickerDialog(activity);
    }

    /**
     * parent is the page the picker belongs to; an empty list shows nothing
     */
    public void show(List<? extends NationEduBaseBean> items, View parent, String title, final ItemSelectListener listener) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // names keeps the order of items, so the reported position indexes the caller's list
        // directly.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getContent();
        }
        // A one-element array lets the click listener change a value that the confirm listener
        // reads. It starts at 0 to match the preselected row, so confirming without tapping
        // reports 0.
        final int[] checked = {0};
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener must not be null; it is called only from this button.
                        listener.onConfirm(checked[0]);
                    }
                })
                .show();
    }
}
