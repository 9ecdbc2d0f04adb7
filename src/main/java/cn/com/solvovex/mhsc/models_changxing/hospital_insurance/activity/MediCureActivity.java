/*
 * Lists medical visit records one calendar year at a time. The year field holds the year shown;
 * the previous and next arrows change it, update the label and call loadYear, which queries the
 * whole year and handles the reply in a callback. Each callback compares the year it requested
 * with the current field and drops stale replies, so only the latest selection fills the beans
 * list the adapter displays.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.h.api.MedicalInsuranceApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.adapter.MediCureAdapter;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean.MediCureBean;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean.MediCureListBean;
import cn.com.solvovex.mhsc.utils.ConfirmDialogHelper;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MediCureActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "Debug_" + MediCureActivity.class.getSimpleName();
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nodata)
    LinearLayout nodataLayout;
    @BindView(R.id.tv_resident_year)
    TextView yearTv;
    @BindView(R.id.iv_pre)
    ImageView preIv;
    @BindView(R.id.iv_next)
    ImageView nextIv;


    /**
     * The list given to the adapter; each accepted successful reply replaces its contents in place
     * rather than appending to them.
     */
    private List<MediCureBean> beans=new ArrayList<>();
    private MediCureAdapter adapter;
    /**
     * Starts at the current year, and the next arrow never moves it above that; the previous arrow
     * has no lower bound.
     */
    private int year= DateUtil.getCurrentYear();

    private void initViews() {
        preIv.setOnClickListener(this);
        nextIv.setOnClickListener(this);

        titleTv.setText(R.string.changxing_hospital_insurance_MediCure);
        yearTv.setText(year+"");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new MediCureAdapter(this,beans);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only hides the list; onSuccess shows it again when a later reply has rows.
     */
    private void showNoData(){
        recyclerView.setVisibility(View.GONE);
        nodataLayout.setVisibility(View.VISIBLE);
    }

    private void loadYear(final int year){
        // The range covers the whole year as two date strings: for example, 2023 gives "20230101"
        // to "20231231". The year parameter is final so the callbacks can compare it with the
        // field later.
        MedicalInsuranceApi.queryVisitInfo(this, year + "0101", year + "1231", new ResponseHandler.ResponseCallback(){

        @Override
        public void onError(Response response) {
            Logger2.debug(TAG, "onError::" + response);
            // A failure for a year the user has already left is ignored, so it cannot blank the
            // newer year's list.
            if (year != MediCureActivity.this.year) {
                return;
            }
            // The year label has already moved, so the previous year's rows are cleared.
            beans.clear();
            adapter.notifyDataSetChanged();
            showNoData();

            ConfirmDialogHelper.getInstance(MediCureActivity.this).showConfirmDialog("","","",
                    "",new ConfirmDialogHelper.ConfirmListener(){

                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onDeny() {
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });

        }

        @Override
        public void onSuccess(Response response, String json) {
            Logger2.debug(TAG, "onSuccess::" + json);
            // Example: a user on 2024 taps back twice quickly, requesting 2023 and then 2022. When
            // the 2023 reply arrives, 2023 != 2022, so it returns without touching the list.
            if (year != MediCureActivity.this.year) {
                return;
            }

            MediCureListBean bean = JsonBean.fromJson(json, MediCureListBean.class);
            // Clearing before addAll keeps only the selected year's rows; without it, the rows of
            // successive years would pile up.
            beans.clear();
            beans.addAll(bean.getDs());
            if (beans.isEmpty()) {
                showNoData();
            } else {
                nodataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

        }

        // Not year-checked, so a cancel for a year already left still shows the toast.
        @Override
        public void onCancel() {
            ToastUtils2.forActivity(MediCureActivity.this).showShort("");
        }
    });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pre:
                year--;
                yearTv.setText(year+"");
                loadYear(year);
                break;
            case R.id.iv_next:
                // Forward stops at the current year: while on it, a tap on next changes nothing
                // and sends no request.
                if (year < DateUtil.getCurrentYear()) {
                    year++;
                    yearTv.setText(year+"");
                    loadYear(year);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_insurance_medi_cure);
        ButterKnife.bind(this);
        initViews();
        // Initial load for the current year, the value the year field was set to at construction,
        // so its reply passes the stale check.
        loadYear(DateUtil.getCurrentYear());
    }
}
