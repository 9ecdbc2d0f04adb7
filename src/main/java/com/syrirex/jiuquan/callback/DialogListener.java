package com.syrirex.jiuquan.callback;

/**
 * The two buttons of a notice dialog.
 */
public interface DialogListener {
    void onSubmit();

    void onCancel();
}
