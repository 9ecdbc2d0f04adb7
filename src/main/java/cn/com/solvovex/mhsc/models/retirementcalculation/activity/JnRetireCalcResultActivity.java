/*
 * Displays a pension calculation result passed in through the starting Intent. onCreate inflates
 * the layout, binds the views with ButterKnife and reads the parcelable "result" extra. It then
 * sets a fixed toolbar title and calls initView, which writes the result's values into the bound
 * TextViews. The prompt text view is made visible only when the result carries prompt text.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.PensionCalculationResult;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class JnRetireCalcResultActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;//标题
    @BindView(R.id.tv_cjgzsj)
    TextView tvCjgzsj;
    @BindView(R.id.tv_jfnx)
    TextView tvJfnx;

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_result_txhdy)
    TextView tvResultTxhdy;
    @BindView(R.id.tv_result_money)
    TextView tvResultMoney;
    @BindView(R.id.tv_njsyljsj)
    TextView tvNjsyljsj;
    @BindView(R.id.tv_jsyljnl)
    TextView tvJsyljnl;
    @BindView(R.id.tv_jnys)
    TextView tvJnys;
    @BindView(R.id.tv_jnje)
    TextView tvJnje;
    @BindView(R.id.tv_gjfje)
    TextView tvGjfje;

    @BindView(R.id.tv_tsxx)
    TextView tvTsxx;
    /**
     * Assigned in onCreate before initView reads it.
     */
    private PensionCalculationResult pensionResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_calculation_jn);
        // Must run before the title is set and before initView, because both write to bound
        // fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        pensionResult = intent.getParcelableExtra("result");

        titleTv.setText("待遇测算信息");
        initView();
    }

    private void initView() {
        // A per-month suffix is appended to the amount, so a value of 2500 displays as "2500/月".
        tvResultMoney.setText(pensionResult.getDy()+"/月");
        // This line only ever switches the prompt view to visible. When the text is empty, the
        // view keeps whatever visibility the layout gives it.
        if(!pensionResult.getTsxx().isEmpty()){
            tvTsxx.setVisibility(View.VISIBLE);
            tvTsxx.setText(pensionResult.getTsxx());
        }
        tvCjgzsj.setText(pensionResult.getCjgzrq());
        tvJfnx.setText(pensionResult.getJfnx());
        tvNjsyljsj.setText(pensionResult.getNjsyljsj());
        tvJsyljnl.setText(pensionResult.getMntxnl());
        // Prefixing "" turns the value into a String, so setText treats it as text. A bare int
        // would instead be taken as a string resource id.
        tvJnys.setText(""+pensionResult.getSyyjmonth());
        tvJnje.setText(""+pensionResult.getMyyjje());
        tvGjfje.setText(""+pensionResult.getSyyjje());
    }

}
