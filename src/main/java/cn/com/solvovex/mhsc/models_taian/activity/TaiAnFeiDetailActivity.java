/*
 * Displays one TreatHisData record, passed under the "TreatHisData" extra, in read-only TextViews.
 * Date strings go through formatDate and money strings through formatAmount before they are shown,
 * while some fields are shown raw. The "type" extra chooses which category field fills yltclb.
 * Tapping iv_back finishes the activity.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.insurance.beans.TreatHisData;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.text.DecimalFormat;

public class TaiAnFeiDetailActivity  extends BaseActivity {

    @BindView(R.id.amount_detail_money)
    TextView amountMoney;//金额

    @BindView(R.id.txt_yymc)
    TextView yymc;

    @BindView(R.id.txt_zyrq)
    TextView zyrq;

    @BindView(R.id.txt_cyrq)
    TextView cyrq;

    @BindView(R.id.txt_fyqssj)
    TextView fyqssj; //费用起始时间

    @BindView(R.id.txt_fyzzsj)
    TextView fyzzsj; //费用终止时间

    @BindView(R.id.txt_jsrq)
    TextView jsrq;

    @BindView(R.id.txt_yltclb)
    TextView yltclb; //医疗费用分类

    @BindView(R.id.txt_jbmc)
    TextView jbmc; //疾病名称

    @BindView(R.id.txt_sjfsfy)
    TextView sjfsfy; //本次实际发生费用

    @BindView(R.id.txt_jbylzfe)
    TextView jbylzfe; //统筹支付基金基本医疗支出金额

    @BindView(R.id.txt_grzfje)
    TextView grzfje;//个人自费金额

    @BindView(R.id.txt_dbylbz)
    TextView dbylbz;//大病医疗补助

    @BindView(R.id.txt_deylbz)
    TextView deylbz;//大额医疗补助

    @BindView(R.id.txt_gwy)
    TextView gwy;

    @BindView(R.id.txt_dbzczfe)
    TextView dbzczfe;//大病自负超支金额

    @BindView(R.id.txt_tcsz)
    TextView tcsz;


    /**
     * Null shows "-". A string longer than 8 characters is converted as a date-time with the first
     * pattern pair; anything else, such as "20190305", is converted with the yyyyMMdd to
     * yyyy-MM-dd pair through AppDateUtils.convertDateString.
     */
    private String formatDate(String dateStr) {
        if(dateStr == null) return "-";
        if(dateStr.length() > 8) {
            return AppDateUtils.convertDateString(dateStr,"yyyyMMddHHmmSS","yyyy-MM-dd HH:mm:SS");
        }else {
            return AppDateUtils.convertDateString(dateStr,"yyyyMMdd","yyyy-MM-dd");
        }
    }

    /**
     * Null or empty shows "0.00". Otherwise the value is parsed as a double and printed with
     * exactly two decimals: "12.5" gives "12.50" and "3" gives "3.00". Text that parseDouble
     * rejects throws NumberFormatException, and nothing here catches it.
     */
    private String formatAmount(String amountStr) {
        if(amountStr == null) return "0.00";
        if(amountStr.length() == 0) return "0.00";
        double amount = Double.parseDouble(amountStr);
        DecimalFormat df = new DecimalFormat("0.00");
        return  df.format(amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tai_an_fei_detail);
        // The views must be bound before any setText call below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String from = intent.getStringExtra("type");

        // The record is cast and read with no null check, so the launching Intent must carry it.
        TreatHisData treatHisData = (TreatHisData) intent.getSerializableExtra("TreatHisData");


        // The total is formatted once and shown in two views, amountMoney here and sjfsfy further
        // down.
        String sjfsfyzeStr = formatAmount(treatHisData.getSjfsfyze());
        amountMoney.setText(sjfsfyzeStr);

        String zyrqStr = formatDate(treatHisData.getZyrq());//住院时间

        String cyrqStr = formatDate(treatHisData.getCyrq());

        String fyqssjStr = formatDate(treatHisData.getFyqsrq());
        String fyzzsjStr = formatDate(treatHisData.getFyzzrq());

        String brjsrqStr = formatDate(treatHisData.getBrjsrq());


        String jbtcjeStr = formatAmount(treatHisData.getJbtcje());

        String grzfjeStr = formatAmount(treatHisData.getGrzfje());

        String dbjzjeStr = formatAmount(treatHisData.getDbjzje());

        String dejzjeStr = formatAmount(treatHisData.getDejzje());

        String gwybzjeStr = formatAmount(treatHisData.getGwybzje());

        String bzsStr = formatAmount(treatHisData.getBzs());

        String summary = formatAmount(treatHisData.getS());

        // The hospital and disease names are set as-is, without formatting.
        yymc.setText(treatHisData.getYymc());
        zyrq.setText(zyrqStr);
        cyrq.setText(cyrqStr);
        fyqssj.setText(fyqssjStr);
        fyzzsj.setText(fyzzsjStr);
        jsrq.setText(brjsrqStr);
        // Only the exact value "rm" selects the name field. A null or any other type falls through
        // to getTclb.
        if("rm".equals(from)) {
            yltclb.setText(treatHisData.getYltclbmc());
        }else {
            yltclb.setText(treatHisData.getTclb());
        }
        jbmc.setText(treatHisData.getJbmc());
        sjfsfy.setText(sjfsfyzeStr);
        jbylzfe.setText(jbtcjeStr);
        grzfje.setText(grzfjeStr);

        dbylbz.setText(dbjzjeStr);

        deylbz.setText(dejzjeStr);
        gwy.setText(gwybzjeStr);
        dbzczfe.setText(bzsStr);
        tcsz.setText(summary);
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
