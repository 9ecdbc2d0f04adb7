/*
 * Runs the sign-in step that comes before profile entry. It pre-fills the account box with the id
 * saved in UserLoginStore. It then checks that both boxes are non-empty after trimming and calls
 * FspApi.logonFsp. On success it saves the account back to UserLoginStore and opens
 * InfoInputInformationActivity, which reads that id to load the profile. The register link opens
 * InfoInputRegisterActivity with request code 1. An OK result carrying an AccountBean under data
 * fills both boxes.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.fsp.FspApi;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean.AccountBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class InfoInputLoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String debugTag = "Debug_" + InfoInputLoginActivity.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_register)
    TextView tv_register;

    private void initView() {
        UserLoginStore loginStore = new UserLoginStore(this);
        String userId = loginStore.getYhid();
        // Shows the stored account id, which login() writes after each successful sign-in.
        et_account.setText(userId);
        titleTv.setText("高层次人才信息录入");
        btn_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
    }

    /**
     * 点击登录
     */
    private void login() {
        String account = et_account.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        // Both values were trimmed first, so input of only spaces counts as empty and no request
        // is sent.
        if (!account.isEmpty() && !password.isEmpty()) {
            FspApi api = FspApi.create(this);
            api.logonFsp(account, password, new ResponseHandler.ResponseCallback() {
                @Override
                public void onSuccess(Response response, String json) {
                    UserLoginStore loginStore = new UserLoginStore(InfoInputLoginActivity.this);
                    // Saved before the profile screen opens, because that screen looks up the user
                    // id from this store when it starts.
                    loginStore.setYhid(account);
                    startActivity(new Intent(InfoInputLoginActivity.this, InfoInputInformationActivity.class));
                }

                @Override
                public void onError(Response response) {
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            ToastUtils2.showShortToastInContext(this, "账号或密码不能为空");
        }
    }

    /**
     * 打开注册页面
     */
    private void openRegister() {
        // Request code 1 routes the result to case 1 in onActivityResult.
        startActivityForResult(new Intent(this, InfoInputRegisterActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // The register screen returns its account under the key data. A null bean
                    // leaves both boxes as they were.
                    AccountBean account = data.getParcelableExtra("data");
                    if (account != null) {
                        et_account.setText(account.getUserName());
                        et_password.setText(account.getPassword());
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login: {
                login();
                break;
            }
            case R.id.tv_register: {
                openRegister();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_input_login);
        ButterKnife.bind(this);
        initView();
    }
}
