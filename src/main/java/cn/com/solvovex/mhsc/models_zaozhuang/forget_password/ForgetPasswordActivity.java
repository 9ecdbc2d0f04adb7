/*
 * Runs the first step of password recovery. The next button checks that the ID card number and
 * name are non-empty, then queryCellphone looks up the phone number for that ID. On success, a
 * bottom dialog offers two ways forward: startAlipayAuth followed by face verification, which
 * opens SetNewPasswordActivity, or VerifyCodeIdentifyActivity. name and idCard are captured once
 * at validation and read later by the async callbacks and the dialog handlers.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.forget_password;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.json.JSONObject;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView textView;
    @BindView(R.id.btn_next)
    Button button;
    @BindView(R.id.idCard)
    EditText et_idCard;
    @BindView(R.id.name)
    EditText et_name;
    private String name, idCard;
    /**
     * Set when startAlipayAuth reports onPending, together with authResult; onResume consumes
     * both.
     */
    private boolean pendingAuth = false;
    private String authResult;

    private void initView() {

            textView.setText("忘记密码");

        button.setOnClickListener(this);

    }

    /**
     * The ID number is checked before the name, so with both empty only the ID prompt shows;
     * whitespace-only text counts as filled.
     */
    private void validateInputs() {
        if(et_idCard.getText().toString().isEmpty()){
            ToastUtils2.showShortToast("请输入身份证号码!");
            return;
        }
        if(et_name.getText().toString().isEmpty()){
            ToastUtils2.showShortToast("请输入姓名!");
            return;
        }
        // Stored in fields only after both checks pass, so queryPhone and the later steps never
        // see a half-checked pair.
        name = et_name.getText().toString();
        idCard = et_idCard.getText().toString();
        queryPhone();

    }

    /**
     * Reached from the direct onSuccess of startAlipayAuth and from the pending case in onResume.
     * Only a verified face moves on, passing the "idCard" extra that SetNewPasswordActivity reads.
     */
    private void startFaceVerify(String verifyId) {
            FaceVerifier.getInstance().verifyFace(this, verifyId, new FaceVerifier.FaceVerifyListener() {
                @Override
                public void onSuccess(String verifyId) {
                    Intent intent = new Intent(ForgetPasswordActivity.this,SetNewPasswordActivity.class);
                    intent.putExtra("idCard",idCard);
                    startActivity(intent);
                    finish();
                }
                @Override
                public void onFailure(String verifyId) {
                    ToastUtils2.showShortToast("人脸认证失败，请重试!");
                }
            });
    }

    private void queryPhone() {
        CommonApi.queryCellphone(this, idCard, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // getString throws when a key is missing, so a reply without errorcode,
                    // errortext or, on success, cellphone lands in the catch and shows the
                    // exception message.
                    JSONObject jab = new JSONObject(result);
                    String errorcode = jab.getString("errorcode");
                    String errortext = jab.getString("errortext");
                    // Only an errorcode of exactly "0" counts as success; for example, both "" and
                    // "1" show errortext.
                    if ("".equals(errorcode) || !"0".equals(errorcode)) {
                        ToastUtils2.showShortToast(errortext);
                    } else {
                        String phone = jab.getString("cellphone");
                        showVerifyDialog(phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToast(e.getMessage());
                }
            }

            @Override
            public void onError(final String msg) {
                dialogAlert(msg);
            }
        });
    }

    private void showVerifyDialog(String cellphone) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View dialogView = View.inflate(this, R.layout.dialog_identify_way_select, null);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Under the heZe flavor the startAlipayAuth option is hidden, leaving phone and cancel;
        // its listener is still attached below, but a GONE view receives no clicks.
        if(Flavor.heZe.match()){
            dialog.findViewById(R.id.tv_alisdk).setVisibility(View.GONE);
        }
        // The dialog closes but this activity stays, since the result arrives later through the
        // callbacks or through onResume.
        dialog.findViewById(R.id.tv_alisdk).setOnClickListener(v -> {
            startAlipayVerify();
            dialog.dismiss();
        });

        // The phone path finishes this activity, so going back from the code screen does not
        // return here; note the ID travels under the key "sfzhm", not "idCard".
        dialog.findViewById(R.id.tv_phone).setOnClickListener(v -> {
            Intent intent = new Intent(this, VerifyCodeIdentifyActivity.class);
            intent.putExtra("sfzhm", idCard);
            intent.putExtra("name", name);
            intent.putExtra("phone",cellphone);
            startActivity(intent);
            dialog.dismiss();
            finish();
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
    private void startAlipayVerify() {
        FaceVerifier.getInstance().startAlipayAuth(this, getString(R.string.ALIPAY_APPID), idCard, name, new FaceVerifier.FaceAuthListener() {
            @Override
            public void onSuccess(String verifyId) {
                startFaceVerify(verifyId);
            }
            @Override
            public void onPending(String certifyId) {
                // Nothing runs yet: the certifyId is kept until the activity is resumed, and then
                // face verification starts with it.
                pendingAuth = true;
                authResult = certifyId;
            }
            @Override
            public void onFailure() {
                ToastUtils2.showShortToast("人脸认证失败，请重试!");
            }
        });
    }

    @Override
    public void onClick(View v) {
        validateInputs();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before verifying, so a later resume does not start the same
        // verification again.
        if (pendingAuth) {
            pendingAuth = false;
            startFaceVerify(authResult);
        }
    }
}
