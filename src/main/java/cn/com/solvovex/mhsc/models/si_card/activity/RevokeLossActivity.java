/*
 * Shows the result of one social-security-card loss request made as soon as the screen opens. The
 * intent's TYPE picks the call, and its KH or KZT extra is the value sent. The shared listener
 * turns the outcome into a success or error icon and a message, and hides the progress bar. TITLE
 * fills the toolbar.
 */
package cn.com.solvovex.mhsc.models.si_card.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.b0.a.CardReportService;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 社保卡临时挂失、解除挂失的办理结果。SiCardInfoActivity确认后打开它：TYPE为300时以卡号(KH)挂失，
 * 为200时以卡状态(KZT)解除挂失，办理完成后显示结果。
 */
public class RevokeLossActivity extends BaseActivity {

    private ImageView resultImg;
    private TextView resultTv;
    private ProgressBar progressBar;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revoke_loss);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(getIntent().getStringExtra("TITLE"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        resultImg = (ImageView) findViewById(R.id.img_loss_report_result);
        resultTv = (TextView) findViewById(R.id.txt_loss_report_result);
        progressBar = (ProgressBar) findViewById(R.id.pro_bar_loss_report);
        // A missing TYPE defaults to 300, and any value other than 200 takes the temporary-loss
        // branch below, not only 300.
        type = getIntent().getIntExtra("TYPE", 300);

        SimpleDealListener listener = new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                // The success text is picked by the same type test as the request, so it matches
                // the call that was actually made.
                showResult(true, type == 200 ? "解除挂失成功" : "挂失成功");
            }

            @Override
            public void onError(String msg) {
                showResult(false, msg);
            }
        };
        if (type == 200) {
            CardReportService.cancelReportLoss(this, getIntent().getStringExtra("KZT"), true, listener);
        } else {
            CardReportService.reportLossTemporarily(this, getIntent().getStringExtra("KH"), true, listener);
        }
    }

    /**
     * Called once per request from either listener callback; it hides the spinner and shows the
     * icon with the given message, which for errors is the service's text unchanged.
     */
    private void showResult(boolean success, String message) {
        progressBar.setVisibility(View.INVISIBLE);
        resultImg.setImageDrawable(ContextCompat.getDrawable(this, success ? R.mipmap.icon_ok : R.mipmap.icon_err));
        resultImg.setVisibility(View.VISIBLE);
        resultTv.setText(message);
    }
}
