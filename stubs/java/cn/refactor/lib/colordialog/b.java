// Stand-in for ColorDialog (cn.refactor.lib.colordialog), which no registry serves; the app calls
// its prompt dialog by obfuscated names: v(type) picks the colour (0 info, 1 help, 2 wrong,
// 3 success, 4 warning), r(boolean) whether the title bar is animated, u(text) the message,
// x(text, c) the button and its click listener.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b extends Dialog {
    public interface c {
        void onClick(b dialog);
    }

    private static final int[] COLORS = {0xFF5B9BD5, 0xFF9E7FCC, 0xFFE55D5D, 0xFF6CBF69, 0xFFF0AD4E};
    private int type;
    private CharSequence content = "";
    private CharSequence buttonText = "OK";
    private c listener;
    private boolean animate;

    public b(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public b v(int type) {
        this.type = type;
        return this;
    }

    /**
     * The flag is stored but never read, so show() plays no animation here, unlike ColorDialog,
     * whose prompt dialog animates as it is shown when this is turned on.
     */
    public b r(boolean animate) {
        this.animate = animate;
        return this;
    }

    public b u(CharSequence content) {
        this.content = content;
        return this;
    }

    public b x(CharSequence text, c listener) {
        this.buttonText = text;
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        int color = COLORS[Math.max(0, Math.min(type, COLORS.length - 1))];
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        View bar = new View(getContext());
        bar.setBackgroundColor(color);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        TextView message = new TextView(getContext());
        message.setText(content);
        message.setGravity(Gravity.CENTER);
        message.setPadding(32, 32, 32, 32);
        root.addView(message);
        TextView button = new TextView(getContext());
        button.setText(buttonText);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(b.this);
                else dismiss();
            }
        });
        root.addView(button);
        setContentView(root);
        super.show();
    }
}
