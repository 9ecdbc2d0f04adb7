/*
 * Shows a searchable, paged list of insurance drug entries. The text in the search box is sent
 * with a page number and a fixed page size of 20, and each row of the response's "ds" data store
 * becomes a MedicareDrugDirectoryBean added to the list the adapter shows. The search button
 * clears the list and starts again at page 1. Pulling up from the end of the list asks for the
 * next page with the same text. Network callbacks only change the list and post a result code
 * through sendResult; the handler then refreshes the adapter and ends the pull animation.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.adapters.MedicareDrugAdapter;
import cn.com.solvovex.mhsc.medicine.MedicineQuery;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_taian.bean.MedicareDrugDirectoryBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own click listener for the back and search buttons and as the item-click listener of
 * the inner list.
 */
public class MedicalDrugDirectoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static String TAG = "Debug_" + DesignatedMedicalInstitutionsActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;
    /**
     * The plain ListView inside the pull-to-refresh wrapper, taken in setupListView.
     */
    ListView listView;
    /**
     * The adapter gets this same LinkedList, so adds and clears made here appear once
     * notifyDataSetChanged runs.
     */
    List<MedicareDrugDirectoryBean> drugList;
    MedicareDrugAdapter adapter;
    // -1: pulled down, 1: pulled up
    int pullDirection = -1;
    /**
     * One-based page number for the next request: onSuccess moves it forward, and the search
     * button and a pull-down set it back to 1.
     */
    private int pageNo = 1;
    /**
     * Network callbacks report through sendResult, so the adapter refresh and the end of the pull
     * animation happen in handleMessage. Codes -2, -1, 0 and 1 are handled the same way; any other
     * code falls through the switch.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Logger2.verbose(TAG, "Message:" + message.what);

            switch (message.what) {
                case -2://parse failure
                case -1://failure
                case 0://cancel
                case 1://success
                    // Skips the refresh if the adapter or the bound list view is null, for example
                    // after unbind has cleared the view fields.
                    if (adapter != null && pullToRefreshListView != null) {
                        adapter.notifyDataSetChanged();
                        pullToRefreshListView.onRefreshComplete();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // view by id in it and fails if one is absent.
        setContentView(R.layout.activity_medicare_drug_directory);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("医保药品目录");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        // The list and adapter must exist before loadData, whose result message refreshes the
        // adapter; with an empty search box the first load only shows the fill-in toast.
        setupListView();
        loadData();
    }

    private void setupListView() {
        // With PULL_FROM_END only the pull-up gesture at the end of the list is enabled, and it
        // reaches onPullUpToRefresh.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView = pullToRefreshListView.getRefreshableView();
        drugList = new LinkedList<>();
        adapter = new MedicareDrugAdapter(this, drugList);
        pullToRefreshListView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // OnRefreshListener2 gives separate callbacks for pulling down and pulling up.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                MedicalDrugDirectoryActivity.this.handlePullDown(refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                MedicalDrugDirectoryActivity.this.handlePullUp(refreshView);

            }
        });
    }

    /**
     * Stamps the loading header with the current time and queries again from page 1.
     */
    private void handlePullDown(PullToRefreshBase<ListView> refreshView) {
        // Formats the current time as an abbreviated date plus time for the header's last-updated
        // label.
        String label = DateUtils.formatDateTime(MedicalDrugDirectoryActivity.this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        DebugLog.logDebug(TAG, "label:" + label);
        pullDirection = -1;
        pageNo = 1;
        DebugLog.logDebug(TAG, "onPullDownToRefresh:" + pullDirection);

        loadData();
    }

    /**
     * Leaves pageNo unchanged, so the request fetches the page after the last successful one and
     * its rows are appended to the current list.
     */
    private void handlePullUp(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(MedicalDrugDirectoryActivity.this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        pullDirection = 1;
        DebugLog.logDebug(TAG, "onPullUpToRefresh:" + pullDirection);
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Result codes: 1 success, 0 cancelled or empty search, -1 request error, -2 parse failure.
     * Message.obtain takes a message from the shared pool instead of allocating a new one.
     */
    private void sendResult(int state) {
        Message message = Message.obtain();
        message.what = state;
        handler.sendMessage(message);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // a new search starts at the first page with an empty list
                pageNo = 1;
                drugList.clear();
                // Notifying before the load clears the screen at once, even when the search text
                // is empty or the request fails.
                adapter.notifyDataSetChanged();
                loadData();
                break;
        }
    }

    /**
     * Needs a non-empty search term. If it is empty or null, a toast is shown, no request is sent
     * and a cancel result message follows.
     */
    public void loadData() {
        String goodsName = etSearch.getText().toString();
        if (StringUtils2.isEmptyOrNull(goodsName)) {
            ToastUtils2.forActivity(this).showShort("请填写查询条件");
            sendResult(0);
            return;
        }

        // Page number and page size go as strings; with size "20", page 3 covers rows 41 to 60 if
        // the server pages that way.
        MedicineQuery.getInstance(this).queryDrugItems(goodsName, pageNo + "", "20", new ResponseHandler.ResponseCallback() {
            @Override
            public void onCancel() {
                sendResult(0);
            }

            @Override
            public void onError(Response response) {
                sendResult(-1);
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                // The page number moves forward before parsing, so after page 1 succeeds pageNo is
                // 2 even if that response then fails to parse.
                pageNo += 1;
                ArrayList<DataObject> dsList;
                try {
                    DataObject resp = DataObject.parseJSON(resultStr);
                    dsList = resp.getDataStore("ds");
                    // A response without a "ds" store adds nothing and still reports success.
                    if (dsList != null) {
                        // The all-loaded toast appears only when an empty page follows earlier
                        // rows; an empty first page shows no toast.
                        if (dsList.size() == 0 && drugList != null && drugList.size() > 0) {
                            ToastUtils2.forActivity(MedicalDrugDirectoryActivity.this).showShort("已加载全部数据");
                        }
                        for (int i = 0; i < dsList.size(); i++) {
                            DataObject dataObject = dsList.get(i);
                            // ypqc gets its text from the "ylxmmc" field of the row.
                            String ypqc = dataObject.getString("ylxmmc");
                            // Each number becomes text through double concatenation, so 5 is shown
                            // as "5.0" and 0.1 as "0.1".
                            String sxzfbl = dataObject.getDouble("sxzfbl") + "";
                            String xj = dataObject.getDouble("xj") + "";
                            String ckj = dataObject.getDouble("ckj") + "";
                            MedicareDrugDirectoryBean medicalInsuranceProgramBean = new MedicareDrugDirectoryBean();
                            medicalInsuranceProgramBean.setSxzfbl(sxzfbl);
                            medicalInsuranceProgramBean.setYpqc(ypqc);
                            medicalInsuranceProgramBean.setXj(xj);
                            medicalInsuranceProgramBean.setCkj(ckj);

                            drugList.add(medicalInsuranceProgramBean);
                        }
                    }

                    sendResult(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    sendResult(-2);
                }
            }
        });
    }
}
