// Stand-in for SafeKeyboard (com.henley.safekeyboard), which no registry serves; the app calls it
// by obfuscated names: a_2 is the touch listener of a field, which shows the safe keyboard for it.
package com.henley.safekeyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class a_2 implements View.OnTouchListener {
    private final SafeKeyboard keyboard;
    private final int type;

    public a_2(SafeKeyboard keyboard, int type) {
        this.keyboard = keyboard;
        this.type = type;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && v instanceof EditText) {
            v.requestFocus();
            keyboard.showFor((EditText) v);
        }
        return false;
    }
}
