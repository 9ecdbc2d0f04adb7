/*
 * Shows the ID number and name from the "uid" and "uname" extras and asks for a phone number and a
 * current address. Submit checks both fields, phone first. Only when both are filled does it show
 * a success dialog, whose confirm button closes this screen.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 养老资格认证人员信息完善
 *
 *
 */
public class CertificationActivityZaozhuangMessageComplete extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView textView;

    @BindView(R.id.telephone)
    EditText editTextPhone;

    @BindView(R.id.name)
    TextView textViewName;

    @BindView(R.id.idCard)
    TextView textViewIdCard;

    @BindView(R.id.address)
    EditText editTextAddress;

    @BindView(R.id.submit)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification__zaozhuang_message_complete);
        ButterKnife.bind(this);
        textView.setText("养老资格认证人员信息完善");
        Intent intent = getIntent();
        String uid = intent.getStringExtra("uid");
        String uname = intent.getStringExtra("uname");
        textViewIdCard.setText(uid);
        textViewName.setText(uname);
        button.setOnClickListener(view -> {
            // Only one missing field is reported per tap. An empty phone skips the address check
            // until the phone is filled.
            Boolean check = false;
            if (TextUtils.isEmpty(editTextPhone.getText())) {
                Toast.makeText(context, "请完善联系电话", Toast.LENGTH_SHORT).show();
            } else if(TextUtils.isEmpty(editTextAddress.getText())){
                Toast.makeText(context, "请完善现居住地", Toast.LENGTH_SHORT).show();
            }else {
                check = true;
            }
            if (check) {
                // The empty title and the empty negative label are passed to DialogUtils as they
                // are, and the negative handler does nothing.
                DialogUtils.showCustomConfirmDialog(context, "",
                        "感谢您对枣庄市社会保险工作的支持，您已认证成功，祝您身体健康，生活愉快！\n\u2015\u2015\u2015枣庄市社会保险服务中心\n",
                        "确定", "", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Dismissing and then finishing ends this screen, returning to whatever
                    // launched it.
                    finish();
                }, (dialogInterface, i) -> {
                });
            }
        });
    }
}
