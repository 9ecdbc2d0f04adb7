/*
 * Shows the details of one bill. onCreate reads the bill id, title, pdid and failure flag from the
 * launching Intent, sets up the detail list and then calls loadBillDetail(). That method picks the
 * endpoint from pdId and posts the bill id. Its callback checks the error code, refills the list
 * shared with TrusteeInfoAdapter and hands the parsed BankBase to bindBillDetail(), which writes
 * its values into the bound views. The view fields are only assigned by ButterKnife.bind in
 * onCreate, so nothing may use them before that call.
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
import cn.com.solvovex.mhsc.models.bank.bean.InfoBaseDatg;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

/**
 * 个人缴费-托管人员缴费详情
 */
public class BillDetailTruteeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag: for example "Debug_" plus the simple class name gives
     * "Debug_BillDetailTruteeActivity".
     */
    public static final String logTag = "Debug_" + BillDetailTruteeActivity.class.getSimpleName();
    /**
     * Activity上下文
     */
    private Activity activity;
    /**
     * 个人账单id
     */
    private String billId = null;
    /**
     * 账单细则列表
     */
    private LinkedList<InfoBaseDatg> dataList;
    /**
     * 账单详情界面适配器
     */
    private TrusteeInfoAdapter adapter;
    /**
     * Toolbar text from the "title" extra; a null title is shown as empty text.
     */
    private String title;
    /**
     * Comes from the "pdid" extra. A null value stops both loadBillDetail() and bindBillDetail(),
     * and "tgryjfcs" selects the second detail endpoint.
     */
    private String pdId;
    private String cityName;
    private boolean isFailed;//是否缴费失败

    /**
     * Made visible in onCreate and routed to onClick(), which finishes the activity.
     */
    @BindView(R.id.iv_back)//返回按钮
            ImageView ivBack;
    @BindView(R.id.txt_ddh)//订单号
            TextView txtDdh;
    @BindView(R.id.txt_order_type)//订单类型
            TextView txtOrderType;
    @BindView(R.id.txt_zje)//总金额
            TextView txtZje;
    @BindView(R.id.txt_name)//姓名
            TextView txtName;
    @BindView(R.id.txt_id_num)//身份证号
            TextView txtIdNum;
    @BindView(R.id.txt_jfnd)//缴费年度
            TextView txtJfnd;
    @BindView(R.id.txt_jysj)//交易时间
            TextView txtJysj;
    @BindView(R.id.txt_jfrylb)//缴费人员类别
            TextView txtJfrylb;
    @BindView(R.id.txt_jfjs)
            TextView txtJfjs;
    /**
     * Shows dataList through TrusteeInfoAdapter. Responses are copied into that same list object
     * and the adapter is then notified.
     */
    @BindView(R.id.lv_datg)
    ListView lvDatg;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.llayout_container)
            LinearLayout containerLlayout;
    @BindView(R.id.llayout_gz)
            LinearLayout gzLlayout;
    /**
     * llJysj and llZje are hidden in onCreate when the bill is marked as failed.
     */
    @BindView(R.id.ll_jysj)
    LinearLayout llJysj;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.tv_tsxx)
    TextView tvTsxx;
    /**
     * Hidden by bindBillDetail() when the response carries no hint text.
     */
    @BindView(R.id.llayout_tsxx)
    LinearLayout llTsxx;
    @BindView(R.id.txt_order_create_time)//订单创建时间
            TextView tvCreateTime;
    /**
     * Bound to txt_order_ddzt, the same id the generated binding looks up.
     */
    @BindView(R.id.txt_order_ddzt)//订单状态
            TextView txtDdzt;
    @BindView(R.id.tv_city_name)
        TextView tvCityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail_trutee);
        // Assigns all @BindView fields, so it must run after setContentView and before any bound
        // view is used.
        ButterKnife.bind(this);
        getApplicationContext();
        activity = this;

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        Intent intent = getIntent();
        billId = intent.getStringExtra("piid");
        title = intent.getStringExtra("title");
        pdId = intent.getStringExtra("pdid");
        cityName = intent.getStringExtra("cityName");
        // When the "isFailed" extra is true, the trade time and total amount rows are hidden. If
        // the extra is absent it defaults to false and both rows stay visible.
        isFailed = intent.getBooleanExtra("isFailed",false);
        if(isFailed){
            llJysj.setVisibility(View.GONE);
            llZje.setVisibility(View.GONE);
        }else{
            llJysj.setVisibility(View.VISIBLE);
            llZje.setVisibility(View.VISIBLE);
        }
        // Cleared here and filled later from the response's cityname, not from the cityName extra.
        tvCityName.setText("");
        // Without a bill id the activity stays open with empty views. Returning here skips the
        // title, the adapter set-up and the network request, so dataList and adapter stay null.
        if (null == billId) {
            Toast.makeText(this, R.string.string_tip_bill_no_null, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (null != title) {
            labelToolbarCenter.setText(title);
        } else {
            labelToolbarCenter.setText("");
        }

        // The adapter is created over this list; the response handler later refills this same list
        // rather than replacing it.
        dataList = new LinkedList<>();
        adapter = new TrusteeInfoAdapter(this, dataList);
        lvDatg.setAdapter(adapter);

        // Called last so that the list and adapter exist before the callback can use them.
        loadBillDetail();
    }

    /**
     * 加载账单
     */
    private void loadBillDetail() {
        // No request is sent without a product id.
        if (pdId == null)
            return;
        String url = BaseApplication.apiRoot + "secure/businessHandle/getTgryjfBillsDetail";
        // For example, pdId "tgryjfcs" posts to secure/businessHandle/getTgryjfcsBillsDetail; any
        // other non-null value posts to getTgryjfBillsDetail.
        if (pdId.equals("tgryjfcs")) {
            url = BaseApplication.apiRoot + "secure/businessHandle/getTgryjfcsBillsDetail";
        }

        HashMap<String, String> params = new HashMap<>();
        // onCreate returns early when billId is null, so when this runs from onCreate, piid is
        // always sent.
        if (null != this.billId) {
            params.put("piid", this.billId);
        }

        HttpRequestManager.getInstanceForActivity(this)
                .postWithTag(this, false, url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onResponse2(String response) {

                        Gson gson = new Gson();
                        try {
                            Logger2.debug(logTag, "response" + response);

                            // The body is parsed twice: first as the generic Response to read the
                            // error code, then as BankBean for the data. Only the exact string "0"
                            // counts as success.
                            Response baseResponse = gson.fromJson(response, Response.class);
                            if (baseResponse != null && baseResponse.getErrorCode() != null && "0".equals(baseResponse.getErrorCode())) {
                                BankBase bankBase = gson.fromJson(response, BankBean.class).getData();
                                // xzds holds the detail rows. If it is missing, the current rows
                                // are kept rather than cleared.
                                List<InfoBaseDatg> datgList = null == bankBase ? null : bankBase.getXzds();
                                DebugLog.logDebug(logTag, "base:" + bankBase);
                                DebugLog.logDebug(logTag, "xzds:" + datgList);
                                if (null != datgList) {
                                    // The same LinkedList is cleared and refilled so the adapter
                                    // keeps seeing it; notifyDataSetChanged then redraws the
                                    // ListView.
                                    dataList.clear();
                                    dataList.addAll(datgList);
                                    adapter.notifyDataSetChanged();
                                }
                                if (null != bankBase) {
                                    bindBillDetail(bankBase);
                                } else {
                                    Logger2.debug(logTag, "获取数据错误");
                                }
                            } else {
                                // A non-zero code shows the server's error text. If parsing yields
                                // no Response at all, a fixed message is shown instead.
                                Toast.makeText(BillDetailTruteeActivity.this, baseResponse != null ? baseResponse.getErrorText() : "获取数据错误", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Errors from parsing or from bindBillDetail() are logged and
                            // swallowed, leaving the views as they were.
                            e.printStackTrace();
                            DebugLog.logDebug(logTag, "onResponse:Exception:" + e);
                        }
                    }

                    @Override
                    public void onCancel() {

                        // Redraws the list with whatever rows it already holds.
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // A network failure only shows a retry toast; the list and views are not
                        // reset.
                        Toast.makeText(BillDetailTruteeActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 绑定数据
     */
    private void bindBillDetail(BankBase bankBase) {
        // Same guard as in loadBillDetail(): a null pdId leaves every view unchanged.
        if (pdId == null)
            return;
        if (pdId.equals("rgjf") || pdId.equals("rmjf") || pdId.equals("swjf")) {

        }
        String gzbz = bankBase.getGzbz();
        if (null != gzbz && "1".equals(gzbz)) {
            gzLlayout.setVisibility(View.GONE);
        } else {
            gzLlayout.setVisibility(View.GONE);
        }

        // Values are taken from the response as they are; the two amounts go through
        // MoneyFormatter and the two times through AppDateUtils.normalizeDate before display.
        String piid = bankBase.getPiid();//订单号
        String jfje = MoneyFormatter.formatMoneyOrZero(bankBase.getJfje());//总金额
        String xm = bankBase.getXm();//姓名
        String jfnd = bankBase.getJfnd();//缴费年度
        String jysj = bankBase.getJysj();//交易时间
        jysj = AppDateUtils.normalizeDate(jysj);
        DebugLog.logDebug(logTag, "time:" + jysj);
        String jfrylbmc = bankBase.getJfrylbmc();//缴费人员类别
        String ddzt = bankBase.getDdzt();//订单状态
        String pdname = bankBase.getPdname();//订单类型
        String sfzhm = bankBase.getSfzhm();//身份证号码
        String jfjs = MoneyFormatter.formatMoneyOrZero(bankBase.getJfjs());
        String cityname = bankBase.getCityname();//城市
        String tsxx = bankBase.getTsxx();//提示信息
        String ddkssj = bankBase.getDdkssj();//订单开始时间
        ddkssj = AppDateUtils.normalizeDate(ddkssj);

        // A null cityname is shown as blank text.
        tvCityName.setText(null == cityname ? "" : cityname);
        // These values are set as received, so a null from the response shows as empty text.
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
        // The hint row is shown only for non-empty text; for example, a tsxx of "" or null hides
        // it.
        if(null != tsxx && !"".equals(tsxx)){
            llTsxx.setVisibility(View.VISIBLE);
            tvTsxx.setText(tsxx);
        }else{
            llTsxx.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener, and clicking it finishes
        // the activity.
        if (view.getId() == R.id.iv_back)
            activity.finish();
    }

}
