/*
 * Turns the login info string into a JisLoginEvent and posts it on the default EventBus, so any
 * subscriber registered there receives the token and usertype.
 */
package cn.com.solvovex.mhsc.view.viewmodules.JisLogin;

import com.hanweb.android.weexlib.jislogin.JisLoginModule;

import org.greenrobot.eventbus.EventBus;

/**
 * 扩展 JisLoginModule：登录信息解析后通过事件总线分发
 */
public class MyJisLoginModule extends JisLoginModule {
    public static final String TAG = "MyJisLoginModule";

    @Override
    public void updateWithInfo(String s) {

    }

    @Override
    public void logout() {

    }

    @Override
    public void loginWithInfo(String s) {
        JisLoginEvent jisLoginEvent=JisLoginEvent.fromJson(s,JisLoginEvent.class);
        EventBus.getDefault().post(jisLoginEvent);
    }

}
