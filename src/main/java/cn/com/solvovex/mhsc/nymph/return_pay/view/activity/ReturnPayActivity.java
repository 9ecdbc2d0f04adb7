/*
 * Shows the details of a refund-success event: the Intent extra para is JSON text whose
 * bee_hosp_name, cost and tfsj fill the hospital, amount and time views. Before parsing, it sets a
 * result carrying flag 1 for the caller. After filling the views, it reports the event id from the
 * evid extra as viewed through PaymentApi and ignores the outcome.
 */
package cn.com.solvovex.mhsc.nymph.return_pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

/**
 * 退费成功事件的详情：医院、退费金额和时间（事件的 para），打开后把事件标为已查看
 */
public class ReturnPayActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_pay);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("退费详情");
        // 与其他事件详情一样，返回时带 flag 1，让医院主页刷新事件
        Intent result = new Intent();
        result.putExtra("flag", 1);
        // Set before the parse, so the caller gets this result even when para fails to parse.
        setResult(1, result);
        try {
            DataObject para = DataObject.parseJSON(getIntent().getStringExtra("para"));
            ((TextView) findViewById(R.id.tv_hosp_name)).setText(para.getString("bee_hosp_name"));
            ((TextView) findViewById(R.id.tv_cost)).setText(MoneyFormatter.formatMoneyOrZero(para.get("cost") + "") + " 元");
            ((TextView) findViewById(R.id.tv_time)).setText(para.getString("tfsj"));
        } catch (Exception e) {
            // Any failure while parsing or reading fields puts a system-error message in the
            // hospital name view; views already filled keep their text.
            e.printStackTrace();
            ((TextView) findViewById(R.id.tv_hosp_name)).setText("系统异常");
        }
        // Runs whether or not para parsed; all three callbacks are empty, so the result of the
        // mark is not acted on.
        new PaymentApi(this).markEventViewed(getIntent().getStringExtra("evid"), new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
