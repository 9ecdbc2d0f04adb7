/*
 * Shows the identity code for one issue number as a barcode image and a QR image, refreshing it on
 * a timer and on demand. onCreate reads the issue number and starts a Timer whose task runs at
 * once and then every minute. Each run switches to the UI thread to call loadCode. loadCode
 * fetches the code, sets the name and decodes two Base64 strings into bitmaps, and the refresh
 * view also calls it directly. onDestroy cancels the timer so that no further tick runs after the
 * screen is gone.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonUtils;
import cn.com.solvovex.mhsc.common.ApiClient;
import cn.com.solvovex.mhsc.models_zibo_medical.entity.EmedicalCode;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class EmedicalCodeActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    private String issueNo;

    /**
     * Both the timer and its task are created in onCreate and cancelled in onDestroy.
     */
    private Timer refreshTimer;
    private TimerTask refreshTask;

    /**
     * Every call sends a fresh request, so a manual refresh and a timer tick can overlap, and the
     * last reply to arrive sets the views.
     */
    private void loadCode() {
        ApiClient.queryEmedicalCode(context, issueNo, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                EmedicalCode emedicalCode = JsonUtils.fromJson(result, EmedicalCode.class);
                tvName.setText(emedicalCode.getXm());

                showBase64Image(ivBarcode, emedicalCode.getYwm());
                showBase64Image(ivQrcode, emedicalCode.getEwm());
            }

            @Override
            public void onError(String errStr) {
                dialogAlert(errStr);
            }
        });
    }

    /**
     * android.util.Base64 with DEFAULT flags turns the text into image bytes, and BitmapFactory
     * builds the bitmap from the whole array.
     */
    private void showBase64Image(ImageView iv, String base64) {
        byte[] b = Base64.decode(base64, Base64.DEFAULT);
        iv.setImageBitmap(BitmapFactory.decodeByteArray(b, 0, b.length));
    }

    public static void start(Context context, String issueNo) {
        Intent intent = new Intent(context, EmedicalCodeActivity.class);
        intent.putExtra("e_medi_card_issue_no", issueNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emedical_code);
        ButterKnife.bind(this);

        labelToolbarCenter.setText("身份码");
        issueNo = getIntent().getStringExtra("e_medi_card_issue_no");
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs its tasks on its own thread, so the load and its view updates are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadCode();
                    }
                });
            }
        };
        // A delay of 0 loads immediately, and a period of 60 * 1000 = 60000 ms repeats the load
        // every minute.
        refreshTimer.schedule(refreshTask, 0, 60 * 1000);
    }

    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        loadCode();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks, and cancelling the task as well keeps it from
        // running again.
        refreshTimer.cancel();
        refreshTask.cancel();
        super.onDestroy();
    }
}
