/*
 * Shows the result of a failed e-card payment. onCreate sets the layout, binds the three text
 * views with ButterKnife, reads the "result" parcelable from the launching intent and then fills
 * the views from it. The close button only finishes the activity.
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

public class ECardPayFailActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView amountTv;
    @BindView(R.id.tv_payee)
    TextView payeeTv;
    @BindView(R.id.tv_fail_reason)
    TextView reasonTv;

    /**
     * Null when the intent carries no "result" extra, in which case initViews shows a zero amount
     * and empty texts.
     */
    private PayResultWrapper.PayResultBody payResult;

    private void initViews() {
        if (payResult != null) {
            amountTv.setText("￥" + payResult.getJyje());
            payeeTv.setText(payResult.getShmc());
            reasonTv.setText(payResult.getErrortext());
        } else {
            amountTv.setText("￥0.00");
            payeeTv.setText("");
            reasonTv.setText("");
        }
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_pay_fail);
        ButterKnife.bind(this);
        setTransparentStatusBar();

        // Must run after ButterKnife.bind and before initViews, which reads both this field and
        // the bound views.
        payResult = getIntent().getParcelableExtra("result");

        initViews();
    }
}
