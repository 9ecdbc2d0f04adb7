// Stand-in for QMUI Android 1.x (com.qmuiteam:qmui), served only as an AndroidX 2.x build that
// does not fit the support-library app.
// A dialog; its CheckableDialogBuilder lists items with the checked one marked and hands a tap to
// the listener.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class CheckableDialogBuilder {
        private final Context context;
        private int checkedIndex = -1;
        private CharSequence[] items = new CharSequence[0];
        private DialogInterface.OnClickListener listener;

        public CheckableDialogBuilder(Context context) {
            this.context = context;
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public QMUIDialog create(int style) {
            final QMUIDialog dialog = new QMUIDialog(context, style);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < items.length; i++) {
                final int which = i;
                TextView item = new TextView(context);
                item.setText(i == checkedIndex ? "✓ " + items[i] : items[i]);
                item.setTextColor(i == checkedIndex ? 0xFF1E88E5 : Color.BLACK);
                item.setPadding(48, 36, 48, 36);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only calls the listener, and the check mark stays on the item set
                        // by setCheckedIndex, whereas QMUI's CheckableDialogBuilder moves the
                        // check to the tapped item.
                        if (listener != null) listener.onClick(dialog, which);
                    }
                });
                list.addView(item);
            }
            dialog.setContentView(list);
            return dialog;
        }
    }
}
