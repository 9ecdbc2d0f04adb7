// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves: hears a
// picker close.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
