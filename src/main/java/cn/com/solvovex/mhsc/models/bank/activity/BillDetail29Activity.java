/*
 * Shows the details of one bill. onCreate reads the bill id, title, product code, failure flag and
 * city name from the launching Intent, sets which rows are visible and then calls loadBillDetail.
 * loadBillDetail picks an endpoint from the product code and posts the bill id. A successful reply
 * is parsed into a BankBase and passed to showBillDetail, which formats each value and writes it
 * into the bound text views. The fields piid and pdid are set once in onCreate and read by both
 * later methods.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.adpter.TrusteeInfoAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.Call;

/**
 * 账单详情
 */
public class BillDetail29Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag, for example "Debug_BillDetail29Activity".
     */
    public static final String TAG = "Debug_" + BillDetail29Activity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_ddh)
    TextView txtDdh;
    @BindView(R.id.txt_order_type)
    TextView txtOrderType;
    @BindView(R.id.txt_zje)
    TextView txtZje;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_id_num)
    TextView txtIdNum;
    @BindView(R.id.txt_jfnd)
    TextView txtJfnd;
    @BindView(R.id.txt_jysj)
    TextView txtJysj;
    @BindView(R.id.txt_ddzt)
    TextView txtDdzt;
    @BindView(R.id.txt_jfrylb)
    TextView txtJfrylb;
    @BindView(R.id.txt_jfjs)
    TextView txtJfjs;
    @BindView(R.id.lv_datg)
    ListView lvDatg;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.llayout_gz)
    LinearLayout gzLlayout;
    @BindView(R.id.ll_jysj)
    LinearLayout llJysj;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.tv_tsxx)
    TextView tvTsxx;
    @BindView(R.id.llayout_tsxx)
    LinearLayout llTsxx;
    @BindView(R.id.txt_order_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_order_create_time)
    LinearLayout llCreateTime;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    /**
     * Bill id from the "piid" extra; when it is null the screen shows a toast and no request is
     * made.
     */
    private String piid = null;
    private Activity activity;
    private String title;
    /**
     * Product code from the "pdid" extra; it selects the request URL, and a null value stops both
     * the load and the display.
     */
    private String pdid;
    private String cityName;
    private TrusteeInfoAdapter adapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // activity holds this same instance, so this closes the current screen.
                activity.finish();
                break;
        }
    }

    /**
     * Set from the "isFailed" extra, which defaults to false when absent.
     */
    private boolean failed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail29);
        ButterKnife.bind(this);
        getApplicationContext();
        activity = this;
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        Intent intent = getIntent();
        piid = intent.getStringExtra("piid");
        title = intent.getStringExtra("title");
        pdid = intent.getStringExtra("pdid");
        failed = intent.getBooleanExtra("isFailed", false);
        // For a failed bill the llJysj and llZje rows are hidden; otherwise both are shown.
        if (failed) {
            llJysj.setVisibility(View.GONE);
            llZje.setVisibility(View.GONE);
        } else {
            llJysj.setVisibility(View.VISIBLE);
            llZje.setVisibility(View.VISIBLE);
        }
        cityName = intent.getStringExtra("cityName");
        // Blank when the extra is absent.
        tvCityName.setText(cityName != null ? cityName : "");

        //数据中无账单
        if (piid == null) {
            // Returning here also skips setting the toolbar title and loading the bill, so the
            // views keep what the layout gives them.
            Toast.makeText(this, R.string.string_tip_bill_no_null, Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing title gives an empty toolbar label.
        if (title != null) {
            labelToolbarCenter.setText(title);
        } else {
            labelToolbarCenter.setText("");
        }
        new LinkedList<>();

        loadBillDetail();
    }

    private void loadBillDetail() {
        if (pdid == null) {
            return;
        }
        // This is the default endpoint; only the code "zg29hwjfcs" switches to the other one, so
        // "zg29hwjf" and any unrecognised code both use this URL.
        String url = BaseApplication.apiRoot + "secure/businessHandle/getZg29hwjfBillsDetail";
        if (pdid.equals("zg29hwjf")) {
            url = BaseApplication.apiRoot + "secure/businessHandle/getZg29hwjfBillsDetail";
        }else if (pdid.equals("zg29hwjfcs")) {
            url = BaseApplication.apiRoot + "secure/businessHandle/getZg29hwjfcsBillsDetail";
        }
        HashMap<String, String> params = new HashMap<>();
        if (piid != null) {
            params.put("piid", piid);
        }
        HttpRequestManager.getInstanceForActivity(this).postWithTag(this,
                false,
                url,
                params,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int i) {
                        // A network failure is logged and reported with a short toast, and no
                        // retry is made.
                        DebugLog.logDebug(TAG, "onFailure:" + e);
                        Toast.makeText(BillDetail29Activity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse2(String response) {
                        Gson gson = new Gson();
                        try {
                            Logger2.debug(TAG, "response" + response);
                            // The body is parsed twice. It is first read into the generic Response
                            // to get the error code, and only when that code is exactly "0" is it
                            // read again into BankBean for the data.
                            Response response1 = gson.fromJson(response, Response.class);

                            if (response1 != null && response1.getErrorCode() != null && "0".equals(response1.getErrorCode())) {

                                BankBean bankBean = gson.fromJson(response, BankBean.class);
                                BankBase bankBase = bankBean.getData();
                                DebugLog.logDebug(TAG, "base:" + bankBase);
                                // A null data object with code "0" is only logged, and the views
                                // stay unchanged.
                                if (bankBase != null) {
                                    showBillDetail(bankBase);
                                } else {
                                    Logger2.debug(TAG, "获取数据错误");
                                }
                            } else {
                                // For any code other than "0" the server's error text is shown; if
                                // parsing gave null, a fixed message is used instead.
                                Toast.makeText(BillDetail29Activity.this, response1 != null ? response1.getErrorText() : "获取数据错误", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a null BankBean ends up here and is only logged,
                            // so the user sees no message.
                            e.printStackTrace();
                            DebugLog.logDebug(TAG, "onResponse:Exception:" + e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCancel() {
                        // The adapter may be null, so the refresh is guarded.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        );
    }

    private void showBillDetail(BankBase base) {
        if (pdid == null) {
            return;
        }
        String gzbz = base.getGzbz();

        if (gzbz != null && "1".equals(gzbz)) {
            gzLlayout.setVisibility(View.GONE);
        } else {
            gzLlayout.setVisibility(View.GONE);
        }
        if (pdid.equals("rgjf")) {
        } else if (pdid.equals("rmjf")) {
        }
        // This local piid hides the field; the order number shown comes from the server reply, not
        // from the Intent.
        String piid = base.getPiid();
        String jfje = base.getJfje();
        // Both jfje here and jfjs below go through formatMoneyOrZero before display.
        jfje = MoneyFormatter.formatMoneyOrZero(jfje);
        String xm = base.getXm();
        String jfnd = base.getJfnd();
        String jysj = base.getJysj();
        // Both jysj and ddkssj are passed through AppDateUtils.normalizeDate before display.
        jysj = AppDateUtils.normalizeDate(jysj);
        DebugLog.logDebug(TAG, "time:" + jysj);
        String jfrylbmc = base.getJfrylbmc();
        String ddzt = base.getDdzt();
        String pdname = base.getPdname();
        String sfzhm = base.getSfzhm();
        String jfjs = base.getJfjs();
        jfjs = MoneyFormatter.formatMoneyOrZero(jfjs);
        String cityname = base.getCityname();
        String tsxx = base.getTsxx();
        String ddkssj = base.getDdkssj();
        ddkssj = AppDateUtils.normalizeDate(ddkssj);

        // The city name from the reply replaces the one taken from the Intent in onCreate; a null
        // value clears the label.
        tvCityName.setText(cityname != null ? cityname : "");
        txtOrderType.setText(pdname);
        txtIdNum.setText(sfzhm);
        txtDdh.setText(piid);
        txtZje.setText(jfje);
        txtName.setText(xm);
        txtJfnd.setText(jfnd);
        txtJfjs.setText(jfjs);
        txtJfrylb.setText(jfrylbmc);
        txtDdzt.setText(ddzt);
        txtJysj.setText(jysj);
        tvCreateTime.setText(ddkssj);
        // The tsxx row is shown only for a non-empty value; both null and "" hide it.
        if (tsxx != null && !"".equals(tsxx)) {
            llTsxx.setVisibility(View.VISIBLE);
            tvTsxx.setText("" + tsxx);
        } else {
            llTsxx.setVisibility(View.GONE);
        }

    }
}
