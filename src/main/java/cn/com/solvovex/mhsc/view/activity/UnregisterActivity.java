/*
 * Shows the logged-in user's name and masked ID number and, when the unregister button is pressed,
 * asks the server to cancel the account for that ID. On success it clears the local login, sets
 * the customer state to guest and, once the user confirms the alert, opens MainActivity, whose
 * resume check then sees the logout. On error it shows the server's message.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.DataMasker;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;

/**
 * 注销网上登录账号：确认后注销当前登录的账号并退出登录
 */
public class UnregisterActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UnregisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister);
        // A new login store is built from this context; its ID number is masked with
        // DataMasker.maskRange over range 3 to 11 before display.
        UserLoginStore store = new UserLoginStore(this);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("注销账号");
        ((TextView) findViewById(R.id.tv_name)).setText(store.getName());
        ((TextView) findViewById(R.id.tv_idcard)).setText(DataMasker.maskRange(store.getIdcard(), 3, 11));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_unregister).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back is the only other click target, so every other click goes on to cancel the account.
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        CommonApi.cancelAccount(this, true, new UserLoginStore(this).getIdcard(), new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                dialogAlert(errMsg);
            }

            @Override
            public void onSuccess(String returnStr) {
                //清除登录信息
                UserLoginStore store = new UserLoginStore(UnregisterActivity.this);
                // Clear the login flag and stored data, then set the state to guest so
                // MainActivity hides the customer panel.
                store.setIsLogin(false);
                store.clear2();
                UserStatusPrefs.getInstance(UnregisterActivity.this).setCustomerState("guest");
                dialogAlert("您的账户已注销", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // MainActivity starts only after the alert is confirmed; its onResume then
                        // detects the login change and refreshes the tabs.
                        startActivity(new Intent(UnregisterActivity.this, MainActivity.class));
                        finish();
                    }
                });
            }
        });
    }
}
