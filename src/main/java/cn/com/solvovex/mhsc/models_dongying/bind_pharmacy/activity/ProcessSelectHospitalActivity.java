/*
 * Lets the user pick one hospital from a paged, keyword-filtered list fetched from the server,
 * then passes the choice to ProcessTakePhotoActivity. refresh resets to page 1 and calls
 * loadHospitals, and the elastic layout's load-more also calls loadHospitals for the next page.
 * requestSeq makes only the latest request's reply count, and pageIndex advances only on a usable
 * reply. The hospitals list is shared with the adapter, so changes to it appear after
 * notifyDataSetChanged or refreshData. The selection is held both in each item's select flag and
 * in selectedCode, which lets a reload of page one mark the chosen hospital again.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.adapter.ProcessHospitalAdapter;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean.ProcessHospitalBean;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean.ProcessHospitalItemBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import java.util.ArrayList;
import java.util.List;

public class ProcessSelectHospitalActivity extends BaseActivity implements View.OnClickListener, ItemClickListener<ProcessHospitalItemBean> {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;
    @BindView(R.id.layout_state)
    MultiStateLayout stateLayout;
    @BindView(R.id.rv_hospital)
    RecyclerView hospitalRv;
    @BindView(R.id.bt_submit)
    Button submitBt;
    @BindView(R.id.et_keyword)
    EditText keywordEt;
    @BindView(R.id.iv_hospital)
    ImageView hospitalIv;
    /**
     * Handed to the adapter by reference in initView. It is cleared and refilled in place and
     * never reassigned, so the adapter keeps showing the same list.
     */
    private List<ProcessHospitalItemBean> hospitals = new ArrayList<>();
    private ProcessHospitalAdapter adapter;
    /**
     * Next page to request, counted from 1. refresh resets it and each accepted page increments
     * it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Incremented at every request, and a reply whose captured number no longer matches is
     * dropped. Example: request 3 is sent, then refresh sends request 4, so the late reply to 3 is
     * ignored.
     */
    private int requestSeq;
    /**
     * yybm of the last tapped hospital; it stays empty until an item is tapped.
     */
    private String selectedCode = "";
    private String businessNo;
    private String selectedOrgId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_select_hospital);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Recomputed on every submit; it is true only when a selected item was found.
     */
    private boolean hasSelection;

    private void initView() {
        businessNo = getIntent().getStringExtra("ywbh");
        titleTv.setText("定点医疗机构");
        submitBt.setOnClickListener(this);
        hospitalIv.setOnClickListener(this);

        adapter = new ProcessHospitalAdapter(hospitals);
        hospitalRv.setLayoutManager(new LinearLayoutManager(this));
        hospitalRv.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // Starts in mode 0. loadHospitals later sets 1 when a page is short, 3 when it is full,
        // and 0 again after a page-one error.
        elasticLayout.setRefreshMode(0);
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadHospitals();
            }
        });

        keywordEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter starts a search, so one press does not send two
                // requests. Returning false leaves the event to the view's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    refresh();
                }
                return false;
            }
        });

        // Both new-filing numbers get the same tip. Any number other than these and the change
        // number shows an alert and skips the first load, leaving the list empty.
        if ("mztcdzyljgxzba".equals(businessNo) || "slytmztcdzyljgxzba".equals(businessNo)) {
            tipTv.setText("请选择您要签约的定点医疗机构");
        } else if ("mztcdzyljgbgba".equals(businessNo)) {
            tipTv.setText("请选择您要变更的定点医疗机构");
        } else {
            dialogAlert("未知的流程");
            return;
        }
        refresh();
    }

    private void submit() {
        ProcessHospitalItemBean item = null;
        hasSelection = false;
        // Takes the first item whose select flag is set and stops the loop there.
        for (int i = 0; i < hospitals.size(); i++) {
            if (hospitals.get(i).isSelect()) {
                item = hospitals.get(i);
                selectedOrgId = item.getJbjgid();
                hasSelection = true;
                break;
            } else {
                hasSelection = false;
            }
        }
        if (hasSelection) {
            Intent intent = new Intent(this, ProcessTakePhotoActivity.class);
            // Forwards the chosen item's getYymc, getJbjgid and getYybm values together with
            // businessNo.
            if (item != null) {
                intent.putExtra("hospital", item.getYymc());
                intent.putExtra("jbjgid", item.getJbjgid());
                intent.putExtra("yybm", item.getYybm());
                intent.putExtra("ywbh", businessNo);
            }
            startActivity(intent);
        } else {
            // The prompt uses the second verb only for the change number. The new-filing numbers
            // get the first.
            ToastUtils2.showShortToastInContext(ProcessSelectHospitalActivity.this, "请选择你要" + ("mztcdzyljgbgba".equals(businessNo) ? "变更" : "签约") + "的机构");
        }
    }

    private void loadHospitals() {
        // Captures this request's number before the call, so both callbacks can compare it with
        // the latest.
        final int seq = ++requestSeq;
        // The keyword is read at send time and trimmed before it is sent.
        String key = keywordEt.getText().toString().trim();
        CommonApi.queryHospitals(this, false, pageIndex, pageSize, key, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                if (seq != requestSeq) {
                    return;
                }
                elasticLayout.stopRefreshing();
                // A failure on page one replaces the list with an error view whose retry calls
                // refresh. A failure on a later page only shows a toast and leaves the loaded
                // items and pageIndex unchanged, so the next load-more asks for the same page
                // again.
                if (pageIndex == 1) {
                    elasticLayout.setRefreshMode(0);
                    stateLayout.showError(errMsg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh();
                        }
                    });
                } else {
                    ToastUtils2.showShortToastInContext(ProcessSelectHospitalActivity.this, errMsg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (seq != requestSeq) {
                    return;
                }
                elasticLayout.stopRefreshing();
                List<ProcessHospitalItemBean> currentPageHospital = JsonBean.fromJson(data, ProcessHospitalBean.class).getDs();
                if (currentPageHospital == null) {
                    // A reply without a ds list goes through onError with pageIndex unchanged, so
                    // it is handled like a failed request for that page.
                    onError("数据有误");
                } else {
                    if (pageIndex == 1) {
                        // Keep the previously chosen hospital selected after a reload
                        for (int i = 0; i < currentPageHospital.size(); i++) {
                            if (selectedCode.equals(currentPageHospital.get(i).getYybm())) {
                                currentPageHospital.get(i).setSelect(true);
                                break;
                            }
                        }
                        // The list is cleared only once a usable page-one reply arrives, so a
                        // failed refresh does not empty hospitals.
                        hospitals.clear();
                    }
                    hospitals.addAll(currentPageHospital);
                    if (hospitals.isEmpty()) {
                        stateLayout.showEmpty();
                    } else {
                        stateLayout.showContent();
                    }

                    // Example with pageSize 10: a page of 7 items sets mode 1 and a full page of
                    // 10 sets mode 3. A total that is an exact multiple of 10 therefore needs one
                    // more load, which returns fewer than 10 items, before mode 1 is set.
                    if (currentPageHospital.size() < pageSize) {
                        elasticLayout.setRefreshMode(1);
                    } else {
                        elasticLayout.setRefreshMode(3);
                    }
                    // pageIndex advances only here, after a usable page has been added.
                    pageIndex++;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void refresh() {
        pageIndex = 1;
        // The loading view appears before the request, but earlier items stay in hospitals until
        // page one returns.
        stateLayout.showLoading();
        loadHospitals();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                submit();
                break;
            case R.id.iv_hospital:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemCLick(ProcessHospitalItemBean item, int position) {
        // Assigned items cannot be selected; the tap leaves every flag and selectedCode as they
        // were.
        if (item.isAssigned()) {
            return;
        }
        // Leaves exactly one item selected, the tapped position, and clears all the others.
        for (int i = 0; i < hospitals.size(); i++) {
            if (i == position) {
                hospitals.get(i).setSelect(true);
            } else {
                hospitals.get(i).setSelect(false);
            }
        }
        // The choice is remembered by yybm rather than position, so a reload of page one can mark
        // it wherever it appears.
        selectedCode = hospitals.get(position).getYybm();
        adapter.refreshData();
    }
}
