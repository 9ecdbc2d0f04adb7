/*
 * First step of password recovery. It takes an ID card number or login account from the form and
 * asks the server whether it matches an account. On success it forwards the returned name, ID card
 * and phone number to PhoneVerifyActivity. The Next button starts the request, is disabled while
 * the request runs, and is re-enabled in each callback before the response is checked.
 */
package cn.com.solvovex.mhsc.models.retrieve_password_flow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.json.JSONObject;

public class CheckAccountActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.et_idCard)
    EditText et_idCard;
    @BindView(R.id.btn_next)
    Button btn_next;

    private void initView() {
        tv_title.setText("忘记密码");
        btn_next.setOnClickListener(v -> {
            requestAccountCheck();
        });

    }

    /**
     * Empty input stops here with a prompt, and no request is sent.
     */
    private void requestAccountCheck() {
        String sfzhm = et_idCard.getText().toString();
        if (sfzhm == null || sfzhm.isEmpty()) {
            ToastUtils2.showShortToast("请输入您的身份证号码或登录账号!");
            return;
        }
        // Disabling the button before the call keeps repeated taps from sending duplicate queries.
        btn_next.setClickable(false);
        CommonApi.queryAccount(context, sfzhm, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ToastUtils2.showShortToast(message);
                btn_next.setClickable(true);
            }

            @Override
            public void onSuccess(String returnData) {
                btn_next.setClickable(true);
                try {
                    // getString throws if a key is missing. A response without errorcode,
                    // errortext, name, idcard or cellphone therefore lands in the catch block,
                    // which shows the exception message.
                    JSONObject jsonObject = new JSONObject(returnData);
                    String errorcode = jsonObject.getString("errorcode");
                    String errortext = jsonObject.getString("errortext");
                    // Any errorcode other than the string 0 counts as a failure and shows the
                    // server's errortext.
                    if ((errorcode == null || !"0".equals(errorcode))) {
                        ToastUtils2.showShortToast(errortext);
                        return;
                    }

                    String name = jsonObject.getString("name");
                    String idcard = jsonObject.getString("idcard");
                    String cellphone = jsonObject.getString("cellphone");

                    // All three values must be non-empty before the next screen opens, and the
                    // first empty one stops the flow with its own message.
                    if (name == null || name.isEmpty()) {
                        ToastUtils2.showShortToast("人员姓名获取失败!");
                        return;
                    }
                    if (idcard == null || idcard.isEmpty()) {
                        ToastUtils2.showShortToast("身份证号码获取失败!");
                        return;
                    }
                    if (cellphone == null || cellphone.isEmpty()) {
                        ToastUtils2.showShortToast("手机号码获取失败!");
                        return;
                    }
                    openPhoneVerify(name, idcard, cellphone);

                } catch (Exception e) {
                    ToastUtils2.showShortToast(e.getMessage());
                    return;
                }


            }
        });
    }

    /**
     * The extra keys name, idCard and phone are the ones PhoneVerifyActivity.initData reads.
     * finish removes this screen, so Back from verification does not return here.
     */
    private void openPhoneVerify(String name, String idcard, String cellphone) {
        Intent intent = new Intent(context, PhoneVerifyActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idCard", idcard);
        intent.putExtra("phone", cellphone);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_account);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }
}
