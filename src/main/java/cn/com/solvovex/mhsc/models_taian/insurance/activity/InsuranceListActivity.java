/*
 * Shows the insured person's details and a list of insurance entries fetched through
 * CommonApi.queryInsuranceInfo. onCreate binds views, then initViews attaches an adapter backed by
 * insuranceBeans, and initData fills the header and appends entries when the response arrives. The
 * list and remark are shared between the response handler and the item click path. Tapping an
 * entry builds an InsuranceSummaryData from that entry's period bounds plus the stored remark, and
 * hands it to MultiTypeDetailHandler to open the detail screen.
 */
package cn.com.solvovex.mhsc.models_taian.insurance.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.models.q.MultiTypeDetailHandler;
import cn.com.solvovex.mhsc.models_taian.insurance.adapter.InsuranceListAdapter;
import cn.com.solvovex.mhsc.models_taian.insurance.bean.InsuranceBean;
import cn.com.solvovex.mhsc.models_taian.insurance.bean.InsuranceDataBean;
import cn.com.solvovex.mhsc.models_taian.insurance.bean.InsuranceOriginBean;
import cn.com.solvovex.mhsc.utils.DataMasker;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class InsuranceListActivity extends BaseActivity implements ItemClickListener<InsuranceBean> {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.ll_organization)
    LinearLayout llOrganization;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.rv_insurance)
    RecyclerView rvInsurance;

    /**
     * The adapter holds this same list instance, so appending here and then calling
     * notifyDataSetChanged is what refreshes the display.
     */
    private ArrayList<InsuranceBean> insuranceBeans = new ArrayList<>();
    private InsuranceListAdapter adapter;
    /**
     * Stays null until the query succeeds, so a click before then passes a null remark into the
     * summary.
     */
    private String remark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_list);
        // Must run before initViews, because the @BindView fields are null until binding.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        // Reads the toolbar title from the "title" intent extra; if the extra is absent, null is
        // passed to setText.
        tvTitle.setText(getIntent().getStringExtra("title"));
        rvInsurance.setNestedScrollingEnabled(false);
        rvInsurance.setLayoutManager(new LinearLayoutManager(InsuranceListActivity.this));
        adapter = new InsuranceListAdapter(this, insuranceBeans);
        adapter.setOnItemClickListener(this);
        rvInsurance.setAdapter(adapter);
    }

    private void initData() {
        CommonApi.queryInsuranceInfo(InsuranceListActivity.this, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                // The outer response carries its payload in data as a JSON string, which is parsed
                // again into InsuranceDataBean.
                InsuranceOriginBean insuranceOrigin = JsonBean.fromJson(result, InsuranceOriginBean.class);
                if (insuranceOrigin != null && insuranceOrigin.getData() != null) {
                    // Only the outer bean and its data are null-checked; a failed second parse
                    // would make the next lines throw.
                    InsuranceDataBean insuranceData = JsonBean.fromJson(insuranceOrigin.getData(), InsuranceDataBean.class);
                    // Name and ID number go through DataMasker.maskRange with range 0 to 1 before
                    // display, while the birth date is shown as received.
                    tvName.setText(DataMasker.maskRange(insuranceData.getXm(), 0, 1));
                    tvIdcard.setText(DataMasker.maskRange(insuranceData.getSfzhm(), 0, 1));
                    tvBirthday.setText(insuranceData.getCsrq());
                    // When no unit or organization is present, the whole row is hidden rather than
                    // left empty.
                    if (insuranceData.haveUnit()) {
                        tvUnit.setText(insuranceData.getDwmc());
                    } else {
                        llUnit.setVisibility(View.GONE);
                    }
                    if (insuranceData.haveOrganization()) {
                        tvOrganization.setText(insuranceData.getJbjgmc());
                    } else {
                        llOrganization.setVisibility(View.GONE);
                    }
                    remark = insuranceData.getTxrybz();
                    // addAll appends, so each successful response adds to whatever the list
                    // already holds; here it runs once, from onCreate.
                    insuranceBeans.addAll(insuranceData.getXzds());
                    adapter.notifyDataSetChanged();
                } else {
                    // A response without data gets a fixed message, while a transport error shows
                    // the message from onError.
                    dialogAlert("获取参保信息失败");
                }
            }

            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }
        });
    }

    @Override
    public void onItemCLick(InsuranceBean insuranceBean, int position) {
        // Each of the five pairs (A, B, H, L, M) receives the same max and min from the tapped
        // entry; for example, minny 201801 and maxny 201912 set all ten bounds to those two
        // values.
        InsuranceSummaryData insuranceDetailModel = new InsuranceSummaryData();
        insuranceDetailModel.setRm_rydjid(insuranceBean.getRydjid());
        insuranceDetailModel.setA_maxny(insuranceBean.getMaxny());
        insuranceDetailModel.setA_minny(insuranceBean.getMinny());
        insuranceDetailModel.setB_maxny(insuranceBean.getMaxny());
        insuranceDetailModel.setB_minny(insuranceBean.getMinny());
        insuranceDetailModel.setH_maxny(insuranceBean.getMaxny());
        insuranceDetailModel.setH_minny(insuranceBean.getMinny());
        insuranceDetailModel.setL_maxny(insuranceBean.getMaxny());
        insuranceDetailModel.setL_minny(insuranceBean.getMinny());
        insuranceDetailModel.setM_maxny(insuranceBean.getMaxny());
        insuranceDetailModel.setM_minny(insuranceBean.getMinny());
        insuranceDetailModel.setTxrybz(remark);
        MultiTypeDetailHandler detailHandler = new MultiTypeDetailHandler(this);
        // The detail handler chooses the screen from the entry's type code, and receives the
        // display name alongside it.
        detailHandler.openCategory(insuranceBean.getXzbzmc(), insuranceBean.getXzbz(), insuranceDetailModel);
    }
}
