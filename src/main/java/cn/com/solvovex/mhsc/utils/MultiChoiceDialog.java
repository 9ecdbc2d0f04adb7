/*
 * Shows a multi-choice alert dialog built from the string form of each list item and tracks the
 * checked state locally. On confirm, it reports the chosen positions and their texts to the
 * callback. Cancel closes the dialog without calling the callback.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * 多选对话框：列出各项的文字，确定后回调所选项的位置及其文字（以逗号连接）。
 */
public class MultiChoiceDialog {

    public interface SelectionCallback {
        void onSelected(int[] indices, String result);
    }

    public static void showSelectableDialog(Context context, List<?> items, final SelectionCallback callback) {
        final String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            // String.valueOf accepts any object, so a null element shows as "null".
            texts[i] = String.valueOf(items.get(i));
        }
        // All items start unchecked. This array is the only record of the selection and is updated
        // by the listener below.
        final boolean[] checked = new boolean[texts.length];
        new AlertDialog.Builder(context)
                .setMultiChoiceItems(texts, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A first pass counts the selections so the index array can be allocated
                        // at its exact size.
                        int count = 0;
                        for (boolean c : checked) {
                            count += c ? 1 : 0;
                        }
                        int[] indices = new int[count];
                        StringBuilder result = new StringBuilder();
                        for (int i = 0, n = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                indices[n++] = i;
                                // The comma goes before every text except the first. Checking
                                // items 0 and 2 of A, B, C gives [0, 2] and "A,C"; checking
                                // nothing gives an empty array and an empty string.
                                result.append(result.length() > 0 ? "," : "").append(texts[i]);
                            }
                        }
                        callback.onSelected(indices, result.toString());
                    }
                }).show();
    }
}
