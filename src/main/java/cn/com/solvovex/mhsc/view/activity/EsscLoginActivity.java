/*
 * Explains the electronic social security card quick login and, when the button is tapped, passes
 * this activity to EcardSignManager.startImpowerLogin. Of the three callbacks, only onLoginSuccess
 * acts: it closes the Essc SDK, then shows an alert whose OK button finishes this screen.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ecard_face_validate.EcardSignManager;

import hc.mhis.paic.com.essclibrary.EsscSDK;

/**
 * 电子社保卡快捷登录：说明后由电子社保卡平台委托登录(EcardSignManager.startImpowerLogin)，
 * 平台确认登录后提示并关闭。
 */
public class EsscLoginActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center) TextView labelToolbarCenter;
    @BindView(R.id.btn_next) Button btn_next;
    @BindView(R.id.txt_desc) TextView tv_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essc_login);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // Falls back to the default title when the extra is null or empty.
        labelToolbarCenter.setText(TextUtils.isEmpty(title) ? "电子社保卡快捷登录" : title);
        tv_desc.setText("使用电子社保卡快捷登录，需在全国社会保障卡服务平台确认授权。授权后即可凭电子社保卡登录已接入的服务。");
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new login request with its own callback.
                EcardSignManager.getInstance().startImpowerLogin(EsscLoginActivity.this, new EcardSignManager.SignCallback() {
                    @Override
                    public void onSignUpdated() {
                    }

                    @Override
                    public void onLoginSuccess(String actionType, String result) {
                        // The SDK is closed first; the screen stays open until the user presses OK
                        // on the success alert.
                        EsscSDK.getInstance().closeSDK();
                        dialogAlert("电子社保卡快捷登录成功", new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFaceValidateSuccess() {
                    }
                });
            }
        });
    }
}
