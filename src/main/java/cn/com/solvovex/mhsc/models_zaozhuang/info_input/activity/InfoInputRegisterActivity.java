/*
 * Collects a new account's details on a registration screen and, once local checks pass, sends
 * them to the server through FspApi.registerAccount. onCreate inflates the layout, binds the
 * annotated fields with ButterKnife, then wires the register button to this activity, which routes
 * its clicks to submitRegistration. On a successful reply, the account is stored as the login id.
 * The account and password then go back to the calling activity as its result, and the screen
 * closes.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.fsp.FspApi;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean.AccountBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class InfoInputRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and must not be read before that
     * call.
     */
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_id_card)
    EditText et_id_card;

    @BindView(R.id.et_account)
    EditText et_account;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.et_confirm)
    EditText et_confirm;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_mail)
    EditText et_mail;

    @BindView(R.id.btn_register)
    Button btn_register;

    /**
     * Needs the bound views, so it must run after ButterKnife.bind; the title is set as fixed
     * text, not from a resource.
     */
    private void initView() {
        titleTv.setText("高层次人才信息录入");

        btn_register.setOnClickListener(this);
    }

    /**
     * Reads all seven inputs with surrounding whitespace trimmed, then checks them in a fixed
     * order. It stops at the first failure and shows a short toast, so the user sees one message
     * at a time. The request is sent only when every check passes.
     */
    private void submitRegistration() {
        String name = et_name.getText().toString().trim();
        String id_card = et_id_card.getText().toString().trim();
        String account = et_account.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String confirm = et_confirm.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String mail = et_mail.getText().toString().trim();

        if (name.isEmpty()) {
            ToastUtils2.showShortToastInContext(this, "请输入您的姓名");
            return;
        }

        if (id_card.isEmpty()) {
            ToastUtils2.showShortToastInContext(this, "请输入您的身份证号码");
            return;
        }

        // The id number must match the whole of BaseApplication.idCardRegex, because
        // String.matches anchors at both ends.
        if (!id_card.matches(BaseApplication.idCardRegex)) {
            ToastUtils2.showShortToastInContext(this, "您输入的身份证号码有误，请检查");
            return;
        }

        if (account.isEmpty()) {
            ToastUtils2.showShortToastInContext(this, "请设置登录账号");
            return;
        }

        if (password.isEmpty()) {
            ToastUtils2.showShortToastInContext(this, "请输入登录密码");
            return;
        }

        // Both values are trimmed, so passwords that differ only in leading or trailing spaces
        // count as equal. An empty confirm fails here, because password is already known to be
        // non-empty.
        if (!password.equals(confirm)) {
            ToastUtils2.showShortToastInContext(this, "两次输入密码不一致");
            return;
        }

        if (phone.isEmpty()) {
            ToastUtils2.showShortToastInContext(this, "请输入您的联系电话");
            return;
        }

        if (mail.isEmpty()) {
            ToastUtils2.showShortToastInContext(this, "请输入您的电子邮箱");
            return;
        }

        // Arguments are passed as account, name, password, id card, phone, mail, which differs
        // from the order of the fields on screen.
        FspApi
                .create(this)
                .registerAccount(account, name, password, id_card, phone, mail,
                        new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String content) {
                        String message = "onSuccess: ->" + content;

                        // Stores the new account as the login id before the result is returned, so
                        // it is already saved when the caller resumes.
                        new UserLoginStore(InfoInputRegisterActivity.this).setYhid(account);
                        ToastUtils2.showShortToastInContext(InfoInputRegisterActivity.this, "注册成功");

                        // The bean travels as an Intent extra under the key data, so AccountBean
                        // must be Serializable or Parcelable; the caller reads it alongside
                        // RESULT_OK.
                        AccountBean bean = new AccountBean(account, password);
                        Intent intent = new Intent();
                        intent.putExtra("data", bean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Response response) {
                        String message = "onError: ->" + response.getErrorText();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_input_register);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only the register button is routed; clicks from any other view are ignored.
        if (v.getId() == R.id.btn_register) {
            submitRegistration();
        }
    }
}
