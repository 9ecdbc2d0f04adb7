/*
 * Resets the social security card's local transaction password without face verification. onCreate
 * binds the views, sets up the toolbar and button listeners, and loads the card holder's
 * information. The back button closes the screen. The reset button requires the card info to be
 * loaded, then asks for confirmation and sends the reset request for the stored card number. A
 * successful reset closes the activity once its message has been acknowledged.
 */
package cn.com.solvovex.mhsc.model_jinan.reset_card_password;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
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

/**
 * 社保卡交易密码重置
 */
public class SocialCardRestPasswordActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.btn_reset_password)
    Button btnResetPassword;

    /**
     * Unmasked values filled in by loadCardInfo; of these, only cardNumber is used afterwards, as
     * the "kh" parameter of resetPassword.
     */
    private String name;
    private String idCardNumber;
    private String cardNumber;

    /**
     * 初始化布局
     */
    private void initViews() {
        ivBack.setOnClickListener(this);
        labelToolbarCenter.setText("社保卡交易密码重置");
        btnResetPassword.setOnClickListener(this);

    }

    /**
     * 获取卡信息
     */
    private void loadCardInfo() {
        // The city id comes from the current Flavor, while resetPassword sends a literal cityid.
        String cityId = Flavor.current().getCityId();
        CommonApi.getCardInfo(context, "", cityId, true, new SimpleDealListener() {
            @Override
            public void onError(String errorInfo) {
                dialogAlert(errorInfo);
            }

            @Override
            public void onSuccess(String commonResponseStr) {
                // The response is parsed twice: the outer CommonResponse gives a data string,
                // which is then read as SicardInfoBean.
                CommonResponse response = JavaBean.fromJson(commonResponseStr, CommonResponse.class);
                String data = response.getData();
                SicardInfoBean infoBean = JsonBean.fromJson(data, SicardInfoBean.class);
                // The views show the maskString results and the fields keep the raw values. tvSbkh
                // gets text only on success, and onClick checks that before allowing a reset.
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
     * 重置交易密码
     */
    private void resetPassword() {

        HashMap<String, String> params = new HashMap<>();
        // cardNumber is set by the time this runs, because onClick stops while tvSbkh is still
        // empty.
        params.put("cityid", "3701");
        params.put("kh", cardNumber);
        CommonApi.resetCardPassword(context, params, true, new SimpleDealListener() {
            @Override
            public void onError(String errorInfo) {
                dialogAlert(errorInfo);
            }

            @Override
            public void onSuccess(String dataString) {
                DataBean bean = JsonBean.fromJson(dataString, DataBean.class);
                // An errorcode of "0" means success: the server's errortext is shown and the
                // positive button closes the activity. Any other code shows errortext and keeps
                // the screen open so the reset can be tried again.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_reset_password:
                // An empty tvSbkh means loadCardInfo has not succeeded yet, so cardNumber is still
                // unset.
                if (tvSbkh.getText().toString().trim().isEmpty()) {
                    dialogAlert("未获得您的社保卡号");
                    return;
                }
                // The positive button sends the reset at once, with no face check; the negative
                // button dismisses the dialog and also closes the activity.
                DialogUtils.createConfirmDialog(context, "是否重置交易密码?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetPassword();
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
        // This layout must supply every id bound by the fields above; ButterKnife.bind runs before
        // initViews, which uses those views.
        setContentView(R.layout.activity_social_security_card_transaction_password_reset);
        ButterKnife.bind(this);
        initViews();
        loadCardInfo();
    }
}
