// Stand-in for RandomKeypad (cn.ommiao.randomkeypad), which no registry serves: a bottom dialog
// with the ten digits in random order for a six-digit password; the sixth digit completes it.
package cn.ommiao.randomkeypad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Keypad {
    public interface OnKeypadClickListener {
        void onCompletedClick(String password);

        void onCancelClick();
    }

    private static final int LENGTH = 6;
    private final Context context;

    private Keypad(Context context) {
        this.context = context;
    }

    public static Keypad with(Context context) {
        return new Keypad(context);
    }

    public void open(final OnKeypadClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final StringBuilder password = new StringBuilder();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final TextView dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        dots.setTextSize(24);
        dots.setText("○○○○○○");
        root.addView(dots);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        List<String> digits = new ArrayList<>();
        for (int i = 0; i < 10; i++) digits.add(String.valueOf(i));
        Collections.shuffle(digits);
        List<String> keys = new ArrayList<>(digits.subList(0, 9));
        keys.add("取消");
        keys.add(digits.get(9));
        keys.add("删除");
        for (final String key : keys) {
            TextView button = new TextView(context);
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(20);
            button.setPadding(0, 24, 0, 24);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("取消".equals(key)) {
                        dialog.dismiss();
                        listener.onCancelClick();
                        return;
                    }
                    if ("删除".equals(key)) {
                        if (password.length() > 0) password.deleteCharAt(password.length() - 1);
                    } else if (password.length() < LENGTH) {
                        password.append(key);
                    }
                    StringBuilder shown = new StringBuilder();
                    for (int i = 0; i < LENGTH; i++) shown.append(i < password.length() ? '●' : '○');
                    dots.setText(shown);
                    if (password.length() == LENGTH) {
                        dialog.dismiss();
                        listener.onCompletedClick(password.toString());
                    }
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            grid.addView(button, lp);
        }
        root.addView(grid);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
