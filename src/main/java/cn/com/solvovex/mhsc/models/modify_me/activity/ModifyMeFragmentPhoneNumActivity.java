/*
 * Changes the user's bound phone number using SMS codes. When a stored cellphone exists, the old
 * number's code is verified first and only then is the new number bound. Without one, the
 * old-number row is hidden and the new number is bound directly. sendCode keeps the id of each
 * sent code in oldSmsId or newSmsId, and verifyOldPhone and bindNewPhone send those ids with the
 * typed codes, so a code must be requested before Next is pressed. A successful bind updates the
 * locally stored cellphone and closes the screen.
 */
package cn.com.solvovex.mhsc.models.modify_me.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 修改绑定手机号：先用短信验证原手机号，再验证新手机号并绑定
 */
public class ModifyMeFragmentPhoneNumActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout llOldPhone;
    EditText etOldPhone;
    EditText etSmsCodeOld;
    Button btnSendOld;
    ImageView ivBack;
    EditText etModifyPhone;
    EditText etSmsCode;
    Button btnSend;
    Button btnNext;
    Toolbar toolbar;
    TextView hintTv;

    /**
     * 原手机号、新手机号最近一次发送的验证码编号
     */
    private String oldSmsId;
    /**
     * Stays null until sendCode succeeds for that number.
     */
    private String newSmsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);
        String cellphone = new UserLoginStore(this).getCellphone();
        etOldPhone.setText(cellphone);
        // The old number comes from the login store and cannot be edited here.
        etOldPhone.setEnabled(false);
        // 没有绑定手机号时只需验证新手机号
        llOldPhone.setVisibility(cellphone == null || cellphone.isEmpty() ? View.GONE : View.VISIBLE);
        hintTv.setText("更换后请使用新手机号接收验证码");
        ivBack.setOnClickListener(this);
        btnSendOld.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send_old:
                sendCode(etOldPhone.getText().toString(), btnSendOld, true);
                break;
            case R.id.btn_send:
                sendCode(etModifyPhone.getText().toString().trim(), btnSend, false);
                break;
            case R.id.btn_next:
                // The visibility of the old-number row is set once in onCreate, and it alone
                // selects the two-step path or the direct path.
                if (llOldPhone.getVisibility() == View.VISIBLE) {
                    verifyOldPhone();
                } else {
                    bindNewPhone();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The button is disabled while the request runs. On an error or an unreadable answer it
     * becomes clickable again; after a success it stays disabled with its label changed.
     */
    private void sendCode(String phone, final Button button, final boolean old) {
        button.setClickable(false);
        CommonApi.sendSmsCode(this, phone, true, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                button.setClickable(true);
                ToastUtils2.forActivity(ModifyMeFragmentPhoneNumActivity.this).showShort(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // data is read with getString and parsed again, so this works whether the
                    // server sends data as an object or as a JSON string.
                    String id = new JSONObject(new JSONObject(result).getString("data")).getString("id");
                    if (old) {
                        oldSmsId = id;
                    } else {
                        newSmsId = id;
                    }
                    button.setText("验证码已发送");
                } catch (Exception e) {
                    button.setClickable(true);
                }
            }
        });
    }

    /**
     * Only a confirmed old-number code leads on to bindNewPhone; an error shows a dialog and stops
     * the flow.
     */
    private void verifyOldPhone() {
        CommonApi.verifySmsCode(this, etOldPhone.getText().toString(), etSmsCodeOld.getText().toString().trim(), oldSmsId, true, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                dialogAlert(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                bindNewPhone();
            }
        });
    }

    private void bindNewPhone() {
        // Trimmed the same way as in sendCode, so the number that received the code is the number
        // bound and stored.
        final String phone = etModifyPhone.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("sjhm", phone);
        params.put("yzm", etSmsCode.getText().toString().trim());
        params.put("id", newSmsId);
        CommonApi.bindPhone(this, params, true, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                dialogAlert(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                // Updating the store means the next opening of this screen shows the new number as
                // the old one.
                new UserLoginStore(ModifyMeFragmentPhoneNumActivity.this).setCellphone(phone);
                ToastUtils2.forActivity(ModifyMeFragmentPhoneNumActivity.this).showShort("手机号修改成功");
                finish();
            }
        });
    }
}
