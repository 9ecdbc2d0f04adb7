/*
 * Confirms a terminal login from a scanned QR code. The scanned text arrives as the result extra.
 * Confirming sends it, together with UserLoginStore's Idcard value, to CommonApi.loginTerminal. On
 * success a toast is shown and the screen closes; on failure the message appears in an alert
 * dialog. Back and cancel simply close the screen.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import java.util.HashMap;

/**
 * 扫码结果
 */
public class ScanResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView mTvTitle;

    @BindView(R.id.tv_city_name)
    TextView mTvCityName;

    private String scanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);

        ButterKnife.bind(this);
        mTvTitle.setText("扫描结果");

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm_login).setOnClickListener(this);
        findViewById(R.id.tv_cancel_login).setOnClickListener(this);

        mTvCityName.setText("登录" + Flavor.current().getCityName() + "自助服务终端");
        // Null if the starting intent carried no result extra. It is passed to submitLoginQrCode
        // unchanged.
        scanResult = getIntent().getStringExtra("result");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_back falls through to the cancel case, so both just finish.
            case R.id.iv_back:
            case R.id.tv_cancel_login:
                finish();
                break;

            case R.id.tv_confirm_login:
                submitLoginQrCode(scanResult);
                break;
        }
    }

    private void submitLoginQrCode(String result) {
        String sfzhm = UserLoginStore.getInstance().getIdcard();

        HashMap<String, String> map = new HashMap<>();
        // The request carries two keys: qrCode holds the scanned text and sfzhm holds the stored
        // Idcard value.
        map.put("qrCode", result);
        map.put("sfzhm", sfzhm);

        CommonApi.loginTerminal(this, map, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                 ToastUtils2.showShortToastInContext(ScanResultActivity.this, "登录终端成功");
                finish();
            }

            @Override
            public void onError(String msg) {
                // dialogAlert comes from BaseActivity. The screen stays open after it, so the user
                // can confirm again or cancel.
                dialogAlert(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
         super.onDestroy();
    }
}
