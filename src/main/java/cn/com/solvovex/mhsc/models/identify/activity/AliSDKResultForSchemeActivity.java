/*
 * Short landing screen for the Alipay certification flow. onCreate sets the toolbar title, and
 * both onResume and onNewIntent post a finish() to the main looper 1000 ms later, so the screen
 * closes itself about a second after it becomes visible or receives a new intent.
 */
package cn.com.solvovex.mhsc.models.identify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * Landing screen that shows only a title; on resume or on a new intent it closes itself one second
 * later, without holding the main thread.
 */
public class AliSDKResultForSchemeActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.tv_tsxx)
    TextView tv_tsxx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_sdkresult_for_scheme);
        ButterKnife.bind(this);
        tv_title.setText("支付宝认证");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The finish is posted as a delayed message, so the one-second wait does not block.
        // onResume follows a delivered intent, so both delayed finish calls can run.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
