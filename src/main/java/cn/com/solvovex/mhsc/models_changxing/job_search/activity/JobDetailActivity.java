/*
 * Shows the details of one job posting. onCreate inflates the layout, binds the views and sets the
 * title. initViews then reads the "jobNum" extra, and loadJobDetail requests that record through
 * RecruitmentApi. The success callback parses the JSON into a JobDetailBean, and showJobDetail
 * copies its fields into the bound views. The views must be bound before any callback fires,
 * because showJobDetail writes straight into those fields; failures end in a short toast and leave
 * the views as laid out.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.recruitment.query.RecruitmentApi;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.JobDetailBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class JobDetailActivity extends BaseActivity {

    private static final String TAG = "Debug_" + JobDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_detail_job_name)
    TextView tvDetailJobName;
    @BindView(R.id.tv_detail_job_pay)
    TextView tvDetailJobPay;
    @BindView(R.id.tv_detail_job_company)
    TextView tvDetailJobCompany;
    @BindView(R.id.tv_detail_contact)
    TextView tvDetailContact;
    @BindView(R.id.tv_recruit_data)
    TextView tvRecruitData;
    @BindView(R.id.tv_detail_work_place)
    TextView tvDetailWorkPlace;
    @BindView(R.id.tv_bus_route)
    TextView tvBusRoute;
    @BindView(R.id.tv_insurance_fund)
    TextView tvInsuranceFund;
    @BindView(R.id.tv_contain_room_eat)
    TextView tvContainRoomEat;
    @BindView(R.id.ll_insurance_eat_room)
    LinearLayout llInsuranceEatRoom;
    @BindView(R.id.tv_man_count)
    TextView tvManCount;
    @BindView(R.id.tv_woman_count)
    TextView tvWomanCount;
    @BindView(R.id.tv_work_instruction)
    TextView tvWorkInstruction;
    @BindView(R.id.tv_work_treatment)
    TextView tvWorkTreatment;
    @BindView(R.id.tv_work_remark)
    TextView tvWorkRemark;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    /**
     * Key of the posting to fetch, taken from the "jobNum" extra that JobListActivity fills from
     * the chosen item's getGwbh value; it is null if the extra is absent.
     */
    private String jobNum;


    private void initViews() {
        jobNum = getIntent().getStringExtra("jobNum");
        loadJobDetail();
    }

    /**
     * Fills the views from one parsed bean and is called only on the success path of
     * loadJobDetail.
     */
    private void showJobDetail(JobDetailBean bean) {
        tvDetailJobName.setText(bean.getZwmc());
        // If either pay field is empty, a fixed zero range is shown instead of parsing.
        if (bean.getLdbcxx().equals("") || bean.getLdbcsx().equals("")) {
            tvDetailJobPay.setText("0.0K-0.0K");
        } else {
            // Only the integer part before the first dot is kept and then divided by 1000. So
            // "3500.00" and "5000.00" become 3.5 and 5.0 and show as "3.5K-5.0K", and a value of
            // "800" gives "0.8K".
            String[] split1 = bean.getLdbcxx().split("\\.");
            String[] split2 = bean.getLdbcsx().split("\\.");
            float v1 = Float.parseFloat(split1[0]) / 1000;
            float v2 = Float.parseFloat(split2[0]) / 1000;
            tvDetailJobPay.setText(v1 + "K-" + v2 + "K");
        }
        tvDetailJobCompany.setText(bean.getDwmc());
        tvDetailContact.setText(bean.getLxdh());
        // The range text is getQsrq, then the label_query_time_to string, then getZzrq.
        String data = bean.getQsrq() + getString(R.string.label_query_time_to) + bean.getZzrq();
        tvRecruitData.setText(data);
        tvDetailWorkPlace.setText(bean.getGzdd());
        tvBusRoute.setText(bean.getCclx());
        // Counts drop their fractional part the same way, so "3.00" shows as "3" followed by the
        // people string.
        String replace = bean.getNxrs().split("\\.")[0] + getString(R.string.people);
        tvManCount.setText(replace);
        String replace1 = bean.getNvxrs().split("\\.")[0] + getString(R.string.people);
        tvWomanCount.setText(replace1);
        tvWorkInstruction.setText(bean.getGzsm());
        tvWorkTreatment.setText(bean.getGzdysm());
        tvWorkRemark.setText(bean.getBz());
        String fundItem = bean.getJnbxqkmc();
        String eatItem = bean.getSftghsmc();
        String roomItem = bean.getSftgzsmc();
        // The whole benefits row is hidden when all three fields are empty. The early return keeps
        // the branches below from running in that case, so they can assume at least one field is
        // set.
        if (fundItem.equals("") && eatItem.equals("") && roomItem.equals("")) {
            llInsuranceEatRoom.setVisibility(View.GONE);
            return;
        }
        llInsuranceEatRoom.setVisibility(View.VISIBLE);
        // Only whether the meal and housing fields are empty matters here. The label shows one of
        // three fixed texts (housing, meals, or both), not the field values.
        if (!fundItem.equals("")) {
            tvInsuranceFund.setText(fundItem);
            if (eatItem.equals("") && roomItem.equals("")) {
                // The fund text is present but there are no meals or housing, so the combined
                // label is made invisible while still keeping its space in the row.
                tvContainRoomEat.setVisibility(View.INVISIBLE);
            } else if (eatItem.equals("") && !roomItem.equals("")) {
                tvContainRoomEat.setText("包住");
            } else if (!eatItem.equals("") && roomItem.equals("")) {
                tvContainRoomEat.setText("包吃");
            } else {
                String s = eatItem + roomItem;
                tvContainRoomEat.setText("包吃包住");
            }
        } else {
            // With no fund text, the fund view is removed. Because the all-empty case has already
            // returned, an empty eatItem here means roomItem is set, so the first branch can show
            // the housing label without testing roomItem.
            tvInsuranceFund.setVisibility(View.GONE);
            if (eatItem.equals("")) {
                tvContainRoomEat.setText("包住");
            } else if (roomItem.equals("")) {
                tvContainRoomEat.setText("包吃");
            } else {
                String s = eatItem + roomItem;
                tvContainRoomEat.setText("包吃包住");
            }
        }
    }

    /**
     * Sends the detail request for jobNum, so initViews must have set it first; the callbacks
     * below decide what the user sees.
     */
    public void loadJobDetail() {
        RecruitmentApi.queryRecruitmentDetail(this, jobNum, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String response) {
                String tag = TAG;
                String message = "onSuccess: ->" + response;
                // A null result from fromJson is treated as unreadable data and reported with a
                // toast, and the views keep their layout defaults.
                JobDetailBean detailBean = JsonBean.fromJson(response, JobDetailBean.class);
                if (detailBean == null) {
                    ToastUtils2.forActivity(JobDetailActivity.this).showShort("获取数据出错");
                } else {
                    showJobDetail(detailBean);
                }
            }

            @Override
            public void onError(String msg, String code) {
                // Server-reported errors show the server's own message, while exceptions show a
                // fixed network-error toast instead.
                ToastUtils2.forActivity(JobDetailActivity.this).showShort(msg);
            }

            @Override
            public void onException(@Nullable Exception e, String msg, @Nullable String toast) {
                ToastUtils2.forActivity(JobDetailActivity.this).showShort("网络连接异常");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and binding must finish before initViews starts the request.
        setContentView(R.layout.activity_job_detail);
        ButterKnife.bind(this);
        titleTv.setText(getString(R.string.job_detail));
        initViews();
    }
}
