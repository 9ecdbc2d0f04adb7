/*
 * Receives the item itself, not its label, when a StringPicker choice is made.
 */
package cn.com.solvovex.weex_support.utils.picker.stringpicker;

public interface OnStringSelectedListener<T extends SimpleString> {

    void onStringSelected(T value);

}
