/*
 * Shows the details of one payment order. onCreate reads piid, title, pdid (kept as billType),
 * cityName and isFailed from the launching Intent, sets up the static rows, and calls
 * loadBillDetail. loadBillDetail picks an endpoint by billType and posts piid to it. On a success
 * code the parsed BankBase goes to showBillDetail, which fills the text views and toggles rows.
 * billType drives both steps, and some row visibilities are decided in onCreate while their text
 * arrives only with the response.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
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

import okhttp3.Call;

/*
 * UI=人工缴费 人民缴费订单详细信息
 */

public class BillDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, which must run before any
     * of them is touched; they are null until then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.txt_ddh)
    TextView txt_ddh;
    @BindView(R.id.txt_zje)
    TextView txt_zje;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_jfnd)
    TextView txt_jfnd;
    @BindView(R.id.txt_jysj)
    TextView txt_jysj;
    @BindView(R.id.txt_ddzt)
    TextView txt_ddzt;
    @BindView(R.id.txt_jfrylb)
    TextView txt_jfrylb;
    @BindView(R.id.llayout_gz)
    LinearLayout gzLlayout;
    @BindView(R.id.txt_order_type)
    TextView txtOrderType;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.ll_jysj)
    LinearLayout llJysj;
    @BindView(R.id.llje)
    LinearLayout llje;
    @BindView(R.id.tv_tsxx)
    TextView tvTsxx;
    @BindView(R.id.llayout_tsxx)
    LinearLayout llTsxx;
    @BindView(R.id.ll_order_create_time)
    LinearLayout llCreteatTime;
    @BindView(R.id.ll_jfnd)
    LinearLayout llJfnd;
    @BindView(R.id.txt_order_create_time)
    TextView txtCreateTime;
    @BindView(R.id.ll_djlsh)
    LinearLayout llDjlsh;
    @BindView(R.id.txt_djlsh)
    TextView tvDjlsh;
    @BindView(R.id.ll_jfrylb)
    LinearLayout llJfrylb;//缴费人员类别
    /**
     * Holds this activity itself, set in onCreate so that onClick can finish it.
     */
    private Activity activity;

    /**
     * Tag for the Logger2 and DebugLog calls, for example "Debug_BillDetailActivity".
     */
    public static final String debugTag = "Debug_" + BillDetailActivity.class.getSimpleName();

    /**
     * Order key from the "piid" extra and the only request parameter; when it is null, onCreate
     * stops before any request is made.
     */
    private String piid = null;
    private String title;
    /**
     * Taken from the "pdid" extra; it chooses the endpoint in loadBillDetail and which rows
     * onCreate and showBillDetail show or hide, matched both with equals and with contains.
     */
    private String billType;
    private String cityName;
    /**
     * True when the "isFailed" extra is set; only onCreate reads it, to hide the llJysj and llje
     * rows.
     */
    private boolean failed;

    /*
     * 网络请求客单详细信息
     */
    private void loadBillDetail() {
        // With no type there is no request, so the screen keeps only what onCreate set.
        if (null == billType) {
            return;
        }
        // Several types share an endpoint: for example "swjf", "bzrmjf" and "rmjfbj" all post to
        // getRmjfBillsDetail, and "rmjfbjcs" posts to getRmjfcsBillsDetail.
        String url = "";
        if (billType.equals("rgjf")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRgjfBillsDetail";
        } else if (billType.equals("rmjf")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRmjfBillsDetail";
        } else if (billType.equals("swjf")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRmjfBillsDetail";
        } else if (billType.equals("rmjfcs")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRmjfcsBillsDetail";
        } else if (billType.equals("rgjfcs")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRgjfcsBillsDetail";
        } else if (billType.equals("bzrmjf")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRmjfBillsDetail";
        } else if (billType.equals("cxrmjf")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRmjfBillsDetail";
        } else if (billType.equals("bzrgjf")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRgjfBillsDetail";
        } else if (billType.equals("rmjfbj")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRmjfBillsDetail";
        } else if (billType.equals("rmjfbjcs")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRmjfcsBillsDetail";
        } else if (billType.equals("cxrmjf")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRmjfBillsDetail";
        } else if (billType.equals("cxrgjf")) {
            url = BaseApplication.apiRoot
                    + "secure/businessHandle/getRgjfBillsDetail";
        }
        // piid is added only when it is non-null, but the sole call comes after onCreate's null
        // check, so the map always carries it.
        HashMap<String, String> map = new HashMap<>();
        if (piid != null) {
            map.put("piid", piid);
        }
        HttpRequestManager.getInstanceForActivity(BillDetailActivity.this)
                .postWithTag(this, false, url, map, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onResponse2(String response) {
                        // The body is parsed twice, first into the generic Response to check the
                        // error code and then into BankBean for the data, so a success body
                        // without a data object only logs.
                        Gson g = new Gson();
                        try {
                            Logger2.debug(debugTag, "response" + response);
                            cn.com.solvovex.mhsc.model.Response r = g.fromJson(response, cn.com.solvovex.mhsc.model.Response.class);
                            // Only errorCode exactly "0" counts as success; a null Response, which
                            // Gson returns for an empty body, falls back to the fixed toast text.
                            if (r != null && r.getErrorCode() != null && "0".equals(r.getErrorCode())) {
                                //给封装的bean赋值    json 解析
                                BankBean result = g.fromJson(response, BankBean.class);
                                BankBase b = result.getData();
                                DebugLog.logDebug(debugTag, "base:" + b);
                                if (b != null) {
                                    showBillDetail(b);

                                } else {
                                    Logger2.debug(debugTag, "获取数据错误");
                                }

                            } else {
                                Toast.makeText(BillDetailActivity.this,
                                        r != null ? r.getErrorText() : "获取数据错误", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from filling the views is only logged,
                            // and no toast is shown in that case.
                            e.printStackTrace();
                            DebugLog.logDebug(debugTag, "onResponse:Exception:"
                                    + e);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // A network failure shows a fixed retry toast and leaves the detail rows
                        // in their onCreate state.
                        Toast.makeText(BillDetailActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /*
     * 网络请求客单详细信息    请求结果赋值
     */
    private void showBillDetail(BankBase b) {
        if (null == billType) {
            return;
        }
        // Whatever gzbz holds, gzLlayout is set to GONE.
        String gzbz = b.getGzbz();
        if (gzbz != null && "1".equals(gzbz)) {

            gzLlayout.setVisibility(View.GONE);
        } else {
            gzLlayout.setVisibility(View.GONE);//隐藏
        }
        if (billType.equals("rgjf")) {

        } else if (billType.equals("rmjf")) {

        }

        // Values are read from the bean first and then written to the views. jysj and ddkssj pass
        // through AppDateUtils.normalizeDate and jfje through MoneyFormatter; the other strings
        // are shown as received.
        String ddh = b.getPiid();
        String zje = b.getJfje();
        String jfje = MoneyFormatter.formatMoneyWithYuan(zje);
        String xm = b.getXm();
        String jfnd = b.getJfnd();
        String sj = b.getJysj();
        String pdname = b.getPdname();
        String time = AppDateUtils.normalizeDate(sj);
        DebugLog.logDebug(debugTag, "time:" + time);
        String jfrylb = b.getJfrylbmc();
        String ddzt = b.getDdzt();
        String cityname = b.getCityname();
        String tsxx = b.getTsxx();
        String createTime = AppDateUtils.normalizeDate(b.getDdkssj());
        // An empty city name is shown when the server sends none.
        tvCityName.setText(cityname != null ? cityname : "");
        txt_ddh.setText(ddh);
        txt_zje.setText(jfje);
        txt_name.setText(xm);
        txt_jfnd.setText(jfnd);
        txt_jysj.setText(time);
        txt_jfrylb.setText(jfrylb);
        txt_ddzt.setText(ddzt);
        txtOrderType.setText(pdname);
        txtCreateTime.setText(createTime);
        // The tsxx row appears only for non-null, non-empty text; null and "" both hide it.
        if (tsxx != null && !"".equals(tsxx)) {
            llTsxx.setVisibility(View.VISIBLE);
            tvTsxx.setText(tsxx);
        } else {
            llTsxx.setVisibility(View.GONE);
        }
        //残保金  bj  不显示  缴费年度
        if (billType.contains("rmjfbj")) {
            // contains matches any type that includes the substring, so both "rmjfbj" and
            // "rmjfbjcs" hide llJfnd; nothing here shows it again.
            llJfnd.setVisibility(View.GONE);
        }
        //济南  人民缴费单据和冲销单据，显示单据流水号
        if (Flavor.jiNan.match() && billType.contains("rmjf")) {
            // Set under the same condition onCreate uses to show llDjlsh, for example "cxrmjf" or
            // "rmjfcs" in the jiNan flavor; the rgjf types never reach it because they lack the
            // "rmjf" substring.
            tvDjlsh.setText(b.getZdlsh());
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered for clicks, in onCreate, and it finishes the screen
        // through the activity field.
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                activity.finish();
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bills_info);
        // bind must follow setContentView, because it looks up the bound ids in the content view
        // just set.
        ButterKnife.bind(this);

        Intent get = this.getIntent();
        activity = this;
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        piid = get.getStringExtra("piid");
        title = get.getStringExtra("title");
        billType = get.getStringExtra("pdid");
        cityName = get.getStringExtra("cityName");
        // isFailed defaults to false when the extra is absent, so the trade-time and amount rows
        // show by default.
        failed = get.getBooleanExtra("isFailed", false);
        if (failed) {
            llJysj.setVisibility(View.GONE);
            llje.setVisibility(View.GONE);
        } else {
            llJysj.setVisibility(View.VISIBLE);
            llje.setVisibility(View.VISIBLE);
        }
        llCreteatTime.setVisibility(View.VISIBLE);
        // The city row starts blank, and only the server's cityname fills it later.
        tvCityName.setText("");
        // Without a piid there is no request, and the toolbar title is not set.
        if (piid == null) {
            Toast.makeText(this, R.string.string_tip_bill_no_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (title != null) {
            labelToolbarCenter.setText(title);
        } else {
            labelToolbarCenter.setText("");
        }
        //济南  人民缴费单据和冲销单据，显示单据流水号
        if (Flavor.jiNan.match() && billType.contains("rmjf")) {
            // llDjlsh is made visible only here, before the data arrives; showBillDetail fills its
            // text later.
            llDjlsh.setVisibility(View.VISIBLE);
        }
        // "swjf" hides the llJfrylb row even though its getRmjfBillsDetail response still sets
        // txt_jfrylb.
        if (billType.equals("swjf")) {
            llJfrylb.setVisibility(View.GONE);
        }
        // Called last, so that billType, piid and the row visibilities are all in place before the
        // response can arrive.
        loadBillDetail();

    }
}
