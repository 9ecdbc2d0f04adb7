/*
 * Hosts the login, registration and password-retrieval screens as fragments shown in one
 * container, acting as the listener each fragment calls when its step finishes. Each callback
 * builds a FragmentTransaction on fragmentManager, which initView assigns during onCreate, so the
 * callbacks rely on onCreate having run. Steps committed with addToBackStack can be undone with
 * back; the others, such as showLogin, showPhoneLogin and showFaceLogin, swap the container's
 * content with no way back. Finished logins leave for MainActivity, and onExperienceSelected first
 * copies registration values from BaseApplication into UserLoginStore.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.login.FaceLoginFragment;
import cn.com.solvovex.mhsc.view.fragment.login.LoginFragment;
import cn.com.solvovex.mhsc.view.fragment.login.LoginFragmentDifferent;
import cn.com.solvovex.mhsc.view.fragment.login.LoginFragmentInputPassword;
import cn.com.solvovex.mhsc.view.fragment.login.LoginFragmentName;
import cn.com.solvovex.mhsc.view.fragment.login.LoginFragmentNote;
import cn.com.solvovex.mhsc.view.fragment.login.LoginFragmentSetPassword;
import cn.com.solvovex.mhsc.view.fragment.login.PhoneLoginFragment;
import cn.com.solvovex.mhsc.view.fragment.login.RegisterFragmentFour;
import cn.com.solvovex.mhsc.view.fragment.login.RegisterFragmentOne;
import cn.com.solvovex.mhsc.view.fragment.login.RegisterFragmentThree;
import cn.com.solvovex.mhsc.view.fragment.login.RegisterFragmentTwo;
import cn.com.solvovex.mhsc.view.fragment.login.RetrieveFragmentOne;
import cn.com.solvovex.mhsc.view.fragment.login.RetrieveFragmentThree;
import cn.com.solvovex.mhsc.view.fragment.login.RetrieveFragmentTwo;
import cn.com.solvovex.mhsc.view.fragment.login.ThirdLoginIDCardFragment;
import cn.com.solvovex.mhsc.view.fragment.login.ThirdLoginYzmFragment;
import cn.com.solvovex.mhsc.view.fragment.login.ThirdPhoneFragment;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity implements LoginFragmentName.NameListener, LoginFragmentNote.RegisterListener,
        LoginFragmentSetPassword.PasswordSetListener, ThirdLoginIDCardFragment.IdCardVerifiedListener,
        RegisterFragmentFour.ExperienceListener, RegisterFragmentOne.OnRegisterStepListener,
        RegisterFragmentTwo.RegisterListener, RegisterFragmentThree.OnRegisterSuccessListener,
        RetrieveFragmentOne.AccountVerifyListener, RetrieveFragmentTwo.RetrieveCompleteListener,
        ThirdPhoneFragment.ThirdPhoneListener, LoginFragmentDifferent.OnPhoneLoginListener, LoginFragment.LoginListener,
        LoginFragmentInputPassword.NoteLoginListener, LoginFragmentDifferent.OnBindDeclinedListener,
        LoginFragment.LoginSecondListener, PhoneLoginFragment.PhoneLoginListener, LoginFragment.LoginFirstListener {

    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Assigned in initView and used by every navigation callback; it is null until onCreate
     * reaches initView.
     */
    FragmentManager fragmentManager;
    /**
     * Holds the fragment most recently created by showIdCardLogin.
     */
    private ThirdLoginIDCardFragment idCardFragment;
    private LoginFragment loginFragment;
    /**
     * Copied from the autoRegister intent extra in onCreate, default false, and passed to the
     * LoginFragment built by initView or showLogin. The fragments created by onBackToLogin and
     * returnToLogin do not receive it.
     */
    private boolean autoRegister = false;

    /**
     * Finishing after startActivity removes the login screen, so back from MainActivity does not
     * return here; goToMain does the same.
     */
    @Override
    public void exitToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onRetrievePassword() {
        // add keeps the current fragment under the new one, and addToBackStack lets back remove
        // RetrieveFragmentOne and reveal the earlier screen again.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fg_longin_activity, new RetrieveFragmentOne(), "RetrieveFragmentOne");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onRegisterStep() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fg_longin_activity, new RegisterFragmentTwo(), "RegisterFragmentTwo");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onNoteLoginClicked() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fg_longin_activity, new LoginFragmentNote(), "LoginFragmentNote");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackToLogin() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fg_longin_activity, new LoginFragment(), "LoginFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onAccountVerified() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fg_longin_activity, new RetrieveFragmentTwo(), "RetrieveFragmentTwo");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void showIdCardLogin() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The new fragment is stored in idCardFragment inside the add call, so the field points at
        // the instance actually shown.
        transaction.add(R.id.fg_longin_activity, idCardFragment = new ThirdLoginIDCardFragment(), "ThirdLoginIDCardFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void showThirdPhone() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tagged RegisterFragmentOne, so a findFragmentByTag lookup for that name returns this
        // ThirdPhoneFragment.
        transaction.add(R.id.fg_longin_activity, ThirdPhoneFragment.newInstance(), "RegisterFragmentOne");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void showFaceLogin() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace without addToBackStack removes the fragments in the container, and back cannot
        // restore them.
        transaction.replace(R.id.fg_longin_activity, new FaceLoginFragment(), "FaceLoginFragment");
        transaction.commit();
    }

    @Override
    public void onRetrieveComplete() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fg_longin_activity, new RetrieveFragmentThree(), "RetrieveFragmentThree");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showLogin() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fresh LoginFragment receives autoRegister before it is committed, and loginFragment is
        // updated to point at it.
        loginFragment = new LoginFragment();
        loginFragment.setAutoRegister(autoRegister);
        transaction.replace(R.id.fg_longin_activity, loginFragment, "LoginFragment");
        transaction.commit();
    }

    @Override
    public void returnToLogin() {
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the back-stack entry with id 0 is popped together
        // with every entry above it. The replace that follows is not on the back stack and shows a
        // new LoginFragment.
        fragmentManager.popBackStack(0, 1);
        fragmentManager.beginTransaction().replace(R.id.fg_longin_activity, new LoginFragment(), "LoginFragment").commit();
    }

    @Override
    public void showPhoneLogin() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fg_longin_activity, new PhoneLoginFragment(), "PhoneLoginFragment");
        transaction.commit();
    }

    @Override
    public void onNameSaved() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fg_longin_activity, new LoginFragmentSetPassword(), "LoginFragmentSetPassword");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onRegisterSuccess() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Not put on the back stack, so pressing back pops earlier entries but does not remove
        // RegisterFragmentFour.
        transaction.add(R.id.fg_longin_activity, new RegisterFragmentFour(), "RegisterFragmentFour");
        transaction.commit();
    }

    @Override
    public void onRegisterSuccess2() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tagged RetrieveFragmentThree, the same tag onRetrieveComplete uses, so a lookup by that
        // tag may return either screen.
        transaction.add(R.id.fg_longin_activity, new RegisterFragmentThree(), "RetrieveFragmentThree");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onRegisterSuccess3() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fg_longin_activity, new LoginFragmentSetPassword(), "LoginFragmentSetPassword");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onPasswordSet() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fg_longin_activity, new ThirdLoginYzmFragment(), "ThirdLoginYzmFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onExperienceSelected() {
        DebugLog.logInfo(TAG, "register success, save user info");
        // The values come from static fields on BaseApplication, so the earlier register steps
        // must have set them. The login flag is written only after all four values are stored.
        UserLoginStore userLoginStore = new UserLoginStore(LoginActivity.this);
        userLoginStore.setUsername(BaseApplication.registerUsername);
        userLoginStore.setName(BaseApplication.registerName);
        userLoginStore.setIdcard(BaseApplication.registerIdcard);
        userLoginStore.setCellphone(BaseApplication.registerCellphone);

        userLoginStore.setIsLogin(true);
        // finish removes this activity so back from MainActivity does not reopen the registration
        // screens.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // With fragments on the back stack, back pops one step. Otherwise it opens MainActivity,
        // and because neither super nor finish is called, LoginActivity stays in the task beneath
        // it.
        if (fragmentManager.getBackStackEntryCount() != 0) {
            fragmentManager.popBackStack();
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content is shown, keeping this window out of screenshots
        // and non-secure displays; onDestroy clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Read before initView, which passes it to the first LoginFragment.
        autoRegister = getIntent().getBooleanExtra("autoRegister", false);

        // Called on every creation with an empty alias. The callback only logs, and only when code
        // is 0, so any other result passes without notice.
        JPushInterface.setAlias(this, "", new TagAliasCallback() {
            @Override
            public void gotResult(int code, String s, Set<String> set) {
                if (code == 0) {
                    Logger2.verbose(TAG, "清除推送账号成功");
                }
            }
        });

        initView();
        // A stored login starts MainActivity, but this activity is not finished, and initView has
        // already added its LoginFragment.
        UserLoginStore store = new UserLoginStore(this);
        if (store.isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.logInfo(TAG, "--->onDestroy");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.logInfo(TAG, "--->onPause");
    }

    private void initView() {

        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the previous fragment into the container,
        // so returning here avoids stacking a second LoginFragment on top. fragmentManager is
        // assigned before this check so the callbacks still have it.
        if (fragmentManager.findFragmentById(R.id.fg_longin_activity) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        loginFragment = new LoginFragment();
        loginFragment.setAutoRegister(autoRegister);
        transaction.add(R.id.fg_longin_activity, loginFragment, "LoginFragment");
        transaction.commit();
    }

    @Override
    public void onPhoneLogin() {
        showThirdPhone();
    }

    @Override
    public void onBindDeclined() {
        // Delegates to returnToLogin, which clears the back stack before showing a new
        // LoginFragment.
        returnToLogin();
    }

    @Override
    public void onIdCardVerified() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // accountExist is compared as a string: "0" leads to LoginFragmentSetPassword, and any
        // other value, null included, leads to LoginFragmentDifferent. Either replace is on the
        // back stack, so back restores what the container held before.
        if ("0".equals(BaseApplication.accountExist)) {
            transaction.replace(R.id.fg_longin_activity, new LoginFragmentSetPassword(), "LoginFragmentSetPassword");
        } else {
            transaction.replace(R.id.fg_longin_activity, new LoginFragmentDifferent(), "LoginFragmentDifferent");
        }
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
