/*
 * Displays a breakdown of one fee record from string extras on the launching Intent. onCreate
 * inflates activity_fee_info and binds the eleven TextViews. It copies the extras into fields and
 * writes the amount values to their TextViews, then sets a fixed toolbar title. Only the total is
 * formatted, as a ￥-prefixed amount; the other values are shown exactly as received.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 费用信息
 */
public class FeeInfoActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.txt_zje)
    TextView txt_zje;
    @BindView(R.id.txt_grjf)
    TextView txtGrjf;
    @BindView(R.id.txt_jtbz)
    TextView txtJtbz;
    @BindView(R.id.txt_qxczbt)
    TextView txtQxczbt;
    @BindView(R.id.txt_qxdbbt)
    TextView txtQxdbbt;
    @BindView(R.id.txt_szczbt)
    TextView txtSzczbt;
    @BindView(R.id.txt_bzdgrjn)
    TextView txtBzdgrjn;
    @BindView(R.id.txt_bzdjtbz)
    TextView txtBzdjtbz;
    @BindView(R.id.txt_bzdqxbt)
    TextView txtBzdqxbt;
    @BindView(R.id.txt_bzdqdjbt)
    TextView txtBzdqdjbt;

    private String pageTitle;
    private String personalFund;// 个人缴费
    private String jtSubsidy;// 集体补助
    private String withdrawCzFund;
    private String withdrawDbFund;
    private String supplementFund;
    private String reserveFundPersonal;
    private String reserveSubsidy;
    private String reserveWithdrawCz;
    private String reserveWithdrawDj;
    private String totalAmount;//   总金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_info);
        // Binding must come after setContentView so the lookups find the inflated views, and
        // before any setText call on the bound fields.
        ButterKnife.bind(this);

        Intent i = getIntent();
        // With no Intent, every amount TextView keeps its layout text and only the toolbar title
        // is set.
        if (i != null) {
            pageTitle = i.getStringExtra("title");// 标题
            personalFund = i.getStringExtra("grjf");// 个人缴费
            jtSubsidy = i.getStringExtra("jtbz");// 集体补助
            withdrawCzFund = i.getStringExtra("qczbt");
            withdrawDbFund = i.getStringExtra("qdbbt");
            supplementFund = i.getStringExtra("sczbt");
            reserveFundPersonal = i.getStringExtra("bzdgrjn");
            reserveSubsidy = i.getStringExtra("bzdjtbz");
            // Extra keys and view ids do not follow one pattern here: bzdqczbt fills txtBzdqxbt,
            // and bzdqdjbz below fills txtBzdqdjbt.
            reserveWithdrawCz = i.getStringExtra("bzdqczbt");
            reserveWithdrawDj = i.getStringExtra("bzdqdjbz");
            totalAmount = i.getStringExtra("zje");// 总金额

            totalAmount = "￥" + MoneyFormatter.formatMoneyOrZero(totalAmount);
            if (totalAmount != null) {
                txt_zje.setText(totalAmount + "");
            }

            // Each amount is written only when its extra was present; a missing extra leaves that
            // TextView unchanged.
            if (personalFund != null) {
                txtGrjf.setText(personalFund + "");
            }

            if (jtSubsidy != null) {
                txtJtbz.setText(jtSubsidy + "");
            }

            if (withdrawCzFund != null) {
                txtQxczbt.setText(withdrawCzFund + "");
            }

            if (withdrawDbFund != null) {
                txtQxdbbt.setText(withdrawDbFund + "");
            }

            if (reserveFundPersonal != null) {
                txtBzdgrjn.setText(reserveFundPersonal + "");
            }

            if (reserveSubsidy != null) {
                txtBzdjtbz.setText(reserveSubsidy + "");
            }

            if (reserveWithdrawCz != null) {
                txtBzdqxbt.setText(reserveWithdrawCz + "");
            }

            if (reserveWithdrawDj != null) {
                txtBzdqdjbt.setText(reserveWithdrawDj + "");
            }

            if (supplementFund != null) {
                txtSzczbt.setText(supplementFund + "");
            }
        }

        // This runs on both branches, so the toolbar shows 费用详情 even without an Intent.
        labelToolbarCenter.setText("费用详情");

    }


}
