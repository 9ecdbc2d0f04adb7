/*
 * Lets the user change the transaction password of their social card. onCreate sets the layout,
 * binds views, wires the back and submit clicks, then requests the card info, whose success fills
 * the masked name, ID and card number views. A tap on the submit button validates the three
 * password inputs in order, asks for confirmation and only then calls changePassword, whose
 * success dialog closes the screen. Both server calls are asynchronous and report back through
 * SimpleDealListener callbacks that show errors in an alert.
 */
package cn.com.solvovex.mhsc.model_jinan.reset_card_password;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

public class SocialCardChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    @BindView(R.id.tv_sbkh)
    TextView tvSbkh;
    @BindView(R.id.et_yjymm)
    EditText etYjymm;                         //原交易密码
    @BindView(R.id.et_xjymm)
    EditText etXjymm;                         //新交易密码
    @BindView(R.id.et_sure_xjymm)
    EditText etSureXjymm;                     //再次输入新交易密码
    @BindView(R.id.btn_change_password)
    Button btnChangePassword;

    /**
     * Raw values from the card-info response; the text views show them only after masking by
     * SystemUtils.maskString.
     */
    private String socialCardNo;
    private String name;
    private String idCardNo;

    private void initViews() {
        ivBack.setOnClickListener(this);
        labelToolbarCenter.setText("社保卡交易密码修改");
        btnChangePassword.setOnClickListener(this);
    }

    private void loadCardInfo() {
        CommonApi.querySicardInfo(context, "", Flavor.current().getCityId(), true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String obj) {
                // The outer JSON is read as CommonResponse just to take its data string, which is
                // itself JSON and is parsed again into SicardInfoBean.
                String data = JavaBean.fromJson(obj, CommonResponse.class).getData();
                SicardInfoBean sicardInfoBean = JsonBean.fromJson(data, SicardInfoBean.class);
                tvName.setText(SystemUtils.maskString(sicardInfoBean.getXm(), 1, 0));
                tvSfz.setText(SystemUtils.maskString(sicardInfoBean.getSfzhm(), 6, 4));
                tvSbkh.setText(SystemUtils.maskString(sicardInfoBean.getKh(), 3, 3));
                socialCardNo = sicardInfoBean.getKh();
                name = sicardInfoBean.getXm();
                idCardNo = sicardInfoBean.getSfzhm();
            }
        });
    }

    /**
     * Sends the old password as oldkl and the new one as newkl, with cityid set to the literal
     * 3701.
     */
    private void changePassword(String oldPassword, String newPassword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cityid", "3701");
        params.put("oldkl", oldPassword);
        params.put("newkl", newPassword);
        CommonApi.changeCardPassword(context, params, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String obj) {
                DataBean bean = JsonBean.fromJson(obj, DataBean.class);
                // A successful call can still carry a refusal: only errorcode "0" counts as
                // changed, and that alert closes the screen when confirmed; any other code shows
                // errortext and leaves the inputs as they are so the user can retry.
                if (bean.getErrorcode().equals("0")) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_change_password:
                // These two are final because the anonymous confirm listener below captures them.
                final String oldPassword = etYjymm.getText().toString().trim();
                final String password = etXjymm.getText().toString().trim();
                String rePassword = etSureXjymm.getText().toString().trim();
                // tvSbkh is filled only in loadCardInfo's success path, so a blank value there
                // stops submission before any password check.
                if (tvSbkh.getText().toString().trim().isEmpty()) {
                    dialogAlert("未获得您的社保卡号");
                    break;
                }
                //判断原密码
                if (TextUtils.isEmpty(oldPassword)) {
                    dialogAlert("请输入原交易密码");
                    break;
                }
                // Each check ends in break, which leaves the switch, so only the first failing
                // rule is reported; for example, old password 123456, new 654321 and repeat 65432
                // pass the first five checks and stop at the repeat's length check.
                if (oldPassword.length() != 6) {
                    dialogAlert("密码必须为6位数字");
                    break;
                }
                //判断新密码
                if (TextUtils.isEmpty(password)) {
                    dialogAlert("请输入新交易密码");
                    break;
                }
                if (password.length() != 6) {
                    dialogAlert("密码必须为6位数字");
                    break;
                }
                //再次输入新密码
                if (TextUtils.isEmpty(rePassword)) {
                    dialogAlert("请再次输入新交易密码");
                    break;
                }
                if (rePassword.length() != 6) {
                    dialogAlert("密码必须为6位数字");
                    break;
                }
                // Compared only after all three lengths pass, so a mismatch message means each
                // entry has six characters.
                if (!password.equals(rePassword)) {
                    dialogAlert("两次输入的密码不一致");
                    break;
                }
                // Confirming calls changePassword; declining dismisses the dialog and also closes
                // the activity, discarding the entered values.
                DialogUtils.createConfirmDialog(context, "是否修改交易密码?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changePassword(oldPassword, password);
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
        setContentView(R.layout.activity_social_security_card_change_password);
        // Binding must come before initViews and loadCardInfo, since both touch the annotated view
        // fields, which stay null until ButterKnife.bind assigns them.
        ButterKnife.bind(this);
        initViews();
        loadCardInfo();
    }
}
