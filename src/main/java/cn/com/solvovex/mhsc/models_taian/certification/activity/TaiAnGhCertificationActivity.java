/*
 * Runs face verification with the id, name, attempt count and address array taken from the
 * launching intent, and shows the outcome on the same screen. certify passes a callback that
 * rewrites the title, description, icon and button on failure or success.
 */
package cn.com.solvovex.mhsc.models_taian.certification.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.faceauth.FaceAuthLauncher;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 泰安的资格认证（工行人脸认证）：IdentifyActivity带来身份证号(id)、姓名(name)、认证次数(zgrztesttime)
 * 和认证地址(rzdz)，点击立即前往后以这些参数做人脸活体认证，显示认证结果。
 */
public class TaiAnGhCertificationActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView txtDesc;
    private ImageView imageView;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_icbc_identify);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("资格认证");
        tvTitle = (TextView) findViewById(R.id.tv_title);
        txtDesc = (TextView) findViewById(R.id.txt_desc);
        imageView = (ImageView) findViewById(R.id.imageView);
        btnNext = (Button) findViewById(R.id.btn_next);
        // The home icon is hidden, and the cancel icon just closes the screen.
        findViewById(R.id.iv_home).setVisibility(View.GONE);
        findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtDesc.setText("点击立即前往按钮将进行资格认证");
        btnNext.setText("立即前往");
        // After a failure the button only changes its label, so this same listener runs certify
        // again as a retry.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                certify();
            }
        });
    }

    private void certify() {
        // Extras are read fresh on each attempt, and rzdz is read as a string array, not a single
        // string.
        FaceAuthLauncher.create(this).startVerification(getIntent().getStringExtra("id"), getIntent().getStringExtra("name"),
                getIntent().getStringExtra("zgrztesttime"), getIntent().getStringArrayExtra("rzdz"), new FaceAuthLauncher.AuthCallback() {
                    @Override
                    public void onFailed(String errNum, String errMsg) {
                        tvTitle.setText("认证失败");
                        tvTitle.setTextColor(Color.RED);
                        txtDesc.setText(errMsg);
                        btnNext.setText("重新认证");
                        imageView.setImageResource(R.mipmap.icon_wx_fail);
                    }

                    @Override
                    public void onSuccess() {
                        tvTitle.setText("认证成功");
                        tvTitle.setTextColor(Color.parseColor("#00E8C9"));
                        txtDesc.setText("您本年度的资格认证已完成");
                        // Hiding the button after success prevents a second verification from this
                        // screen.
                        btnNext.setVisibility(View.GONE);
                        imageView.setImageResource(R.mipmap.icon_wx_check_success);
                    }
                });
    }
}
