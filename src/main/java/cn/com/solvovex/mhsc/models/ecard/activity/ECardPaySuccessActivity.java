/*
 * Shows the result of a successful e-card payment. onCreate sets the layout, binds the amount and
 * payee views, reads the "result" parcelable from the intent and fills the views from it. The
 * close button finishes the activity.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.ecard.bean.PayResultWrapper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ECardPaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView amountTv;
    @BindView(R.id.tv_payee)
    TextView payeeTv;

    private PayResultWrapper.PayResultBody payResult;

    private void initViews() {
        // Without a "result" extra payResult stays null, so a zero amount and an empty payee are
        // shown instead.
        if (payResult != null) {
            amountTv.setText("￥" + payResult.getJyje());
            payeeTv.setText(payResult.getShmc());
        } else {
            amountTv.setText("￥0.00");
            payeeTv.setText("");
        }
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_pay_success);
        ButterKnife.bind(this);
        setTransparentStatusBar();

        // Read before initViews, which depends on it.
        payResult = getIntent().getParcelableExtra("result");

        initViews();
    }
}
