/*
 * Shows the detail of one bill. onCreate reads piid, pdid, title, cityName and the isFailed flag
 * from the launching Intent and binds the layout's views. It then calls loadBillDetail, which
 * posts piid to the getQtjfBillsDetail endpoint. The response callback parses the JSON, formats
 * the money and date fields and writes them into the bound TextViews. loadBillDetail depends on
 * piid and pdid, so the extras must be read before it runs. The back arrow closes the screen.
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
import cn.com.solvovex.mhsc.models.bank.adpter.TrusteeInfoAdapter;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.Call;

public class OtherPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Prefixes the simple class name with Debug_, giving Debug_OtherPayActivity as the DebugLog
     * tag.
     */
    public static final String TAG = "Debug_" + OtherPayActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.txt_ddh)
    TextView txtDdh;
    @BindView(R.id.txt_order_type)
    TextView txtOrderType;
    @BindView(R.id.txt_order_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ll_order_create_time)
    LinearLayout llCreateTime;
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
    @BindView(R.id.llayout_gz)
    LinearLayout gzLlayout;
    private TrusteeInfoAdapter adapter;
    /**
     * Set to this in onCreate; onClick finishes through it.
     */
    private Activity activity;
    private String title;
    private String piid = null;
    /**
     * Acts only as a gate: loadBillDetail returns without a request while it is null.
     */
    private String pdid;
    @BindView(R.id.ll_jysj)
    LinearLayout llJysj;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.tv_tsxx)
    TextView tvTsxx;
    @BindView(R.id.llayout_tsxx)
    LinearLayout llTsxx;
    /**
     * Copy of the isFailed extra, false when absent; true hides the llJysj and llZje rows.
     */
    private boolean failed;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    private String cityName;

    /**
     * 加载订单详情信息
     */
    private void loadBillDetail() {
        // With pdid null no request is made and every view keeps its layout default.
        if (pdid == null) {
            return;
        }
        String url = BaseApplication.apiRoot + "secure/businessHandle/getQtjfBillsDetail";
        HashMap<String, String> param = new HashMap<>();
        // piid is added only when non-null, so the map never holds a null value.
        if (piid != null) {
            param.put("piid", piid);
        }
        HttpRequestManager.HttpCallback cb = new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String data) {
                // Any exception here is printed and reported with a toast; views set before the
                // throw keep their new text and later ones keep the old.
                try {
                    DataObject result = DataObject.parseJSON(data);
                    String orderId = result.getString("piid");
                    // jfje is read with get and turned into text by concatenation. When
                    // StringUtils2 reports it empty or null, 0.0 is formatted instead, so the
                    // amount row still shows a formatted zero.
                    String zje = result.get("jfje") + "";
                    zje = MoneyFormatter.formatMoneyOrZero(StringUtils2.isEmptyOrNull(zje) ? "0.0" : zje);
                    String name = result.getString("xm");
                    String time = result.getString("jysj");
                    time = AppDateUtils.normalizeDate(time);
                    DebugLog.logDebug(TAG,"time:"+time);
                    String jfrylb = result.getString("jfrylbmc");
                    String status = result.getString("ddzt");
                    String orderType = result.getString("pdname");
                    String idnum = result.getString("sfzhm");
                    String tsxx = result.getString("tsxx");
                    String createTime = result.getString("ddkssj");
                    createTime = AppDateUtils.normalizeDate(createTime);

                    // Views are written only after every field has been read, so an exception
                    // while reading leaves all of them unchanged.
                    txtOrderType.setText(orderType);
                    txtIdNum.setText(idnum);
                    txtDdh.setText(orderId);
                    txtZje.setText(zje);
                    txtName.setText(name);
                    txtJfrylb.setText(jfrylb);
                    txtDdzt.setText(status);
                    txtJysj.setText(time);
                    tvCreateTime.setText(createTime);
                    // A null or empty tsxx hides the whole llTsxx row instead of showing a blank
                    // label. Any other value makes the row visible again.
                    if(tsxx == null || "".equals(tsxx)){
                        llTsxx.setVisibility(View.GONE);
                    }
                    else{
                        llTsxx.setVisibility(View.VISIBLE);
                        tvTsxx.setText(tsxx);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(OtherPayActivity.this, "订单详情加载失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancel() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // A network failure shows a toast and leaves the views as laid out.
                Toast.makeText(OtherPayActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        HttpRequestManager.getInstanceForActivity(OtherPayActivity.this).postWithTag(OtherPayActivity.this, false, url, param, cb);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up each id in
        // the inflated layout and fails for a missing required view.
        setContentView(R.layout.activity_bill_detailother);
        ButterKnife.bind(this);
        this.getApplicationContext();
        activity = this;
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        Intent intent = getIntent();
        piid = intent.getStringExtra("piid");
        title = intent.getStringExtra("title");
        pdid = intent.getStringExtra("pdid");
        failed = intent.getBooleanExtra("isFailed", false);
        if(failed == true){
            llJysj.setVisibility(View.GONE);
            llZje.setVisibility(View.GONE);
        }
        else {
            llJysj.setVisibility(View.VISIBLE);
            llZje.setVisibility(View.VISIBLE);
        }
        cityName = intent.getStringExtra("cityName");


        // Blank when the extra is absent.
        tvCityName.setText(cityName != null ? cityName : "");

        // Without piid the method returns before the title is set or loadBillDetail runs. The
        // screen stays empty, but the back arrow still works because its listener was attached
        // above.
        if (piid == null) {
            Toast.makeText(this, R.string.string_tip_bill_no_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null title becomes an empty string, clearing any text the layout gives the toolbar
        // label.
        if(title != null){
            labelToolbarCenter.setText(title);
        }
        else{
            labelToolbarCenter.setText("");
        }
        new LinkedList<>();
        loadBillDetail();
    }


    @Override
    public void onClick(View v) {
        // Only iv_back is handled; clicks from other views fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
        }
    }
}
