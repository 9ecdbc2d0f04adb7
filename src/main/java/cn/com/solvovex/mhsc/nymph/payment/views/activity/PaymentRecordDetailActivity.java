/*
 * Shows one payment record built from the JSON in the "para" extra, plus the "evid" and "time"
 * extras. onCreate sets up the list, asks PaymentApi to mark the event viewed, fills the header
 * views, and turns each advice_list entry into a string map that RecordDetailAdapter displays.
 * Tapping a row calls back into onRecordItemClick, which opens PaymentDetailActivity with that
 * row's values. The result intent is registered with flag 0 before any request runs, and only the
 * mark-viewed success callback changes the flag to 1.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.payment.views.adapter.RecordDetailAdapter;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.utils.RecycleViewDivider;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DataStoreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 缴费详情
 */
public class PaymentRecordDetailActivity extends BaseActivity implements RecordDetailAdapter.OnRecordItemClickListener{

        @BindView(R.id.iv_back)
        ImageView ivBack;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_jfbh)
    TextView tvJfbh;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.tv_ybzh)
    TextView tvYbzh;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_grzh)
    TextView tvGrzh;
    @BindView(R.id.rl_zf)
    RelativeLayout rlZf;
    @BindView(R.id.rl_ybzh)
    RelativeLayout rlYbzh;
    @BindView(R.id.rl_grzh)
    RelativeLayout rlGrzh;

    private PaymentApi presenter;
    /**
     * Rows shown by detailAdapter; the adapter holds this same instance, so rows added in onCreate
     * show up once notifyDataSetChanged runs.
     */
    private ArrayList<Map<String, String>> recordList;
    private RecordDetailAdapter detailAdapter;
    private String tag = "Debug_" + PaymentRecordDetailActivity.class.getSimpleName();
    /**
     * Kept as a field so the asynchronous mark-viewed callback can change the flag extra after
     * setResult has been called with this same object.
     */
    private Intent resultIntent;

    /**
     * 设置账单详情明细是否显示
     * @param status visibility 状态
     */
    private void setDetailVisibility(int status){
        // The three rows always switch together: onCreate hides them when charge is "y" and shows
        // them in every other case.
        rlGrzh.setVisibility(status);
        rlYbzh.setVisibility(status);
        rlZf.setVisibility(status);
    }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_payment_record_detail);
            ButterKnife.bind(this);
            // The back icon only closes this screen; the result set in onCreate stays in place.
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        ivMenu.setVisibility(View.GONE);
        presenter = new PaymentApi(this);

        recordList = new ArrayList<>();
        // The activity registers itself as the row click listener, so taps arrive in
        // onRecordItemClick.
        detailAdapter = new RecordDetailAdapter(this, recordList);
        detailAdapter.setOnRecordItemClickListener(this);
        rvDetail.setAdapter(detailAdapter);
        RecycleViewDivider divider = new RecycleViewDivider(this, R.color.bg_eaeff2,2);
        rvDetail.addItemDecoration(divider);
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));

        // The result is set before parsing or any request, so a failure further down still leaves
        // result code 1 with flag 0.
        resultIntent = new Intent();
        resultIntent.putExtra("flag",0);
        setResult(1,resultIntent);
        String para = getIntent().getStringExtra("para");
        String evid = getIntent().getStringExtra("evid");
        String time = getIntent().getStringExtra("time");
        try{
            // Sent before para is parsed and does not depend on it, so the request is already in
            // flight even if parsing throws.
            queryPaymentRecord(evid);
            DataObject  mData = DataObject.parseJSON(para);
            // If get returns null, concatenating with "" produces the text "null", and that text
            // is what the view shows.
            String zje = mData.get("zje") + "";
            String hospName = mData.get("bee_hosp_name") + "";
            String zf = mData.get("zf") + "";
            // A record without a charge key is treated as "y".
            String isCharge = mData.getString("charge", "y");
            String ybfdje = mData.get("ybfdje") + "";
            String grzhzf = mData.get("grzhzf") + "";
            String jfbh = mData.get("spus_order_id") + "";
            tvHospName.setText(hospName);
            tvJfbh.setText(jfbh);
            if("y".equals(isCharge)){
                setDetailVisibility(View.GONE);
                // Worked example: zje "12.5" gives "12.5元(线上支付)"; indexOf is 5 and the
                // six-character suffix ends at 11, which is the full length, so only the suffix is
                // colored.
                String charge = zje+"元(线上支付)";
                SpannableStringBuilder ssc = new SpannableStringBuilder(charge);
                ssc.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                        charge.indexOf("(线上支付)"), charge.indexOf("(线上支付)") + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE );
                tvZje.setText(ssc);
            }else{
                // Any charge value other than "y" shows the split rows and colors the zf amount;
                // the plain zje total goes in tvZje without a span.
                setDetailVisibility(View.VISIBLE);
                tvGrzh.setText(grzhzf+"元");
                tvYbzh.setText(ybfdje+"元");
                String charge = zf+"元(线上支付)";
                SpannableStringBuilder ssc = new SpannableStringBuilder(charge);
                ssc.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                        charge.indexOf("(线上支付)"), charge.indexOf("(线上支付)") + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE );
                tvZf.setText(ssc);
                tvZje.setText(zje+"元");
            }
            tvSj.setText(time);
            // advice_list arrives as a nested JSON string inside para and is parsed separately
            // into a row list.
            DataStore adviceList = DataStoreUtil.parseJSON(mData.getString("advice_list"));
            // With no rows, the label and list are hidden and the method returns early; the
            // adapter is not notified, because its list is still empty.
            if(adviceList == null || adviceList.size() <= 0){
                tvLabel.setVisibility(View.GONE);
                rvDetail.setVisibility(View.GONE);
                return;
            }else {
                tvLabel.setVisibility(View.VISIBLE);
                rvDetail.setVisibility(View.VISIBLE);
            }
            for(int i=0;i<adviceList.size();i++) {
                DataObject jObject = adviceList.getRow(i);
                String name = jObject.getString("title");
                String adviceType = jObject.getString("object_type","");
                String hospId = jObject.getString("bee_hosp_id");
                String objectId = jObject.getString("objectid");
                String prId = jObject.getString("prid");
                // brbh and jzkh use get plus "" rather than getString, so non-string values are
                // turned into text; a missing value becomes "null".
                String brbh = jObject.get("brbh") + "";
                String jzkh = jObject.get("jzkh") + "";
                String evId = jObject.getString("evid");
                String evtId = jObject.getString("evtid");
                String hints = jObject.getString("hints","");
                String subtitle = jObject.getString("subtitle");
                // The adapter and onRecordItemClick read these keys. Note the casing "evtId" here,
                // while the source JSON key is "evtid".
                Map<String,String> map = new HashMap<>();
                map.put("name",name);
                map.put("sub",subtitle);
                map.put("evid",evId);
                map.put("evtId",evtId);
                // Builds the per-row payload that is passed on as the "para" extra. It combines
                // this row's ids with hospName, which comes from the parent record.
                DataObject para2 = new DataObject();
                para2.put("objectid",objectId);
                para2.put("prid",prId);
                para2.put("bee_hosp_id",hospId);
                para2.put("advice_type",adviceType);
                para2.put("hints",hints);
                para2.put("brbh",brbh);
                para2.put("jzkh",jzkh);
                para2.put("bee_hosp_name",hospName);
                String para2Str = para2.toJSON();
                map.put("para",para2Str);
                recordList.add(map);
            }
            detailAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
            DialogUtils.showErrorDialogOnUiThread(PaymentRecordDetailActivity.this,"系统异常");
        }

        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Only onSuccess does anything. Errors and cancels leave the flag at 0.
     */
    private void queryPaymentRecord(String evid){
        presenter.markEventViewed(evid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                resultIntent.putExtra("flag",1);
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onRecordItemClick(Map<String, String> map) {
        // Forwards exactly the three map values under the same extra names, so
        // PaymentDetailActivity gets row-level data and not the parent record.
        Intent intent2 = new Intent(this, PaymentDetailActivity.class);
        intent2.putExtra("evid", map.get("evid"));
        intent2.putExtra("evtId", map.get("evtId"));
        intent2.putExtra("para", map.get("para"));
        startActivity(intent2);
    }
}
