/*
 * Each of the three callbacks does nothing, so an anonymous subclass can override afterTextChanged
 * alone and skip the other two.
 */
package cn.com.solvovex.mhsc.widget.text.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需覆盖用到的回调的 TextWatcher
 */
public class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
