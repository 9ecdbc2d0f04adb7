/*
 * Registration screen. On creation it asks the server for a piid, which is later sent with both
 * the verification-code request and the registration payload. sendCode checks the phone number
 * and, once the code is sent, starts a countdown on the send button; the timer is kept in
 * countDownTimer so onDestroy can cancel it. sendRegister checks the form fields in a fixed order,
 * stopping at the first failure with a toast, then posts a RegisterVO as a map and closes the
 * screen on success. Two text links open the privacy policy and the user agreement in
 * WebViewActivity, using URLs read from SpUtils.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.RegisterVO;
import cn.com.solvovex.mhsc.models_zibo_medical.emergency.entity.Piid;
import cn.com.solvovex.mhsc.utils.CodeCountDownTimer;
import cn.com.solvovex.mhsc.utils.SpUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 注册
 */
public class ZqRegisterActivity extends BaseActivity {
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_repwd)
    EditText et_repwd;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_register_code)
    EditText et_register_code;
    @BindView(R.id.btn_register_sendcode)
    Button btn_register_sendcode;
    @BindView(R.id.cb_yszc)
    CheckBox cb_yszc;
    @BindView(R.id.tv_yszc)
    TextView tv_yszc;
    @BindView(R.id.tv_yhxy)
    TextView tv_yhxy;

    /**
     * Stays null until a code is sent successfully, which is why onDestroy checks it; each
     * successful send replaces it with a new timer.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Text is trimmed before the test, so whitespace-only input counts as empty: "  " becomes ""
     * and the method returns true.
     */
    private boolean isFieldEmpty(EditText et){return TextUtils.isEmpty(et.getText().toString().trim());}

    /**
     * Null until the query in requestPiid succeeds; sendCode and sendRegister use whatever value
     * it holds when the button is tapped.
     */
    private String piid;
    /**
     * On error it shows the server message and finishes the activity, so the form closes. On
     * success it parses the JSON into Piid and keeps only its piid value.
     */
    private  void requestPiid(){

        CommonApi.queryPiid(ZqRegisterActivity.this, true, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                ToastUtils2.showShortToast(errMsg);
                finish();
            }

            @Override
            public void onSuccess(String result) {
                Piid p=JsonBean.fromJson(result,Piid.class);
                piid=p.getPiid();
            }
        });
    }

    /**
     * All values put into RegisterVO go through this, so leading and trailing spaces never reach
     * the server.
     */
    private String getTrimmedText(EditText et){return  et.getText().toString().trim();}

    /**
     * Adds no extras, so every launch starts with an empty form.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ZqRegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zqregister);
        // Binding must follow setContentView, because the views have to exist in the layout before
        // they can be found.
        ButterKnife.bind(this);

        // Issued once per creation, and before the user can type, so the piid is usually ready by
        // the time a button is tapped.
        requestPiid();

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());


        // The privacy URL is read from the default SpUtils store under "privacyUrl" at tap time,
        // not at creation; the user-agreement link below works the same way with "protocolUrl".
        tv_yszc.setOnClickListener(v->{
            Intent intent=new Intent(context, WebViewActivity.class);
            intent.putExtra("title","隐私政策");
            intent.putExtra("url", SpUtils.getDefault().getString("privacyUrl"));
            intent.putExtra("needTitle",true);
            context.startActivity(intent);
        });

        tv_yhxy.setOnClickListener(v->{
            Intent intent=new Intent(context,WebViewActivity.class);
            intent.putExtra("title","用户协议");
            intent.putExtra("url",SpUtils.getDefault().getString("protocolUrl"));
            intent.putExtra("needTitle",true);
            context.startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the resend countdown if one was ever started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.btn_register_sendcode)
    public void sendCode() {
        // Checks run empty first, then format against BaseApplication.phoneRegex; the request is
        // sent only if both pass. The text is not trimmed here.
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToast("请输入手机号");
            return;
        }
        if (!phone.matches(BaseApplication.phoneRegex)) {
            ToastUtils2.showShortToast("手机号格式不正确");
            return;
        }
        CommonApi.sendRegisterCode(this,piid,phone,true, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                // 120000 ms in 1000 ms steps gives 120 one-second ticks on the send button.
                countDownTimer = new CodeCountDownTimer(btn_register_sendcode, 120000L, 1000L);
                countDownTimer.start();

            }

            @Override
            public void onError(String errMsg) {
                // Send failures appear as a dialog rather than a toast.
                dialogAlert(errMsg);
            }
        });
    }

    @OnClick(R.id.btn_register_register)
    public void sendRegister() {
        // Order is ID card, name, password, repeated password, match, phone, code, consent. The
        // first failing check shows its toast and returns, so one tap shows one message.
        if (isFieldEmpty(et_id_card)){
            ToastUtils2.showShortToast("请输入身份证号码");
            return;
        }

        if (isFieldEmpty(et_name)){
            ToastUtils2.showShortToast("请输入姓名");
            return;
        }

        if (isFieldEmpty(et_pwd)){
            ToastUtils2.showShortToast("请输入密码");
            return;
        }

        if (isFieldEmpty(et_repwd)){
            ToastUtils2.showShortToast("请再次输入密码");
            return;
        }

        // Compares the raw text, while the emptiness checks and the payload use trimmed text. For
        // example, "abc" and "abc " count as a mismatch.
        if (!et_pwd.getText().toString().equals(et_repwd.getText().toString())){
            ToastUtils2.showShortToast("两次密码输入不一致");
            return;
        }

        // Unlike sendCode, only emptiness is checked here, not phoneRegex.
        if (isFieldEmpty(et_phone)){
            ToastUtils2.showShortToast("请输入手机号码");
            return;
        }

        if (isFieldEmpty(et_register_code)){
            ToastUtils2.showShortToast("请输入验证码");
            return;
        }
        // Consent is checked last, so the other messages take precedence over it.
        if (!cb_yszc.isChecked()) {

            ToastUtils2.showShortToast("请阅读并同意用户协议及隐私政策");
            return;
        }
        RegisterVO registerVO = new RegisterVO();


        registerVO.setPiid(piid);
        registerVO.setSfzhm(getTrimmedText(et_id_card));
        registerVO.setXm(getTrimmedText(et_name));
        registerVO.setPassword(getTrimmedText(et_pwd));
        registerVO.setLogonname("");
        registerVO.setSjhm(getTrimmedText(et_phone));
        registerVO.setYzm(getTrimmedText(et_register_code));








        // On success it shows a toast and finishes, returning to the previous screen. On error a
        // dialog appears and the form keeps its contents.
        CommonApi.register(this, true, registerVO.toHashMap(), new SimpleDealListener() {
            @Override
            public void onSuccess(String body) {
                ToastUtils2.showShortToast("注册成功");
                finish();
            }

            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }
        });
    }
}
