/*
 * One-method contract whose implementer hides the soft keyboard.
 */
package cn.com.solvovex.weex_support.interfaces;

public interface IHideKeyBoard {
    void hideKeyBoard();
}
