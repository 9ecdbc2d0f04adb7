/*
 * Shows the insurance consumption records for one calendar year at a time, with arrows to step
 * that year back or forward. onCreate binds the views, initViews wires the arrows and the adapter
 * over payInfos, and the current year is requested first. Each click moves currentYear, updates
 * the label and calls loadPayInfo, whose callbacks refill payInfos and switch between the list and
 * the no-data layout. Replies are dropped once their year no longer equals currentYear, so only
 * the latest selection reaches the screen.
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
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.adapter.PayInfoAdapter;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean.PayInfoBean;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean.PayInfoListBean;
import cn.com.solvovex.mhsc.utils.ConfirmDialogHelper;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 消费信息
 */

public class PayInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "Debug_" + PayInfoActivity.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_resident_year)
    TextView yearTv;
    @BindView(R.id.iv_pre)
    ImageView preIv;
    @BindView(R.id.iv_next)
    ImageView nextIv;
    @BindView(R.id.ll_nodata)
    LinearLayout nodataLayout;

    private PayInfoAdapter adapter;

    /**
     * Passed to the adapter in initViews; the callbacks clear and refill this same list object and
     * then notify the adapter, rather than assigning a new list.
     */
    private List<PayInfoBean> payInfos = new ArrayList<>();
    /**
     * The year on the label and the only year whose responses are applied.
     */
    private int currentYear = DateUtil.getCurrentYear();

    private void initViews() {
        preIv.setOnClickListener(this);
        nextIv.setOnClickListener(this);

        titleTv.setText(R.string.changxing_hospital_insurance_consume_info);
        yearTv.setText(currentYear + "年");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PayInfoAdapter(this, payInfos);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only swaps visibility; the adapter data stays as the caller left it.
     */
    private void showNoData() {
        recyclerView.setVisibility(View.GONE);
        nodataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * year is final so each callback can compare the year it asked for with currentYear when the
     * reply lands; after two quick taps on previous, the first year's late reply is discarded.
     */
    private void loadPayInfo(final int year) {
        // The range covers the whole year as yyyyMMdd strings: the year followed by 0101 and by
        // 1231.
        MedicalInsuranceApi.queryPayInfo(this, year + "0101", year + "1231", new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // A stale error shows no dialog and leaves the newer year's rows alone.
                if (year != currentYear) {
                    return;
                }
                // On error the dialog appears and the previous year's rows are cleared, since the
                // year label has already moved.
                payInfos.clear();
                adapter.notifyDataSetChanged();
                showNoData();
                ConfirmDialogHelper.getInstance(PayInfoActivity.this).showConfirmDialog("提示", "请求数据出错，请检查网络",
                        "确定", "", new ConfirmDialogHelper.ConfirmListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onDeny() {

                            }
                        });
            }

            @Override
            public void onSuccess(Response response, String result) {
                Logger2.debug(TAG, "onSuccess::" + result);
                if (year != currentYear) {
                    return;
                }

                // The parsed getDs list becomes the complete set of rows for this year.
                PayInfoListBean payInfoListBean = JsonBean.fromJson(result, PayInfoListBean.class);

                payInfos.clear();
                payInfos.addAll(payInfoListBean.getDs());

                if (payInfos.isEmpty()) {
                    showNoData();
                } else {
                    // Undoes an earlier showNoData, since a previous empty or failed year may have
                    // hidden the list.
                    nodataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; payInfos and the year label are left as they are.
                ToastUtils2.forActivity(PayInfoActivity.this).showShort("已取消");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pre:
                // There is no lower bound, so the year can be stepped back without limit.
                currentYear--;
                yearTv.setText(currentYear + "年");
                loadPayInfo(currentYear);
                break;
            case R.id.iv_next:
                // Checked against the live current year on every click, so forward stops at the
                // present year and further clicks do nothing.
                if (currentYear < DateUtil.getCurrentYear()) {
                    currentYear++;
                    yearTv.setText(currentYear + "年");
                    loadPayInfo(currentYear);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before bind, and bind before initViews, or the bound fields are
        // still null.
        setContentView(R.layout.activity_hospital_insurance_pay);
        ButterKnife.bind(this);

        initViews();
        loadPayInfo(DateUtil.getCurrentYear());
    }
}
