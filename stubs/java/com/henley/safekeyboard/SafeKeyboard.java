// Stand-in for SafeKeyboard (com.henley.safekeyboard), which no registry serves; the app calls it
// by obfuscated names, which this stand-in takes: y(Activity) gives the builder d, whose k(EditText)
// adds a field, n(KeyboardView) sets the view, j() builds; H() shows and p() hides the keyboard. It
// types into the focused field from its own key layout (stubs/res/xml/safe_keyboard.xml) in place
// of the system keyboard.
package com.henley.safekeyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class SafeKeyboard implements KeyboardView.OnKeyboardActionListener {
    private final Activity activity;
    private final List<EditText> fields;
    private final KeyboardView keyboardView;
    private EditText current;

    private SafeKeyboard(d builder) {
        this.activity = builder.activity;
        this.fields = builder.fields;
        this.keyboardView = builder.keyboardView;
        int layout = activity.getResources().getIdentifier("safe_keyboard", "xml", activity.getPackageName());
        if (keyboardView != null) {
            if (layout != 0) keyboardView.setKeyboard(new Keyboard(activity, layout));
            keyboardView.setPreviewEnabled(builder.preview);
            keyboardView.setOnKeyboardActionListener(this);
            keyboardView.setVisibility(View.GONE);
        }
        for (EditText field : fields) field.setShowSoftInputOnFocus(false);
    }

    public static d y(Activity activity) {
        return new d(activity);
    }

    /** Shows the keyboard for the focused field (or the first one). */
    public void H() {
        View focus = activity.getCurrentFocus();
        current = focus instanceof EditText && fields.contains(focus) ? (EditText) focus
                : current != null ? current : fields.isEmpty() ? null : fields.get(0);
        if (current != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
        }
        if (keyboardView != null) keyboardView.setVisibility(View.VISIBLE);
    }

    /** Hides the keyboard. */
    public void p() {
        if (keyboardView != null) keyboardView.setVisibility(View.GONE);
    }

    void showFor(EditText field) {
        current = field;
        H();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (current == null) return;
        Editable text = current.getText();
        int start = current.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) text.delete(start - 1, start);
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            p();
        } else if (primaryCode > 0) {
            text.insert(Math.max(0, start), String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        if (current != null) current.getText().insert(Math.max(0, current.getSelectionStart()), text);
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
        p();
    }

    @Override
    public void swipeUp() {
    }

    /** The builder (obfuscated name d). */
    public static class d {
        final Activity activity;
        final List<EditText> fields = new ArrayList<>();
        KeyboardView keyboardView;
        boolean preview;
        // Options whose meaning the obfuscated names do not tell; they are kept as given.
        boolean optionO;
        int optionL, optionM;

        d(Activity activity) {
            this.activity = activity;
        }

        /** Adds a field that types through this keyboard. */
        public d k(EditText field) {
            fields.add(field);
            return this;
        }

        public d n(KeyboardView view) {
            keyboardView = view;
            return this;
        }

        public d o(boolean value) {
            optionO = value;
            return this;
        }

        /** Whether a pressed key shows its preview. */
        public d p(boolean value) {
            preview = value;
            return this;
        }

        public d l(int value) {
            optionL = value;
            return this;
        }

        public d m(int value) {
            optionM = value;
            return this;
        }

        public SafeKeyboard j() {
            return new SafeKeyboard(this);
        }
    }
}
