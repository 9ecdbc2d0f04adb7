/*
 * Opens the login screen for Weex pages and stores phone number updates. loginActivity chooses the
 * screen by build flavor. Three flavors load their login activity by class name through
 * reflection, and every other flavor uses LoginActivity. If the class cannot be loaded, the method
 * returns and no screen opens.
 */
package cn.com.solvovex.mhsc.weex.material;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.weex_support.interfaces.ILoginHandler;

public class LoginHandler implements ILoginHandler {
    private Context context;
    public LoginHandler(Context context) {
        this.context = context;
    }
    @Override
    public void loginActivity() {
        Intent intent;
        // Flavors are checked in order and the first match wins.
        if(Flavor.riZhao.match()){
            try {
                // reflect rizhao application module
                Class loginActivityClass = Class.forName("cn.com.solvovex.mhsc_rizhao.main.login.activity.LoginActivity");
                intent = new Intent(context, loginActivityClass);
            } catch (Exception e) {
                // Load failure ends the call silently, so the Weex page gets no sign that login
                // did not open.
                return;
            }
        }else if(Flavor.riZhaoManager.match()){
            try {
                // reflect rizhao manager application module
                Class loginActivityClass = Class.forName("cn.com.solvovex.mhsc_rizhao_manager.main.login.activity.LoginActivity");
                intent = new Intent(context, loginActivityClass);
            } catch (Exception e) {
                return;
            }
        }
        else if(Flavor.yingKouPhotoCollect.match()){
            try {
                // reflect yingkou photo collect application module
                Class loginActivityClass = Class.forName("cn.com.solvovex.mhsc_yingkou_photo_collect.main.login.activity.LoginActivity");
                intent = new Intent(context, loginActivityClass);
            } catch (Exception e) {
                return;
            }
        }
        else{
            intent = new Intent(context, LoginActivity.class);
        }
        // NEW_TASK lets the launch work from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //将手机号更新至全局userStore
    @Override
    public void updatePhone(String phone) {
        // Writes through a fresh UserLoginStore built on the stored context.
        new UserLoginStore(context).setCellphone(phone);
    }
}
