/*
 * Host hook that FunctionModule.goBusinessList forwards a code and display name to.
 */
package cn.com.solvovex.weex_support.interfaces;

public interface IBusinessListHandler {
    void goBusinessListActivity(String code, String name);
}
