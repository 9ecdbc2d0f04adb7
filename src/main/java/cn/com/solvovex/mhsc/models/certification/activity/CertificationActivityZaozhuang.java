/*
 * Serves as the entry to pension certification in two modes, chosen by the "functionType" extra:
 * "zgrz" starts certification and "zgrzls" shows history. Each mode offers a self button and a
 * button for others. Self-certification needs a logged-in user; it then goes through
 * SocialCardGuard, calls CommonApi.certifyElder and, on success, launches IdentifyActivity with
 * the user's ID card number. The history and others options only open other screens, with extras
 * describing the request. Any other functionType shows an error toast, and neither button acts.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.certificationhistory.activity.CertificationHistoryActivity;
import cn.com.solvovex.mhsc.models.identify.activity.IdentifyActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.social_card.dialog.SocialCardGuard;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

/**
 * 枣庄养老资格认证页面
 *
 *
 */
public class CertificationActivityZaozhuang extends BaseActivity implements View.OnClickListener {
    /**
     * Set from the launching Intent in initView. It may be null, which every check handles the
     * same way as an unknown value.
     */
    String functionType = "";
    @BindView(R.id.label_toolbar_center)
    TextView textViewTitle;
    @BindView(R.id.underImageTitle)
    LinearLayout linearLayout;
    @BindView(R.id.btn_benRen)
    Button btnBR;
    @BindView(R.id.btn_taRen)
    Button btnTR;

    @BindView(R.id.zysx)
    TextView textViewNotice;

    @BindView(R.id.mainLayout)
    LinearLayout mainLinearLayout;

    /**
     * Cached from UserLoginStore and refreshed on each self-button press, so a login made after
     * onCreate is picked up.
     */
    private String idCardNumber;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_zaozhuang);
        ButterKnife.bind(this);
        btnBR.setOnClickListener(this);
        btnTR.setOnClickListener(this);
        initView();
    }

    private void initView() {
        UserLoginStore userLoginStore = UserLoginStore.getInstance();
        idCardNumber = userLoginStore.getIdcard();
        userName = userLoginStore.getName();
        functionType = getIntent().getStringExtra("functionType");
        // TextUtils.isEmpty guards against a null extra before equals is called.
        if (!TextUtils.isEmpty(functionType) && functionType.equals("zgrz")) {
            // 养老资格认证
            mainLinearLayout.setVisibility(View.VISIBLE);
            showElderTitle();
        } else if (!TextUtils.isEmpty(functionType) && functionType.equals("zgrzls")) {
            // 资格认证历史
            mainLinearLayout.setVisibility(View.VISIBLE);
            showHistoryMode();
        } else {
            ToastUtils2.showShortToast("参数错误");
        }
    }

    /**
     * The certification request is handed as a Runnable to SocialCardGuard.requireSocialCard,
     * which decides when it runs.
     */
    private void certifySelf() {
        SocialCardGuard.requireSocialCard(this, new Runnable() {
            @Override
            public void run() {
                CertificationActivityZaozhuang thisActivity = CertificationActivityZaozhuang.this;
                // Sends process type "cbrzgrz" and category "zgyl" with the cached ID number. An
                // error only shows the returned message as a toast.
                CommonApi.certifyElder(thisActivity, "cbrzgrz", idCardNumber, "zgyl", true, new SimpleDealListener() {

                    @Override
                    public void onSuccess(String message) {
                        startIdentify();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils2.showShortToastInContext(thisActivity, error);
                    }

                });
            }
        });
    }

    /**
     * Passes the user's ID number and name as "sfzhm" and "xm", with cerType "benren", so the
     * history screen queries the current user.
     */
    private void openSelfHistory() {
        Intent intent = new Intent(CertificationActivityZaozhuang.this, CertificationHistoryActivity.class);
        intent.putExtra("title", "本人资格认证历史");
        intent.putExtra("sfzhm", this.idCardNumber);
        intent.putExtra("xm", userName);
        intent.putExtra("cerType", "benren");
        startActivity(intent);
    }

    private void startIdentify() {
        IdentifyActivity.launchByIdCard(
                this, idCardNumber, "zgyl", userName);
    }

    private void openOtherCertification() {
        Intent intent = new Intent(CertificationActivityZaozhuang.this, CertificationActivityZaozhuangTaren.class);
        // The others screen receives the mode as "entranceType": "zgrz" here and "zgrzls" in
        // openOtherHistory.
        intent.putExtra("entranceType", "zgrz");
        startActivity(intent);
    }

    private void openOtherHistory() {
        Intent intent = new Intent(CertificationActivityZaozhuang.this, CertificationActivityZaozhuangTaren.class);
        intent.putExtra("entranceType", "zgrzls");
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_benRen:
                // Re-read here rather than relying on initView, because the user may have logged
                // in since the screen opened.
                idCardNumber = UserLoginStore.getInstance().getIdcard();
                userName = UserLoginStore.getInstance().getName();
                if (!TextUtils.isEmpty(functionType) && functionType.equals("zgrz")) {
                    // 未登录时先跳转登录
                    UserLoginStore readerLoginStore = new UserLoginStore(context);
                    if (!readerLoginStore.isLogin()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    certifySelf();
                } else if (!TextUtils.isEmpty(functionType) && functionType.equals("zgrzls")) {
                    // History mode opens the self history without a login check.
                    openSelfHistory();
                } else {
                    ToastUtils2.showShortToast("功能区分参数functionType，传参出错");
                }
                break;
            case R.id.btn_taRen:
                // No login check is made before opening the screen for helping others.
                if (!TextUtils.isEmpty(functionType) && functionType.equals("zgrz")) {
                    openOtherCertification();
                } else if (!TextUtils.isEmpty(functionType) && functionType.equals("zgrzls")) {
                    openOtherHistory();
                } else {
                    ToastUtils2.showShortToast("功能区分参数functionType，传参出错");
                }
                break;
        }

    }

    public void showElderTitle() {
        textViewTitle.setText("养老资格认证");
    }

    /**
     * History mode relabels both buttons, swaps the notice text and hides the block under the
     * title image.
     */
    public void showHistoryMode() {
        textViewTitle.setText("资格认证历史");
        btnBR.setText("本人养老资格认证结果查询");
        btnTR.setText("帮助他人进行养老资格认证结果查询");
        textViewNotice.setText(R.string.zaozhuang_zgrzls_zysx);
        linearLayout.setVisibility(View.GONE);
    }

}
