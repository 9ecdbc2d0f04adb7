/*
 * Lists the daily fee totals of one hospital stay, twenty per page, and opens one day's details on
 * tap. onCreate reads prid, bee_hosp_id and objectid from the intent, wires a SimpleAdapter to
 * dataList and starts loadDailyFees. pageIndex is the shared paging state. Pulling down resets it
 * to 1, pulling up fetches the page it points to, and each non-empty response appends rows and
 * advances it. The pull mode is set again after each response, so pull-up is offered only while
 * full pages keep arriving.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.hospitalization.handles.HospitalizationPayService;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 住院缴费-缴款明细页面（日缴费列表）
 */
public class HospitalizationPaymentDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.pfl_payment_detail_list)
    PullToRefreshListView pflPaymentDetailList;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;

    private String logTag = "Debug_" + HospitalizationPaymentDetailActivity.class.getSimpleName();
    private String prId;
    private String beeHospId;
    private String objectId;
    private HospitalizationPayService handle;
    private ArrayList<Map<String, String>> dataList;
    private SimpleAdapter adapter;
    /**
     * pageSize is fixed at 20. pageIndex is 1-based and always names the next page to request.
     */
    private int pageSize = 20;
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_payment_detail);
        ButterKnife.bind(this);

        tvHospName.setText("日结清单");
        ivMenu.setVisibility(View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        handle = new HospitalizationPayService(this);

        dataList = new ArrayList<>();
        // Only the billdate and dayfeeamount keys of each row map are shown, in tv_date and
        // tv_cost. Other keys such as billdate_post are kept for item clicks only.
        adapter = new SimpleAdapter(HospitalizationPaymentDetailActivity.this,
                dataList,
                R.layout.item_payment_hospitalization,
                new String[]{
                        "billdate", "dayfeeamount"
                },
                new int[]{
                        R.id.tv_date, R.id.tv_cost
                });
        pflPaymentDetailList.setAdapter(adapter);
        // Pulling stays off until the first response chooses a mode.
        pflPaymentDetailList.setMode(PullToRefreshBase.Mode.DISABLED);
        pflPaymentDetailList.setOnRefreshListener(this);
        pflPaymentDetailList.setOnItemClickListener(this);

        prId = getIntent().getStringExtra("prid");
        beeHospId = getIntent().getStringExtra("bee_hosp_id");
        objectId = getIntent().getStringExtra("objectid");

        loadDailyFees();
    }

    private void loadDailyFees() {
        if (pageIndex == 1) {//如果是首次加载或刷新操作，则清除原数据
            if (dataList != null && dataList.size() > 0) {
                dataList.clear();
                // Notifying right after the clear stops the list view from drawing rows the
                // adapter no longer holds. The clear happens before the request is sent.
                adapter.notifyDataSetChanged();
            }
        }

        handle.getTotalFeeByEveryday(prId, objectId, beeHospId, pageIndex, pageSize, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errorResponse) {
                LogUtils2.debug(logTag, "getFeeByEveryday--onError" + errorResponse);
                // Every callback calls onRefreshComplete, so the pull indicator stops whatever the
                // outcome.
                pflPaymentDetailList.onRefreshComplete();
                if (pageIndex <= 1) {//只在首次加载时显示异常
                    tvNodata.setText("服务器异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Response response, String parsedData) {
                LogUtils2.debug(logTag, "getFeeByEveryday--onSuccess" + parsedData);
                pflPaymentDetailList.onRefreshComplete();
                try {
                    txtNodata.setVisibility(View.GONE);
                    DataObject dataObject = DataObject.parseJSON(parsedData);
                    ArrayList<DataObject> feeList = dataObject.getDataStore("fee_list");
                    if (feeList != null && feeList.size() > 0) {
                        // For example, a first page of 12 rows gives DISABLED and a full page of
                        // 20 gives BOTH. A later page of 5 rows gives PULL_FROM_START, which keeps
                        // pull-down refresh but stops loading more.
                        if (pageIndex == 1 && feeList.size() < pageSize) {
                            pflPaymentDetailList.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else if (feeList.size() < pageSize) {
                            pflPaymentDetailList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            pflPaymentDetailList.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        for (int i = 0; i < feeList.size(); i++) {
                            DataObject record = feeList.get(i);
                            String billDate = record.getString("billdate");//原时间串
                            String dayFeeAmount = record.getString("dayfeeamount");

                            Map<String, String> recordMap = new HashMap<>();
                            // The display date is converted from the yyyy-MM-dd pattern, while the
                            // raw billdate string is kept under billdate_post for
                            // OrderDetailActivity.
                            recordMap.put("billdate", AppDateUtils.convertDateFormat(billDate, "yyyy-MM-dd", "yyyy年MM月dd日"));
                            recordMap.put("billdate_post", billDate);
                            // The amount is formatted with formatMoneyOrZero, and a unit suffix is
                            // appended for display.
                            recordMap.put("dayfeeamount", MoneyFormatter.formatMoneyOrZero(dayFeeAmount) + "元");
                            dataList.add(recordMap);
                        }

                        // The page index advances only after a non-empty page, so a failed or
                        // cancelled load-more asks for the same page again.
                        pageIndex++;//更新页码索引
                    } else {
                        // An empty page after the first only turns off pull-up. An empty first
                        // page shows the no-data overlay instead.
                        if (pageIndex > 1) {
                            pflPaymentDetailList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            tvNodata.setText("暂无数据");
                            txtNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the overlay on any page, whereas onError shows it only
                    // on the first.
                    tvNodata.setText("系统异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancel() {
                pflPaymentDetailList.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 1 makes loadDailyFees clear the rows and fetch from the start.
        pageIndex = 1;
        loadDailyFees();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Reuses the current pageIndex, which the last non-empty success already advanced.
        loadDailyFees();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions here count one leading row that is not data. Position 0 is ignored, and
        // position n maps to dataList index n-1.
        if (position > 0) {
            Map<String, String> rawData = dataList.get(position - 1);
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("objectId", objectId);
            intent.putExtra("bee_hosp_id", beeHospId);
            intent.putExtra("prid", prId);
            // Passes the raw date string, not the display one, along with the formatted amount.
            intent.putExtra("billDate", rawData.get("billdate_post"));
            intent.putExtra("dayfeeamount", rawData.get("dayfeeamount"));

            startActivity(intent);
        }
    }
}
