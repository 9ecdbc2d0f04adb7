/*
 * Supplies the label that StringPicker shows for each item.
 */
package cn.com.solvovex.weex_support.utils.picker.stringpicker;

/**
 * @Description: 仅在返回时有效，如果有Entity需要返回到js,实现改接口并返回拼接后的字符串给picker
 */
public interface SimpleString {

    String getDisplayString();

}
