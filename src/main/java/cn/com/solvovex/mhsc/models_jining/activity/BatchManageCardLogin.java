/*
 * Community admin login screen. It reads phone and password from the form, sends them with the
 * stored long token through CommonApi.login, and, when the reply's errorcode is "0", opens
 * BatchManageCardActivity with the returned sqid. The token is loaded once in onCreate, while
 * phone and password are read again on each click. Request failures reach onError and are shown as
 * a toast.
 */
package cn.com.solvovex.mhsc.models_jining.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonUtils;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_jining.bean.AdminBean;
import cn.com.solvovex.mhsc.utils.ToastUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class BatchManageCardLogin extends BaseActivity implements View.OnClickListener {

    //title
    @BindView(R.id.label_toolbar_center)
    TextView titleView;

    @BindView(R.id.login_phone)
    AutoCompleteTextView phoneView;
    @BindView(R.id.login_password)
    EditText passwordView;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private String token;
    private String phone;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_manage_card_login);
        ButterKnife.bind(this);

        titleView.setText("社区管理员登录");

        // The token is read once at creation, so a token that changes while this screen is open is
        // not picked up.
        token = new UserLoginStore(this).getLongToken();

        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                phone = phoneView.getText().toString();
                password = passwordView.getText().toString();
                hideKeyboard();

                // The reply arrives in onSuccess as raw JSON and is parsed into AdminBean there.
                CommonApi.login(this, token, phone, password, true, new SimpleDealListener() {
                    @Override
                    public void onSuccess(String s) {
                        AdminBean adminBean = JsonUtils.fromJson(s, AdminBean.class);
                        // A null errorcode or any value other than "0" falls through with no
                        // message and no navigation, so the user stays on this screen.
                        if (adminBean.getErrorcode() != null
                                && adminBean.getErrorcode().equals("0")) {
                            String sqid = adminBean.getSqid();
                            Intent intent = new Intent(BatchManageCardLogin.this, BatchManageCardActivity.class);
                            // The sqid is passed under the key "sqid", and the receiving screen
                            // must read it with the same key.
                            intent.putExtra("sqid", sqid);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String errorCodeMsg) {
                        ToastUtils.show(errorCodeMsg);
                    }
                });

                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is checked first because the keyboard is hidden through the focused view's window
        // token. With no focused view there is nothing to hide it from.
        if (imm.isActive()
                && getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
