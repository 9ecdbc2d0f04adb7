/*
 * Shows the details of one payment bill. It reads the order id, title and product id from the
 * launching intent and posts the order id to a detail endpoint chosen by the product id. When the
 * reply arrives, it fills the header text views from the reply's "data" object. It then appends
 * each "rmjf_mx" entry as a name, money and dcid map to the list behind MedPayAdapter. onCreate
 * must bind the views and build that list and adapter before the request starts, because the
 * response callback writes to all of them.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.adpter.MedPayAdapter;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 渭南市人民缴费账单详情
 */
public class WeiNanMedPayHisActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag built from the simple class name, giving "Debug_WeiNanMedPayHisActivity".
     */
    public final static String debugTag = "Debug_" + WeiNanMedPayHisActivity.class.getSimpleName();


    /**
     * These fields are set by ButterKnife.bind in onCreate through
     * WeiNanMedPayHisActivity_ViewBinding, and that class's unbind sets them back to null.
     */
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_medpay_ddlsh)
    TextView tvMedpayDdlsh;
    @BindView(R.id.tv_medpay_ddlx)
    TextView tvMedpayDdlx;
    @BindView(R.id.tv_medpay_kssj)
    TextView tvMedpayKssj;
    @BindView(R.id.tv_medpay_jysj)
    TextView tvMedpayJysj;
    @BindView(R.id.tv_medpay_ddzt)
    TextView tvMedpayDdzt;
    @BindView(R.id.rview_medpay_detail)
    RecyclerView rviewMedpayDetail;
    @BindView(R.id.tv_medpay_jfnd)
    TextView tvMedpayJfnd;
    @BindView(R.id.tv_medpay_zje)
    TextView tvMedpayZje;
    @BindView(R.id.tv_tsxx)
    TextView tvTsxx;
    @BindView(R.id.llayout_tsxx)
    LinearLayout llTsxx;
    @BindView(R.id.llayout_gz)
    LinearLayout gzLlayout;

    /**
     * Same object as this; onClick uses it to finish the screen.
     */
    private Activity activity;
    private MedPayAdapter adapter;
    /**
     * The adapter gets this same list instance, and the response callback appends to it in place,
     * so replacing the list would detach it from the adapter.
     */
    private List<Map<String, String>> detailItems;
    /**
     * Comes from the "piid" extra and is sent as the "piid" request parameter.
     */
    private String orderId = null;
    private String title;
    /**
     * Comes from the "pdid" extra; it picks the detail endpoint, and null means no request is
     * made.
     */
    private String pdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail_weinan_medpay);
        ButterKnife.bind(this);
        activity = this;
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("piid");
        title = intent.getStringExtra("title");
        pdId = intent.getStringExtra("pdid");
        boolean isFaild = intent.getBooleanExtra("isFailed", false);
        // Without an order id the method returns before the title, the adapter and the request are
        // set up, so the screen keeps its empty layout and adapter stays null.
        if (orderId == null) {
            Toast.makeText(this, "订单号为null", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing title clears the toolbar text instead of keeping whatever the layout had.
        if (title != null) {
            labelToolbarCenter.setText(title);
        } else {
            labelToolbarCenter.setText("");
        }
        // Must exist before loadBillDetail, because the response callback adds to detailItems and
        // notifies adapter.
        detailItems = new ArrayList<>();
        adapter = new MedPayAdapter(this, (ArrayList) detailItems);
        rviewMedpayDetail.setLayoutManager(new LinearLayoutManager(this));
        rviewMedpayDetail.setAdapter(adapter);
        loadBillDetail();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, and it closes the screen.
        if (v.getId() == R.id.iv_back) {
            activity.finish();
        }
    }

    /**
     * Posts the order id, then fills the header views and appends the bill's line items when the
     * response arrives. It is called once from onCreate and never clears detailItems.
     */
    private void loadBillDetail() {
        if (pdId == null)
            return;
        // Default endpoint for any pdId other than the two cases below. For example, "abc" posts
        // to getRmjfBillsDetail, and "wnrmjf" sets that same URL again.
        String url = BaseApplication.apiRoot + "secure/businessHandle/getRmjfBillsDetail";
        switch (pdId) {
            case "rmjfcs":
                url = BaseApplication.apiRoot + "secure/businessHandle/getRmjfcsBillsDetail";
                break;
            case "wnrmjf":
                url = BaseApplication.apiRoot + "secure/businessHandle/getRmjfBillsDetail";
                break;
        }

        Map<String, String> params = new HashMap<>();
        // Always true on this path, since onCreate returns early when orderId is null.
        if (orderId != null)
            params.put("piid", orderId);
        HttpRequestManager.getInstanceForActivity(this).postWithTag(this, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String response) {
                try {
                    // The reply's "data" field is itself read as a JSON string and parsed a second
                    // time to reach the bill fields.
                    DataObject dataJSON = DataObject.parseJSON(response);
                    DataObject data = DataObject.parseJSON(dataJSON.getString("data"));

                    String piid = data.getString("piid");
                    String tsxx = data.getString("tsxx");
                    String ddzt = data.getString("ddzt");
                    String pdname = data.getString("pdname");
                    String gzbz = data.getString("gzbz");
                    String ddkssj = data.getString("ddkssj");
                    String jfnd = data.getString("jfnd");
                    String jysj = data.getString("jysj");
                    // Concatenating with "" turns whatever get returns into text, so a number 12.5
                    // becomes "12.5", and a null would become "null".
                    String jfje = data.get("jfje") + "";

                    if (tvMedpayJfnd != null) { //检查页面是否仍处于显示状态
                        tvMedpayDdlsh.setText(piid);
                        tvMedpayDdlx.setText(pdname);
                        tvMedpayDdzt.setText(ddzt);
                        tvMedpayJysj.setText(AppDateUtils.normalizeDate(jysj));
                        tvMedpayKssj.setText(AppDateUtils.normalizeDate(ddkssj));
                        tvMedpayZje.setText(MoneyFormatter.formatMoneyOrZero(jfje));
                        tvMedpayJfnd.setText(jfnd);
                        // Hides the tsxx row when it has no text; otherwise shows the row with
                        // that text.
                        if (StringUtils2.isEmptyOrNull(tsxx)) {
                            llTsxx.setVisibility(View.GONE);
                        } else {
                            llTsxx.setVisibility(View.VISIBLE);
                            tvTsxx.setText(tsxx);
                        }
                        // An empty gzbz hides the gz row, "1" shows it, and any other value leaves
                        // the visibility the layout already has.
                        if (StringUtils2.isEmptyOrNull(gzbz)) {
                            gzLlayout.setVisibility(View.GONE);
                        } else {
                            if (gzbz.equals("1")) {
                                gzLlayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Each entry becomes one map with keys name, money and dcid, in reply order,
                    // which is the row order the adapter receives.
                    ArrayList copyArry = data.getDataStore("rmjf_mx");
                    if (copyArry != null) {
                        for (int i = 0; i < copyArry.size(); i++) {
                            DataObject tempJSON = (DataObject) copyArry.get(i);
                            String name = tempJSON.getString("xm");
                            // Uses the same "" concatenation as the header amount before
                            // formatting, so a missing dcid is stored as "null".
                            String money = "" + tempJSON.get("jfje");
                            String dcid = "" + tempJSON.get("dcid");
                            Map<String, String> item = new HashMap<>();
                            item.put("name", name);
                            item.put("money", MoneyFormatter.formatMoneyOrZero(money));
                            item.put("dcid", dcid);
                            detailItems.add(item);
                        }
                    }
                    // Runs even when "rmjf_mx" is absent, which refreshes the list with no new
                    // rows.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

}
