/*
 * Shows the details of one reimbursement, read entirely from string extras of the launching
 * Intent: a settlement time and nine amounts, each written to its own TextView. onCreate binds the
 * views, sets the title and then fills the fields; nothing is fetched or edited here.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * @description: 报销详情
 */

public class PayInfoDetailActivity extends BaseActivity {
    private static final String TAG = "Debug_" + PayInfoDetailActivity.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.tv_pay_detail_1)
    TextView tv1;
    @BindView(R.id.tv_pay_detail_2)
    TextView tv2;
    @BindView(R.id.tv_pay_detail_3)
    TextView tv3;
    @BindView(R.id.tv_pay_detail_4)
    TextView tv4;
    @BindView(R.id.tv_pay_detail_5)
    TextView tv5;
    @BindView(R.id.tv_pay_detail_6)
    TextView tv6;
    @BindView(R.id.tv_pay_detail_7)
    TextView tv7;
    /**
     * Declared before tv8, but binding goes by id, so the order of these fields has no effect.
     */
    @BindView(R.id.tv_pay_detail_9)
    TextView tv9;
    @BindView(R.id.tv_pay_detail_8)
    TextView tv8;
    @BindView(R.id.tv_pay_detail_10)
    TextView tv10;

    private void initViews() {
        titleTv.setText(R.string.changxing_hospital_insurance_pay_detail);
    }

    private void showPayDetails() {
        // The extra keys must match those the launching code puts; a missing key yields null and
        // that field shows empty text.
        Intent intent = getIntent();

        String sjfsfyze = intent.getStringExtra("sjfsfyze");
        String bcnrtcfw = intent.getStringExtra("bcnrtcfw");
        String grzhzf = intent.getStringExtra("grzhzf");
        String s = intent.getStringExtra("s");
        String bfzf = intent.getStringExtra("bfzf");

        String bzs = intent.getStringExtra("bzs");
        String xjzf = intent.getStringExtra("xjzf");
        String zchzhye = intent.getStringExtra("zchzhye");
        String zcqzhye = intent.getStringExtra("zcqzhye");
        String brjsrq = intent.getStringExtra("brjsrq");

        // The time is converted from the yyyyMMddHHmmSS input pattern to the dotted display
        // pattern.
        tv1.setText(brjsrq == null ? "" : AppDateUtils.convertDateOrKeep(brjsrq, "yyyyMMddHHmmSS", "yyyy.MM.dd HH:mm:SS"));
        // Null extras become empty text; only present values go through MoneyFormatter.
        tv2.setText(sjfsfyze == null ? "" : MoneyFormatter.formatMoneyOrZero(sjfsfyze));

        tv3.setText(bcnrtcfw == null ? "" : MoneyFormatter.formatMoneyOrZero(bcnrtcfw));

        tv4.setText(grzhzf == null ? "" : MoneyFormatter.formatMoneyOrZero(grzhzf));
        tv5.setText(s == null ? "" : MoneyFormatter.formatMoneyOrZero(s));
        tv6.setText(bfzf == null ? "" : MoneyFormatter.formatMoneyOrZero(bfzf));
        tv7.setText(bzs == null ? "" : MoneyFormatter.formatMoneyOrZero(bzs));
        // tv8 shows xjzf and tv9 shows zchzhye, following the layout ids rather than the
        // declaration order.
        tv8.setText(xjzf == null ? "" : MoneyFormatter.formatMoneyOrZero(xjzf));
        tv9.setText(zchzhye == null ? "" : MoneyFormatter.formatMoneyOrZero(zchzhye));
        tv10.setText(zcqzhye == null ? "" : MoneyFormatter.formatMoneyOrZero(zcqzhye));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hospital_insurance_pay_detail);
        ButterKnife.bind(this);

        // Both steps run after bind, when the view fields are set.
        initViews();
        showPayDetails();
    }
}
