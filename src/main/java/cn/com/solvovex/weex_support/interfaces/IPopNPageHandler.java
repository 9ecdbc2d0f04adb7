/*
 * Back-stack hooks NavigatorModule.pop uses for toRoot (toMain) and positive toFront counts
 * (popN).
 */
package cn.com.solvovex.weex_support.interfaces;

public interface IPopNPageHandler {
    void toMain();

    void popN(int n);
}
