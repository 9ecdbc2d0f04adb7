/*
 * Lets a user enter another person's ID number and name, then either starts a qualification
 * certification for that person or opens their certification history. The "entranceType" intent
 * extra picks the mode once in onCreate, which sets the title and hints, and the button listener
 * reads the same field again to choose submitCertification or openHistory. The click handler
 * stores the trimmed inputs in idCard and userName, which the later steps read, so those fields
 * are set before either step runs. Certification goes through SocialCardGuard, then
 * CommonApi.certifyElder, and on success into IdentifyActivity.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.certificationhistory.activity.CertificationHistoryActivity;
import cn.com.solvovex.mhsc.models.identify.activity.IdentifyActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.social_card.dialog.SocialCardGuard;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CertificationActivityZaozhuangTaren extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView textView;
    @BindView(R.id.btn_next)
    Button button;
    @BindView(R.id.idCard)
    EditText editText_sfzhm;
    @BindView(R.id.name)
    EditText editText_xm;
    @BindView(R.id.mainLayout)
    LinearLayout linearLayout;

    /**
     * Filled from the input boxes on each click and shared with openHistory and startIdentify.
     */
    String idCard;
    String entranceType = "";
    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_zaozhuang_taren);
        ButterKnife.bind(this);
        // getStringExtra yields null when the extra is absent, replacing the "" default, which is
        // why each comparison below first checks TextUtils.isEmpty.
        entranceType = getIntent().getStringExtra("entranceType");
        if (!TextUtils.isEmpty(entranceType) && entranceType.equals("zgrz")) {
            linearLayout.setVisibility(View.VISIBLE);
            showRegisterText();
        } else if (!TextUtils.isEmpty(entranceType) && entranceType.equals("zgrzls")) {
            linearLayout.setVisibility(View.VISIBLE);
            showHistoryText();
        } else {
            // For any other value the screen stays usable, but a click that passes validation
            // matches neither branch below and does nothing.
            ToastUtils2.showShortToast("传参出错");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    idCard = editText_sfzhm.getText().toString().trim();
                    userName = editText_xm.getText().toString().trim();
                    // The two checks run independently, so with both boxes empty both prompts are
                    // shown, ID first and then name.
                    Boolean flag = false;
                    Boolean flag2 = false;
                    if (!TextUtils.isEmpty(idCard)) {
                        flag = true;
                    } else {
                        ToastUtils2.showShortToast("请输入身份证号码");
                    }
                    if (!TextUtils.isEmpty(userName)) {
                        flag2 = true;
                    } else {
                        ToastUtils2.showShortToast("请输入姓名");
                    }
                    // The action runs only when both trimmed values are non-empty; input made only
                    // of spaces trims to empty and fails here.
                    if (flag.equals(true) && flag2.equals(true)) {
                        if (!TextUtils.isEmpty(entranceType) && entranceType.equals("zgrz")) {
                            submitCertification();
                        } else if (!TextUtils.isEmpty(entranceType) && entranceType.equals("zgrzls")) {
                            openHistory();
                        }
                    }
            }
        });
    }

    /**
     * The request runs inside the runnable given to SocialCardGuard.requireSocialCard and uses
     * type code "zgyl". Success opens identification, and failure toasts the error text from the
     * listener.
     */
    private void submitCertification() {
        SocialCardGuard.requireSocialCard(this, new Runnable() {
            public void run() {
                CommonApi.certifyElder(CertificationActivityZaozhuangTaren.this, "cbrzgrz", idCard, "zgyl", true, new SimpleDealListener() {
                    @Override
                    public void onSuccess(String jsonResult) {
                        startIdentify();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils2.showShortToastInContext(CertificationActivityZaozhuangTaren.this, error);
                    }
                });
            }
        });
    }


    /**
     * Passes the history screen the entered ID and name, a fixed title and cerType "taren".
     */
    private void openHistory() {
        Intent intent = new Intent(CertificationActivityZaozhuangTaren.this, CertificationHistoryActivity.class);
        intent.putExtra("title", "他人资格认证历史");
        intent.putExtra("sfzhm", idCard);
        intent.putExtra("xm", userName);
        intent.putExtra("cerType", "taren");
        startActivity(intent);
    }

    private void showRegisterText() {
        textView.setText("他人养老资格认证");
        editText_sfzhm.setHint("请输入身份证号码");
        editText_xm.setHint("请输入姓名");
    }

    private void showHistoryText() {
        textView.setText("他人养老资格认证历史查询");
        button.setText("养老资格认证结果查询");
        editText_sfzhm.setHint("请输入身份证号码");
        editText_xm.setHint("请输入姓名");
    }

    /**
     * Reuses the idCard and userName captured at click time, with the same "zgyl" type sent to
     * certifyElder.
     */
    private void startIdentify() {
        IdentifyActivity.launchByIdCard(CertificationActivityZaozhuangTaren.this, idCard, "zgyl", userName);
    }
}
