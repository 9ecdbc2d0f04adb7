/*
 * Lets the user file a new emergency record. It shows the patient identity passed in by the
 * caller, lets the user pick a hospital through SelectHospitalActivity, and posts the form through
 * CommonApi.submitEmergencyRecord. onClick sends the hospital label to the picker and the submit
 * label to submitData. The picker's result fills hospitalCode and hospitalName, which submitData
 * sends. A successful submit returns RESULT_OK to the caller and closes the screen.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_rizhao.emergency.bean.EmergencyHospital;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

public class AddEmergencyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @BindView(R.id.et_hospital_real_name)
    TextView et_hospital_real_name;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_sfzhm)
    TextView tv_sfzhm;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;

    private String institutionId;
    private String hospitalCode;
    /**
     * hospitalCode and hospitalName stay null until a hospital is picked, and submitData sends
     * them as they are.
     */
    private String hospitalName;
    private String sexCode;
    private String idCardNumber;
    private String patientName;

    private void initView() {
        tv_title.setText("添加备案");
        institutionId = getIntent().getStringExtra("jbjgid");
        idCardNumber = getIntent().getStringExtra("sfzhm");

        sexCode = getIntent().getStringExtra("xb");
        patientName = getIntent().getStringExtra("name");
        String sex;
        // Maps the caller's xb code to a label: "1" gives 男, "2" gives 女, and anything else gives
        // 未知, including a missing extra (null); calling equals on the literal keeps null from
        // throwing.
        if ("1".equals(sexCode)) {
            sex = "男";
        } else if ("2".equals(sexCode)) {
            sex = "女";
        } else {
            sex = "未知";
        }
        tv_sex.setText(sex);
        tv_sfzhm.setText(idCardNumber);
        tv_name.setText(patientName);
        idCardNumber = getIntent().getStringExtra("sfzhm");

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_start_date).setOnClickListener(this);
        findViewById(R.id.tv_end_date).setOnClickListener(this);
        tv_hospital_name.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    /**
     * 提交数据
     */
    private void submitData() {
        String phone = et_phone.getText().toString().trim();
        // Only the phone is required; every other field, the hospital included, may be sent empty
        // or null.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToastInContext(this, "请输入联系电话");
            return;
        }

        // The emptiness check above runs on trimmed text. A phone of only spaces is rejected.
        HashMap<String, String> params = new HashMap<>();
        params.put("biz", institutionId);
        params.put("zryybm", hospitalCode);
        params.put("sjzymc", et_hospital_real_name.getText().toString().trim());
        params.put("jtzz", et_address.getText().toString().trim());
        params.put("lxdh", et_phone.getText().toString().trim());
        params.put("bz", et_remark.getText().toString().trim());
        params.put("zryymc", hospitalName);
        CommonApi.submitEmergencyRecord(this, params, true, new SimpleDealListener() {
            @Override
            public void onError(String e) {
                // On failure the server's message is shown in a dialog, and the form stays open
                // for another try.
                dialogAlert(e);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils2.showShortToastInContext(AddEmergencyActivity.this, "提交成功");
                // EmergencyRecordActivity reloads its list when this result comes back for request
                // code 100.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without RESULT_OK or without data leaves the current hospital choice unchanged,
        // for example when the user leaves the picker with back.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 100 is the request code used to open SelectHospitalActivity in onClick. The
                // picker returns an EmergencyHospital.Hospital under "hospital"; its yymc is shown
                // and kept as the name, and its yybm is kept as the code.
                case 100:
                    EmergencyHospital.Hospital hospital = data.getParcelableExtra("hospital");
                    if (hospital != null) {
                        tv_hospital_name.setText(hospital.getYymc());
                        hospitalCode = hospital.getYybm();
                        hospitalName = hospital.getYymc();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hospital_name:

                Intent intent = new Intent(this, SelectHospitalActivity.class);
                // The picker receives the same jbjgid this screen was started with.
                intent.putExtra("jbjgid", institutionId);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_emergenc);
        // Binding must come after setContentView, so the views exist, and before initView, which
        // writes to the bound fields.
        ButterKnife.bind(this);

        initView();
    }
}
