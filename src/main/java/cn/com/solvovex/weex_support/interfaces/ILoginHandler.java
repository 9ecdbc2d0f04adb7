/*
 * Host hooks for opening a login screen and storing a phone number from FunctionModule.
 */
package cn.com.solvovex.weex_support.interfaces;

public interface ILoginHandler {
    void loginActivity();

    void updatePhone(String mobilePhone);
}
