/*
 * Collects an ID number and a name before a business flow; start passes the flow type. onNextClick
 * validates both inputs and, for type 1, opens the certification camera with the upper-cased ID
 * and the name. Any other type closes the screen without opening anything.
 */
package cn.com.solvovex.mhsc.models_yingkou.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_yingkou.certification.activity.YingKouCertificationActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 输入被认证人的身份证号码和姓名，下一步按业务类型打开对应页面(1：资格认证采集照片)。
 */
public class InputIdcardNameActivity extends BaseActivity {
    public static final int TYPE_CERTIFICATION = 1;

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_next)
    Button btnNext;

    private int type;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, InputIdcardNameActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_idcard_name);
        ButterKnife.bind(this);
        // A missing type extra defaults to certification.
        type = getIntent().getIntExtra("type", TYPE_CERTIFICATION);
        // The title is fixed whatever the type.
        tvTitle.setText("资格认证");
    }

    public void onNextClick() {
        String idCard = etIdcard.getText().toString().trim();
        String name = etName.getText().toString().trim();
        // Accepts exactly 18 characters, seventeen digits followed by a digit or X in either case;
        // only this format is checked, not the check digit.
        if (TextUtils.isEmpty(idCard) || !idCard.matches("\\d{17}[\\dXx]")) {
            ToastUtils2.showShortToastInContext(this, "请输入正确的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils2.showShortToastInContext(this, "请输入姓名");
            return;
        }
        if (type == TYPE_CERTIFICATION) {
            Intent intent = new Intent(this, YingKouCertificationActivity.class);
            // Upper-casing turns a trailing x into X before the number is passed on.
            intent.putExtra("sfzhm", idCard.toUpperCase());
            intent.putExtra("xm", name);
            startActivity(intent);
        }
        // The screen closes after the hand-off, so going back from the camera does not return
        // here.
        finish();
    }

    public void onBackClick() {
        finish();
    }
}
