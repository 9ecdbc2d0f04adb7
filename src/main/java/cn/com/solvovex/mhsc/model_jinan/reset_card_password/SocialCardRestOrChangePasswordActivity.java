/*
 * Lets the user either reset or change the social security card's local transaction password, with
 * the mode chosen by the "type" Intent extra. onCreate binds the views, sets up the layout for
 * that mode and loads the card holder's information. The holder's name, ID number and card number
 * are kept in fields for later use. A button click first validates input, then asks for
 * confirmation, then starts face verification. The face token is checked with the server, either
 * at once or on the next onResume when verification is pending. Only after that check does
 * verifyFaceToken send the reset or change request that type selects.
 */
package cn.com.solvovex.mhsc.model_jinan.reset_card_password;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.beans.CommonResponse;
import cn.com.solvovex.library.android.beans.JavaBean;
import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.DataBean;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_taian.sicard_loss_replace.bean.SicardInfoBean;
import cn.com.solvovex.mhsc.utils.DialogUtils;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.face.FaceVerifier;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

/**
 * 社保卡交易密码重置或修改
 */
public class SocialCardRestOrChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack; // 返回
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_name)
    TextView tvName; // 姓名
    @BindView(R.id.tv_sfz)
    TextView tvSfz; // 身份证号
    @BindView(R.id.tv_sbkh)
    TextView tvSbkh; // 社保卡号
    @BindView(R.id.ll_change)
    LinearLayout llChange; // 密码修改布局
    @BindView(R.id.btn_change_password)
    Button btnChangePassword; // 密码重置/修改按钮
    @BindView(R.id.et_yjymm)
    EditText etYjymm; // 原交易密码
    @BindView(R.id.et_xjymm)
    EditText etXjymm; // 新交易密码
    @BindView(R.id.et_sure_xjymm)
    EditText etSureXjymm; // 确认新交易密码
    @BindView(R.id.tv_tip)
    TextView tvTip; // 温馨提示

    /**
     * Read once in initViews, before any click can happen; onClick and verifyFaceToken both branch
     * on it, and values other than "1" or "2" match no branch.
     */
    private String type; // 类型 1 重置 2 修改
    /**
     * Unmasked values stored by loadCardInfo: name and idCardNumber are passed to the face
     * verifier, and cardNumber is sent as "kh" by resetPassword.
     */
    private String name;
    private String cardNumber;
    private String idCardNumber;
    /**
     * Filled only in type "2" clicks, before the confirm dialog; changePassword reads oldPassword
     * and newPassword later, from the face check callback, so they must keep their values until
     * then.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    /** 标记是否完成了人脸识别 */
    private boolean faceVerified = false;

    /** 人脸识别生成的TOKEN */
    private String faceToken;

    /**
     * 加载卡信息
     */
    private void loadCardInfo() {
        String cityId = Flavor.current().getCityId();
        CommonApi.getCardInfo(context, "", cityId, true, new SimpleDealListener() {
            @Override
            public void onError(String errorInfo) {
                dialogAlert(errorInfo);
            }

            @Override
            public void onSuccess(String commonResponseStr) {
                // The card data comes wrapped: the outer CommonResponse carries a data string,
                // which is parsed a second time into SicardInfoBean.
                CommonResponse response = JavaBean.fromJson(commonResponseStr, CommonResponse.class);
                String data = response.getData();
                SicardInfoBean infoBean = JsonBean.fromJson(data, SicardInfoBean.class);
                // The views show the values passed through maskString with per-field arguments,
                // while the fields below keep the raw values. tvSbkh only gets text here, and
                // onClick uses that to tell whether card info has loaded.
                tvName.setText(SystemUtils.maskString(infoBean.getXm(), 1, 0));
                tvSfz.setText(SystemUtils.maskString(infoBean.getSfzhm(), 6, 4));
                tvSbkh.setText(SystemUtils.maskString(infoBean.getKh(), 3, 3));
                name = infoBean.getXm();
                idCardNumber = infoBean.getSfzhm();
                cardNumber = infoBean.getKh();
            }
        });
    }

    /**
     * 验证人脸信息
     *
     * @param faceToken 标识生成的人脸token
     */
    private void verifyFaceToken(String faceToken) {
        // An error shows only a toast and the activity stays open, so the user can press the
        // button again and repeat face verification.
        CommonApi.verifyFaceResult(context, faceToken, "", false, new SimpleDealListener() {
            @Override
            public void onError(String errorInfo) {
                ToastUtils2.showShortToast(errorInfo);
            }

            @Override
            public void onSuccess(String data) {
                // Only a server-accepted face token reaches here, so the password request is sent
                // only after verification has passed.
                if (type.equals("1")) {
                    resetPassword();
                } else if (type.equals("2")) {
                    changePassword(oldPassword, newPassword);
                }

            }
        });
    }

    /**
     * 跳转方法
     *
     * @param activity Caller Activity
     */
    public static void launch(Context activity, String type) {
        // type should be "1" (reset) or "2" (change); initViews uses it to pick the layout and
        // texts.
        Intent intent = new Intent(activity, SocialCardRestOrChangePasswordActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 社保卡密码修改
     *
     * @param oldKl 原密码
     * @param newKl 新密码
     */
    private void changePassword(String oldKl, String newKl) {
        HashMap<String, String> params = new HashMap<>();
        // cityid is a literal here, not the Flavor city id that loadCardInfo uses.
        params.put("cityid", "3701");
        params.put("oldkl", oldKl);
        params.put("newkl", newKl);
        CommonApi.changeCardPassword(context, params, true, new SimpleDealListener() {
            @Override
            public void onError(String errorInfo) {
                dialogAlert(errorInfo);
            }

            @Override
            public void onSuccess(String dataString) {
                DataBean bean = JsonBean.fromJson(dataString, DataBean.class);
                // An errorcode of "0" means success: the server's errortext is shown and the
                // positive button closes the screen. Any other code shows errortext and leaves the
                // screen open for another try.
                if (bean.getErrorcode().equals("0")) { // 修改成功
                    dialogAlert(bean.getErrortext(), new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else {// 修改失败
                    dialogAlert(bean.getErrortext());
                }
            }
        });
    }

    /**
     * 社保卡密码重置
     */
    private void resetPassword() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cityid", "3701");
        // cardNumber is set by loadCardInfo; onClick refuses to continue while tvSbkh is empty, so
        // it is set before this runs.
        params.put("kh", cardNumber);
        CommonApi.resetCardPassword(context, params, true, new SimpleDealListener() {
            @Override
            public void onError(String errorInfo) {
                dialogAlert(errorInfo);
            }

            @Override
            public void onSuccess(String dataString) {
                DataBean bean = JsonBean.fromJson(dataString, DataBean.class);
                if (bean.getErrorcode().equals("0")) { // 重置成功
                    dialogAlert(bean.getErrortext(), new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else {
                    dialogAlert(bean.getErrortext());
                }
            }
        });
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // Must run after ButterKnife.bind, because the branches below write to the bound views.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            // A reset needs no passwords, so the input group for old and new passwords is hidden.
            llChange.setVisibility(View.GONE);
            labelToolbarCenter.setText("社保卡交易密码重置");
            btnChangePassword.setText("社保卡交易密码重置");
            tvTip.setText("温馨提示:此功能仅用于重置社保卡本地交易密码。重置后的初始密码为000000");
        } else if (type.equals("2")) {
            llChange.setVisibility(View.VISIBLE);
            labelToolbarCenter.setText("社保卡交易密码修改");
            btnChangePassword.setText("社保卡交易密码修改");
            tvTip.setText("温馨提示:此功能仅用于修改社保卡本地交易密码。密码必须为6位数字，不包含字母，建议不要使用重复或连续数字");
        }

        ivBack.setOnClickListener(this);
        btnChangePassword.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_change_password:
                // An empty tvSbkh means loadCardInfo has not succeeded, so name, idCardNumber and
                // cardNumber are still unset and face verification cannot proceed.
                if (tvSbkh.getText().toString().trim().isEmpty()) {
                    dialogAlert("未获得您的社保卡号");
                    return;
                }
                String text = "";
                if (type.equals("1")) {
                    text = "是否重置交易密码?";
                } else if (type.equals("2")) {
                    // Trimmed inputs are checked in a fixed order: each field for emptiness, then
                    // for length 6. The first failure shows its message and returns. For example,
                    // an old password of "12345" passes the empty check, fails the length check,
                    // and shows the six-digit message.
                    oldPassword = etYjymm.getText().toString().trim();
                    newPassword = etXjymm.getText().toString().trim();
                    confirmPassword = etSureXjymm.getText().toString().trim();
                    if (TextUtils.isEmpty(oldPassword)) {
                        dialogAlert("请输入原交易密码");
                        return;
                    }

                    if (oldPassword.length() != 6) {
                        dialogAlert("密码必须为6位数字");
                        return;
                    }


                    if (TextUtils.isEmpty(newPassword)) {
                        dialogAlert("请输入新交易密码");
                        return;
                    }
                    if (newPassword.length() != 6) {
                        dialogAlert("密码必须为6位数字");
                        return;
                    }
                    if (TextUtils.isEmpty(confirmPassword)) {
                        dialogAlert("请再次输入新交易密码");
                        return;
                    }
                    if (confirmPassword.length() != 6) {
                        dialogAlert("密码必须为6位数字");
                        return;
                    }
                    // Runs only after all three fields have length 6; for example, "123456" and
                    // "123465" fail here with the mismatch message.
                    if (!newPassword.equals(confirmPassword)) {
                        dialogAlert("两次输入的密码不一致");
                        return;
                    }
                    text = "是否修改交易密码?";
                }

                // The positive button starts face verification; the negative button dismisses the
                // dialog and closes the whole activity.
                DialogUtils.createConfirmDialog(context, text, new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The verifier gets the app id from string resources, plus the unmasked ID
                        // number and name stored by loadCardInfo.
                        String appid = context.getString(R.string.ALIPAY_APPID);
                        FaceVerifier.getInstance().startVerify(context, appid, idCardNumber, name, new FaceVerifier
                                .FaceAuthListener() {
                            @Override
                            public void onFailure() {
                                // The flag is cleared so that an earlier pending token is not sent
                                // again by onResume after this failure.
                                faceVerified = false;
                                dialogAlert("人脸认证失败");
                            }

                            @Override
                            public void onSuccess(String faceToken) {
                                // When verification finishes at once, the token is checked right
                                // away without going through onResume.
                                verifyFaceToken(faceToken);
                            }

                            @Override
                            public void onAuthPending(String faceToken) {
                                // A pending result only stores the token and sets the flag;
                                // onResume sends it once the user comes back to this activity.
                                SocialCardRestOrChangePasswordActivity.this.faceToken = faceToken;
                                faceVerified = true;
                            }
                        });
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_security_card_reset_change_password);
        // Binding must come before initViews, which uses the views; loadCardInfo then runs in the
        // background and fills the holder fields.
        ButterKnife.bind(this);
        initViews();
        loadCardInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the call, so each pending token is checked once even if
        // onResume runs again.
        if (faceVerified) {
            verifyFaceToken(faceToken);
            faceVerified = false;
        }
    }

}
