/*
 * Unbinder that only remembers its target fragment. unbind clears the target, and a second unbind
 * throws IllegalStateException, so callers drop their Unbinder after one use.
 */
package cn.com.solvovex.mhsc.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * AbsBankBaseFragment itself binds no views; its subclasses' bindings extend this one.
 */
public class AbsBankBaseFragment_ViewBinding implements Unbinder {
    private AbsBankBaseFragment target;

    @UiThread
    public AbsBankBaseFragment_ViewBinding(AbsBankBaseFragment target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
